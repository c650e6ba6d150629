/*
 * Declares the data-binding contract for the fragment_ai_ring_warning_record layout: six final
 * view references plus four bindable variables for the list's layout manager, adapter, view model
 * and refresh/load-more listener. Setters are abstract, so storing and applying a variable is left
 * to a concrete subclass. The getters just read the protected fields, which are null until set.
 * Every inflate and bind overload passes either DataBindingUtil's default component or an explicit
 * one through to ViewDataBinding, always with this layout's id.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.ring.warning.AiRingWarningRecordViewModel;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoSmartRefreshLayout;

public abstract class FragmentAiRingWarningRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerRecord;

  @NonNull
  public final DidoSmartRefreshLayout refreshRecord;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setLayoutManager runs; the other three bindable fields follow the same rule with
   * their own setters.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected AiRingWarningRecordViewModel mVm;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  protected FragmentAiRingWarningRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerRecord,
      @NonNull DidoSmartRefreshLayout refreshRecord, @NonNull TextView tvClear,
      @NonNull TextView tvEmpty, @NonNull TextView tvTitle) {
    // The base class uses _localFieldCount to size the set of observable fields it tracks for this
    // layout's expressions.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerRecord = recyclerRecord;
    this.refreshRecord = refreshRecord;
    this.tvClear = tvClear;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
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

  public abstract void setVm(@Nullable AiRingWarningRecordViewModel vm);

  @Nullable
  public AiRingWarningRecordViewModel getVm() {
    return mVm;
  }

  public abstract void setOnRefreshLoadMoreListener(
      @Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  @Nullable
  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  @NonNull
  public static FragmentAiRingWarningRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; passing one explicitly goes through the deprecated overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiRingWarningRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding in one call, attaching to root
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentAiRingWarningRecordBinding>inflateInternal(inflater, R.layout.fragment_ai_ring_warning_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAiRingWarningRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiRingWarningRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the returned root view must be added to a hierarchy by the
    // caller.
    return ViewDataBinding.<FragmentAiRingWarningRecordBinding>inflateInternal(inflater, R.layout.fragment_ai_ring_warning_record, null, false, component);
  }

  public static FragmentAiRingWarningRecordBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiRingWarningRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding for the layout id, which is cast to this type.
    return (FragmentAiRingWarningRecordBinding)bind(component, view, R.layout.fragment_ai_ring_warning_record);
  }
}
