package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

/**
 * Abstract data-binding holder for item_withdrawal_records. Instances come from the inflate and
 * bind methods below, and the three text views are fixed once in the constructor.
 */
public abstract class ItemWithdrawalRecordsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtStatus;

  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final AppCompatTextView txtWithdrawalMoney;

  protected ItemWithdrawalRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView txtStatus, AppCompatTextView txtTime, AppCompatTextView txtWithdrawalMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtStatus = txtStatus;
    this.txtTime = txtTime;
    this.txtWithdrawalMoney = txtWithdrawalMoney;
  }

  @NonNull
  public static ItemWithdrawalRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * android.databinding library to support backwards compatible APIs.
   */
  @NonNull
  @Deprecated
  public static ItemWithdrawalRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed as this class on the strength of the layout resource id passed here.
    return ViewDataBinding.<ItemWithdrawalRecordsBinding>inflateInternal(inflater, R.layout.item_withdrawal_records, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWithdrawalRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * android.databinding library to support backwards compatible APIs.
   */
  @NonNull
  @Deprecated
  public static ItemWithdrawalRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawalRecordsBinding>inflateInternal(inflater, R.layout.item_withdrawal_records, null, false, component);
  }

  public static ItemWithdrawalRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * android.databinding library to support backwards compatible APIs.
   */
  @Deprecated
  public static ItemWithdrawalRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_withdrawal_records layout. The layout id tells the
    // library which binding to build, and the result is cast to this type.
    return (ItemWithdrawalRecordsBinding)bind(component, view, R.layout.item_withdrawal_records);
  }
}
