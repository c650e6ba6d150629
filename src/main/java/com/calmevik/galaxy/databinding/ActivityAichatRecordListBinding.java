/*
 * Declares the data-bound holder for the activity_aichat_record_list layout: fields for its child
 * views plus four bindable variables (view model, layout manager, refresh/load-more listener and
 * adapter). The setters are abstract. The subclass stores each value, marks it dirty and schedules
 * a rebind, while the getters here just return the last stored value. Instances come from the
 * inflate overloads or from bind on an existing root. Both paths go through ViewDataBinding with
 * the list layout id, which selects the concrete subclass for that layout, using the default
 * binding component unless one is passed.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;
import com.calmevik.common.widget.refresh.DidoSmartRefreshLayout;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.ui.aichat.AIChatRecordViewModel;

public abstract class ActivityAichatRecordListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final DidoSmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvChatRecord;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvTitle;

  /**
   * These variables start null and are written only by the subclass setters. Reading them through
   * the getters never triggers a rebind.
   */
  @Bindable
  protected AIChatRecordViewModel mVm;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  protected ActivityAichatRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, DidoClassicsFooter footer, ImageView ivBack, ImageView ivRight,
      ConstraintLayout main, DidoSmartRefreshLayout refreshLayout, RecyclerView rvChatRecord,
      ConstraintLayout topView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.footer = footer;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.main = main;
    this.refreshLayout = refreshLayout;
    this.rvChatRecord = rvChatRecord;
    this.topView = topView;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable AIChatRecordViewModel vm);

  @Nullable
  public AIChatRecordViewModel getVm() {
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

  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityAichatRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with whatever default component was set through DataBindingUtil; the overload that
    // takes a component explicitly is marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAichatRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the list layout and maps it to the binding class registered for
    // that layout id. The object returned is therefore the concrete subclass, not this abstract
    // type.
    return ViewDataBinding.<ActivityAichatRecordListBinding>inflateInternal(inflater, R.layout.activity_aichat_record_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAichatRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAichatRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and no attaching, so the caller must add the root
    // to a view hierarchy itself.
    return ViewDataBinding.<ActivityAichatRecordListBinding>inflateInternal(inflater, R.layout.activity_aichat_record_list, null, false, component);
  }

  public static ActivityAichatRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAichatRecordListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding mapper pick the matching subclass for this view. The cast is
    // needed because bind returns the base ViewDataBinding type.
    return (ActivityAichatRecordListBinding)bind(component, view, R.layout.activity_aichat_record_list);
  }
}
