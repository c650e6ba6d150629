/*
 * Binds a settings row, where a SettingBean supplies the title, the version text and the
 * visibility of the trailing arrow image. Construction maps four views, clears their tags and
 * calls invalidateAll, and setData or setVariable then store the bean and request a rebind.
 * executeBindings copies the bean's values into tvTitle, txtDes and ivNext. It uses bit 0x1 for
 * new data and 0x2 for a full invalidate, and clears both together under the object's lock.
 */
package com.calmevik.galaxy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calmevik.galaxy.BR;

public class ItemSettingBindingImpl extends ItemSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings fills the slots from the layout's tagged views alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutItem;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivNext;

    public ItemSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 1 and 3 are the two text views handed to the superclass, slot 0 is the root
        // LinearLayout and slot 2 is the arrow image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.layoutItem = (android.widget.LinearLayout) bindings[0];
        this.layoutItem.setTag(null);
        this.ivNext = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.ivNext.setTag(null);
        this.tvTitle.setTag(null);
        this.txtDes.setTag(null);
        setRootTag(root);
        // The first bind runs with mData null, so both texts get null and the arrow gets
        // visibility 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones initial value, leaving only the invalidate bit set.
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
        // Only BR.data is handled, and a false return tells the caller this binding has no
        // variable with that id.
        if (BR.data == variableId) {
            setData((com.calmevik.galaxy.bean.SettingBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calmevik.galaxy.bean.SettingBean Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending invalidate, so 0x2 becomes 0x3 and one bind serves both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
            // Clearing inside the lock means a setData that arrives during binding sets a new bit
            // and runs again.
            mDirtyFlags = 0;
        }
        com.calmevik.galaxy.bean.SettingBean data = mData;
        java.lang.String dataVersionName = null;
        java.lang.String dataTitle = null;
        int dataNextVisibility = 0;
        java.lang.Integer dataNextVisibilityGetVa = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When data is null the three values stay null and the texts below receive null.
                if (data != null) {
                    // read data.versionName
                    dataVersionName = data.getVersionName();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.nextVisibility
                    dataNextVisibilityGetVa = data.getNextVisibility();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(data.nextVisibility)
                dataNextVisibility = androidx.databinding.ViewDataBinding.safeUnbox(dataNextVisibilityGetVa);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The number is passed straight through, so the bean must hold one of View's
            // visibility constants.
            this.ivNext.setVisibility(dataNextVisibility);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setText(this.tvTitle, dataTitle);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setText(this.txtDes, dataVersionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
