/*
 * Typed handle for activity_ai_music_download_list that exposes the back icon, a RecyclerView and
 * the title text, plus one bindable click listener. The static inflate and bind factories resolve
 * instances through ViewDataBinding by layout id. A subclass passes the views to the constructor
 * and implements setOnClick, and getOnClick returns the stored value.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;

public abstract class ActivityAiMusicDownloadListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Null until setOnClick runs; only the subclass writes it.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Views arrive in the order ivBack, recyclerView, tvTitle and are kept for the binding's
   * lifetime.
   */
  protected ActivityAiMusicDownloadListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBack, RecyclerView recyclerView,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations record the listener and schedule a rebind rather than attaching it
   * immediately.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityAiMusicDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiMusicDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiMusicDownloadListBinding>inflateInternal(inflater, R.layout.activity_ai_music_download_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiMusicDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiMusicDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiMusicDownloadListBinding>inflateInternal(inflater, R.layout.activity_ai_music_download_list, null, false, component);
  }

  public static ActivityAiMusicDownloadListBinding bind(@NonNull View view) {
    // The view must come from activity_ai_music_download_list, because the lookup is keyed by that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiMusicDownloadListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAiMusicDownloadListBinding)bind(component, view, R.layout.activity_ai_music_download_list);
  }
}
