/*
 * Resolves the views of the activity_login layout into final fields for direct access, with a
 * ConstraintLayout as root. inflate builds the view tree and passes it to bind. bind looks up
 * twelve child ids in a fixed order and throws on the first one it cannot find, so a returned
 * instance has every field set. The constructor is private, so bind is where instances are made.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxAgreeSwitch;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llUnCode;

  @NonNull
  public final TextView tvGetAuthCode;

  @NonNull
  public final TextView tvReadText;

  @NonNull
  public final TextView tvCalmevikConnect;

  @NonNull
  public final TextView tvTipAuthCode;

  @NonNull
  public final TextView tvUnCode;

  @NonNull
  public final TextView tvWelcome;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxAgreeSwitch, @NonNull EditText etInputPhone,
      @NonNull ImageView ivBack, @NonNull ImageView ivLogo, @NonNull LinearLayout llInput,
      @NonNull LinearLayout llUnCode, @NonNull TextView tvGetAuthCode,
      @NonNull TextView tvReadText, @NonNull TextView tvCalmevikConnect,
      @NonNull TextView tvTipAuthCode, @NonNull TextView tvUnCode, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.checkboxAgreeSwitch = checkboxAgreeSwitch;
    this.etInputPhone = etInputPhone;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.llInput = llInput;
    this.llUnCode = llUnCode;
    this.tvGetAuthCode = tvGetAuthCode;
    this.tvReadText = tvReadText;
    this.tvCalmevikConnect = tvCalmevikConnect;
    this.tvTipAuthCode = tvTipAuthCode;
    this.tvUnCode = tvUnCode;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so parent still supplies layout
    // parameters. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Any break leaves this block before the return and falls through to the exception below.
    missingId: {
      // The order decides only which id is reported: if the checkbox and tv_welcome were both
      // absent, the checkbox is named because it is looked up first.
      id = R.id.checkbox_agree_switch;
      // findChildViewById returns null when no view with this id lies under rootView, which ends
      // the lookups at once.
      CheckBox checkboxAgreeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreeSwitch == null) {
        break missingId;
      }

      id = R.id.et_input_phone;
      EditText etInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_un_code;
      LinearLayout llUnCode = ViewBindings.findChildViewById(rootView, id);
      if (llUnCode == null) {
        break missingId;
      }

      id = R.id.tv_get_auth_code;
      TextView tvGetAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAuthCode == null) {
        break missingId;
      }

      id = R.id.tv_read_text;
      TextView tvReadText = ViewBindings.findChildViewById(rootView, id);
      if (tvReadText == null) {
        break missingId;
      }

      id = R.id.tv_calmevik_connect;
      TextView tvCalmevikConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvCalmevikConnect == null) {
        break missingId;
      }

      id = R.id.tv_tip_auth_code;
      TextView tvTipAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTipAuthCode == null) {
        break missingId;
      }

      id = R.id.tv_un_code;
      TextView tvUnCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUnCode == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout, and any other root type
      // throws ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, checkboxAgreeSwitch,
          etInputPhone, ivBack, ivLogo, llInput, llUnCode, tvGetAuthCode, tvReadText,
          tvCalmevikConnect, tvTipAuthCode, tvUnCode, tvWelcome);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view, for example a missing tv_welcome.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
