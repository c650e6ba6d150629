/*
 * Declares the data-binding contract for the activity_confirm_order_cash layout: typed references
 * to its views, plus two bindable variables, a ShopStoreViewModel and a click listener. The class
 * is abstract, and its setters are left to a generated subclass that records each change and
 * schedules a rebind; the getters here only read the stored values. Every static inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with this layout id. Each uses
 * DataBindingUtil's default component unless the caller passes one.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopStoreViewModel;
import com.calmevik.common.widget.TitleBar;

public abstract class ActivityConfirmOrderCashBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final AppCompatImageView ivAlipay;

  @NonNull
  public final AppCompatTextView ivAlipayV;

  @NonNull
  public final AppCompatImageView ivAlipayV2;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat llAlipay;

  @NonNull
  public final LinearLayoutCompat llPay;

  @NonNull
  public final LinearLayoutCompat llWechatlipay;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvHint1;

  @NonNull
  public final AppCompatTextView tvHint2;

  @NonNull
  public final AppCompatTextView tvLeftTime;

  @NonNull
  public final AppCompatTextView tvLeftTimeK;

  @NonNull
  public final AppCompatTextView tvPayMethodK;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceK;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatImageView weAlipay;

  @NonNull
  public final AppCompatTextView weAlipayV;

  @NonNull
  public final AppCompatImageView weAlipayV2;

  /**
   * Current view model, written by the subclass's setVm and read during binding; it is null until
   * set.
   */
  @Bindable
  protected ShopStoreViewModel mVm;

  /**
   * Listener that the subclass assigns to its clickable views; it is null until setOnClick is
   * called.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Called by the generated subclass, which passes the views it found in the inflated hierarchy.
   * _localFieldCount sizes the table of observables the binding may watch.
   */
  protected ActivityConfirmOrderCashBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnPay, AppCompatImageView ivAlipay,
      AppCompatTextView ivAlipayV, AppCompatImageView ivAlipayV2, View line,
      LinearLayoutCompat llAlipay, LinearLayoutCompat llPay, LinearLayoutCompat llWechatlipay,
      TitleBar titleBar, AppCompatTextView tvHint1, AppCompatTextView tvHint2,
      AppCompatTextView tvLeftTime, AppCompatTextView tvLeftTimeK,
      AppCompatTextView tvPayMethodK, AppCompatTextView tvPrice, AppCompatTextView tvPriceK,
      AppCompatTextView tvTitle, AppCompatImageView weAlipay, AppCompatTextView weAlipayV,
      AppCompatImageView weAlipayV2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.ivAlipay = ivAlipay;
    this.ivAlipayV = ivAlipayV;
    this.ivAlipayV2 = ivAlipayV2;
    this.line = line;
    this.llAlipay = llAlipay;
    this.llPay = llPay;
    this.llWechatlipay = llWechatlipay;
    this.titleBar = titleBar;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvLeftTime = tvLeftTime;
    this.tvLeftTimeK = tvLeftTimeK;
    this.tvPayMethodK = tvPayMethodK;
    this.tvPrice = tvPrice;
    this.tvPriceK = tvPriceK;
    this.tvTitle = tvTitle;
    this.weAlipay = weAlipay;
    this.weAlipayV = weAlipayV;
    this.weAlipayV2 = weAlipayV2;
  }

  /**
   * Implemented by the subclass so that storing the value also marks the binding dirty. Assigning
   * mVm directly would skip the rebind.
   */
  public abstract void setVm(@Nullable ShopStoreViewModel Vm);

  @Nullable
  public ShopStoreViewModel getVm() {
    return mVm;
  }

  /**
   * Same pattern as setVm: the subclass stores the listener, marks it dirty and requests a rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityConfirmOrderCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmOrderCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityConfirmOrderCashBinding>inflateInternal(inflater, R.layout.activity_confirm_order_cash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmOrderCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmOrderCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is returned unattached.
    return ViewDataBinding.<ActivityConfirmOrderCashBinding>inflateInternal(inflater, R.layout.activity_confirm_order_cash, null, false, component);
  }

  @NonNull
  public static ActivityConfirmOrderCashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmOrderCashBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind returns a ViewDataBinding for this layout id, so the result is cast to this
    // type.
    return (ActivityConfirmOrderCashBinding)bind(component, view, R.layout.activity_confirm_order_cash);
  }
}
