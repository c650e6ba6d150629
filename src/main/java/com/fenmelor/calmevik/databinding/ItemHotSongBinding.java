/*
 * Gives typed access to the views of the item_hot_song layout: an AudioWaveView, a RoundImageView
 * and four text views. Static factories inflate the layout through ViewDataBinding.inflateInternal
 * or wrap an existing view through ViewDataBinding.bind, using the default component unless one is
 * given. The class has no data variable, so the owner of the binding writes each item's values
 * into these views itself.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.AudioWaveView;
import com.calmevik.common.widget.RoundImageView;

public abstract class ItemHotSongBinding extends ViewDataBinding {
  @NonNull
  public final AudioWaveView ivPlayingTag;

  @NonNull
  public final RoundImageView ivSongIcon;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvSongNum;

  @NonNull
  public final TextView tvSongStyle;

  @NonNull
  public final TextView tvSongTime;

  /**
   * Stores each view as passed. A subclass must keep this argument order, because the four
   * TextView parameters share a type and a swap would not be caught at compile time.
   */
  protected ItemHotSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioWaveView ivPlayingTag, RoundImageView ivSongIcon, TextView tvSongName,
      TextView tvSongNum, TextView tvSongStyle, TextView tvSongTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayingTag = ivPlayingTag;
    this.ivSongIcon = ivSongIcon;
    this.tvSongName = tvSongName;
    this.tvSongNum = tvSongNum;
    this.tvSongStyle = tvSongStyle;
    this.tvSongTime = tvSongTime;
  }

  @NonNull
  public static ItemHotSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(); the deprecated overload it calls does
    // the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params, and the returned binding's root
    // must be added to a container by the caller.
    return ViewDataBinding.<ItemHotSongBinding>inflateInternal(inflater, R.layout.item_hot_song, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the resulting view is detached and has no parent layout
    // params.
    return ViewDataBinding.<ItemHotSongBinding>inflateInternal(inflater, R.layout.item_hot_song, null, false, component);
  }

  public static ItemHotSongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotSongBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated item_hot_song layout.
    return (ItemHotSongBinding)bind(component, view, R.layout.item_hot_song);
  }
}
