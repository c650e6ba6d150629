/*
 * Binds two selection icons, a loading icon and the text behind it for one row, and exposes about
 * two dozen more views as plain fields. showLoading, showSelected and data each own one dirty bit,
 * and each bit maps to a fixed set of views. The 0x20 bit forces all of them to update. Setters
 * set bits and ask for a rebind; executeBindings takes and clears the bits under the lock, reads
 * the current values and writes only the matching views. The constructor finds every view once and
 * ends with invalidateAll, so the first pass fills every bound view.
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;

public class ItemAiChatGptXinBindingImpl extends ItemAiChatGptXinBinding  {

    /**
     * No included layouts, so no nested bindings are created during lookup.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 30 are views reached by id only. Slots 0 to 4 are the root and the four views
     * with binding expressions.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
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
        sViewsWithIds.put(R.id.ll_net_show, 17);
        sViewsWithIds.put(R.id.tv_net_tips, 18);
        sViewsWithIds.put(R.id.group_thinking, 19);
        sViewsWithIds.put(R.id.txt_thinking, 20);
        sViewsWithIds.put(R.id.iv_show_thinking_content, 21);
        sViewsWithIds.put(R.id.view_divider, 22);
        sViewsWithIds.put(R.id.txt_thinking_content, 23);
        sViewsWithIds.put(R.id.txt_chat_gpt_answer, 24);
        sViewsWithIds.put(R.id.tv_disclaimer_tips, 25);
        sViewsWithIds.put(R.id.iv_copy_answer, 26);
        sViewsWithIds.put(R.id.ll_good, 27);
        sViewsWithIds.put(R.id.iv_good, 28);
        sViewsWithIds.put(R.id.iv_no_good, 29);
        sViewsWithIds.put(R.id.bottom_divider, 30);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ItemAiChatGptXinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the bindings array size, covering slots 0 to 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ItemAiChatGptXinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. Each cast must match the layout's view at that slot, and the
        // argument order must follow the parent constructor's parameter list exactly.
        super(bindingComponent, root, 0
            , (eightbitlab.com.blurview.BlurView) bindings[13]
            , (android.view.View) bindings[30]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[29]
            , (com.calmevik.common.widget.RoundImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[22]
            );
        // Clears the tags mapBindings used to find the expression-bound views.
        this.ivAnswerSelected.setTag(null);
        this.ivLoading.setTag(null);
        this.ivQuestionSelected.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.txtBg.setTag(null);
        // Stores this binding on the root so lookups on the same view tree can find it.
        setRootTag(root);
        // Marks everything dirty so the first pass sets both icons and both loading views.
        invalidateAll();
    }

    /**
     * 0x20 matches masks 0x21, 0x24 and 0x28 alike, so every bound view is rewritten on the next
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until executeBindings clears the bits.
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
     * Accepts exactly five BR ids. Any other id returns false and leaves state untouched, and a
     * value of the wrong type throws ClassCastException at the cast.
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

    /**
     * Bit 0x1 drives both ivLoading and txtBg, so the two always share one visibility.
     */
    @Override
    public void setShowLoading(@Nullable java.lang.Integer ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showLoading);
        super.requestRebind();
    }
    @Override
    public void setShowGptAnswer(@Nullable java.lang.Integer ShowGptAnswer) {
        this.mShowGptAnswer = ShowGptAnswer;
    }
    /**
     * Bit 0x4 drives the visibility of both selection icons at once.
     */
    @Override
    public void setShowSelected(@Nullable java.lang.Integer ShowSelected) {
        this.mShowSelected = ShowSelected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showSelected);
        super.requestRebind();
    }
    /**
     * Bit 0x8 re-reads both selection flags from the record on the next pass.
     */
    @Override
    public void setData(@Nullable com.calmevik.galaxy.network.result.GetChatGptUserList.DataDTO Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setShowAvatar(@Nullable java.lang.Integer ShowAvatar) {
        this.mShowAvatar = ShowAvatar;
    }

    /**
     * Nothing observable is registered, since the local field count is 0, so no field change can
     * ask for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on the rebind that a setter or invalidateAll asked for.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen together under the lock, so a setter racing with this pass leaves
        // its own bit set for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer showLoading = mShowLoading;
        java.lang.Integer showSelected = mShowSelected;
        com.calmevik.galaxy.network.result.GetChatGptUserList.DataDTO data = mData;
        int showLoadingVisibility = 0;
        boolean dataIsSendContentSelected = false;
        int showSelectedVisibility = 0;
        boolean dataIsReceiveContentSelected = false;

        // Worked case: setShowSelected then setData before a frame gives dirtyFlags 0x4 | 0x8 =
        // 0xC. 0xC & 0x21 is 0, so the loading views are skipped. 0xC & 0x24 = 0x4 and 0xC & 0x28
        // = 0x8, so both icons get new state and visibility.
        if ((dirtyFlags & 0x21L) != 0) {
                // read showLoading
                showLoadingVisibility = androidx.databinding.ViewDataBinding.safeUnbox(showLoading);
        }
        // safeUnbox maps a null Integer to 0, which as a visibility is View.VISIBLE.
        if ((dirtyFlags & 0x24L) != 0) {
                // read showSelected
                showSelectedVisibility = androidx.databinding.ViewDataBinding.safeUnbox(showSelected);
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // A null record leaves both flags false, and that false is still passed to both
                // icons below.
                if (data != null) {
                    // read data.sendContentSelected
                    dataIsSendContentSelected = data.isSendContentSelected();
                    // read data.receiveContentSelected
                    dataIsReceiveContentSelected = data.isReceiveContentSelected();
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The answer icon follows receiveContentSelected and the question icon follows
            // sendContentSelected.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.ivAnswerSelected, dataIsReceiveContentSelected);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.ivQuestionSelected, dataIsSendContentSelected);
        }
        // Selection state is applied before visibility when both bits are dirty. Both icons get
        // the same visibility code.
        if ((dirtyFlags & 0x24L) != 0) {
            this.ivAnswerSelected.setVisibility(showSelectedVisibility);
            this.ivQuestionSelected.setVisibility(showSelectedVisibility);
        }
        // txtBg reuses showLoading's value, so it shows and hides together with ivLoading.
        if ((dirtyFlags & 0x21L) != 0) {
            this.ivLoading.setVisibility(showLoadingVisibility);
            this.txtBg.setVisibility(showLoadingVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showLoading
        flag 1 (0x2L): showGptAnswer
        flag 2 (0x4L): showSelected
        flag 3 (0x8L): data
        flag 4 (0x10L): showAvatar
        flag 5 (0x20L): null
    flag mapping end*/
}
