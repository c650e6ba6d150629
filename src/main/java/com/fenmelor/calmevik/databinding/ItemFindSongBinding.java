/*
 * Declares typed fields for the item_find_song layout: a more image, a RoundImageView picture, an
 * AudioWaveView in ivPlay, and TextViews for song name and style. A data-binding subclass sets
 * these once through the protected constructor. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent and delegate to the deprecated ones. Inflating goes through
 * inflateInternal with item_find_song, while binding an existing view goes through the base bind
 * and casts the result.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.AudioWaveView;
import com.calmevik.common.widget.RoundImageView;

public abstract class ItemFindSongBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RoundImageView ivPic;

  @NonNull
  public final AudioWaveView ivPlay;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvSongStyle;

  protected ItemFindSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore, RoundImageView ivPic, AudioWaveView ivPlay, TextView tvSongName,
      TextView tvSongStyle) {
    // _localFieldCount is the number of observable fields the subclass tracks; the five views are
    // stored as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.ivPic = ivPic;
    this.ivPlay = ivPlay;
    this.tvSongName = tvSongName;
    this.tvSongStyle = tvSongStyle;
  }

  @NonNull
  public static ItemFindSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFindSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFindSongBinding>inflateInternal(inflater, R.layout.item_find_song, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFindSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFindSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated with null and false, so it gets no parent layout params
    // and is not attached.
    return ViewDataBinding.<ItemFindSongBinding>inflateInternal(inflater, R.layout.item_find_song, null, false, component);
  }

  public static ItemFindSongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFindSongBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, so view is assumed to come from item_find_song;
    // otherwise the cast throws ClassCastException.
    return (ItemFindSongBinding)bind(component, view, R.layout.item_find_song);
  }
}
