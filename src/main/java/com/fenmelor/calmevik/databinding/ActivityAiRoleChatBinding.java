/*
 * Declares the data-binding class for the activity_ai_role_chat layout. It holds typed references
 * to the chat screen's views, one nested binding for the included header, and five bindable
 * variables: a layout manager, a list adapter, the view model, a click handler and a
 * refresh/load-more listener. The class is abstract, so the object returned by inflate or bind is
 * a subclass that implements the five setters. Every inflate and bind overload ends in
 * ViewDataBinding, passing DataBindingUtil's default component when none is given.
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
import com.fenmelor.calmevik.newui.aishop.roleChat.AiRoleChatViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;
import com.calmevik.common.widget.refresh.DidoSmartRefreshLayout;
import com.calmevik.galaxy.databinding.GptChartHeaderBinding;

import pl.droidsonroids.gif.GifImageView;

/**
 * Extends ViewDataBinding, which does the inflating and binding that the static methods below
 * delegate to.
 */
public abstract class ActivityAiRoleChatBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomShadow;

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
  public final FrameLayout flMenuPanel;

  @NonNull
  public final DidoClassicsFooter footer;

  /**
   * Holds the binding object of an included layout rather than a View; the header's own views are
   * reached through this object's fields.
   */
  @NonNull
  public final GptChartHeaderBinding includeHeader;

  @NonNull
  public final AppCompatImageView ivAudioSet;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCallEntry;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final ImageView ivContainerBg;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivQuestionRecord;

  @NonNull
  public final AppCompatImageView ivQuestionSend;

  @NonNull
  public final AppCompatImageView ivRecord;

  @NonNull
  public final GifImageView ivRecordGif;

  @NonNull
  public final GifImageView ivRightRecordGif;

  @NonNull
  public final AppCompatImageView ivScrollBottom;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final LinearLayoutCompat llCard;

  @NonNull
  public final LinearLayout llInput;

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
   * Typed as plain View, so text methods are not available on it without a cast despite the txt
   * prefix.
   */
  @NonNull
  public final View txtLocation;

  @NonNull
  public final AppCompatTextView txtSelectedMessage;

  @NonNull
  public final AppCompatTextView txtSend;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vTwo;

  @NonNull
  public final View viewRecordWithout;

  @NonNull
  public final View viewTriangleDown;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  /**
   * Raw BaseQuickAdapter type, so no item type is checked when an adapter is set or read.
   */
  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected AiRoleChatViewModel mVm;

  @Bindable
  protected OnClickEvent mOnClick;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  protected ActivityAiRoleChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomShadow, AppCompatButton btnHoldAndSpeak, AppCompatButton btnShare,
      CardView cardView, LinearLayoutCompat constraintBody, ConstraintLayout constraintInput,
      LinearLayout constraintLayoutBottom, ConstraintLayout constraintShare,
      AppCompatEditText etQuestion, AppCompatEditText etSendMessage, FrameLayout flContainer,
      FrameLayout flContent, FrameLayout flMenuPanel, DidoClassicsFooter footer,
      GptChartHeaderBinding includeHeader, AppCompatImageView ivAudioSet, AppCompatImageView ivBack,
      AppCompatImageView ivCallEntry, AppCompatImageView ivCancel, ImageView ivContainerBg,
      AppCompatImageView ivMore, AppCompatImageView ivQuestionRecord,
      AppCompatImageView ivQuestionSend, AppCompatImageView ivRecord, GifImageView ivRecordGif,
      GifImageView ivRightRecordGif, AppCompatImageView ivScrollBottom, AppCompatImageView ivSend,
      LinearLayoutCompat llCard, LinearLayout llInput, RecyclerView recyclerView,
      DidoSmartRefreshLayout refreshLayout, TextView tvAddDeviceDesc, TextView txtAskQuestionNum,
      AppCompatTextView txtCancel, AppCompatTextView txtCancelShare, View txtLocation,
      AppCompatTextView txtSelectedMessage, AppCompatTextView txtSend, View vDivider, View vTwo,
      View viewRecordWithout, View viewTriangleDown) {
    super(_bindingComponent, _root, _localFieldCount);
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
    this.flMenuPanel = flMenuPanel;
    this.footer = footer;
    this.includeHeader = includeHeader;
    this.ivAudioSet = ivAudioSet;
    this.ivBack = ivBack;
    this.ivCallEntry = ivCallEntry;
    this.ivCancel = ivCancel;
    this.ivContainerBg = ivContainerBg;
    this.ivMore = ivMore;
    this.ivQuestionRecord = ivQuestionRecord;
    this.ivQuestionSend = ivQuestionSend;
    this.ivRecord = ivRecord;
    this.ivRecordGif = ivRecordGif;
    this.ivRightRecordGif = ivRightRecordGif;
    this.ivScrollBottom = ivScrollBottom;
    this.ivSend = ivSend;
    this.llCard = llCard;
    this.llInput = llInput;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAddDeviceDesc = tvAddDeviceDesc;
    this.txtAskQuestionNum = txtAskQuestionNum;
    this.txtCancel = txtCancel;
    this.txtCancelShare = txtCancelShare;
    this.txtLocation = txtLocation;
    this.txtSelectedMessage = txtSelectedMessage;
    this.txtSend = txtSend;
    this.vDivider = vDivider;
    this.vTwo = vTwo;
    this.viewRecordWithout = viewRecordWithout;
    this.viewTriangleDown = viewTriangleDown;
  }

  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Returns the view model reference last stored in mVm, with no check.
   */
  public AiRoleChatViewModel getVm() {
    return mVm;
  }

  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(), which is null unless the app has set a default
   * component, and forwards to the deprecated overload with it.
   */
  @NonNull
  public static ActivityAiRoleChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiRoleChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as parent and attaches it only when
    // attachToRoot is true; the type argument fixes the returned type to this class.
    return ViewDataBinding.<ActivityAiRoleChatBinding>inflateInternal(inflater, R.layout.activity_ai_role_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiRoleChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root and false: the layout is inflated without a parent and left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiRoleChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiRoleChatBinding>inflateInternal(inflater, R.layout.activity_ai_role_chat, null, false, component);
  }

  public static ActivityAiRoleChatBinding bind(@NonNull View view) {
    // Expects view to be the root of a view tree inflated from activity_ai_role_chat.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiRoleChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns ViewDataBinding, so the cast narrows it; a binding of another
    // class at this point would throw ClassCastException.
    return (ActivityAiRoleChatBinding)bind(component, view, R.layout.activity_ai_role_chat);
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  public abstract void setVm(@Nullable AiRoleChatViewModel vm);

  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  public abstract void setOnRefreshLoadMoreListener(@Nullable
      OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);
}
