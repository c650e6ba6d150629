/*
 * Gives typed access to seven child views of a pay-test fragment layout under a LinearLayout root:
 * a pay button, a back icon, two radio options with their radio group, and two text views. inflate
 * builds the tree and passes its root to bind, which finds every child by id. bind then either
 * builds the object through the private constructor or throws, so no instance ever has a null
 * field.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentGooglePayTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioButton rbOptionOne;

  @NonNull
  public final RadioButton rbOptionTwo;

  @NonNull
  public final RadioGroup rgPaymentType;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, with views it has already found, so the NonNull marks on the fields
   * hold.
   */
  private FragmentGooglePayTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull ImageView ivBack, @NonNull RadioButton rbOptionOne, @NonNull RadioButton rbOptionTwo,
      @NonNull RadioGroup rgPaymentType, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivBack = ivBack;
    this.rbOptionOne = rbOptionOne;
    this.rbOptionTwo = rbOptionTwo;
    this.rgPaymentType = rgPaymentType;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGooglePayTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGooglePayTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The manual addView that follows needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_google_pay_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGooglePayTestBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups go in the order of the fields, and id is set before each one. If rb_option_one is
    // present and rb_option_two is absent, the break leaves id at rb_option_two and the later
    // views are never searched.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rb_option_one;
      RadioButton rbOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (rbOptionOne == null) {
        break missingId;
      }

      id = R.id.rb_option_two;
      RadioButton rbOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (rbOptionTwo == null) {
        break missingId;
      }

      id = R.id.rg_payment_type;
      RadioGroup rgPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (rgPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentGooglePayTestBinding((LinearLayout) rootView, btnPay, ivBack, rbOptionOne,
          rbOptionTwo, rgPaymentType, tvContent, tvTitle);
    }
    // Converts the numeric id left by the break into its resource name for the message. The
    // exception type is NullPointerException, though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
