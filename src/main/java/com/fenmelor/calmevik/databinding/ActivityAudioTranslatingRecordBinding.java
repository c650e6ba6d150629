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
import com.fenmelor.calmevik.ui.translate.AudioTranslatingRecordViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;

/**
 * This holds the view references for activity_audio_translating_record. Subclasses implement the
 * setters and decide what each variable rebinds.
 */
public abstract class ActivityAudioTranslatingRecordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final LayoutAudioTranslatingBinding includeBottom;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvTranslateRecord;

  @NonNull
  public final ConstraintLayout searchView;

  @NonNull
  public final AppCompatTextView tvInput;

  @NonNull
  public final TextView tvTitle;

  /**
   * The getters return whatever was last stored here, which is null until the matching setter has
   * run.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected AudioTranslatingRecordViewModel mVm;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * Every view is assigned once here and never changes. _localFieldCount sets how many observable
   * fields the subclass can track.
   */
  protected ActivityAudioTranslatingRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etInput, DidoClassicsFooter footer,
      LayoutAudioTranslatingBinding includeBottom, AppCompatImageView ivBack,
      AppCompatImageView ivClose, ImageView ivInfo, AppCompatImageView ivSearch,
      LinearLayout llSearch, LinearLayout llTitle, RecyclerView rvTranslateRecord,
      ConstraintLayout searchView, AppCompatTextView tvInput, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.footer = footer;
    this.includeBottom = includeBottom;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivInfo = ivInfo;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.llTitle = llTitle;
    this.rvTranslateRecord = rvTranslateRecord;
    this.searchView = searchView;
    this.tvInput = tvInput;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public AudioTranslatingRecordViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable AudioTranslatingRecordViewModel vm);

  @Nullable
  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  public abstract void setOnRefreshLoadMoreListener(
      @Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @NonNull
  public static ActivityAudioTranslatingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the process-wide default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * <p>This method is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.</p>
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param root The root view that the binding will use as the parent of the inflated layout.
   * @param attachToRoot True if the inflated layout should be attached to the {@code root}
   * parameter.
   * @param component The Object form of DataBindingComponent.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivityAudioTranslatingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and creates its binding. With attachToRoot false, root
    // is used only to supply layout parameters.
    return ViewDataBinding.<ActivityAudioTranslatingRecordBinding>inflateInternal(inflater, R.layout.activity_audio_translating_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioTranslatingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * <p>This method is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.</p>
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param component The Object form of DataBindingComponent.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivityAudioTranslatingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached and its layout
    // parameters are not taken from a parent.
    return ViewDataBinding.<ActivityAudioTranslatingRecordBinding>inflateInternal(inflater, R.layout.activity_audio_translating_record, null, false, component);
  }

  @NonNull
  public static ActivityAudioTranslatingRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * <p>This method is deprecated. Use {@link #bind(View)}.</p>
   * @param view The view for which to bind the layout binding.
   * @param component The Object form of DataBindingComponent.
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static ActivityAudioTranslatingRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is activity_audio_translating_record. A view from another
    // layout does not give a binding of this type.
    return (ActivityAudioTranslatingRecordBinding)bind(component, view, R.layout.activity_audio_translating_record);
  }
}
