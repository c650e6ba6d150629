/*
 * Provides the picture and title views of the item_shop_classify layout as typed fields through
 * Android data binding. The inflate overloads take an optional parent and attach flag, and the
 * bind overloads wrap a view already inflated from the layout. All of them reach the library with
 * this layout id. Any overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemShopClassifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvTitle;

  /**
   * The fields are final and set once from views the library has already resolved.
   */
  protected ItemShopClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPic, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemShopClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_shop_classify, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemShopClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library looks up the concrete subclass by layout id and returns it under this abstract
    // type.
    return ViewDataBinding.<ItemShopClassifyBinding>inflateInternal(inflater, R.layout.item_shop_classify, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_shop_classify, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemShopClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and a false attach flag, matching the single-argument inflate.
    return ViewDataBinding.<ItemShopClassifyBinding>inflateInternal(inflater, R.layout.item_shop_classify, null, false, component);
  }

  public static ItemShopClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemShopClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The component comes first here, reversing the argument order of the public overload.
    return (ItemShopClassifyBinding)bind(component, view, R.layout.item_shop_classify);
  }
}
