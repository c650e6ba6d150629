/*
 * Data-binding base for the music exclusive xin layout, exposing its image and name views and
 * declaring no bindable variables. Each inflate overload passes
 * R.layout.layout_music_exclusive_xin to ViewDataBinding.inflateInternal, and each bind overload
 * to ViewDataBinding.bind, so the library constructs the concrete implementation for that layout;
 * overloads without a component substitute DataBindingUtil's default.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class LayoutMusicExclusiveXinBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * The views arrive already resolved by the implementation, which also supplies the count of
   * observed fields.
   */
  protected LayoutMusicExclusiveXinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivPic, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.tvName = tvName;
  }

  /**
   * Inflates into root, attaching only when attachToRoot is true; root still contributes layout
   * params when not attaching.
   */
  @NonNull
  public static LayoutMusicExclusiveXinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMusicExclusiveXinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMusicExclusiveXinBinding>inflateInternal(inflater, R.layout.layout_music_exclusive_xin, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's XML layout params are dropped, as with any parentless inflation.
   */
  @NonNull
  public static LayoutMusicExclusiveXinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMusicExclusiveXinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMusicExclusiveXinBinding>inflateInternal(inflater, R.layout.layout_music_exclusive_xin, null, false, component);
  }

  /**
   * The view must come from this layout; the layout id is how the library picks the matching
   * implementation.
   */
  public static LayoutMusicExclusiveXinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMusicExclusiveXinBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutMusicExclusiveXinBinding)bind(component, view, R.layout.layout_music_exclusive_xin);
  }
}
