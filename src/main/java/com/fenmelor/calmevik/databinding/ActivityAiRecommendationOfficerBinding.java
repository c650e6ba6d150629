/*
 * Holds references to the ten views of activity_ai_recommendation_officer, among them share and
 * withdraw buttons, a toolbar frame, a list and several text views. It declares four bindable
 * variables: an AiRecommendationOfficerViewModel, an OnClickEvent handler, a layout manager and a
 * list adapter. The setters are abstract and left to an implementing subclass, while the getters
 * return the protected fields that subclass writes, so each reads null until set. Instances come
 * from static inflate and bind factories that pass the layout id and a component object to
 * ViewDataBinding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.chat.view_model.AiRecommendationOfficerViewModel;
import com.calmevik.common.base.OnClickEvent;

/**
 * The click variable is typed OnClickEvent rather than View.OnClickListener, so only values of
 * that type can be bound to it.
 */
public abstract class ActivityAiRecommendationOfficerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final AppCompatButton btnWithdraw;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView txtRecommendTitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWithdrawMoney;

  @NonNull
  public final AppCompatTextView txtWithdrawTitle;

  /**
   * All four variables start as null and are protected so the subclass setters can write them
   * directly.
   */
  @Bindable
  protected AiRecommendationOfficerViewModel mVm;

  @Bindable
  protected OnClickEvent mOnClick;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  /**
   * Views arrive already looked up; the constructor only stores them and forwards
   * _localFieldCount, which sizes the base class's observed-field slots.
   */
  protected ActivityAiRecommendationOfficerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnShare, AppCompatButton btnWithdraw,
      FrameLayout flToolbar, AppCompatImageView ivBack, RecyclerView recyclerView,
      AppCompatTextView tvTitle, AppCompatTextView txtRecommendTitle, TextView txtTitle,
      TextView txtWithdrawMoney, AppCompatTextView txtWithdrawTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.btnWithdraw = btnWithdraw;
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.txtRecommendTitle = txtRecommendTitle;
    this.txtTitle = txtTitle;
    this.txtWithdrawMoney = txtWithdrawMoney;
    this.txtWithdrawTitle = txtWithdrawTitle;
  }

  /**
   * Declared abstract; getVm returns only what an implementation last stored in mVm.
   */
  public abstract void setVm(@Nullable AiRecommendationOfficerViewModel vm);

  @Nullable
  public AiRecommendationOfficerViewModel getVm() {
    return mVm;
  }

  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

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

  @NonNull
  public static ActivityAiRecommendationOfficerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers without a component still reach
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ai_recommendation_officer, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAiRecommendationOfficerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to activity_ai_recommendation_officer; root and attachToRoot keep
    // their LayoutInflater meaning.
    return ViewDataBinding.<ActivityAiRecommendationOfficerBinding>inflateInternal(inflater, R.layout.activity_ai_recommendation_officer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiRecommendationOfficerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ai_recommendation_officer, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAiRecommendationOfficerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the returned view is not attached to any parent.
    return ViewDataBinding.<ActivityAiRecommendationOfficerBinding>inflateInternal(inflater, R.layout.activity_ai_recommendation_officer, null, false, component);
  }

  /**
   * Meant for a view already inflated from this layout; nothing new is inflated.
   */
  public static ActivityAiRecommendationOfficerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAiRecommendationOfficerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding maps the layout id to a binding class, and the result is cast back to this
    // abstract type.
    return (ActivityAiRecommendationOfficerBinding)bind(component, view, R.layout.activity_ai_recommendation_officer);
  }
}
