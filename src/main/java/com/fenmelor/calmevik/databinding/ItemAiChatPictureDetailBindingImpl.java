/*
 * Shows the image of a GetChatGptUserList.DataDTO in the PhotoView of the
 * item_ai_chat_picture_detail layout. setData stores the item and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2; each then requests a rebind. executeBindings takes and clears those
 * bits under the object lock and, when either is set, passes the item's imgUrl, or null for a null
 * item, to CommonBindingAdapter.loadImg.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemAiChatPictureDetailBindingImpl extends ItemAiChatPictureDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view here is found by id alone, so mapBindings works from layout tags only.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAiChatPictureDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the constraint layout at 0 and the PhotoView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAiChatPictureDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, matching onFieldChange, which returns false.
        super(bindingComponent, root, 0
            , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.photoView.setTag(null);
        setRootTag(root);
        // Forces an initial load, with a null URL if no item is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask below, so one load runs.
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
        // 18 is the only id handled here; others return false so the caller knows this binding has
        // no such variable.
        if (18 == variableId) {
            setData((com.fenmelor.calmevik.network.result.GetChatGptUserList.DataDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.fenmelor.calmevik.network.result.GetChatGptUserList.DataDTO Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps any pending 0x2 bit set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together ensures a concurrent setData is not lost but
        // queues another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmelor.calmevik.network.result.GetChatGptUserList.DataDTO data = mData;
        java.lang.String dataImgUrl = null;

        // For example flags 0x2 give 0x2 & 0x3 = 0x2, so the URL is read even though setData was
        // never called.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read Data.imgUrl
                    dataImgUrl = data.getImgUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.loadImg(this.photoView, dataImgUrl);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
