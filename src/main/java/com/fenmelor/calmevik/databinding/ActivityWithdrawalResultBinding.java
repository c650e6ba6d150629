/*
 * Declares the withdrawal-result binding type: five view references, a bindable click listener and
 * static entry points that inflate the activity_withdrawal_result layout or bind to an existing
 * view. Subclasses implement setOnClick and decide which views receive the listener.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ActivityWithdrawalResultBinding extends ViewDataBinding {
  public final AppCompatButton btnComplete;

  public final AppCompatImageView ivBack;

  public final AppCompatTextView txtAccount;

  public final AppCompatTextView txtMoney;

  public final AppCompatTextView txtTitle;

  /**
   * Stored by the subclass's setOnClick and read back through getOnClick.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The base constructor receives the local field count from the subclass, and the five view
   * references are fixed from then on.
   */
  protected ActivityWithdrawalResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnComplete, AppCompatImageView ivBack, AppCompatTextView txtAccount,
      AppCompatTextView txtMoney, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.ivBack = ivBack;
    this.txtAccount = txtAccount;
    this.txtMoney = txtMoney;
    this.txtTitle = txtTitle;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityWithdrawalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<ActivityWithdrawalResultBinding>inflateInternal(inflater, R.layout.activity_withdrawal_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawalResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view
    // somewhere.
    return ViewDataBinding.<ActivityWithdrawalResultBinding>inflateInternal(inflater, R.layout.activity_withdrawal_result, null, false, component);
  }

  public static ActivityWithdrawalResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawalResultBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // bind returns a ViewDataBinding for the given layout, and the cast narrows it to this type.
    return (ActivityWithdrawalResultBinding)bind(component, view, R.layout.activity_withdrawal_result);
  }
}
