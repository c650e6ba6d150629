/*
 * Declares the bindable variables and view references for the activity_calling_recording layout
 * and leaves their setters abstract. Four RecyclerView layout manager and adapter pairs, a
 * CallingRecordingViewModel and an OnClickEvent are held in protected @Bindable fields, which the
 * getters return as is. The static inflate and bind methods go through ViewDataBinding with that
 * layout id. The non-deprecated overloads supply DataBindingUtil's default component. The
 * constructor only stores the views it is given and passes the local field count on to
 * ViewDataBinding.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.recorder.CallingRecordingViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.magic_voice.widget.WaveView;

public abstract class ActivityCallingRecordingBinding extends ViewDataBinding {
  /**
   * The layout manager and adapter fields are numbered in pairs from 1 to 4 and default to null.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager1;

  @Bindable
  protected BaseQuickAdapter mAdapter1;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager2;

  @Bindable
  protected BaseQuickAdapter mAdapter2;

  /**
   * View references are public and final, set once by the constructor from the views it receives.
   */
  public final ImageView ivStartRecording;

  public final LinearLayout layoutAudioWave;

  public final ConstraintLayout layoutConstraint;

  public final FrameLayout layoutFrame;

  public final LinearLayout llRecording;

  @Bindable
  protected CallingRecordingViewModel mVm;

  @Bindable
  protected OnClickEvent mOnClick;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager3;

  public final LinearLayout llRoot;

  public final LinearLayout llRootPip;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager4;

  @Bindable
  protected BaseQuickAdapter mAdapter3;

  @Bindable
  protected BaseQuickAdapter mAdapter4;

  public final RecyclerView rvCallingRecord;

  public final RecyclerView rvCallingRecordPic;

  public final RecyclerView rvTranslateCallingRecord;

  public final RecyclerView rvTranslateCallingRecordPic;

  public final TextView tvPicInPic;

  public final TextView tvSpeakingLanguage;

  public final TextView tvTimer;

  public final TextView tvTitle;

  public final TextView tvTranslateLanguage;

  public final WaveView waveView;

  protected ActivityCallingRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStartRecording, LinearLayout layoutAudioWave, ConstraintLayout layoutConstraint,
      FrameLayout layoutFrame, LinearLayout llRecording, LinearLayout llRoot,
      LinearLayout llRootPip, RecyclerView rvCallingRecord, RecyclerView rvCallingRecordPic,
      RecyclerView rvTranslateCallingRecord, RecyclerView rvTranslateCallingRecordPic,
      TextView tvPicInPic, TextView tvSpeakingLanguage, TextView tvTimer, TextView tvTitle,
      TextView tvTranslateLanguage, WaveView waveView) {
    // _localFieldCount goes straight to ViewDataBinding. The constructor does no inflation or
    // lookup of its own, so callers must supply every view.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStartRecording = ivStartRecording;
    this.layoutAudioWave = layoutAudioWave;
    this.layoutConstraint = layoutConstraint;
    this.layoutFrame = layoutFrame;
    this.llRecording = llRecording;
    this.llRoot = llRoot;
    this.llRootPip = llRootPip;
    this.rvCallingRecord = rvCallingRecord;
    this.rvCallingRecordPic = rvCallingRecordPic;
    this.rvTranslateCallingRecord = rvTranslateCallingRecord;
    this.rvTranslateCallingRecordPic = rvTranslateCallingRecordPic;
    this.tvPicInPic = tvPicInPic;
    this.tvSpeakingLanguage = tvSpeakingLanguage;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.tvTranslateLanguage = tvTranslateLanguage;
    this.waveView = waveView;
  }

  /**
   * Each setter is abstract while its getter reads the protected field, so an implementation must
   * store the value in that field for the getter to see it.
   */
  public abstract void setLayoutManager1(@Nullable RecyclerView.LayoutManager layoutManager1);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager1() {
    return mLayoutManager1;
  }

  public abstract void setAdapter1(@Nullable BaseQuickAdapter adapter1);

  @Nullable
  public BaseQuickAdapter getAdapter1() {
    return mAdapter1;
  }

  public abstract void setLayoutManager2(@Nullable RecyclerView.LayoutManager layoutManager2);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager2() {
    return mLayoutManager2;
  }

  public abstract void setAdapter2(@Nullable BaseQuickAdapter adapter2);

  @Nullable
  public BaseQuickAdapter getAdapter2() {
    return mAdapter2;
  }

  public abstract void setVm(@Nullable CallingRecordingViewModel vm);

  @Nullable
  public CallingRecordingViewModel getVm() {
    return mVm;
  }

  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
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

  @NonNull
  public static ActivityCallingRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallingRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id to ViewDataBinding.inflateInternal, which inflates it and returns its
    // binding. The deprecated overloads let a caller supply a component explicitly.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_calling_recording, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallingRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallingRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the returned binding's root is not added to any view
    // group.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_calling_recording, null, false, component);
  }

  public static ActivityCallingRecordingBinding bind(@NonNull View view) {
    // Same as the two-argument form, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallingRecordingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_calling_recording, the layout id passed
    // to bind.
    return (ActivityCallingRecordingBinding)bind(component, view, R.layout.activity_calling_recording);
  }
}
