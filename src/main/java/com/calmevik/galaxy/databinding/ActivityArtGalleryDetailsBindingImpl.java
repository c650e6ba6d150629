/*
 * Binds the art-gallery detail layout to an ArtGalleryBean and a shared click listener, using a
 * bit set to track which inputs changed since the last pass. setData and setOnClick store the
 * value, raise their own bit and request a rebind. Later, executeBindings takes the bits under a
 * lock, clears them, and refreshes only the views that depend on the raised bits. Images, like
 * state and text follow the bean, and nine views follow the listener. Bit 0x4 marks everything
 * dirty and is set once by the constructor, so the first pass fills every view.
 */
package com.calmevik.galaxy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;

public class ActivityArtGalleryDetailsBindingImpl extends ActivityArtGalleryDetailsBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // group_bottom has an id but no binding expression, so mapBindings finds it by id and
        // stores it in slot 13, the last of the 14 slots.
        sViewsWithIds.put(R.id.group_bottom, 13);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityArtGalleryDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for an array of 14 slots, indices 0 to 13, filled with the layout's views; slot 0
        // holds the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityArtGalleryDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the layout's view tags, not the field order: ivPic comes from slot 1
        // and ivAvatar from slot 2. The local field count of 0 means no observable objects are
        // tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Every view is now held in a field, so the tags used to find them are cleared.
        this.ivAvatar.setTag(null);
        this.ivBack.setTag(null);
        this.ivDelete.setTag(null);
        this.ivDown.setTag(null);
        this.ivPic.setTag(null);
        this.ivShare.setTag(null);
        this.ivTopShare.setTag(null);
        this.ivZan.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNickname.setTag(null);
        this.txtCopyKeyword.setTag(null);
        this.txtKeyword.setTag(null);
        this.txtZanNum.setTag(null);
        // Stores this binding on the root view, so a later bind() on that same view can find and
        // reuse it.
        setRootTag(root);
        // Schedules the first pass, so views are filled even if setData and setOnClick are never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR: 0x4 alone matches both the 0x5 and the 0x6 masks
                // in executeBindings, so any other bits are not needed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter ran or an invalidate happened and executeBindings has not yet
            // consumed the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other variable id. A value of the wrong type for data or onClick
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.calmevik.galaxy.bean.ArtGalleryBean) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calmevik.galaxy.bean.ArtGalleryBean Data) {
        // The field is written before the bit is raised, so a pass that sees the bit also sees the
        // new bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks registered on this binding, then lets executeBindings run
        // later instead of touching views here.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside an ArtGalleryBean after it
        // is set don't refresh the views; setData has to be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared in one locked step, so a setter that runs during this pass
        // raises a new bit that the next pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calmevik.galaxy.bean.ArtGalleryBean mData = this.mData;
        android.view.View.OnClickListener mOnClick = this.mOnClick;
        java.lang.String dataLikeCountZero = null;
        boolean dataLiked = false;
        boolean dataLikedMboundView0ViewSelectedBooleanTrueViewSelectedBooleanFalse = false;
        java.lang.String dataAvatarUrl = null;
        java.lang.String dataNickName = null;
        int dataLikeCount = 0;
        java.lang.String dataPrompt = null;
        java.lang.String dataImgUrl = null;

        // Mask 0x5 is data or invalidate-all. For example, after only setOnClick the flags are
        // 0x2, 0x2 & 0x5 is 0, and this block and the view updates below are skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                // If data is null the defaults stay in place: null URLs and text, liked false, and
                // a like count of 0, which shows as "0".
                if (mData != null) {
                    // read data.liked
                    dataLiked = mData.isLiked();
                    // read data.prompt
                    dataPrompt = mData.getPrompt();
                    // read data.avatarUrl
                    dataAvatarUrl = mData.getAvatarUrl();
                    // read data.nickName
                    dataNickName = mData.getNickName();
                    // read data.imgUrl
                    dataImgUrl = mData.getImgUrl();
                    // read data.likeCount
                    dataLikeCount = mData.getLikeCount();
                }


                // read data.liked ? true : false
                dataLikedMboundView0ViewSelectedBooleanTrueViewSelectedBooleanFalse = dataLiked ? true : false;
                // read String.valueOf(data.likeCount)
                dataLikeCountZero = java.lang.String.valueOf(dataLikeCount);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Image loading and the selected state are delegated to CommonBindingAdapter; the
            // liked flag drives ivZan's selected state.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.loadImg(this.ivAvatar, dataAvatarUrl);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.loadImg(this.ivPic, dataImgUrl);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.ivZan, dataLikedMboundView0ViewSelectedBooleanTrueViewSelectedBooleanFalse);
            // Uses the data binding text adapter, not a bare setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, dataNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtKeyword, dataPrompt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtZanNum, dataLikeCountZero);
        }
        // Mask 0x6 is onClick or invalidate-all. With flags 0x1 (data only), 0x1 & 0x6 is 0, so
        // the listeners aren't reattached on every data change.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null mOnClick passed to setOnClickListener removes the click handler from each of
            // these nine views.
            this.ivBack.setOnClickListener(mOnClick);
            this.ivDelete.setOnClickListener(mOnClick);
            this.ivDown.setOnClickListener(mOnClick);
            this.ivPic.setOnClickListener(mOnClick);
            this.ivShare.setOnClickListener(mOnClick);
            this.ivTopShare.setOnClickListener(mOnClick);
            this.ivZan.setOnClickListener(mOnClick);
            this.txtCopyKeyword.setOnClickListener(mOnClick);
            this.txtZanNum.setOnClickListener(mOnClick);
        }
    }
    // dirty flag: 0x1 data, 0x2 onClick, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
