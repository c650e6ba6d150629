/*
 * Copies the bean's functionTips and functionTitle into the two text views, driven by a two-bit
 * dirty mask. setData and invalidateAll each set a bit and call requestRebind. executeBindings
 * later takes and clears the mask under the object lock, then writes both texts if either bit was
 * set. setVariable lets generic callers reach setData through variable id 18.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemFunctionListBindingImpl extends ItemFunctionListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFunctionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects three slots from the inflated tree: the root in slot 0, the title in slot 1 and
        // the tips in slot 2, which the private constructor reads back by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFunctionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing these tags comes before setRootTag, which stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.tvFunctionListTips.setTag(null);
        this.tvFunctionTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the invalidate bit instead of adding to it; the bit still
                // passes the 0x3 test in executeBindings, so both texts are rewritten.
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
        // Any other id leaves the binding untouched and returns false, telling the caller the
        // variable does not belong to this layout.
        if (18 == variableId) {
            setData((com.fenmelor.calmevik.bean.AiFunctionListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.fenmelor.calmevik.bean.AiFunctionListBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Uses the same lock that executeBindings uses to read and reset the mask, so a change
            // made during a rebind stays marked for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            // Snapshotting and zeroing the mask together makes hasPendingBindings report false
            // once this pass starts.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataFunctionTips = null;
        com.fenmelor.calmevik.bean.AiFunctionListBean data = mData;
        java.lang.String dataFunctionTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves both strings null, so setText clears both views instead of
                // keeping old text. Example: setData(null) sets the mask to 0x1, 0x1 & 0x3 is
                // nonzero, and both views receive null.
                if (data != null) {
                    // read data.functionTips
                    dataFunctionTips = data.getFunctionTips();
                    // read data.functionTitle
                    dataFunctionTitle = data.getFunctionTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFunctionListTips, dataFunctionTips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFunctionTitle, dataFunctionTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
