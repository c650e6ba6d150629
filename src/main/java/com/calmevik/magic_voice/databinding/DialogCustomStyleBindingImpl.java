/*
 * Binds dialog_custom_style by applying the click listener and the fields of a ContentBean to the
 * dialog's views when the library runs executeBindings. Setters and invalidateAll record changes
 * in a bit mask (0x1 style, 0x2 onClick, 0x4 everything) and request a rebind. executeBindings
 * takes and clears the mask under a lock, then updates only the views whose bits are set. The
 * bean's des value goes to edtContent and its title to edtName, while the listener goes to
 * btnEnsure and ivClose.
 */
package com.calmevik.magic_voice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lihang.ShadowLayout;
import com.calmevik.magic_voice.BR;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.bean.ContentBean;

import eightbitlab.com.blurview.BlurView;

public class DialogCustomStyleBindingImpl extends DialogCustomStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id alone, placed at slots 5 to 9 of the bindings array; executeBindings
        // never writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blurView, 5);
        sViewsWithIds.put(R.id.tv_msg_4, 6);
        sViewsWithIds.put(R.id.sl_name, 7);
        sViewsWithIds.put(R.id.sl_choose_style, 8);
        sViewsWithIds.put(R.id.sl_create, 9);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Starts with every bit set so pending work shows before invalidateAll resets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public DialogCustomStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 is the root, 1 to 4 are the tagged views, and 5 to 9 are the id-only views
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogCustomStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parameter order; e.g. slot 8 is slChooseStyle although it is
        // the sixth view argument.
        super(bindingComponent, root, 0
            , (BlurView) bindings[5]
            , (TextView) bindings[4]
            , (AppCompatEditText) bindings[3]
            , (AppCompatEditText) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (ShadowLayout) bindings[8]
            , (ShadowLayout) bindings[9]
            , (ShadowLayout) bindings[7]
            , (TextView) bindings[6]
            );
        // Only slots 0 to 4 carried binding tags, so only those views and the root are cleared.
        this.btnEnsure.setTag(null);
        this.edtContent.setTag(null);
        this.edtName.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies both 0x5 and 0x6, so the first pass sets the listeners and text
                // even with a null bean.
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
        // BR ids other than style and onClick leave this false, and a value of the wrong type
        // fails the cast.
        boolean variableSet = true;
        if (BR.style == variableId) {
            setStyle((ContentBean) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStyle(@Nullable ContentBean Style) {
        this.mStyle = Style;
        synchronized(this) {
            // OR-ing preserves a pending onClick bit, so both changes apply in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter arriving during this pass sets a fresh bit
            // and gets its own rebind.
            mDirtyFlags = 0;
        }
        ContentBean style = mStyle;
        String content = null;
        View.OnClickListener onClick = mOnClick;
        String stylePrompt = null;

        // E.g. after only setStyle the mask is 0x1, which reads the bean and updates the text but
        // skips the listeners; after only setOnClick, 0x2 skips the bean reads.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean leaves content and stylePrompt null, so both edit fields receive
                // null text below.
                if (style != null) {
                    // read style.des
                    content = style.getDes();
                    // read style.title
                    stylePrompt = style.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnEnsure.setOnClickListener(onClick);
            this.ivClose.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both values were read once above from the same bean snapshot; edtName gets its title
            // and edtContent its des.
            TextViewBindingAdapter.setText(this.edtContent, content);
            TextViewBindingAdapter.setText(this.edtName, stylePrompt);
        }
    }
}
