/*
 * Concrete binding for the health chat row. Its constructor maps the layout into a 32-slot array,
 * stores the views, clears the tags of the root and the four bound views, then invalidates
 * everything. setShowLoading, setShowSelected and setData record which input changed as bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings takes and clears those bits and
 * reads only the inputs whose bits are set. It then updates the loading animation and txtBg
 * visibility, the visibility of the two selection icons, and their selected state from the
 * DataDTO.
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;

public class ItemHealthChatBindingImpl extends ItemHealthChatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views without bound expressions are located by id and take slots 5 to 31; slots 0 to 4 hold
    // the root and the four views whose properties are bound.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_divider, 5);
    sViewsWithIds.put(R.id.ll_new_conversation, 6);
    sViewsWithIds.put(R.id.v_question_left, 7);
    sViewsWithIds.put(R.id.fl_question_iv, 8);
    sViewsWithIds.put(R.id.iv_net_warn_iv, 9);
    sViewsWithIds.put(R.id.iv_pic, 10);
    sViewsWithIds.put(R.id.fl_question, 11);
    sViewsWithIds.put(R.id.iv_net_warn, 12);
    sViewsWithIds.put(R.id.txt_my_question, 13);
    sViewsWithIds.put(R.id.fl_answer_left, 14);
    sViewsWithIds.put(R.id.fl_answer, 15);
    sViewsWithIds.put(R.id.ll_answer, 16);
    sViewsWithIds.put(R.id.ll_net_show, 17);
    sViewsWithIds.put(R.id.tv_net_tips, 18);
    sViewsWithIds.put(R.id.group_thinking, 19);
    sViewsWithIds.put(R.id.txt_thinking, 20);
    sViewsWithIds.put(R.id.iv_show_thinking_content, 21);
    sViewsWithIds.put(R.id.view_divider, 22);
    sViewsWithIds.put(R.id.txt_thinking_content, 23);
    sViewsWithIds.put(R.id.txt_chat_gpt_answer, 24);
    sViewsWithIds.put(R.id.tv_disclaimer_tips, 25);
    sViewsWithIds.put(R.id.divider, 26);
    sViewsWithIds.put(R.id.iv_copy_answer, 27);
    sViewsWithIds.put(R.id.ll_good, 28);
    sViewsWithIds.put(R.id.iv_good, 29);
    sViewsWithIds.put(R.id.iv_no_good, 30);
    sViewsWithIds.put(R.id.bottom_divider, 31);
  }

  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  /**
   * Bits used in this class: 0x1 for showLoading, 0x4 for showSelected, 0x8 for data and 0x20 for
   * a full invalidation. Each mask in executeBindings pairs one input bit with 0x20.
   */
  private long mDirtyFlags = -1L;

  public ItemHealthChatBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }
  private ItemHealthChatBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments must follow the parameter order of ItemHealthChatBinding's constructor; each index
    // is the slot mapBindings filled for that view.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[31]
        , (android.view.View) bindings[26]
        , (com.lihang.ShadowLayout) bindings[15]
        , (android.widget.FrameLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.constraintlayout.widget.Group) bindings[19]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.ImageView) bindings[29]
        , (com.airbnb.lottie.LottieAnimationView) bindings[4]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[30]
        , (com.calmevik.common.widget.RoundImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[28]
        , (android.widget.LinearLayout) bindings[17]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[22]
        );
    // Only the bound views and the root have their tags cleared; views found by id are left alone.
    this.ivAnswerSelected.setTag(null);
    this.ivLoading.setTag(null);
    this.ivQuestionSelected.setTag(null);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.txtBg.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is part of every mask in executeBindings, so after this call every bound view is
        // refreshed on the next pass.
        mDirtyFlags = 0x20L;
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
    // Matches the id against each known variable in turn; an unknown id leaves all state unchanged
    // and returns false.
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

  public void setShowLoading(@Nullable Integer ShowLoading) {
    this.mShowLoading = ShowLoading;
    synchronized(this) {
      // Sets only the showLoading bit, so the next pass refreshes the loading views and leaves the
      // selection icons alone.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.showLoading);
    super.requestRebind();
  }
  public void setShowGptAnswer(@Nullable Integer ShowGptAnswer) {
    this.mShowGptAnswer = ShowGptAnswer;
  }
  public void setShowSelected(@Nullable Integer ShowSelected) {
    this.mShowSelected = ShowSelected;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.showSelected);
    super.requestRebind();
  }
  public void setData(@Nullable com.calmevik.galaxy.network.result.GetChatGptUserList.DataDTO Data) {
    this.mData = Data;
    synchronized(this) {
      // Bit 0x8 makes the next pass reread both selected flags from the new DataDTO.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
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
    synchronized(this) {
      // Taking and zeroing the flags in one locked step means a setter that runs while views are
      // being updated leaves its bit for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer showLoading = mShowLoading;
    java.lang.Integer showSelected = mShowSelected;
    com.calmevik.galaxy.network.result.GetChatGptUserList.DataDTO data = mData;
    boolean dataReceiveContentSelected = false;
    int safeUnboxShowLoading = 0;
    boolean dataSendContentSelected = false;
    int safeUnboxShowSelected = 0;

    // Example: after setShowSelected alone the flags are 0x4. 0x4 & 0x21 is 0, so the loading
    // views are skipped, while 0x4 & 0x24 is 0x4, so both selection icons get the new visibility.
    if ((dirtyFlags & 0x21L) != 0) {



                    // read safeUnbox(showLoading), used directly as the visibility value
                    safeUnboxShowLoading = ViewDataBinding.safeUnbox(showLoading);
    }
    if ((dirtyFlags & 0x24L) != 0) {



                    // read safeUnbox(showSelected), used directly as the visibility value
                    safeUnboxShowSelected = ViewDataBinding.safeUnbox(showSelected);
    }
    if ((dirtyFlags & 0x28L) != 0) {



                // A null DataDTO leaves both selected flags false, and false is then passed for
                // both icons.
                if (data != null) {
                    // read data.sendContentSelected
                    dataSendContentSelected = data.isSendContentSelected();
                    // read data.receiveContentSelected
                    dataReceiveContentSelected = data.isReceiveContentSelected();
                }
    }
    if ((dirtyFlags & 0x28L) != 0) {

        com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.ivAnswerSelected, dataReceiveContentSelected);
        com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.ivQuestionSelected, dataSendContentSelected);
    }
    if ((dirtyFlags & 0x24L) != 0) {

        // A null showSelected unboxes to 0, which equals View.VISIBLE, so both icons become
        // visible instead of keeping their previous state.
        this.ivAnswerSelected.setVisibility(safeUnboxShowSelected);
        this.ivQuestionSelected.setVisibility(safeUnboxShowSelected);
    }
    if ((dirtyFlags & 0x21L) != 0) {

        // The same unboxing rule applies: a null showLoading makes the animation and txtBg
        // visible.
        this.ivLoading.setVisibility(safeUnboxShowLoading);
        this.txtBg.setVisibility(safeUnboxShowLoading);
    }
  }
}
