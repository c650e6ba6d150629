/*
 * Declares typed references to the ID'd views of the activity_ai_chat_gpt_xin layout. It also
 * holds five bindable variables: a layout manager, a list adapter, the view model, a click handler
 * and a refresh/load-more listener. The setters are abstract, so storing the values and applying
 * them to views is left to a subclass, while the getters only read the protected fields. The
 * static inflate and bind methods resolve the layout through ViewDataBinding and return this
 * abstract type. Callers then assign the variables they need.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lihang.ShadowLayout;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;
import com.calmevik.common.widget.refresh.DidoSmartRefreshLayout;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.ui.chat.view_model.AiChatGptXinViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import eightbitlab.com.blurview.BlurView;

import pl.droidsonroids.gif.GifImageView;

/**
 * The constructor is protected, so instances come from the static inflate and bind methods below,
 * not from direct construction.
 */
public abstract class ActivityAiChatGptXinBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurViewTop;

  @NonNull
  public final ShadowLayout bottomShadow;

  @NonNull
  public final AppCompatButton btnHoldAndSpeak;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayoutCompat constraintBody;

  @NonNull
  public final ConstraintLayout constraintInput;

  @NonNull
  public final ConstraintLayout constraintLayoutBottom;

  @NonNull
  public final ConstraintLayout constraintShare;

  @NonNull
  public final AppCompatEditText etQuestion;

  @NonNull
  public final AppCompatEditText etSendMessage;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout flContent;

  @NonNull
  public final DidoClassicsFooter footer;

  /**
   * Holds the binding of an included layout, not a view, so the header's own views are reached
   * through this nested object's fields.
   */
  @NonNull
  public final GptChartHeaderBinding includeHeader;

  @NonNull
  public final AppCompatImageView ivAdviceEntry;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCancel;

  /**
   * CircleImageView supports only the CENTER_CROP scale type and throws IllegalArgumentException
   * for any other type, so the layout and code must not change it.
   */
  @NonNull
  public final CircleImageView ivModel;

  @NonNull
  public final AppCompatImageView ivQuestionRecord;

  @NonNull
  public final AppCompatImageView ivQuestionSend;

  @NonNull
  public final AppCompatImageView ivRecord;

  /**
   * GifImageView can play an animated GIF resource, which a plain ImageView would show as a single
   * still frame. The same holds for ivRightRecordGif.
   */
  @NonNull
  public final GifImageView ivRecordGif;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final GifImageView ivRightRecordGif;

  @NonNull
  public final AppCompatImageView ivScrollBottom;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final AppCompatImageView ivSortingEntry;

  @NonNull
  public final LinearLayoutCompat llCard;

  @NonNull
  public final LinearLayout llNetSearch;

  @NonNull
  public final RecyclerView recyView;

  /**
   * A second list, separate from recyView. One LayoutManager instance can be attached to only one
   * RecyclerView at a time, so the value held in mLayoutManager cannot serve both lists.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DidoSmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNetSearchText;

  @NonNull
  public final TextView txtAskQuestionNum;

  @NonNull
  public final AppCompatTextView txtCancel;

  @NonNull
  public final AppCompatTextView txtCancelShare;

  /**
   * Typed only as View, so text methods need a cast after checking the runtime type.
   */
  @NonNull
  public final View txtLocation;

  @NonNull
  public final AppCompatTextView txtSelectedMessage;

  @NonNull
  public final AppCompatTextView txtSend;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vTwo;

  @NonNull
  public final View viewRecordWithout;

  @NonNull
  public final View viewTriangleDown;

  /**
   * Null until setLayoutManager is called. getLayoutManager returns whatever was last stored,
   * including null.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  /**
   * Uses the raw BaseQuickAdapter type, so no item type is checked here. Whoever sets it must
   * supply an adapter that fits the list's data.
   */
  @Bindable
  protected BaseQuickAdapter mAdapter;

  /**
   * View model for the screen, null until setVm is called.
   */
  @Bindable
  protected AiChatGptXinViewModel mVm;

  /**
   * Click handler, null until setOnClick is called. Its getter returns the last stored value.
   */
  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * Listener for refresh and load-more events, null until setOnRefreshLoadMoreListener is called.
   */
  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  /**
   * Every view argument is stored as-is in a final field, so the set of views is fixed for the
   * life of the binding. Only the bindable variables can change afterwards.
   */
  protected ActivityAiChatGptXinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull BlurView blurViewTop, @NonNull ShadowLayout bottomShadow,
      @NonNull AppCompatButton btnHoldAndSpeak, @NonNull AppCompatButton btnShare,
      @NonNull CardView cardView, @NonNull LinearLayoutCompat constraintBody,
      @NonNull ConstraintLayout constraintInput, @NonNull ConstraintLayout constraintLayoutBottom,
      @NonNull ConstraintLayout constraintShare, @NonNull AppCompatEditText etQuestion,
      @NonNull AppCompatEditText etSendMessage, @NonNull FrameLayout flContainer,
      @NonNull LinearLayout flContent, @NonNull DidoClassicsFooter footer,
      @NonNull GptChartHeaderBinding includeHeader, @NonNull AppCompatImageView ivAdviceEntry,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCancel,
      @NonNull CircleImageView ivModel, @NonNull AppCompatImageView ivQuestionRecord,
      @NonNull AppCompatImageView ivQuestionSend, @NonNull AppCompatImageView ivRecord,
      @NonNull GifImageView ivRecordGif, @NonNull AppCompatImageView ivRefresh,
      @NonNull GifImageView ivRightRecordGif, @NonNull AppCompatImageView ivScrollBottom,
      @NonNull AppCompatImageView ivSend, @NonNull AppCompatImageView ivSortingEntry,
      @NonNull LinearLayoutCompat llCard, @NonNull LinearLayout llNetSearch,
      @NonNull RecyclerView recyView, @NonNull RecyclerView recyclerView,
      @NonNull DidoSmartRefreshLayout refreshLayout, @NonNull TextView tvNetSearchText,
      @NonNull TextView txtAskQuestionNum, @NonNull AppCompatTextView txtCancel,
      @NonNull AppCompatTextView txtCancelShare, @NonNull View txtLocation,
      @NonNull AppCompatTextView txtSelectedMessage, @NonNull AppCompatTextView txtSend,
      @NonNull AppCompatTextView txtTitle, @NonNull View vDivider, @NonNull View vTwo,
      @NonNull View viewRecordWithout, @NonNull View viewTriangleDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurViewTop = blurViewTop;
    this.bottomShadow = bottomShadow;
    this.btnHoldAndSpeak = btnHoldAndSpeak;
    this.btnShare = btnShare;
    this.cardView = cardView;
    this.constraintBody = constraintBody;
    this.constraintInput = constraintInput;
    this.constraintLayoutBottom = constraintLayoutBottom;
    this.constraintShare = constraintShare;
    this.etQuestion = etQuestion;
    this.etSendMessage = etSendMessage;
    this.flContainer = flContainer;
    this.flContent = flContent;
    this.footer = footer;
    this.includeHeader = includeHeader;
    this.ivAdviceEntry = ivAdviceEntry;
    this.ivBack = ivBack;
    this.ivCancel = ivCancel;
    this.ivModel = ivModel;
    this.ivQuestionRecord = ivQuestionRecord;
    this.ivQuestionSend = ivQuestionSend;
    this.ivRecord = ivRecord;
    this.ivRecordGif = ivRecordGif;
    this.ivRefresh = ivRefresh;
    this.ivRightRecordGif = ivRightRecordGif;
    this.ivScrollBottom = ivScrollBottom;
    this.ivSend = ivSend;
    this.ivSortingEntry = ivSortingEntry;
    this.llCard = llCard;
    this.llNetSearch = llNetSearch;
    this.recyView = recyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvNetSearchText = tvNetSearchText;
    this.txtAskQuestionNum = txtAskQuestionNum;
    this.txtCancel = txtCancel;
    this.txtCancelShare = txtCancelShare;
    this.txtLocation = txtLocation;
    this.txtSelectedMessage = txtSelectedMessage;
    this.txtSend = txtSend;
    this.txtTitle = txtTitle;
    this.vDivider = vDivider;
    this.vTwo = vTwo;
    this.viewRecordWithout = viewRecordWithout;
    this.viewTriangleDown = viewTriangleDown;
  }

  /**
   * Abstract, like the other four setters, so the class cannot be instantiated without a subclass
   * that decides how the value reaches the views.
   */
  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable AiChatGptXinViewModel vm);

  @Nullable
  public AiChatGptXinViewModel getVm() {
    return mVm;
  }

  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  public abstract void setOnRefreshLoadMoreListener(@Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  @Nullable
  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  @NonNull
  public static ActivityAiChatGptXinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless the application set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatGptXinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and returns the binding registered for this
    // layout ID, cast to this type.
    return ViewDataBinding.<ActivityAiChatGptXinBinding>inflateInternal(inflater, R.layout.activity_ai_chat_gpt_xin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiChatGptXinBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatGptXinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false keeps the new tree detached. The caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ActivityAiChatGptXinBinding>inflateInternal(inflater, R.layout.activity_ai_chat_gpt_xin, null, false, component);
  }

  public static ActivityAiChatGptXinBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of building a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiChatGptXinBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the implementation, and the cast depends on the view coming from
    // activity_ai_chat_gpt_xin.
    return (ActivityAiChatGptXinBinding)bind(component, view, R.layout.activity_ai_chat_gpt_xin);
  }
}
