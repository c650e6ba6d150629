/*
 * Typed view holder for the item_drawing_record layout, exposing a ShapeableImageView plus
 * layoutTips, ivTips and tvTips, with no bindable variables. Callers create it either through an
 * inflate overload, which builds a new tree from the layout, or through bind on a view already
 * inflated from it. The shorter overloads supply the default binding component.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.calmevik.galaxy.R;

public abstract class ItemDrawingRecordBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivPic;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout layoutTips;

  @NonNull
  public final TextView tvTips;

  /**
   * Each view is assigned once here from references the subclass already found.
   */
  protected ItemDrawingRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivPic, ImageView ivTips, LinearLayout layoutTips, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.ivTips = ivTips;
    this.layoutTips = layoutTips;
    this.tvTips = tvTips;
  }

  /**
   * attachToRoot is ignored when root is null, as with LayoutInflater.
   */
  @NonNull
  public static ItemDrawingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrawingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDrawingRecordBinding>inflateInternal(inflater, R.layout.item_drawing_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrawingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent; the tree comes back unattached and without container layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static ItemDrawingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDrawingRecordBinding>inflateInternal(inflater, R.layout.item_drawing_record, null, false, component);
  }

  public static ItemDrawingRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view from item_drawing_record.
   */
  @Deprecated
  public static ItemDrawingRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDrawingRecordBinding)bind(component, view, R.layout.item_drawing_record);
  }
}
