/*
 * Fills a member comment row: the avatar from headSculpture, and three text views from
 * memberPackageType, content and nickName of the current DataDTO. setData and setVariable store
 * the item and set bit 0x1, invalidateAll sets bit 0x2, and each asks for a rebind.
 * executeBindings takes and clears the bits under the lock, and if either is set it reads all four
 * fields and writes them in one pass.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAiChatSubscriptionCenterCommentBindingImpl extends ItemAiChatSubscriptionCenterCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemAiChatSubscriptionCenterCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the three views the base class exposes, and one unnamed text view
        // held here as mboundView3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAiChatSubscriptionCenterCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 4 and 2 go to the avatar, content and name views in that order, so the slot
        // indexes don't follow the argument order.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.civAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.txtContent.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first executeBindings covers every view using whatever mData holds
        // by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x2 alone still passes the 0x3 test, so no view is
                // skipped.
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
        // Any id but 18 is rejected with false; a value of the wrong class throws
        // ClassCastException at the cast.
        if (18 == variableId) {
            setData((com.fenmelor.calmevik.network.result.GetChatgptMemberCommentListResult.DataDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenmelor.calmevik.network.result.GetChatgptMemberCommentListResult.DataDTO Data) {
        this.mData = Data;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags.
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
            // Snapshot and reset happen together, so bits set by a later setData lead to a fresh
            // pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataMemberPackageType = null;
        java.lang.String dataContent = null;
        java.lang.String dataNickName = null;
        com.fenmelor.calmevik.network.result.GetChatgptMemberCommentListResult.DataDTO data = mData;
        java.lang.String dataHeadSculpture = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves all four strings null, and those nulls are still passed to
                // the adapters.
                if (data != null) {
                    // read data.memberPackageType
                    dataMemberPackageType = data.getMemberPackageType();
                    // read data.content
                    dataContent = data.getContent();
                    // read data.nickName
                    dataNickName = data.getNickName();
                    // read data.headSculpture
                    dataHeadSculpture = data.getHeadSculpture();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text goes through the project's own CommonBindingAdapter.setText, not the androidx
            // TextView adapter used by the robot and function bindings.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.loadImg(this.civAvatar, dataHeadSculpture);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setText(this.mboundView3, dataMemberPackageType);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setText(this.txtContent, dataContent);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setText(this.txtName, dataNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
