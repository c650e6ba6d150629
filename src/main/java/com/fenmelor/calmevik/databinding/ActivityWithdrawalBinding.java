/*
 * Declares the withdrawal screen's binding: five views fixed at construction and one OnClickEvent
 * variable whose setter a subclass supplies. Each inflate and bind entry point uses
 * DataBindingUtil's default component unless one is passed. Each ends in ViewDataBinding's
 * inflateInternal or bind with the activity_withdrawal layout, cast to this type.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calmevik.common.base.OnClickEvent;
import com.fenmelor.calmevik.R;

/**
 * Data binding for R.layout.activity_withdrawal, with the views its users reach.
 */
public abstract class ActivityWithdrawalBinding extends ViewDataBinding {
  /**
   * Exposed so callers can read and edit the withdrawal amount directly.
   */
  @NonNull
  public final EditText etWithdrawalMoney;

  @NonNull
  public final TextView txtWithdrawalMoney;

  @NonNull
  public final TextView txtWithdrawalNum;

  /**
   * Bound by the subclass to the shared onClick listener.
   */
  @NonNull
  public final FrameLayout flBindAlipay;

  @NonNull
  public final TextView txtAlipayName;

  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * Views are stored in the order the subclass passes them. _localFieldCount is how many
   * observable fields that subclass tracks.
   */
  protected ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etWithdrawalMoney,
      TextView txtWithdrawalMoney,
      TextView txtWithdrawalNum,
      FrameLayout flBindAlipay,
      TextView txtAlipayName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etWithdrawalMoney = etWithdrawalMoney;
    this.txtWithdrawalMoney = txtWithdrawalMoney;
    this.txtWithdrawalNum = txtWithdrawalNum;
    this.flBindAlipay = flBindAlipay;
    this.txtAlipayName = txtAlipayName;
  }

  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    // Returns null until setOnClick has been called with a value.
    return mOnClick;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_withdrawal and binds the result; component may be null.
    return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, null, false, component);
  }

  public static ActivityWithdrawalBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_withdrawal layout, since bind selects the
    // binding by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWithdrawalBinding)bind(component, view, R.layout.activity_withdrawal);
  }
}
