/*
 * Finds the four views of the auth-code input layout by id and holds them, with the LinearLayout
 * root, as one object. Both inflate overloads parse the layout and hand its root to bind. bind
 * looks up each view in turn and throws on the first one that is missing. The screen then uses
 * getRoot as its content view and reads the fields directly.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenmelor.calmevik.R;

/**
 * View binding for R.layout.activity_input_auth_code.
 */
public final class ActivityInputAuthCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final EditText etInputPhoneAuthCode;

  private ActivityInputAuthCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTime,
      @NonNull TextView ivBack,
      @NonNull TextView tvGoLogin,
      @NonNull EditText etInputPhoneAuthCode) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.ivBack = ivBack;
    this.tvGoLogin = tvGoLogin;
    this.etInputPhoneAuthCode = etInputPhoneAuthCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputAuthCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, so bind
    // receives that root and not the parent; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_input_auth_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputAuthCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves the block with the failing id
    // still set; for example, without tv_go_login, tvTime and ivBack are found and the exception
    // names tv_go_login.
    missingId: {
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.ivBack;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      TextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLogin == null) {
        break missingId;
      }

      id = R.id.et_input_phone_auth_code;
      EditText etInputPhoneAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhoneAuthCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new ActivityInputAuthCodeBinding((LinearLayout) rootView, tvTime, ivBack, tvGoLogin, etInputPhoneAuthCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
