/*
 * Gives typed access to the twelve views of the login layout: a LinearLayout root with a phone
 * field, an SMS code field, buttons for requesting a code and logging in, a countdown text, a
 * progress bar, a scrolling form and several images and texts. The views are only located here; no
 * listeners or text are set. inflate creates the layout and forwards it to bind. bind resolves
 * every id in a fixed order, so all fields are non-null once an instance exists.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icKugouLogo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLoginForm;

  @NonNull
  public final Button login;

  /**
   * Distinct from llLoginForm: this field is the ScrollView, found through its own loginForm id.
   */
  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button reqSmsBtn;

  @NonNull
  public final EditText smsCode;

  @NonNull
  public final TextView smsCountdown;

  @NonNull
  public final TextView tvReadText;

  @NonNull
  public final TextView tvTitle;

  private LoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView icKugouLogo,
      @NonNull ImageView ivBack, @NonNull LinearLayout llLoginForm, @NonNull Button login,
      @NonNull ScrollView loginForm, @NonNull ProgressBar loginProgress, @NonNull EditText phone,
      @NonNull Button reqSmsBtn, @NonNull EditText smsCode, @NonNull TextView smsCountdown,
      @NonNull TextView tvReadText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icKugouLogo = icKugouLogo;
    this.ivBack = ivBack;
    this.llLoginForm = llLoginForm;
    this.login = login;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.phone = phone;
    this.reqSmsBtn = reqSmsBtn;
    this.smsCode = smsCode;
    this.smsCountdown = smsCountdown;
    this.tvReadText = tvReadText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the LinearLayout root that bind
    // casts, not parent; a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives a single exit: any null lookup breaks out to the throw below,
    // skipping the constructor, and id then names the missing view. For example, if phone is
    // absent, the first six lookups succeed, id is left at R.id.phone and the exception message
    // carries that resource name.
    missingId: {
      id = R.id.ic_kugou_logo;
      ImageView icKugouLogo = ViewBindings.findChildViewById(rootView, id);
      if (icKugouLogo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The ids here mix camelCase and snake_case; each R.id constant must match the android:id
      // spelling in the layout, so renaming one side without the other stops this lookup from
      // compiling.
      id = R.id.llLoginForm;
      LinearLayout llLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (llLoginForm == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginForm;
      ScrollView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.loginProgress;
      ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.reqSmsBtn;
      Button reqSmsBtn = ViewBindings.findChildViewById(rootView, id);
      if (reqSmsBtn == null) {
        break missingId;
      }

      id = R.id.smsCode;
      EditText smsCode = ViewBindings.findChildViewById(rootView, id);
      if (smsCode == null) {
        break missingId;
      }

      id = R.id.smsCountdown;
      TextView smsCountdown = ViewBindings.findChildViewById(rootView, id);
      if (smsCountdown == null) {
        break missingId;
      }

      id = R.id.tv_read_text;
      TextView tvReadText = ViewBindings.findChildViewById(rootView, id);
      if (tvReadText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so bind throws ClassCastException when given a view
      // whose root is not a LinearLayout.
      return new LoginBinding((LinearLayout) rootView, icKugouLogo, ivBack, llLoginForm, login,
          loginForm, loginProgress, phone, reqSmsBtn, smsCode, smsCountdown, tvReadText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
