/*
 * Declares the binding for the login screen layout: eleven view references fixed at construction,
 * plus a view model and an OnClickLongTimeEvent handler exposed through getters. The setters are
 * abstract, so a concrete subclass stores the variables and updates the views. Every inflate
 * overload ends in the four-argument inflate, which ends in bind(view, component).
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.common.base.OnClickLongTimeEvent;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.ui.login.LoginXinViewModel;

public abstract class ActivityLoginXinBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final EditText etInputEmail;

  @NonNull
  public final EditText etInputEmailAuthCode;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final EditText etInputPhoneAuthCode;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivSwitchLoginModel;

  @NonNull
  public final AppCompatTextView tvReadText;

  @NonNull
  public final TextView tvUnCode;

  @NonNull
  public final TextView txtGetEmailAuthCode;

  @NonNull
  public final TextView txtGetPhoneAuthCode;

  @Bindable
  protected LoginXinViewModel mVm;

  @Bindable
  protected OnClickLongTimeEvent mOnClick;

  /**
   * _localFieldCount goes to the base class as the number of observable fields the subclass will
   * track; the views arrive in this fixed order and are stored without checks.
   */
  protected ActivityLoginXinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLogin, EditText etInputEmail, EditText etInputEmailAuthCode,
      EditText etInputPhone, EditText etInputPhoneAuthCode, AppCompatImageView ivBack,
      ImageView ivSwitchLoginModel, AppCompatTextView tvReadText, TextView tvUnCode,
      TextView txtGetEmailAuthCode, TextView txtGetPhoneAuthCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etInputEmail = etInputEmail;
    this.etInputEmailAuthCode = etInputEmailAuthCode;
    this.etInputPhone = etInputPhone;
    this.etInputPhoneAuthCode = etInputPhoneAuthCode;
    this.ivBack = ivBack;
    this.ivSwitchLoginModel = ivSwitchLoginModel;
    this.tvReadText = tvReadText;
    this.tvUnCode = tvUnCode;
    this.txtGetEmailAuthCode = txtGetEmailAuthCode;
    this.txtGetPhoneAuthCode = txtGetPhoneAuthCode;
  }

  /**
   * getVm and getOnClick return whatever the subclass setter last stored, null until it is called.
   */
  public abstract void setVm(@Nullable LoginXinViewModel Vm);

  @Nullable
  public LoginXinViewModel getVm() {
    return mVm;
  }

  public abstract void setOnClick(@Nullable OnClickLongTimeEvent OnClick);

  @Nullable
  public OnClickLongTimeEvent getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityLoginXinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginXinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates without attaching and then adds the view by hand, so bind receives the layout's own
    // root rather than the parent; attachToRoot true with a null root throws NullPointerException.
    View view = inflater.inflate(R.layout.activity_login_xin, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view, component);
  }

  @NonNull
  public static ActivityLoginXinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginXinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater ignores the layout root's layout parameters, so the caller
    // must supply them when adding the view.
    return inflate(inflater, null, false, component);
  }

  public static ActivityLoginXinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginXinBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_login_xin layout. The result is cast to this type.
    // The app's mapper, asked first, maps the same layout to its own class, so this module's mapper binds it.
    return (ActivityLoginXinBinding) new com.calmevik.galaxy.DataBinderMapperImpl().getDataBinder((androidx.databinding.DataBindingComponent) component, view, R.layout.activity_login_xin);
  }
}
