/*
 * Declares the view fields shared by every binding of the item_music_mode data-binding layout,
 * plus the static entry points that create one. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, both keyed by
 * R.layout.item_music_mode. The data-binding runtime then creates the concrete subclass, such as
 * ItemMusicModeBindingImpl or ItemMusicModeBindingSw600dpImpl, which finds the views and fills
 * these fields.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

/**
 * Abstract so each concrete subclass supplies its own constructor and rebind logic, while callers
 * work only with these 21 view fields.
 */
public abstract class ItemMusicModeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAiVip;

  @NonNull
  public final FrameLayout flLike;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final ImageView ivAiVip;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final AppCompatImageView ivMusicPic;

  @NonNull
  public final ImageView ivSay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llFunctionUi;

  @NonNull
  public final LinearLayout llMusicMessage;

  @NonNull
  public final Space spaceMore;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvNextLine;

  @NonNull
  public final TextView tvPlayingLine;

  @NonNull
  public final TextView tvSayNum;

  @NonNull
  public final TextView tvShareNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewMask;

  @NonNull
  public final View viewMaskGray;

  /**
   * Subclasses pass views already found in the tree. _localFieldCount is the number of observable
   * fields the binding watches; both shown subclasses pass 0.
   */
  protected ItemMusicModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAiVip, FrameLayout flLike, FrameLayout flMore, ImageView ivAiVip,
      ImageView ivLike, ImageView ivMore, AppCompatImageView ivMusicPic, ImageView ivSay,
      ImageView ivShare, LinearLayout llFunctionUi, LinearLayout llMusicMessage, Space spaceMore,
      TextView tvAuthor, TextView tvLikeNum, TextView tvNextLine, TextView tvPlayingLine,
      TextView tvSayNum, TextView tvShareNum, TextView tvTitle, View viewMask, View viewMaskGray) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAiVip = flAiVip;
    this.flLike = flLike;
    this.flMore = flMore;
    this.ivAiVip = ivAiVip;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.ivMusicPic = ivMusicPic;
    this.ivSay = ivSay;
    this.ivShare = ivShare;
    this.llFunctionUi = llFunctionUi;
    this.llMusicMessage = llMusicMessage;
    this.spaceMore = spaceMore;
    this.tvAuthor = tvAuthor;
    this.tvLikeNum = tvLikeNum;
    this.tvNextLine = tvNextLine;
    this.tvPlayingLine = tvPlayingLine;
    this.tvSayNum = tvSayNum;
    this.tvShareNum = tvShareNum;
    this.tvTitle = tvTitle;
    this.viewMask = viewMask;
    this.viewMaskGray = viewMaskGray;
  }

  @NonNull
  public static ItemMusicModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is whatever was set app-wide
    // through setDefaultComponent, or null if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_music_mode under root and returns the binding the
    // runtime creates for the new view tree.
    return ViewDataBinding.<ItemMusicModeBinding>inflateInternal(inflater, R.layout.item_music_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMusicModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag match the one-argument overload, but with an explicit
    // component.
    return ViewDataBinding.<ItemMusicModeBinding>inflateInternal(inflater, R.layout.item_music_mode, null, false, component);
  }

  /**
   * For a view already inflated from item_music_mode; uses the default component.
   */
  public static ItemMusicModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMusicModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding class to build for view; the result is cast to
    // this base type.
    return (ItemMusicModeBinding)bind(component, view, R.layout.item_music_mode);
  }
}
