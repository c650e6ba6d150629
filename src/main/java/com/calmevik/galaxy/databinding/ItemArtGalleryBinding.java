/*
 * Declares typed fields for the five views of an artwork tile: an avatar, a like icon, a picture,
 * a nickname and a count text. It declares no layout variables and no setters. The inflate
 * overloads create the view from item_art_gallery with or without a parent, and bind wraps a view
 * already inflated from that layout.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.R;

/**
 * One artwork tile; the adapter fills every view.
 */
public abstract class ItemArtGalleryBinding extends ViewDataBinding {
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView civAvatar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivLike;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPic;

  @NonNull
  public final android.widget.TextView tvNickname;

  @NonNull
  public final android.widget.TextView txtZanNum;

  /**
   * The subclass passes the view references it resolved from the inflated layout, in this
   * parameter order.
   */
  protected ItemArtGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.hdodenhof.circleimageview.CircleImageView civAvatar,
      androidx.appcompat.widget.AppCompatImageView ivLike,
      androidx.appcompat.widget.AppCompatImageView ivPic,
      android.widget.TextView tvNickname,
      android.widget.TextView txtZanNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civAvatar = civAvatar;
    this.ivLike = ivLike;
    this.ivPic = ivPic;
    this.tvNickname = tvNickname;
    this.txtZanNum = txtZanNum;
  }

  @NonNull
  public static ItemArtGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArtGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_art_gallery and returns its binding. With attachToRoot true,
    // the view is added to root.
    return ViewDataBinding.<ItemArtGalleryBinding>inflateInternal(inflater, R.layout.item_art_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArtGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArtGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the view detached, with no container layout params.
    return ViewDataBinding.<ItemArtGalleryBinding>inflateInternal(inflater, R.layout.item_art_gallery, null, false, component);
  }

  public static ItemArtGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArtGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_art_gallery.
    return (ItemArtGalleryBinding)bind(component, view, R.layout.item_art_gallery);
  }
}
