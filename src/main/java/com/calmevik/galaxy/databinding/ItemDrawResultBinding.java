/*
 * Typed view holder for the item_draw_result layout, exposing an image view and a loading text
 * view, with no bindable variables. Callers either inflate a new tree from the layout through an
 * inflate overload or wrap an existing view from that layout with bind. Every path ends in
 * inflateInternal or bind with R.layout.item_draw_result.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.R;

public abstract class ItemDrawResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final AppCompatTextView tvLoading;

  /**
   * The views are located before this constructor runs and are stored unchanged in final fields.
   */
  protected ItemDrawResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPic, AppCompatTextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.tvLoading = tvLoading;
  }

  /**
   * attachToRoot only has an effect when root is non-null, following LayoutInflater.
   */
  @NonNull
  public static ItemDrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDrawResultBinding>inflateInternal(inflater, R.layout.item_draw_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent, the tree comes back unattached.
   */
  @NonNull
  @Deprecated
  public static ItemDrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDrawResultBinding>inflateInternal(inflater, R.layout.item_draw_result, null, false, component);
  }

  public static ItemDrawResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result, so the view has to come from item_draw_result.
   */
  @Deprecated
  public static ItemDrawResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDrawResultBinding)bind(component, view, R.layout.item_draw_result);
  }
}
