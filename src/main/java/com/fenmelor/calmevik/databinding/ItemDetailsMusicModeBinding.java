/*
 * Abstract data-binding base for the music-mode details item layout. It exposes nineteen views as
 * final fields, including frames, icons, counters, the title and author text, the current and next
 * line texts, and two mask views. A concrete subclass fills these fields through the protected
 * constructor, after the library has mapped the inflated tree. The static inflate and bind helpers
 * pass the item_details_music_mode layout id to ViewDataBinding so the library can create that
 * subclass. The overloads without a component use DataBindingUtil's default component.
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

public abstract class ItemDetailsMusicModeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLike;

  @NonNull
  public final FrameLayout flMore;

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
   * Parameters arrive in the order the subclass passes its mapped slots; swapping two views of the
   * same type would compile but wire the wrong views.
   */
  protected ItemDetailsMusicModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLike, FrameLayout flMore, ImageView ivLike, ImageView ivMore,
      AppCompatImageView ivMusicPic, ImageView ivSay, ImageView ivShare, LinearLayout llFunctionUi,
      LinearLayout llMusicMessage, Space spaceMore, TextView tvAuthor, TextView tvLikeNum,
      TextView tvNextLine, TextView tvPlayingLine, TextView tvSayNum, TextView tvShareNum,
      TextView tvTitle, View viewMask, View viewMaskGray) {
    // The base class is set up with the component, the root and the number of observable fields
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.flLike = flLike;
    this.flMore = flMore;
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
  public static ItemDetailsMusicModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsMusicModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to inflateInternal, which inflates the layout and returns the
    // binding the library creates for it.
    return ViewDataBinding.<ItemDetailsMusicModeBinding>inflateInternal(inflater, R.layout.item_details_music_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsMusicModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsMusicModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attachment leave the returned root view detached.
    return ViewDataBinding.<ItemDetailsMusicModeBinding>inflateInternal(inflater, R.layout.item_details_music_mode, null, false, component);
  }

  public static ItemDetailsMusicModeBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate helpers.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsMusicModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding by this layout id, and the cast assumes view is the root of
    // that layout.
    return (ItemDetailsMusicModeBinding)bind(component, view, R.layout.item_details_music_mode);
  }
}
