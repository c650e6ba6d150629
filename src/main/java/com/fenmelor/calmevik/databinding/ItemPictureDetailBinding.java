/*
 * Abstract data-binding class for the item_picture_detail layout. It exposes its PhotoView and one
 * bindable LocalMedia variable, data. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID, and uses
 * DataBindingUtil's default component when none is given. Subclasses must implement setData.
 * getData only returns the stored field.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.luck.picture.lib.entity.LocalMedia;

public abstract class ItemPictureDetailBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;

  @Bindable
  protected LocalMedia mData;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks.
   */
  protected ItemPictureDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }

  /**
   * Implementations decide how a new LocalMedia is stored and applied to photoView. Null is an
   * allowed argument.
   */
  public abstract void setData(@Nullable LocalMedia data);

  @Nullable
  public LocalMedia getData() {
    // Returns the last value stored in mData, or null if nothing has been set.
    return mData;
  }

  @NonNull
  public static ItemPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_picture_detail under the given parent and attach
    // flag, then binds it.
    return ((ItemPictureDetailBinding)ViewDataBinding.<ItemPictureDetailBinding>inflateInternal(inflater, R.layout.item_picture_detail, root, attachToRoot, component));
  }

  @NonNull
  public static ItemPictureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the returned root is detached and has no
    // container LayoutParams.
    return ((ItemPictureDetailBinding)ViewDataBinding.<ItemPictureDetailBinding>inflateInternal(inflater, R.layout.item_picture_detail, null, false, component));
  }

  public static ItemPictureDetailBinding bind(@NonNull View view) {
    // The view must have been inflated from item_picture_detail, since that layout ID selects the
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemPictureDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding resolved by layout ID, so the result is cast to
    // this type.
    return (ItemPictureDetailBinding)bind(component, view, R.layout.item_picture_detail);
  }
}
