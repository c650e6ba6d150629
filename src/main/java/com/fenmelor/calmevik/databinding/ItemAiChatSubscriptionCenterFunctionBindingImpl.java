/*
 * Renders an AiChatFunctionBean into a feature row: an image resource id into the icon, and the
 * title and description strings into two text views. setData records bit 0x1 and invalidateAll
 * records bit 0x2, each followed by a rebind request. executeBindings reads and clears those bits
 * under the instance lock, and when either is set it copies all three values in one pass.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAiChatSubscriptionCenterFunctionBindingImpl extends ItemAiChatSubscriptionCenterFunctionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAiChatSubscriptionCenterFunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the icon at 1, the title at 2 and the content at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAiChatSubscriptionCenterFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtContent.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Leaves flag 0x2 set, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 18 maps to data; other ids return false and set nothing.
        if (18 == variableId) {
            setData((com.fenmelor.calmevik.bean.AiChatFunctionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenmelor.calmevik.bean.AiChatFunctionBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under one lock means a concurrent setData either lands before
            // this snapshot or sets a bit that triggers the next pass.
            mDirtyFlags = 0;
        }
        // Stays 0 when data is null, so setImageRes then receives resource id 0 rather than being
        // skipped.
        int dataImg = 0;
        java.lang.String dataTitle = null;
        java.lang.String dataDescription = null;
        com.fenmelor.calmevik.bean.AiChatFunctionBean data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean also leaves the title and description null, and all three defaults
                // are still written.
                if (data != null) {
                    // read data.img
                    dataImg = data.getImg();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.description
                    dataDescription = data.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Description feeds txtContent and title feeds txtTitle; the icon goes through the
            // project adapter by resource id, and the texts through the androidx TextView adapter.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setImageRes(this.ivIcon, dataImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContent, dataDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
