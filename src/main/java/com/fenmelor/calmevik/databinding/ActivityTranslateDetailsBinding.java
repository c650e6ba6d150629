/*
 * Declares the data binding for the activity_translate_details layout: ten required child views
 * plus three layout variables, a RecyclerView layout manager, a BaseQuickAdapter and an
 * ExoPlayerAudioModel. The variables are stored in protected fields that the getters read. The
 * setters are abstract, so a concrete subclass supplies them. The inflate and bind methods without
 * a component argument use DataBindingUtil's default component. They forward to ViewDataBinding's
 * inflateInternal or bind with this layout's id, and the result is typed to this class.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.calmevik.magic_voice.ui.home.view_model.ExoPlayerAudioModel;

public abstract class ActivityTranslateDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMoreAction;

  @NonNull
  public final ImageView ivSetPlay;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvTranslateRecordDetails;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvRightTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so a concrete subclass's setter can store the value returned by getLayoutManager.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected ExoPlayerAudioModel mExoViewModel;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then keeps the child views
   * passed in.
   */
  protected ActivityTranslateDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivMoreAction, ImageView ivSetPlay,
      LinearLayout llProgress, LinearLayout llTitle, RecyclerView rvTranslateRecordDetails,
      AppCompatSeekBar seekbar, TextView tvLeftTime, TextView tvRightTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivMoreAction = ivMoreAction;
    this.ivSetPlay = ivSetPlay;
    this.llProgress = llProgress;
    this.llTitle = llTitle;
    this.rvTranslateRecordDetails = rvTranslateRecordDetails;
    this.seekbar = seekbar;
    this.tvLeftTime = tvLeftTime;
    this.tvRightTime = tvRightTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Until a subclass implementation stores a value, getLayoutManager returns null, because the
   * field starts as null.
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

  public abstract void setExoViewModel(@Nullable ExoPlayerAudioModel exoViewModel);

  @Nullable
  public ExoPlayerAudioModel getExoViewModel() {
    return mExoViewModel;
  }

  @NonNull
  public static ActivityTranslateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranslateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the result is never attached to any
    // container.
    return ViewDataBinding.<ActivityTranslateDetailsBinding>inflateInternal(inflater, R.layout.activity_translate_details, null, false, component);
  }

  @NonNull
  public static ActivityTranslateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranslateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view binding classes, attaching here is left to inflateInternal rather than done
    // with a separate addView call.
    return ViewDataBinding.<ActivityTranslateDetailsBinding>inflateInternal(inflater, R.layout.activity_translate_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTranslateDetailsBinding bind(@NonNull View view) {
    // Binds an existing view using the default component instead of one given by the caller.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranslateDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout's id and casts the result to this
    // class.
    return (ActivityTranslateDetailsBinding)bind(component, view, R.layout.activity_translate_details);
  }
}
