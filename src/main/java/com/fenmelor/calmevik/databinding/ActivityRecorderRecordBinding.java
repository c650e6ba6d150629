/*
 * Declares the data-binding holder for activity_recorder_record: eleven view references fixed at
 * construction and five bindable variables. The variables are a layout manager, a list adapter, a
 * view model, a refresh and load-more listener, and a click handler. Their setters are abstract,
 * so a subclass decides how new values reach the list and its views, while the getters return the
 * last stored value without side effects. Every inflate and bind overload ends in ViewDataBinding
 * with the activity_recorder_record layout id, using DataBindingUtil's default component when none
 * is passed.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.recorder.RecorderUIViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;

public abstract class ActivityRecorderRecordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivStartRecord;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final ConstraintLayout searchView;

  @NonNull
  public final AppCompatTextView tvInput;

  @NonNull
  public final TextView tvTitle;

  /**
   * Supplied through binding instead of the layout, so the caller picks the list's layout manager;
   * the getter may return null until it is set.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  /**
   * Raw BaseQuickAdapter type, so any item type is accepted without a compile-time check on items.
   */
  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected RecorderUIViewModel mVm;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * _localFieldCount comes from the concrete subclass and sizes the base class's table of
   * observable slots.
   */
  protected ActivityRecorderRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etInput, DidoClassicsFooter footer, ImageView ivBack, ImageView ivSearch,
      ImageView ivStartRecord, LinearLayout llSearch, LinearLayout llTitle, RecyclerView rvRecord,
      ConstraintLayout searchView, AppCompatTextView tvInput, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.footer = footer;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivStartRecord = ivStartRecord;
    this.llSearch = llSearch;
    this.llTitle = llTitle;
    this.rvRecord = rvRecord;
    this.searchView = searchView;
    this.tvInput = tvInput;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the value and schedule a rebind. The RecyclerView sees it only once the
   * pending bindings run.
   */
  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  /**
   * Same deferred contract as setLayoutManager; null is a permitted value.
   */
  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Storing a new view model also only schedules work; anything observed through it is read on the
   * next binding pass.
   */
  public abstract void setVm(@Nullable RecorderUIViewModel vm);

  @Nullable
  public RecorderUIViewModel getVm() {
    return mVm;
  }

  /**
   * Same deferred contract; the listener reaches the views only on the next binding pass.
   */
  public abstract void setOnRefreshLoadMoreListener(@Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  @Nullable
  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  /**
   * Same deferred contract; a null value is allowed, and the getter returns it unchanged.
   */
  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityRecorderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecorderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, root must not be null, because the inflated layout is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecorderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and asks DataBindingUtil for the binding class
    // registered to that layout id.
    return ViewDataBinding.<ActivityRecorderRecordBinding>inflateInternal(inflater, R.layout.activity_recorder_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRecorderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root element's layout_ attributes are not applied; the caller sets
    // layout params when adding the view.
    return ViewDataBinding.<ActivityRecorderRecordBinding>inflateInternal(inflater, R.layout.activity_recorder_record, null, false, component);
  }

  @NonNull
  public static ActivityRecorderRecordBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of an inflated
    // activity_recorder_record layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecorderRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this class's concrete subclass in the
    // data-binding lookup.
    return (ActivityRecorderRecordBinding)bind(component, view, R.layout.activity_recorder_record);
  }
}
