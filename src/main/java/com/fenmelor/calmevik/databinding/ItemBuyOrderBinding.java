/*
 * Gives typed access to the views of item_buy_order plus one bindable variable that holds an
 * OrderListResult.DataDTO for the row. The static inflate and bind methods fill in
 * DataBindingUtil's default component when none is given. They then delegate to ViewDataBinding
 * with the item_buy_order layout id, which yields the concrete subclass. That subclass finds the
 * views, passes them to the protected constructor and implements setData, while getData reads the
 * shared mData field.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.OrderListResult;

public abstract class ItemBuyOrderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCancelPay;

  @NonNull
  public final AppCompatTextView btnContinuePay;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llIncludeOrders;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPayState;

  @NonNull
  public final AppCompatTextView tvReal;

  @NonNull
  public final AppCompatTextView tvRealPrice;

  @Bindable
  protected OrderListResult.DataDTO mData;

  /**
   * Both pay buttons, the divider line, the container for included orders and the four text views
   * are stored once. They keep the same views for the life of the binding.
   */
  protected ItemBuyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnCancelPay, AppCompatTextView btnContinuePay, View line,
      LinearLayout llIncludeOrders, AppCompatTextView tvName, AppCompatTextView tvPayState,
      AppCompatTextView tvReal, AppCompatTextView tvRealPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelPay = btnCancelPay;
    this.btnContinuePay = btnContinuePay;
    this.line = line;
    this.llIncludeOrders = llIncludeOrders;
    this.tvName = tvName;
    this.tvPayState = tvPayState;
    this.tvReal = tvReal;
    this.tvRealPrice = tvRealPrice;
  }

  /**
   * Abstract, so the subclass decides how the value is stored and whether a rebind is scheduled.
   * Passing null is allowed.
   */
  public abstract void setData(@Nullable OrderListResult.DataDTO Data);

  @Nullable
  public OrderListResult.DataDTO getData() {
    // Returns the stored reference as-is, with no copy and no default, so it is null before any
    // setData.
    return mData;
  }

  @NonNull
  public static ItemBuyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's parent and attach choice are forwarded unchanged. When attachToRoot is true,
    // the returned root is already a child of root.
    return ViewDataBinding.<ItemBuyOrderBinding>inflateInternal(inflater, R.layout.item_buy_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBuyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add getRoot() to a container, such as a list row
    // holder.
    return ViewDataBinding.<ItemBuyOrderBinding>inflateInternal(inflater, R.layout.item_buy_order, null, false, component);
  }

  public static ItemBuyOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuyOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding confirm that the view was inflated from item_buy_order
    // before the result is cast.
    return (ItemBuyOrderBinding)bind(component, view, R.layout.item_buy_order);
  }
}
