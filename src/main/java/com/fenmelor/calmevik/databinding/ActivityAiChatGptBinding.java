/*
 * Declares the view references and bindable variables for the AI chat screen layout, and leaves
 * the variable setters to a concrete subclass. Each view is a final field assigned once in the
 * constructor from arguments the subclass supplies. The five bindable values live in protected
 * fields that the getters return as last stored. The static inflate and bind methods are the entry
 * points. They inflate or attach the activity_ai_chat_gpt layout through ViewDataBinding and
 * return it typed as this class, using the default component when none is passed.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.fenmelor.calmevik.ui.chat.view_model.AiChatGptViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.DidoEditText;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;
import com.calmevik.common.widget.refresh.DidoSmartRefreshLayout;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityAiChatGptBinding extends ViewDataBinding {
  /**
   * View fields are final and annotated non-null, so each must be handed a view by the constructor
   * and cannot be replaced afterwards.
   */
  @NonNull
  public final AppCompatButton btnHoldAndSpeak;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayoutCompat constraintBody;

  @NonNull
  public final ConstraintLayout constraintInput;

  @NonNull
  public final ConstraintLayout constraintLayoutBottom;

  @NonNull
  public final AppCompatEditText etQuestion;

  @NonNull
  public final DidoEditText etSendMessage;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivPic;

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
  public final AppCompatImageView ivSortingEntry;

  @NonNull
  public final LinearLayoutCompat llCard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DidoSmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView txtAskQuestionNum;

  @NonNull
  public final AppCompatTextView txtCancel;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View txtLocation;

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
   * The five bindable values may each be null until their setter runs. The getters simply return
   * these fields.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected AiChatGptViewModel mVm;

  @Bindable
  protected OnClickEvent mOnClick;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks. The view
   * arguments arrive in the same order as the fields and are stored one to one.
   */
  protected ActivityAiChatGptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnHoldAndSpeak, CardView cardView, LinearLayoutCompat constraintBody,
      ConstraintLayout constraintInput, ConstraintLayout constraintLayoutBottom,
      AppCompatEditText etQuestion, DidoEditText etSendMessage, FrameLayout flContainer,
      FrameLayout flContent, DidoClassicsFooter footer, AppCompatImageView ivBack,
      AppCompatImageView ivCancel, AppCompatImageView ivPic, AppCompatImageView ivQuestionRecord,
      AppCompatImageView ivQuestionSend, AppCompatImageView ivRecord, GifImageView ivRecordGif,
      AppCompatImageView ivRefresh, GifImageView ivRightRecordGif, AppCompatImageView ivScrollBottom,
      AppCompatImageView ivSend, AppCompatImageView ivSortingEntry, LinearLayoutCompat llCard,
      RecyclerView recyclerView, DidoSmartRefreshLayout refreshLayout, TextView txtAskQuestionNum,
      AppCompatTextView txtCancel, View txtLocation, AppCompatTextView txtSend,
      AppCompatTextView txtTitle, View vDivider, View vTwo, View viewRecordWithout,
      View viewTriangleDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHoldAndSpeak = btnHoldAndSpeak;
    this.cardView = cardView;
    this.constraintBody = constraintBody;
    this.constraintInput = constraintInput;
    this.constraintLayoutBottom = constraintLayoutBottom;
    this.etQuestion = etQuestion;
    this.etSendMessage = etSendMessage;
    this.flContainer = flContainer;
    this.flContent = flContent;
    this.footer = footer;
    this.ivBack = ivBack;
    this.ivCancel = ivCancel;
    this.ivPic = ivPic;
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
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.txtAskQuestionNum = txtAskQuestionNum;
    this.txtCancel = txtCancel;
    this.txtLocation = txtLocation;
    this.txtSend = txtSend;
    this.txtTitle = txtTitle;
    this.vDivider = vDivider;
    this.vTwo = vTwo;
    this.viewRecordWithout = viewRecordWithout;
    this.viewTriangleDown = viewTriangleDown;
  }

  /**
   * Abstract, so the subclass decides how a new value reaches the views. getLayoutManager only
   * returns the stored field.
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

  /**
   * Typed to AiChatGptViewModel, so a different view model type is rejected at compile time.
   */
  public abstract void setVm(@Nullable AiChatGptViewModel vm);

  @Nullable
  public AiChatGptViewModel getVm() {
    return mVm;
  }

  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  public abstract void setOnRefreshLoadMoreListener(
      @Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  @Nullable
  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  /**
   * When root is non-null and attachToRoot is false, root only supplies layout parameters. When
   * attachToRoot is true, the inflated view is added to root.
   */
  @NonNull
  public static ActivityAiChatGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the activity_ai_chat_gpt resource and returns its binding typed as this class
    // through the type argument.
    return ViewDataBinding.<ActivityAiChatGptBinding>inflateInternal(inflater, R.layout.activity_ai_chat_gpt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiChatGptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiChatGptBinding>inflateInternal(inflater, R.layout.activity_ai_chat_gpt, null, false, component);
  }

  @NonNull
  public static ActivityAiChatGptBinding bind(@NonNull View view) {
    // Uses the component set as the default for data binding, which may be null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiChatGptBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_ai_chat_gpt layout, and the binding returned for it
    // is cast to this class.
    return (ActivityAiChatGptBinding)bind(component, view, R.layout.activity_ai_chat_gpt);
  }
}
