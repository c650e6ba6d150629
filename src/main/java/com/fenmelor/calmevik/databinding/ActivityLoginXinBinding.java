/*
 * Gives typed access to the login layout's views and to its two bound variables, a view model and
 * a click handler. Each view reference is final and set once by the constructor. The variables
 * live in mVm and mOnClick, and only a subclass writes them through the abstract setters. Every
 * static factory resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_login_xin, using DataBindingUtil's default component unless the caller passes
 * one.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.fenmelor.calmevik.ui.login.LoginXinViewModel;
import com.calmevik.common.base.OnClickLongTimeEvent;

/**
 * Abstract, so the inflate and bind calls hand back an instance of a concrete subclass that
 * implements setVm, setOnClick and the rebinding.
 */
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
  public final FrameLayout flAccountInput;

  @NonNull
  public final FrameLayout flInputLabel;

  @NonNull
  public final AppCompatImageView ivLoginLogo;

  @NonNull
  public final ImageView ivSwitchLoginModel;

  @NonNull
  public final LinearLayoutCompat llAuthCodeInput;

  @NonNull
  public final LinearLayoutCompat llLoginWechat;

  @NonNull
  public final LinearLayoutCompat llPhoneInput;

  @NonNull
  public final LinearLayout loginLlNew;

  @NonNull
  public final AppCompatTextView tvAuthCodeLabel;

  @NonNull
  public final AppCompatTextView tvLoginWelcome;

  @NonNull
  public final AppCompatTextView tvReadText;

  @NonNull
  public final TextView tvUnCode;

  @NonNull
  public final TextView txtGetEmailAuthCode;

  @NonNull
  public final TextView txtGetPhoneAuthCode;

  /**
   * Holds the view model last passed to setVm, and null before that call; it is protected so the
   * subclass setter can store it and its bind pass can read it.
   */
  @Bindable
  protected LoginXinViewModel mVm;

  /**
   * Holds the click handler last passed to setOnClick, and null before that call.
   */
  @Bindable
  protected OnClickLongTimeEvent mOnClick;

  /**
   * The view arguments arrive in a fixed order that the subclass fills by casting slots of its
   * bindings array, so adding or reordering a parameter means changing that caller too;
   * _localFieldCount goes to the base class as the number of observable fields this binding can
   * watch.
   */
  protected ActivityLoginXinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLogin, EditText etInputEmail, EditText etInputEmailAuthCode,
      EditText etInputPhone, EditText etInputPhoneAuthCode, FrameLayout flAccountInput,
      FrameLayout flInputLabel, AppCompatImageView ivLoginLogo, ImageView ivSwitchLoginModel,
      LinearLayoutCompat llAuthCodeInput, LinearLayoutCompat llLoginWechat,
      LinearLayoutCompat llPhoneInput, LinearLayout loginLlNew, AppCompatTextView tvAuthCodeLabel,
      AppCompatTextView tvLoginWelcome, AppCompatTextView tvReadText, TextView tvUnCode,
      TextView txtGetEmailAuthCode, TextView txtGetPhoneAuthCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etInputEmail = etInputEmail;
    this.etInputEmailAuthCode = etInputEmailAuthCode;
    this.etInputPhone = etInputPhone;
    this.etInputPhoneAuthCode = etInputPhoneAuthCode;
    this.flAccountInput = flAccountInput;
    this.flInputLabel = flInputLabel;
    this.ivLoginLogo = ivLoginLogo;
    this.ivSwitchLoginModel = ivSwitchLoginModel;
    this.llAuthCodeInput = llAuthCodeInput;
    this.llLoginWechat = llLoginWechat;
    this.llPhoneInput = llPhoneInput;
    this.loginLlNew = loginLlNew;
    this.tvAuthCodeLabel = tvAuthCodeLabel;
    this.tvLoginWelcome = tvLoginWelcome;
    this.tvReadText = tvReadText;
    this.tvUnCode = tvUnCode;
    this.txtGetEmailAuthCode = txtGetEmailAuthCode;
    this.txtGetPhoneAuthCode = txtGetPhoneAuthCode;
  }

  /**
   * Implementations store the value and mark the binding dirty, so views change on the next bind
   * pass and not inside this call.
   */
  public abstract void setVm(@Nullable LoginXinViewModel Vm);

  /**
   * Returns the stored reference as is; it does not rebind.
   */
  @Nullable
  public LoginXinViewModel getVm() {
    return mVm;
  }

  public abstract void setOnClick(@Nullable OnClickLongTimeEvent OnClick);

  @Nullable
  public OnClickLongTimeEvent getOnClick() {
    return mOnClick;
  }

  /**
   * With attachToRoot true, the inflated hierarchy is added to root; the default component is used
   * for any binding adapters.
   */
  @NonNull
  public static ActivityLoginXinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a non-default component changes which adapter instances the binding uses; otherwise it
   * matches the three-argument overload.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginXinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginXinBinding>inflateInternal(inflater, R.layout.activity_login_xin, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in a
   * hierarchy.
   */
  @NonNull
  public static ActivityLoginXinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginXinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false is what the one-argument overload relies on.
    return ViewDataBinding.<ActivityLoginXinBinding>inflateInternal(inflater, R.layout.activity_login_xin, null, false, component);
  }

  /**
   * For a view that was already inflated from activity_login_xin.
   */
  public static ActivityLoginXinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginXinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the base bind call built a binding for this layout id, so the view
    // must come from activity_login_xin.
    return (ActivityLoginXinBinding)bind(component, view, R.layout.activity_login_xin);
  }
}
