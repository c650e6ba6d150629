/*
 * Declares the bound views and variables of the health chat screen for the data binding library.
 * The constructor receives the nineteen views already found in the layout and keeps each one in a
 * final public field. The five bindable variables include the view model, a click event handler
 * and a refresh and load-more listener; subclass setters write them and the getters read them
 * back. The static inflate and bind methods produce an instance for the activity_health_chat_gpt
 * layout, and the overloads without a component use the library's default one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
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
import com.calmevik.galaxy.ui.chat.view_model.HealthChatGptXinViewModel;

public abstract class ActivityHealthChatGptBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final ConstraintLayout constraintShare;

  @NonNull
  public final AppCompatEditText etSendMessage;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final AppCompatImageView ivScrollBottom;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final ShadowLayout layoutInput;

  @NonNull
  public final LinearLayout layoutSuggestionContainer;

  @NonNull
  public final ShadowLayout layoutSuggestions;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final NestedScrollView layoutTopContentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DidoSmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView txtAskQuestionNum;

  @NonNull
  public final AppCompatTextView txtCancelShare;

  @NonNull
  public final AppCompatTextView txtSelectedMessage;

  /**
   * Bindable variables start null and change only through the abstract setters that a subclass
   * implements.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected HealthChatGptXinViewModel mVm;

  /**
   * Typed as OnClickEvent, so any value passed to setOnClick must implement that interface.
   */
  @Bindable
  protected OnClickEvent mOnClick;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  protected ActivityHealthChatGptBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnShare, ConstraintLayout constraintShare,
      AppCompatEditText etSendMessage, FrameLayout flContainer, DidoClassicsFooter footer,
      AppCompatImageView ivBack, AppCompatImageView ivRefresh, AppCompatImageView ivScrollBottom,
      AppCompatImageView ivSend, ShadowLayout layoutInput, LinearLayout layoutSuggestionContainer,
      ShadowLayout layoutSuggestions, LinearLayout layoutTitle,
      NestedScrollView layoutTopContentContainer, RecyclerView recyclerView,
      DidoSmartRefreshLayout refreshLayout, TextView txtAskQuestionNum,
      AppCompatTextView txtCancelShare, AppCompatTextView txtSelectedMessage) {
    // The local field count passed up sets how many observable fields the parent tracks for change
    // callbacks. Each view is then stored once in its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.constraintShare = constraintShare;
    this.etSendMessage = etSendMessage;
    this.flContainer = flContainer;
    this.footer = footer;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.ivScrollBottom = ivScrollBottom;
    this.ivSend = ivSend;
    this.layoutInput = layoutInput;
    this.layoutSuggestionContainer = layoutSuggestionContainer;
    this.layoutSuggestions = layoutSuggestions;
    this.layoutTitle = layoutTitle;
    this.layoutTopContentContainer = layoutTopContentContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.txtAskQuestionNum = txtAskQuestionNum;
    this.txtCancelShare = txtCancelShare;
    this.txtSelectedMessage = txtSelectedMessage;
  }

  /**
   * This setter is abstract, so how a new layout manager reaches the views is decided by the
   * subclass. The getter only returns the stored field.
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
   * Abstract like the other setters. getVm returns null until a view model has been set.
   */
  public abstract void setVm(@Nullable HealthChatGptXinViewModel vm);

  @Nullable
  public HealthChatGptXinViewModel getVm() {
    return mVm;
  }

  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  /**
   * Null is accepted, and getOnRefreshLoadMoreListener then returns null.
   */
  public abstract void setOnRefreshLoadMoreListener(
      @Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  @Nullable
  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  @NonNull
  public static ActivityHealthChatGptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHealthChatGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type without a cast,
    // unlike bind below, which still casts.
    return ViewDataBinding.<ActivityHealthChatGptBinding>inflateInternal(inflater, R.layout.activity_health_chat_gpt, null, false, component);
  }

  @NonNull
  public static ActivityHealthChatGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller chooses the parent and whether to attach; the component is again the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHealthChatGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHealthChatGptBinding>inflateInternal(inflater, R.layout.activity_health_chat_gpt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHealthChatGptBinding bind(@NonNull View view) {
    // For a view already inflated from activity_health_chat_gpt, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHealthChatGptBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent bind looks the binding up by the layout id, so the view must come from this
    // layout for the cast to hold.
    return (ActivityHealthChatGptBinding)bind(component, view, R.layout.activity_health_chat_gpt);
  }
}
