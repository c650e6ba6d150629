/*
 * Binds a dialog layout whose only data-driven view is the title text; every other view is looked
 * up once and exposed through fields on the base class. The constructor maps eight view slots,
 * then calls invalidateAll so the first frame pushes the current title. setTitle and invalidateAll
 * set bits in mDirtyFlags and schedule a rebind, and executeBindings reads and clears those bits
 * under a lock before touching the view. setContent only stores its value, and executeBindings
 * never reads it.
 */
package com.calmevik.magic_voice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.calmevik.magic_voice.BR;
import com.calmevik.magic_voice.R;

public class DialogFileNameBindingImpl extends DialogFileNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id is assigned a fixed index in the bindings array; indexes 0 and 1 (root layout
        // and title) are found by their binding tags rather than by id.
        sViewsWithIds.put(R.id.blurView, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.et_name, 4);
        sViewsWithIds.put(R.id.v_divider, 5);
        sViewsWithIds.put(R.id.txt_cancel, 6);
        sViewsWithIds.put(R.id.txt_save, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogFileNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root, the title and the six id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogFileNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, so onFieldChange is
        // never needed.
        super(bindingComponent, root, 0
            , (eightbitlab.com.blurview.BlurView) bindings[2]
            , (AppCompatEditText) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[1]
            , (View) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set here, but the title mask 0x6 includes it, so a full
                // invalidation still rewrites the title.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids fall through and return false, so callers can tell the layout does
        // not declare them.
        if (BR.content == variableId) {
            setContent((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 marks the title as changed; example: after setTitle("Rename"), the mask 0x6
            // matches and the next executeBindings sets that text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter that runs during
            // binding marks a fresh bit that is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
