/*
 * Binds the item_equity_activity layout to one EquityBean. It keeps typed references to the
 * background image, the picture and the title views, and holds the bean in mData for a concrete
 * subclass to push into the views. Callers get an instance from one of the static inflate methods,
 * which inflate the layout, or from bind, which wraps a view that is already inflated. The
 * overloads without a component argument pass DataBindingUtil's default component. After that,
 * setData supplies the bean and the subclass decides when the views refresh.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.R;
import com.calmevik.galaxy.bean.EquityBean;

public abstract class ItemEquityActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final AppCompatTextView txtTitle;

  @Bindable
  protected EquityBean mData;

  /**
   * Only stores the views it is handed, so the subclass must find them in the layout and pass them
   * in this parameter order.
   */
  protected ItemEquityActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBg, AppCompatImageView ivPic, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivPic = ivPic;
    this.txtTitle = txtTitle;
  }

  /**
   * Abstract so the subclass can record the change and schedule a rebind; getData returns whatever
   * the subclass last stored in mData.
   */
  public abstract void setData(@Nullable EquityBean Data);

  @Nullable
  public EquityBean getData() {
    return mData;
  }

  @NonNull
  public static ItemEquityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEquityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEquityActivityBinding>inflateInternal(inflater, R.layout.item_equity_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, through the default component, so the caller adds
   * the item to a container itself.
   */
  @NonNull
  public static ItemEquityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEquityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEquityActivityBinding>inflateInternal(inflater, R.layout.item_equity_activity, null, false, component);
  }

  public static ItemEquityActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEquityActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEquityActivityBinding)bind(component, view, R.layout.item_equity_activity);
  }
}
