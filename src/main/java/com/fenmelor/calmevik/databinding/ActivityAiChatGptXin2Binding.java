/*
 * Holds typed references to the views of the activity_ai_chat_gpt_xin2 layout, plus five bindable
 * variables that a concrete subclass applies to those views: a layout manager, an adapter, a view
 * model, a click handler and a refresh/load-more listener. Callers get an instance from the static
 * inflate or bind methods, which pass the layout resource to ViewDataBinding and cast the result
 * to this type. The constructor receives the views already located by that subclass and stores
 * them in final fields, so the references never change after construction. Variables are written
 * through the abstract setters and read back through the plain getters.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.chat.AiChatViewModel;
import com.lihang.ShadowLayout;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.RoundImageView;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;
import com.calmevik.common.widget.refresh.DidoSmartRefreshLayout;
import com.calmevik.galaxy.databinding.GptChartHeaderBinding;

import eightbitlab.com.blurview.BlurView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Abstract because the bindable-variable setters are left to a subclass. The view fields below are
 * public final and assigned once in the constructor, so code that holds this binding reads them
 * directly without findViewById.
 */
public abstract class ActivityAiChatGptXin2Binding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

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
  public final LinearLayout constraintLayoutBottom;

  @NonNull
  public final ConstraintLayout constraintShare;

  @NonNull
  public final AppCompatEditText etQuestion;

  @NonNull
  public final AppCompatEditText etSendMessage;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final FrameLayout framelayotBlur;

  /**
   * This is another binding object rather than a view, so the header's own views are reached
   * through its fields.
   */
  @NonNull
  public final GptChartHeaderBinding includeHeader;

  @NonNull
  public final ImageView ivAddPic;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final ImageView ivContainerBg;

  @NonNull
  public final ImageView ivContainerBg2;

  @NonNull
  public final ImageView ivDelPic;

  @NonNull
  public final AppCompatImageView ivGptFeedback;

  @NonNull
  public final AppCompatImageView ivQuestionRecord;

  @NonNull
  public final AppCompatImageView ivQuestionSend;

  @NonNull
  public final AppCompatImageView ivRecord;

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
  public final RoundImageView ivShowPic;

  @NonNull
  public final AppCompatImageView ivSortingEntry;

  @NonNull
  public final LinearLayout layoutGetPicUi;

  @NonNull
  public final LinearLayout layoutShowPicUi;

  @NonNull
  public final LinearLayoutCompat llCard;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llGetAlbum;

  @NonNull
  public final LinearLayout llGetCamera;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DidoSmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAddDeviceDesc;

  @NonNull
  public final TextView txtAskQuestionNum;

  @NonNull
  public final AppCompatTextView txtCancel;

  @NonNull
  public final AppCompatTextView txtCancelShare;

  /**
   * Declared as a plain View rather than a text view, so only View methods are available on it
   * without a cast.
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
   * The bindable variables are protected so that only subclass setters assign them. Each getter
   * returns whatever was last set, which is null until a setter runs.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  /**
   * Raw BaseQuickAdapter type, so any adapter subclass is accepted whatever its item type.
   */
  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected AiChatViewModel mVm;

  @Bindable
  protected OnClickEvent mOnClick;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  /**
   * Arguments must arrive in this exact order to line up with the fields. _localFieldCount goes
   * straight to ViewDataBinding, which sizes its slots for observed fields from it.
   */
  protected ActivityAiChatGptXin2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, ShadowLayout bottomShadow, AppCompatButton btnHoldAndSpeak,
      AppCompatButton btnShare, CardView cardView, LinearLayoutCompat constraintBody,
      ConstraintLayout constraintInput, LinearLayout constraintLayoutBottom,
      ConstraintLayout constraintShare, AppCompatEditText etQuestion, AppCompatEditText etSendMessage,
      FrameLayout flContainer, FrameLayout flContent, DidoClassicsFooter footer,
      FrameLayout framelayotBlur, GptChartHeaderBinding includeHeader, ImageView ivAddPic,
      AppCompatImageView ivBack, AppCompatImageView ivCancel, ImageView ivContainerBg,
      ImageView ivContainerBg2, ImageView ivDelPic, AppCompatImageView ivGptFeedback,
      AppCompatImageView ivQuestionRecord, AppCompatImageView ivQuestionSend,
      AppCompatImageView ivRecord, GifImageView ivRecordGif, AppCompatImageView ivRefresh,
      GifImageView ivRightRecordGif, AppCompatImageView ivScrollBottom, AppCompatImageView ivSend,
      RoundImageView ivShowPic, AppCompatImageView ivSortingEntry, LinearLayout layoutGetPicUi,
      LinearLayout layoutShowPicUi, LinearLayoutCompat llCard, LinearLayout llEdit,
      LinearLayout llGetAlbum, LinearLayout llGetCamera, RecyclerView recyclerView,
      DidoSmartRefreshLayout refreshLayout, TextView tvAddDeviceDesc, TextView txtAskQuestionNum,
      AppCompatTextView txtCancel, AppCompatTextView txtCancelShare, View txtLocation,
      AppCompatTextView txtSelectedMessage, AppCompatTextView txtSend, AppCompatTextView txtTitle,
      View vDivider, View vTwo, View viewRecordWithout, View viewTriangleDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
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
    this.framelayotBlur = framelayotBlur;
    this.includeHeader = includeHeader;
    this.ivAddPic = ivAddPic;
    this.ivBack = ivBack;
    this.ivCancel = ivCancel;
    this.ivContainerBg = ivContainerBg;
    this.ivContainerBg2 = ivContainerBg2;
    this.ivDelPic = ivDelPic;
    this.ivGptFeedback = ivGptFeedback;
    this.ivQuestionRecord = ivQuestionRecord;
    this.ivQuestionSend = ivQuestionSend;
    this.ivRecord = ivRecord;
    this.ivRecordGif = ivRecordGif;
    this.ivRefresh = ivRefresh;
    this.ivRightRecordGif = ivRightRecordGif;
    this.ivScrollBottom = ivScrollBottom;
    this.ivSend = ivSend;
    this.ivShowPic = ivShowPic;
    this.ivSortingEntry = ivSortingEntry;
    this.layoutGetPicUi = layoutGetPicUi;
    this.layoutShowPicUi = layoutShowPicUi;
    this.llCard = llCard;
    this.llEdit = llEdit;
    this.llGetAlbum = llGetAlbum;
    this.llGetCamera = llGetCamera;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAddDeviceDesc = tvAddDeviceDesc;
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
   * Implemented by the subclass; getLayoutManager only returns the stored field, so it reflects
   * the last value passed here.
   */
  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setAdapter(@Nullable BaseQuickAdapter Adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Takes the AiChatViewModel from newui.chat, a different class from the AIChatViewModel used by
   * the light chat binding.
   */
  public abstract void setVm(@Nullable AiChatViewModel Vm);

  @Nullable
  public AiChatViewModel getVm() {
    return mVm;
  }

  public abstract void setOnClick(@Nullable OnClickEvent OnClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  /**
   * The listener is only stored for the subclass to use; the getter below returns it unchanged.
   */
  public abstract void setOnRefreshLoadMoreListener(
      @Nullable OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener);

  @Nullable
  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  /**
   * Convenience overload that forwards DataBindingUtil.getDefaultComponent() to the four-argument
   * version. That value is null when no default component has been set.
   */
  @NonNull
  public static ActivityAiChatGptXin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the inflation. inflateInternal inflates R.layout.activity_ai_chat_gpt_xin2, attaches it
   * to root only when attachToRoot is true, and the result is cast to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityAiChatGptXin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiChatGptXin2Binding>inflateInternal(inflater, R.layout.activity_ai_chat_gpt_xin2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, forwarding the default component to the two-argument overload
   * below.
   */
  @NonNull
  public static ActivityAiChatGptXin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false for attachToRoot, so the returned root view has no parent and the
   * caller has to place it, for example with setContentView.
   */
  @NonNull
  @Deprecated
  public static ActivityAiChatGptXin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiChatGptXin2Binding>inflateInternal(inflater, R.layout.activity_ai_chat_gpt_xin2, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityAiChatGptXin2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes R.layout.activity_ai_chat_gpt_xin2 to ViewDataBinding.bind; the cast assumes the view
   * came from that layout.
   */
  @Deprecated
  public static ActivityAiChatGptXin2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAiChatGptXin2Binding)bind(component, view, R.layout.activity_ai_chat_gpt_xin2);
  }
}
