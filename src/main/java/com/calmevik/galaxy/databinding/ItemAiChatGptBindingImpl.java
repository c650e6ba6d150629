/*
 * Binds one list row's views to a DataDTO record and two Integer visibility values. Each tracked
 * setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the object lock and updates only the views whose mask
 * matches. The constructor looks up the views once through mapBindings, hands them to the parent's
 * fields and marks everything dirty, so the first pass fills every bound view. The 0x20 bit means
 * "rebind all" and is part of every mask.
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter;
import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;

public class ItemAiChatGptBindingImpl extends ItemAiChatGptBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 5 to 13 are views reached only by id;
     * slots 0 to 4 hold the root and the views that carry binding expressions.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_divider, 5);
        sViewsWithIds.put(R.id.ll_new_conversation, 6);
        sViewsWithIds.put(R.id.card_view, 7);
        sViewsWithIds.put(R.id.iv_my_logo, 8);
        sViewsWithIds.put(R.id.fl_question, 9);
        sViewsWithIds.put(R.id.txt_my_question, 10);
        sViewsWithIds.put(R.id.iv_chat_gpt_logo, 11);
        sViewsWithIds.put(R.id.txt_robot_name, 12);
        sViewsWithIds.put(R.id.bottom_divider, 13);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ItemAiChatGptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array size, one slot for each index 0 to 13 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemAiChatGptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields the parent tracks, which is why onFieldChange
        // has nothing to handle. Each cast must match the view type at that slot in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[5]
            );
        // mapBindings found these expression-bound views by their tags; clearing the tags leaves
        // them free once lookup is done.
        this.ivLoading.setTag(null);
        this.ivPic.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.txtChatGptAnswer.setTag(null);
        this.txtRobot.setTag(null);
        // Stores this binding on the root view so later lookups on the same root can find it.
        setRootTag(root);
        // Without this first invalidation no bound view would be filled until some setter ran.
        invalidateAll();
    }

    /**
     * Sets only the 0x20 bit, and it matches every mask: 0x20 & 0x21, 0x20 & 0x24 and 0x20 & 0x28
     * are all non-zero. So the next pass rewrites loading visibility, image, texts and picture
     * visibility.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until the executeBindings pass that clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic code set a layout variable by its BR id. It returns false for an id this layout
     * does not declare, and a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showLoading == variableId) {
            setShowLoading((java.lang.Integer) variable);
        }
        else if (BR.showGptAnswer == variableId) {
            setShowGptAnswer((java.lang.Integer) variable);
        }
        else if (BR.showIvPic == variableId) {
            setShowIvPic((java.lang.Integer) variable);
        }
        else if (BR.data == variableId) {
            setData((com.calmevik.galaxy.network.result.GetChatGptUserList.DataDTO) variable);
        }
        else if (BR.visibility == variableId) {
            setVisibility((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is read only by the loading-visibility steps, so this call leaves the image and
     * texts untouched.
     */
    public void setShowLoading(@Nullable java.lang.Integer ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showLoading);
        super.requestRebind();
    }
    public void setShowGptAnswer(@Nullable java.lang.Integer ShowGptAnswer) {
        this.mShowGptAnswer = ShowGptAnswer;
    }
    /**
     * Bit 0x4 is read only by the picture-visibility steps.
     */
    public void setShowIvPic(@Nullable java.lang.Integer ShowIvPic) {
        this.mShowIvPic = ShowIvPic;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showIvPic);
        super.requestRebind();
    }
    /**
     * Bit 0x8 makes the next pass reload the image and both texts from this record. If the record
     * is null, null strings are passed on instead.
     */
    public void setData(@Nullable com.calmevik.galaxy.network.result.GetChatGptUserList.DataDTO Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public void setVisibility(@Nullable java.lang.Integer Visibility) {
        this.mVisibility = Visibility;
    }

    /**
     * No observable fields are registered, because the local field count is 0, so there is never a
     * change to turn into a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during this pass then
        // sets fresh bits for a later pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer showLoading = mShowLoading;
        java.lang.Integer showIvPic = mShowIvPic;
        com.calmevik.galaxy.network.result.GetChatGptUserList.DataDTO data = mData;
        java.lang.String dataStyle = null;
        java.lang.String dataReceiveContent = null;
        int showLoadingVisibility = 0;
        java.lang.String dataImgUrl = null;
        int showIvPicVisibility = 0;

        // Worked case: after only setShowLoading, dirtyFlags is 0x1. 0x1 & 0x21 is non-zero, so
        // this branch runs, while 0x1 & 0x24 and 0x1 & 0x28 are 0. safeUnbox turns a null Integer
        // into 0, which as a visibility is View.VISIBLE.
        if ((dirtyFlags & 0x21L) != 0) {
                // read showLoading
                showLoadingVisibility = ViewDataBinding.safeUnbox(showLoading);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // read showIvPic
                showIvPicVisibility = ViewDataBinding.safeUnbox(showIvPic);
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // With a null record all three strings stay null and are still handed to the view
                // setters below.
                if (data != null) {
                    // read data.receiveContent
                    dataReceiveContent = data.getReceiveContent();
                    // read data.imgUrl
                    dataImgUrl = data.getImgUrl();
                    // read data.style
                    dataStyle = data.getStyle();
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The Integer is applied as a raw visibility code, so callers pass View.VISIBLE (0),
            // INVISIBLE (4) or GONE (8).
            this.ivLoading.setVisibility(showLoadingVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The image and both texts share mask 0x28, so one setData call refreshes all three
            // together.
            CommonBindingAdapter.loadImg(this.ivPic, dataImgUrl);
            CommonBindingAdapter.setText(this.txtChatGptAnswer, dataReceiveContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRobot, dataStyle);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // When both bits are dirty, picture visibility is applied after the image load in the
            // same pass.
            this.ivPic.setVisibility(showIvPicVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showLoading
        flag 1 (0x2L): showGptAnswer
        flag 2 (0x4L): showIvPic
        flag 3 (0x8L): data
        flag 4 (0x10L): visibility
        flag 5 (0x20L): null
    flag mapping end*/
}
