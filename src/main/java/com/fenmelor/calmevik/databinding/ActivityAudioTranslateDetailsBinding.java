/*
 * Declares the data-binding class for the activity_audio_translate_details layout: it stores ten
 * view references passed in by a subclass, and three bindable variables, a player model, a list
 * adapter and a layout manager. The setters are abstract, so storing a variable is left to
 * ActivityAudioTranslateDetailsBindingImpl, while the getters return whatever was last stored. The
 * static inflate and bind overloads all reach ViewDataBinding with this layout's id and either the
 * caller's component or the default one.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.floatingwindow.AutoScrollTextView;
import com.calmevik.magic_voice.ui.home.view_model.ExoPlayerAudioModel;

public abstract class ActivityAudioTranslateDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final View centerView;

  @NonNull
  public final AutoScrollTextView etContent;

  @NonNull
  public final AutoScrollTextView etContentTranslate;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSetTextSize;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout turnResultScroller;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The bindable variables start null and stay null until a setter or setVariable assigns them, so
   * the getters below may return null.
   */
  @Bindable
  protected ExoPlayerAudioModel mExoViewModel;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  /**
   * Only subclasses call this; _localFieldCount tells ViewDataBinding how many observable fields
   * the subclass tracks.
   */
  protected ActivityAudioTranslateDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull View bottomView, @NonNull View centerView,
      @NonNull AutoScrollTextView etContent, @NonNull AutoScrollTextView etContentTranslate,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivSetTextSize,
      @NonNull AppCompatImageView ivShare, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout turnResultScroller, @NonNull AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.centerView = centerView;
    this.etContent = etContent;
    this.etContentTranslate = etContentTranslate;
    this.ivBack = ivBack;
    this.ivSetTextSize = ivSetTextSize;
    this.ivShare = ivShare;
    this.llTitle = llTitle;
    this.turnResultScroller = turnResultScroller;
    this.tvTitle = tvTitle;
  }

  public abstract void setExoViewModel(@Nullable ExoPlayerAudioModel exoViewModel);

  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  @Nullable
  public ExoPlayerAudioModel getExoViewModel() {
    return mExoViewModel;
  }

  /**
   * The common entry point: it fills in DataBindingUtil's default component and delegates to the
   * four-argument form.
   */
  @NonNull
  public static ActivityAudioTranslateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioTranslateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding class registered for that
    // layout, so the result is the concrete subclass.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_audio_translate_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioTranslateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioTranslateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attaching, which produces a detached root.
    return ViewDataBinding.<ActivityAudioTranslateDetailsBinding>inflateInternal(inflater, R.layout.activity_audio_translate_details, null, false, component);
  }

  /**
   * Binds a view that was already inflated instead of inflating a new one, using the default
   * component.
   */
  public static ActivityAudioTranslateDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioTranslateDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's own three-argument bind returns the general binding type, so the result is
    // cast to this class.
    return (ActivityAudioTranslateDetailsBinding)bind(component, view, R.layout.activity_audio_translate_details);
  }
}
