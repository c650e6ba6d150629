/*
 * Declares the binding type for the activity_recording_summary layout. It exposes that layout's
 * views as final fields and holds five @Bindable variables: adapter, layout manager, click
 * listener, RecordingSummaryViewModel and refresh/load-more listener. Each variable has a getter
 * here, and its setter is declared abstract. Instances come from the static inflate and bind
 * factories. The factories that take no component fill in DataBindingUtil.getDefaultComponent().
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ActivityRecordingSummaryBinding extends ViewDataBinding {
  public final TextView cloudRemaining;

  public final TextView cloudSize;

  public final DidoClassicsFooter footer;

  public final AppCompatImageView ivBack;

  public final LinearLayout layoutCloudSpaceCard;

  public final LinearLayout layoutMetrics;

  public final LinearLayout layoutSearch;

  public final LinearLayout layoutTranscribeCard;

  public final DidoSmartRefreshLayout refreshRecordList;

  public final RecyclerView rvRecordList;

  public final TextView transcribeSize;

  public final TextView tvEmpty;

  public final TextView tvImportAudio;

  public final TextView tvListTitle;

  public final TextView tvRecordBtn;

  public final TextView tvTitle;

  /**
   * These protected fields hold the values last passed to the abstract setters, and the getters
   * below return them unchanged.
   */
  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected RecordingSummaryViewModel mVm;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable slots this binding
   * can register. Every view argument is stored as is, so the caller decides each field's value.
   */
  protected ActivityRecordingSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cloudRemaining, TextView cloudSize,
      DidoClassicsFooter footer, AppCompatImageView ivBack, LinearLayout layoutCloudSpaceCard,
      LinearLayout layoutMetrics, LinearLayout layoutSearch, LinearLayout layoutTranscribeCard,
      DidoSmartRefreshLayout refreshRecordList, RecyclerView rvRecordList, TextView transcribeSize,
      TextView tvEmpty, TextView tvImportAudio, TextView tvListTitle, TextView tvRecordBtn,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudRemaining = cloudRemaining;
    this.cloudSize = cloudSize;
    this.footer = footer;
    this.ivBack = ivBack;
    this.layoutCloudSpaceCard = layoutCloudSpaceCard;
    this.layoutMetrics = layoutMetrics;
    this.layoutSearch = layoutSearch;
    this.layoutTranscribeCard = layoutTranscribeCard;
    this.refreshRecordList = refreshRecordList;
    this.rvRecordList = rvRecordList;
    this.transcribeSize = transcribeSize;
    this.tvEmpty = tvEmpty;
    this.tvImportAudio = tvImportAudio;
    this.tvListTitle = tvListTitle;
    this.tvRecordBtn = tvRecordBtn;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract: a subclass must store the value and schedule the view updates.
   */
  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @Nullable
  public RecordingSummaryViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable RecordingSummaryViewModel vm);

  @Nullable
  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  public abstract void setOnRefreshLoadMoreListener(
      @Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  @NonNull
  public static ActivityRecordingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ActivityRecordingSummaryBinding>inflateInternal(inflater, R.layout.activity_recording_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag are fixed here, unlike the three-argument form.
    return ViewDataBinding.<ActivityRecordingSummaryBinding>inflateInternal(inflater, R.layout.activity_recording_summary, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one, using the default component.
   */
  public static ActivityRecordingSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordingSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the base bind resolves the binding for activity_recording_summary;
    // the cast fails if the view came from a different layout.
    return (ActivityRecordingSummaryBinding)bind(component, view, R.layout.activity_recording_summary);
  }
}
