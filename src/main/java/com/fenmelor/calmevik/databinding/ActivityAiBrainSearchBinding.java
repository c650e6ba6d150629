/*
 * Declares the search screen's view handles together with four bindable variables: a list adapter,
 * a layout manager, a refresh/load-more listener and a RecordingSummaryViewModel. The getters here
 * return the protected fields. The setters are abstract, so a concrete subclass decides how each
 * value is stored, marked dirty and applied to views. The view handles are final and assigned once
 * in the protected constructor. The static factories follow the same default-component forwarding
 * as the other bindings and always use the activity_ai_brain_search resource.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.aiBrain.RecordingSummaryViewModel;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;
import com.calmevik.common.widget.refresh.DidoSmartRefreshLayout;

public abstract class ActivityAiBrainSearchBinding extends ViewDataBinding {
  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  /**
   * The view model given through setVm. Any use of it inside layout expressions happens in the
   * concrete subclass.
   */
  @Bindable
  protected RecordingSummaryViewModel mVm;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout layoutSearchInput;

  @NonNull
  public final DidoSmartRefreshLayout refreshResultList;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvEmptyResult;

  /**
   * The caller must pass the views in this order; the constructor stores them as given, without
   * checks.
   */
  protected ActivityAiBrainSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etKeyword, DidoClassicsFooter footer,
      AppCompatImageView ivBack, LinearLayout layoutSearchInput,
      DidoSmartRefreshLayout refreshResultList, RecyclerView rvResult, TextView tvEmptyResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etKeyword = etKeyword;
    this.footer = footer;
    this.ivBack = ivBack;
    this.layoutSearchInput = layoutSearchInput;
    this.refreshResultList = refreshResultList;
    this.rvResult = rvResult;
    this.tvEmptyResult = tvEmptyResult;
  }

  /**
   * getAdapter returns whatever the implementing setter leaves in mAdapter, so the setter must
   * store its argument there.
   */
  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Same contract as setAdapter, but for mLayoutManager.
   */
  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  /**
   * Same contract as setAdapter, but for mVm.
   */
  public abstract void setVm(@Nullable RecordingSummaryViewModel vm);

  @Nullable
  public RecordingSummaryViewModel getVm() {
    return mVm;
  }

  /**
   * Same contract as setAdapter, but for mOnRefreshLoadMoreListener, the listener meant for the
   * refresh layout's pull and load-more events.
   */
  public abstract void setOnRefreshLoadMoreListener(
      @Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  @Nullable
  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  @NonNull
  public static ActivityAiBrainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component from DataBindingUtil, null
    // unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ai_brain_search, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAiBrainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only provides
    // layout params.
    return ViewDataBinding.<ActivityAiBrainSearchBinding>inflateInternal(inflater, R.layout.activity_ai_brain_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiBrainSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ai_brain_search, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAiBrainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and no attachment, so the returned root view must be added to a container
    // by the caller.
    return ViewDataBinding.<ActivityAiBrainSearchBinding>inflateInternal(inflater, R.layout.activity_ai_brain_search, null, false, component);
  }

  public static ActivityAiBrainSearchBinding bind(@NonNull View view) {
    // For a view tree already inflated from the search layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAiBrainSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_ai_brain_search, the resource id passed
    // to bind.
    return (ActivityAiBrainSearchBinding)bind(component, view, R.layout.activity_ai_brain_search);
  }
}
