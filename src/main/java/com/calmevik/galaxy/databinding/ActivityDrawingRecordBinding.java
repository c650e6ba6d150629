/*
 * Declares typed access to the activity_drawing_record layout: seven views, among them a
 * RecyclerView and a DidoClassicsFooter, plus five bindable variables. The variables are a click
 * handler, a view model, a refresh and load-more listener, a RecyclerView layout manager and an
 * adapter. The static inflate and bind methods pass the layout resource to ViewDataBinding, which
 * creates the binding and fills the final view fields through the protected constructor. Each
 * variable lives in a protected field that its getter returns, null until the matching abstract
 * setter stores a value.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.ui.vincent_diagram.vm.DrawingRecordViewModel;

public abstract class ActivityDrawingRecordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvAddDeviceDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as OnClickEvent rather than View.OnClickListener.
   */
  @Bindable
  protected OnClickEvent mOnClick;

  @Bindable
  protected DrawingRecordViewModel mVm;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  /**
   * Raw BaseQuickAdapter type, so an adapter of any item type is accepted without a compile-time
   * check.
   */
  @Bindable
  protected BaseQuickAdapter mAdapter;

  protected ActivityDrawingRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flToolbar, DidoClassicsFooter footer,
      FrameLayout frameLayout, AppCompatImageView ivBack, RecyclerView rvFile,
      TextView tvAddDeviceDesc, TextView tvTitle) {
    // _localFieldCount is the number of observable fields the concrete binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.flToolbar = flToolbar;
    this.footer = footer;
    this.frameLayout = frameLayout;
    this.ivBack = ivBack;
    this.rvFile = rvFile;
    this.tvAddDeviceDesc = tvAddDeviceDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * Each getter returns only what the matching setter last stored, or null before any call.
   */
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  public DrawingRecordViewModel getVm() {
    return mVm;
  }

  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * The abstract setters leave storing the value and refreshing the views to the concrete binding,
   * so callers set the variables after inflating.
   */
  public abstract void setOnClick(OnClickEvent onClick);

  public abstract void setVm(DrawingRecordViewModel vm);

  public abstract void setOnRefreshLoadMoreListener(
      OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  public abstract void setLayoutManager(RecyclerView.LayoutManager layoutManager);

  public abstract void setAdapter(BaseQuickAdapter adapter);

  @NonNull
  public static ActivityDrawingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the inflated tree is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityDrawingRecordBinding>inflateInternal(inflater, R.layout.activity_drawing_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrawingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout params until it is attached.
    return ViewDataBinding.<ActivityDrawingRecordBinding>inflateInternal(inflater, R.layout.activity_drawing_record, null, false, component);
  }

  public static ActivityDrawingRecordBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrawingRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_drawing_record, because the result is cast to this
    // binding type.
    return (ActivityDrawingRecordBinding)bind(component, view, R.layout.activity_drawing_record);
  }
}
