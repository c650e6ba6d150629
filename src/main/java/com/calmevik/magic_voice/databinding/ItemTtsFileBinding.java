/*
 * Declares the abstract data-binding type for a text-to-speech file row. It is a swipe layout with
 * a content panel and a right-hand delete panel, an audio area with play, reset, a seek bar and
 * start and end times, and download, downloading and output icons. Two bindable variables, a
 * FileBean and a Boolean document flag, live in protected fields; their setters are abstract and
 * the getters return the fields as stored. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with the item layout id, using either the caller's
 * component or DataBindingUtil's default.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.bean.FileBean;

public abstract class ItemTtsFileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final ImageButton ivDelete;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivDownloading;

  @NonNull
  public final AppCompatImageView ivOutput;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ConstraintLayout layoutAudioShow;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final EasySwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvAudioState;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtStartTime;

  /**
   * Null until a value is stored, and getData returns it unchanged.
   */
  @Bindable
  protected FileBean mData;

  /**
   * A boxed Boolean, so besides true and false it can be null, which getIsDoc returns as is;
   * callers that unbox it must handle that case.
   */
  @Bindable
  protected Boolean mIsDoc;

  /**
   * Seventeen views follow the three ViewDataBinding arguments and are stored in the order given,
   * so a subclass passing its mapped views must match this sequence exactly.
   */
  protected ItemTtsFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, ImageView ivAudioPlay, ImageButton ivDelete,
      AppCompatImageView ivDownload, AppCompatImageView ivDownloading, AppCompatImageView ivOutput,
      ImageView ivReset, ConstraintLayout layoutAudioShow, LinearLayout right, SeekBar seekbar,
      EasySwipeMenuLayout swipeLayout, TextView tvAudioState, TextView tvAudioTime,
      TextView tvItemTitle, TextView tvTime, TextView txtEndTime, TextView txtStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivAudioPlay = ivAudioPlay;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivDownloading = ivDownloading;
    this.ivOutput = ivOutput;
    this.ivReset = ivReset;
    this.layoutAudioShow = layoutAudioShow;
    this.right = right;
    this.seekbar = seekbar;
    this.swipeLayout = swipeLayout;
    this.tvAudioState = tvAudioState;
    this.tvAudioTime = tvAudioTime;
    this.tvItemTitle = tvItemTitle;
    this.tvTime = tvTime;
    this.txtEndTime = txtEndTime;
    this.txtStartTime = txtStartTime;
  }

  /**
   * Abstract, so storing the value and any refresh are left to the concrete binding.
   */
  public abstract void setData(@Nullable FileBean data);

  @Nullable
  public FileBean getData() {
    return mData;
  }

  public abstract void setIsDoc(@Nullable Boolean isDoc);

  @Nullable
  public Boolean getIsDoc() {
    return mIsDoc;
  }

  @NonNull
  public static ItemTtsFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTtsFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTtsFileBinding>inflateInternal(inflater, R.layout.item_tts_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTtsFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTtsFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is neither attached nor given a container's layout params.
    return ViewDataBinding.<ItemTtsFileBinding>inflateInternal(inflater, R.layout.item_tts_file, null, false, component);
  }

  public static ItemTtsFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTtsFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding mapper which binding to create for the view, and the
    // result is cast to this abstract type.
    return (ItemTtsFileBinding)bind(component, view, R.layout.item_tts_file);
  }
}
