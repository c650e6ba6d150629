/*
 * Declares the data-binding contract for the floating recording window: the five views it exposes,
 * the bindable variables a host can set, and the factory methods. Setters are abstract so the
 * concrete binding decides which changes trigger a rebind, while getters simply return the stored
 * fields. Every inflate and bind overload funnels into ViewDataBinding with
 * R.layout.layout_floating_recording, so the library's mapper builds the matching implementation;
 * overloads without a component use DataBindingUtil's default one.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.floatingwindow.AutoScrollTextView;
import com.fenmelor.calmevik.ui.recorder.CallingRecordingViewModel;
import com.calmevik.common.base.OnClickEvent;

public abstract class LayoutFloatingRecordingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackRecordingUi;

  @NonNull
  public final ImageView ivClosePicInPic;

  @NonNull
  public final LinearLayout llRootPip;

  @NonNull
  public final AutoScrollTextView myTvBottom;

  @NonNull
  public final AutoScrollTextView myTvTop;

  /**
   * Backing fields for the bindable variables; they stay null until the matching setter runs, and
   * the getters below return them unchanged.
   */
  @Bindable
  protected OnClickEvent mOnClick;

  @Bindable
  protected CallingRecordingViewModel mVm;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager3;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager4;

  @Bindable
  protected BaseQuickAdapter mAdapter3;

  @Bindable
  protected BaseQuickAdapter mAdapter4;

  /**
   * Receives views the implementation has already located; _localFieldCount is the number of
   * observable fields the implementation tracks.
   */
  protected LayoutFloatingRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackRecordingUi, ImageView ivClosePicInPic, LinearLayout llRootPip,
      AutoScrollTextView myTvBottom, AutoScrollTextView myTvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackRecordingUi = ivBackRecordingUi;
    this.ivClosePicInPic = ivClosePicInPic;
    this.llRootPip = llRootPip;
    this.myTvBottom = myTvBottom;
    this.myTvTop = myTvTop;
  }

  /**
   * Whether storing a variable also schedules a rebind is left to the implementation, so setting a
   * value here does not by itself update any view.
   */
  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  public abstract void setVm(@Nullable CallingRecordingViewModel vm);

  @Nullable
  public CallingRecordingViewModel getVm() {
    return mVm;
  }

  public abstract void setLayoutManager3(@Nullable RecyclerView.LayoutManager layoutManager3);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager3() {
    return mLayoutManager3;
  }

  public abstract void setLayoutManager4(@Nullable RecyclerView.LayoutManager layoutManager4);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager4() {
    return mLayoutManager4;
  }

  public abstract void setAdapter3(@Nullable BaseQuickAdapter adapter3);

  @Nullable
  public BaseQuickAdapter getAdapter3() {
    return mAdapter3;
  }

  public abstract void setAdapter4(@Nullable BaseQuickAdapter adapter4);

  @Nullable
  public BaseQuickAdapter getAdapter4() {
    return mAdapter4;
  }

  /**
   * Attaches to root only when attachToRoot is true, yet root still supplies the layout params for
   * the inflated root view.
   */
  @NonNull
  public static LayoutFloatingRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFloatingRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFloatingRecordingBinding>inflateInternal(inflater, R.layout.layout_floating_recording, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFloatingRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFloatingRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFloatingRecordingBinding>inflateInternal(inflater, R.layout.layout_floating_recording, null, false, component);
  }

  /**
   * Binds a view inflated elsewhere from this same layout; the layout id is what lets the library
   * select the implementation class.
   */
  public static LayoutFloatingRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFloatingRecordingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the implementation registered for this layout id.
    return (LayoutFloatingRecordingBinding)bind(component, view, R.layout.layout_floating_recording);
  }
}
