/*
 * Declares the abstract data binding for activity_ai_chat_coupon: a list screen with a toolbar,
 * back image, title, background view, a RecyclerView and a DidoClassicsFooter. Besides these seven
 * view references it declares five bindable variables: adapter, view model, layout manager,
 * refresh/load-more listener and click handler. Each has an abstract setter left to a subclass and
 * a getter that returns the last stored value. Static inflate and bind overloads pass the layout
 * id to ViewDataBinding and use DataBindingUtil's default component when none is given.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;

public abstract class ActivityAiChatCouponBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * Raw BaseQuickAdapter type, so the item type is not checked at this level.
   */
  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected BaseDidoViewModel mVm;

  /**
   * Null until setLayoutManager is called.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  /**
   * Null until setOnRefreshLoadMoreListener is called.
   */
  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * Views arrive in declaration order from a subclass that resolved them in the layout;
   * _localFieldCount is the number of observables that subclass watches.
   */
  protected ActivityAiChatCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraint, FrameLayout flToolbar, DidoClassicsFooter footer,
      AppCompatImageView ivBack, RecyclerView recyclerView, AppCompatTextView tvTitle,
      View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.flToolbar = flToolbar;
    this.footer = footer;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  /**
   * Abstract; how the adapter reaches recyclerView is decided by the concrete binding for this
   * layout.
   */
  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable BaseDidoViewModel vm);

  @Nullable
  public BaseDidoViewModel getVm() {
    return mVm;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setOnRefreshLoadMoreListener(
      @Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  @Nullable
  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityAiChatCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root stands alone until the caller places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component parameter supplies binding adapters for this binding only, in place of the
    // default.
    return ViewDataBinding.<ActivityAiChatCouponBinding>inflateInternal(inflater, R.layout.activity_ai_chat_coupon, null, false, component);
  }

  @NonNull
  public static ActivityAiChatCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null to receive the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through, so attaching happens during inflation.
    return ViewDataBinding.<ActivityAiChatCouponBinding>inflateInternal(inflater, R.layout.activity_ai_chat_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiChatCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so view must come from activity_ai_chat_coupon for
    // the cast to hold.
    return (ActivityAiChatCouponBinding)bind(component, view, R.layout.activity_ai_chat_coupon);
  }
}
