/*
 * Declares the typed holder for the audio transation file list layout: four views from that layout
 * and five bindable variables. The variables are a layout manager, an adapter, a click listener,
 * an AudioTransationViewModel and a refresh/load-more listener. Subclasses supply the setters,
 * while the getters here only return the protected fields those setters fill. The static inflate
 * and bind methods all end in inflateInternal or bind with
 * R.layout.activity_audio_transation_file_list, passing DataBindingUtil's default component when
 * none is given.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calmevik.common.widget.TitleBar;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.ui.importaudio.AudioTransationViewModel;

@SuppressWarnings("All")
public abstract class ActivityAudioTransationFileListBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout content;
  @NonNull
  public final DidoClassicsFooter footer;
  @NonNull
  public final RecyclerView noteRecyclerView;
  @NonNull
  public final TitleBar titleBar;

  /**
   * The bindable fields are protected so an implementing class can assign them in its setters; the
   * getters below read them back.
   */
  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected OnClickListener mOnClick;

  @Bindable
  protected AudioTransationViewModel mVm;

  @Bindable
  protected com.calmevik.common.base.OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  /**
   * _localFieldCount tells the base class how many observable slots the implementation will
   * register; the four views arrive already found and cast.
   */
  protected ActivityAudioTransationFileListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout content, DidoClassicsFooter footer,
      RecyclerView noteRecyclerView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.footer = footer;
    this.noteRecyclerView = noteRecyclerView;
    this.titleBar = titleBar;
  }

  /**
   * Abstract, so the implementation decides whether a new value marks a dirty flag and requests a
   * rebind.
   */
  public abstract void setLayoutManager(
      @Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setAdapter(@Nullable BaseQuickAdapter Adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setOnClick(@Nullable OnClickListener OnClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setVm(@Nullable AudioTransationViewModel Vm);

  @Nullable
  public AudioTransationViewModel getVm() {
    return mVm;
  }

  public abstract void setOnRefreshLoadMoreListener(
      @Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener);

  @Nullable
  public com.calmevik.common.base.OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ActivityAudioTransationFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAudioTransationFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<ActivityAudioTransationFileListBinding>inflateInternal(inflater, R.layout.activity_audio_transation_file_list, root, attachToRoot, component);
  }

  /**
   * Without a parent, the layout is inflated detached, the same as passing a null root and false.
   */
  @NonNull
  public static ActivityAudioTransationFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAudioTransationFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioTransationFileListBinding>inflateInternal(inflater, R.layout.activity_audio_transation_file_list, null, false, component);
  }

  /**
   * Wraps a view that is already inflated in a binding instead of inflating a new one.
   */
  @NonNull
  public static ActivityAudioTransationFileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAudioTransationFileListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_audio_transation_file_list.
    return (ActivityAudioTransationFileListBinding)bind(component, view, R.layout.activity_audio_transation_file_list);
  }
}
