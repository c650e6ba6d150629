/*
 * Connects a nickname-editing screen's views to one click listener through the data binding
 * library. The public constructor maps the inflated view tree into a six-slot array, passes the
 * tagged views up to the parent binding, and then marks everything dirty so the first pass wires
 * the listener. setOnClick stores the listener and sets a dirty bit. executeBindings then copies
 * and clears the bits under the lock and attaches the listener to the back, close and save views
 * when either bit is set.
 */
package com.calmevik.galaxy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;

public class ActivityEditNickNameBindingImpl extends ActivityEditNickNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding tag are placed at these fixed slots of the array,
        // after the tagged slots 0 to 3. That is why the array size below is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.et_nick_name, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityEditNickNameBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEditNickNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing the tags removes the layout's binding markers from the views once they have
        // been mapped.
        this.ivBack.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.txtSave.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set every flag bit, and replaces them with
        // just the invalidate bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough because executeBindings tests the mask 0x3, which covers
                // both this bit and the listener bit 0x1.
                mDirtyFlags = 0x2L;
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
        // Any other variable id leaves the binding unchanged and returns false, so the caller can
        // tell the variable does not belong to this layout.
        if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, which matches the local field count of 0 passed to the
        // parent constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter that runs during
            // the pass sets its bit again and is applied on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener is passed through as well, which removes the click handlers from all
            // three views.
            this.ivBack.setOnClickListener(onClick);
            this.ivClose.setOnClickListener(onClick);
            this.txtSave.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
