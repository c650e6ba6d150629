/*
 * Holds typed references to the views of the item_canvas_scale layout, plus a nullable
 * ImageRatioBean that the layout's bindings read. Callers get an instance in one of two ways: an
 * inflate overload builds a new view tree from the layout, and bind wraps a view already inflated
 * from it. The concrete subclass implements setItem and performs the actual view updates.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.R;
import com.calmevik.galaxy.bean.ImageRatioBean;

public abstract class ItemCanvasScaleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final View vSelectBg;

  /**
   * Written only by the subclass's setItem. getItem returns whatever was last set, and null before
   * any call.
   */
  @Bindable
  protected ImageRatioBean mItem;

  /**
   * The three views arrive already located by the subclass and are stored unchanged, so each final
   * field refers to the same view for the binding's whole life.
   */
  protected ItemCanvasScaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAvatar, TextView tvRatio, View vSelectBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvRatio = tvRatio;
    this.vSelectBg = vSelectBg;
  }

  public abstract void setItem(@Nullable ImageRatioBean item);

  @Nullable
  public ImageRatioBean getItem() {
    return mItem;
  }

  /**
   * Forwards with the default binding component. attachToRoot only takes effect when root is
   * non-null, as with LayoutInflater.
   */
  @NonNull
  public static ItemCanvasScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCanvasScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCanvasScaleBinding>inflateInternal(inflater, R.layout.item_canvas_scale, root, attachToRoot, component);
  }

  /**
   * With no parent, the tree is returned unattached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ItemCanvasScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCanvasScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCanvasScaleBinding>inflateInternal(inflater, R.layout.item_canvas_scale, null, false, component);
  }

  public static ItemCanvasScaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view must come from the item_canvas_scale layout.
   */
  @Deprecated
  public static ItemCanvasScaleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCanvasScaleBinding)bind(component, view, R.layout.item_canvas_scale);
  }
}
