/*
 * Implements the ai-role item binding: it finds the views once, records changed variables in a bit
 * mask and copies only the changed values into views in executeBindings. The constructor maps
 * views into an index array, passes them to the base constructor, then sets the all-views bit so
 * the first pass writes every bound view. The setters for showLoading, showSelected and data each
 * set their own bit under the object's lock and request a rebind. executeBindings reads and clears
 * the mask under the same lock.
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.network.result.GetChatGptUserList;

public class ItemAiChatAiRoleBindingImpl extends ItemAiChatAiRoleBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 4 are not listed here;
        // those are the views the constructor clears tags on: the root, both selection icons,
        // txtBg and ivLoading.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_divider, 5);
        sViewsWithIds.put(R.id.ll_new_conversation, 6);
        sViewsWithIds.put(R.id.v_question_left, 7);
        sViewsWithIds.put(R.id.fl_question_iv, 8);
        sViewsWithIds.put(R.id.iv_net_warn_iv, 9);
        sViewsWithIds.put(R.id.iv_pic, 10);
        sViewsWithIds.put(R.id.fl_question, 11);
        sViewsWithIds.put(R.id.iv_net_warn, 12);
        sViewsWithIds.put(R.id.blurView, 13);
        sViewsWithIds.put(R.id.txt_my_question, 14);
        sViewsWithIds.put(R.id.fl_answer_left, 15);
        sViewsWithIds.put(R.id.fl_answer, 16);
        sViewsWithIds.put(R.id.blurViewAnswer, 17);
        sViewsWithIds.put(R.id.ll_answer_content, 18);
        sViewsWithIds.put(R.id.ll_net_show, 19);
        sViewsWithIds.put(R.id.tv_net_tips, 20);
        sViewsWithIds.put(R.id.group_thinking, 21);
        sViewsWithIds.put(R.id.txt_thinking, 22);
        sViewsWithIds.put(R.id.iv_show_thinking_content, 23);
        sViewsWithIds.put(R.id.view_divider, 24);
        sViewsWithIds.put(R.id.txt_thinking_content, 25);
        sViewsWithIds.put(R.id.txt_chat_gpt_answer, 26);
        sViewsWithIds.put(R.id.tv_disclaimer_tips, 27);
        sViewsWithIds.put(R.id.iv_copy_answer, 28);
        sViewsWithIds.put(R.id.ll_good, 29);
        sViewsWithIds.put(R.id.iv_good, 30);
        sViewsWithIds.put(R.id.iv_no_good, 31);
        sViewsWithIds.put(R.id.bottom_divider, 32);
    }
    /**
     * The root of the row is kept in its own field because the base class has no field for it; it
     * sits in slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ItemAiChatAiRoleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots cover indexes 0 through 32, the highest index used in sViewsWithIds, so
        // bottom_divider at 32 still has a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ItemAiChatAiRoleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 observable fields matches onFieldChange returning false. Each cast must match
        // the view's type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (eightbitlab.com.blurview.BlurView) bindings[13]
            , (eightbitlab.com.blurview.BlurView) bindings[17]
            , (android.view.View) bindings[32]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[31]
            , (com.calmevik.common.widget.RoundImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[24]
            );
        // Slots 0 to 4 were found by their tags; clearing the tags here, after the views are
        // stored in fields, frees each view's tag.
        this.ivAnswerSelected.setTag(null);
        this.ivLoading.setTag(null);
        this.ivQuestionSelected.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.txtBg.setTag(null);
        // Records this binding on the root view so the library can return it for that view later,
        // for example from DataBindingUtil.getBinding.
        setRootTag(root);
        // Sets the all-views bit, so the first pass writes every bound view even though no setter
        // has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 appears in every mask executeBindings tests (0x21, 0x24, 0x28), so
                // setting it updates all three groups of views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has not yet reached the views. This lock pairs with
            // the one in executeBindings, which clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter. A value of the wrong type makes the cast throw
        // ClassCastException. An id this layout does not handle returns false and changes nothing.
        if (BR.showLoading == variableId) {
            setShowLoading((java.lang.Integer) variable);
        }
        else if (BR.showGptAnswer == variableId) {
            setShowGptAnswer((java.lang.Integer) variable);
        }
        else if (BR.showSelected == variableId) {
            setShowSelected((java.lang.Integer) variable);
        }
        else if (BR.data == variableId) {
            setData((com.calmevik.galaxy.network.result.GetChatGptUserList.DataDTO) variable);
        }
        else if (BR.showAvatar == variableId) {
            setShowAvatar((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowLoading(@Nullable Integer ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            // Setting the bit under the lock keeps concurrent setters and executeBindings from
            // losing each other's changes. notifyPropertyChanged informs listeners for
            // BR.showLoading, and requestRebind schedules the next binding pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showLoading);
        super.requestRebind();
    }
    @Override
    public void setShowGptAnswer(@Nullable Integer ShowGptAnswer) {
        this.mShowGptAnswer = ShowGptAnswer;
    }
    @Override
    public void setShowSelected(@Nullable Integer ShowSelected) {
        this.mShowSelected = ShowSelected;
        synchronized(this) {
            // Bit 0x4 is tested only by the 0x24 mask, so this change refreshes just the
            // visibility of the two selection icons.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showSelected);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable GetChatGptUserList.DataDTO Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 is tested by the 0x28 mask, which re-reads both selection flags from the new
            // data.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setShowAvatar(@Nullable Integer ShowAvatar) {
        this.mShowAvatar = ShowAvatar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under one lock means a setter that runs after this point
        // sets a fresh bit and requests another pass, rather than having its bit wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so every view updated in this pass sees the
        // same values.
        java.lang.Integer showLoading = mShowLoading;
        java.lang.Integer showSelected = mShowSelected;
        com.calmevik.galaxy.network.result.GetChatGptUserList.DataDTO data = mData;
        int showLoadingVisibility = 0;
        boolean dataIsSendContentSelected = false;
        int showSelectedVisibility = 0;
        boolean dataIsReceiveContentSelected = false;

        // Example: after only setShowLoading, dirtyFlags is 0x1. 0x1 & 0x21 is nonzero, so the
        // loading views update. 0x1 & 0x24 and 0x1 & 0x28 are zero, so the other views keep their
        // state.
        if ((dirtyFlags & 0x21L) != 0) {
                // the bound value is used directly as a View visibility constant
                showLoadingVisibility = ViewDataBinding.safeUnbox(showLoading);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a null
                // showSelected shows both icons rather than hiding them.
                showSelectedVisibility = ViewDataBinding.safeUnbox(showSelected);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // With null data both flags stay false, so both icons are set to not selected.
                if (data != null) {
                    dataIsSendContentSelected = data.isSendContentSelected();
                    dataIsReceiveContentSelected = data.isReceiveContentSelected();
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The receive flag goes to the answer icon and the send flag goes to the question
            // icon. Both update together when the data bit or the all-views bit is set.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.ivAnswerSelected, dataIsReceiveContentSelected);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.ivQuestionSelected, dataIsSendContentSelected);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // One value drives both icons, so this pass shows or hides them as a pair.
            this.ivAnswerSelected.setVisibility(showSelectedVisibility);
            this.ivQuestionSelected.setVisibility(showSelectedVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // ivLoading and txtBg likewise share the one showLoading value, so they are shown or
            // hidden together.
            this.ivLoading.setVisibility(showLoadingVisibility);
            this.txtBg.setVisibility(showLoadingVisibility);
        }
    }
    // all flags set until the constructor calls invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
