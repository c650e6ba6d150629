/*
 * Binds one recent-chat classify item, pushing the image URLs, classify name and content of a
 * GetChatGptClassifyIdListResult.DataDTO into two image views and two text views. The constructor
 * maps six views from the inflated root, then invalidateAll marks everything dirty and requests a
 * rebind. setData and setVariable also store the item and request a rebind. The views are only
 * written in executeBindings, which reads and clears mDirtyFlags under the object's lock, so a
 * change flagged during a bind triggers another pass instead of being lost.
 */
package com.calmevik.galaxy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;

public class ItemCalmevikAiChatTabRecentUserBindingImpl extends ItemCalmevikAiChatTabRecentUserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The card view is mapped by id alone, and mapBindings places it at slot 5 of the bindings
        // array.
        sViewsWithIds.put(R.id.card_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView imgContent;
    @NonNull
    private final android.widget.TextView txtClassifyName;
    @NonNull
    private final android.widget.TextView txtContent;

    public ItemCalmevikAiChatTabRecentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from root, and the private constructor reads each
        // view by fixed index, so the indices must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCalmevikAiChatTabRecentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Each view's tag is cleared once the view has been captured into a field.
        this.ivLogo.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.imgContent = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.imgContent.setTag(null);
        this.txtClassifyName = (android.widget.TextView) bindings[3];
        this.txtClassifyName.setTag(null);
        this.txtContent = (android.widget.TextView) bindings[4];
        this.txtContent.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Forces a first bind so the views are set even before any setData call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces all earlier bits, including the all-ones
                // initial value, with the invalidate bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, either 0x1 from setData or 0x2 from invalidateAll, means
            // executeBindings has not consumed it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted, and any other id returns false. A non-null value of another
        // type fails the cast with ClassCastException.
        if (BR.data == variableId) {
            setData((com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult.DataDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult.DataDTO Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps any pending invalidate bit, so flags of 0x2 after construction become 0x3
            // after setData.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so this never asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen together under the lock, so a setData after this point
            // sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult.DataDTO data = mData;
        java.lang.String dataImg = null;
        java.lang.String dataClassifyName = null;
        java.lang.String dataContent = null;
        java.lang.String dataClassifyImg = null;

        // The mask 0x3 covers both the data bit and the invalidate bit, so either one causes the
        // item to be re-read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no item every string stays null and the views are handed nulls. For
                // example, right after construction the flags are 0x2, mData is null, and both
                // images load null.
                if (data != null) {
                    // read data.img
                    dataImg = data.getImg();
                    // read data.classifyName
                    dataClassifyName = data.getClassifyName();
                    // read data.content
                    dataContent = data.getContent();
                    // read data.classifyImg
                    dataClassifyImg = data.getClassifyImg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // ivLogo comes from the superclass and shows the classify image, while imgContent
            // shows the item's own image.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.loadImg(this.ivLogo, dataClassifyImg);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.loadImg(this.imgContent, dataImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtClassifyName, dataClassifyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContent, dataContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
