/*
 * Declares the views and bindable variables of the activity_translate_record layout: a title bar,
 * a search area with an input field, a RecyclerView and a refresh footer. Five @Bindable fields
 * (layout manager, adapter, view model, refresh/load-more listener and click handler) are read
 * through plain getters. Their setters are abstract, so the concrete subclass decides how storing
 * each one marks state and triggers a rebind. The static inflate and bind overloads all resolve to
 * R.layout.activity_translate_record and fall back to DataBindingUtil.getDefaultComponent() when
 * no component is given.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.translate.TranslateViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;

public abstract class ActivityTranslateRecordBinding extends ViewDataBinding {

  public final AppCompatEditText etInput;

  public final DidoClassicsFooter footer;

  public final ImageView ivBack;

  public final AppCompatImageView ivClose;

  public final ImageView ivSearch;

  public final LinearLayout llSearch;

  public final LinearLayout llTitle;

  public final RecyclerView rvTranslateRecord;

  public final ConstraintLayout searchView;

  public final AppCompatTextView tvInput;

  public final TextView tvTitle;

  /**
   * The bindable fields are protected so that subclass setters can write them. Each getter returns
   * the stored field as is, so it gives null until a setter has stored a value.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected TranslateViewModel mVm;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * Each view argument is assigned once to a final field. _localFieldCount goes to the base class
   * as the number of observer slots to reserve.
   */
  protected ActivityTranslateRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etInput, DidoClassicsFooter footer, ImageView ivBack,
      AppCompatImageView ivClose, ImageView ivSearch, LinearLayout llSearch, LinearLayout llTitle,
      RecyclerView rvTranslateRecord, ConstraintLayout searchView, AppCompatTextView tvInput,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.footer = footer;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.llTitle = llTitle;
    this.rvTranslateRecord = rvTranslateRecord;
    this.searchView = searchView;
    this.tvInput = tvInput;
    this.tvTitle = tvTitle;
  }

  /**
   * getLayoutManager reads mLayoutManager directly, so a value shows there only if the
   * implementing setter stores it in that field.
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

  public abstract void setVm(@Nullable TranslateViewModel vm);

  @Nullable
  public TranslateViewModel getVm() {
    return mVm;
  }

  /**
   * The listener is kept as a bindable variable like the others and is read back unchanged by its
   * getter.
   */
  public abstract void setOnRefreshLoadMoreListener(@Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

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
  public static ActivityTranslateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through, so the inflated view is added to root only when root is
    // non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranslateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTranslateRecordBinding>inflateInternal(inflater, R.layout.activity_translate_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTranslateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranslateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the view comes back detached from any parent.
    return ViewDataBinding.<ActivityTranslateRecordBinding>inflateInternal(inflater, R.layout.activity_translate_record, null, false, component);
  }

  public static ActivityTranslateRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTranslateRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_translate_record layout. A view from
    // another layout does not yield this type.
    return (ActivityTranslateRecordBinding)bind(component, view, R.layout.activity_translate_record);
  }
}
