/*
 * Abstract data-binding class for the activity_login_bind_phone layout. It keeps final references
 * to eleven views from that layout, plus two bindable variables: a LoginXinViewModel and an
 * OnClickLongTimeEvent click handler. Instances come from the static inflate and bind methods,
 * which hand the layout resource to ViewDataBinding. ActivityLoginBindPhoneBindingImpl implements
 * the setters, which store a variable, mark it dirty and request a rebind that pushes values into
 * the views.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.login.LoginXinViewModel;
import com.calmevik.common.base.OnClickLongTimeEvent;

public abstract class ActivityLoginBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etInputPhone;

  @NonNull
  public final AppCompatEditText etInputPhoneAuthCode;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final LinearLayoutCompat llAuthCodeInput;

  @NonNull
  public final LinearLayoutCompat llInputPhone;

  @NonNull
  public final AppCompatTextView tvAuthCodeLabel;

  @NonNull
  public final AppCompatTextView tvBind;

  @NonNull
  public final AppCompatTextView tvPhoneLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnCode;

  @NonNull
  public final AppCompatTextView txtGetPhoneAuthCode;

  /**
   * Holds the view model last passed to setVm, and getVm returns it unchanged, so it stays null
   * until a value is set.
   */
  @Bindable
  protected LoginXinViewModel mVm;

  /**
   * Holds the click handler last passed to setOnClick, and the subclass attaches it to the
   * clickable views on the next binding pass.
   */
  @Bindable
  protected OnClickLongTimeEvent mOnClick;

  /**
   * Stores the views the subclass resolved, and _localFieldCount tells ViewDataBinding how many
   * observable fields the binding may register, which the subclass passes as 1.
   */
  protected ActivityLoginBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etInputPhone, AppCompatEditText etInputPhoneAuthCode,
      AppCompatImageView ibBack, LinearLayoutCompat llAuthCodeInput,
      LinearLayoutCompat llInputPhone, AppCompatTextView tvAuthCodeLabel, AppCompatTextView tvBind,
      AppCompatTextView tvPhoneLabel, AppCompatTextView tvTitle, AppCompatTextView tvUnCode,
      AppCompatTextView txtGetPhoneAuthCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputPhone = etInputPhone;
    this.etInputPhoneAuthCode = etInputPhoneAuthCode;
    this.ibBack = ibBack;
    this.llAuthCodeInput = llAuthCodeInput;
    this.llInputPhone = llInputPhone;
    this.tvAuthCodeLabel = tvAuthCodeLabel;
    this.tvBind = tvBind;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvTitle = tvTitle;
    this.tvUnCode = tvUnCode;
    this.txtGetPhoneAuthCode = txtGetPhoneAuthCode;
  }

  public abstract void setVm(@Nullable LoginXinViewModel vm);

  @Nullable
  public LoginXinViewModel getVm() {
    return mVm;
  }

  public abstract void setOnClick(@Nullable OnClickLongTimeEvent onClick);

  @Nullable
  public OnClickLongTimeEvent getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityLoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, and when attachToRoot is true the inflated layout
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login_bind_phone and returns its binding cast to
    // this type.
    return ViewDataBinding.<ActivityLoginBindPhoneBinding>inflateInternal(inflater, R.layout.activity_login_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityLoginBindPhoneBinding>inflateInternal(inflater, R.layout.activity_login_bind_phone, null, false, component);
  }

  public static ActivityLoginBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from this layout instead of inflating a new one.
    return (ActivityLoginBindPhoneBinding)bind(component, view, R.layout.activity_login_bind_phone);
  }
}
