/*
 * Binds the dialog_privacy_agreement layout, exposing its LinearLayout root and five text views.
 * inflate produces the view and passes it to bind, which resolves each child once in a fixed order
 * and throws naming the first absent id.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvReadText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnAgree;

  /**
   * This constructor is private, so callers obtain instances only through bind or inflate.
   */
  private DialogPrivacyAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgree,
      @NonNull TextView tvEnd, @NonNull TextView tvReadText, @NonNull TextView tvTitle,
      @NonNull TextView tvUnAgree) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvEnd = tvEnd;
    this.tvReadText = tvReadText;
    this.tvTitle = tvTitle;
    this.tvUnAgree = tvUnAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params, and
    // attaching is a separate step.
    View root = inflater.inflate(R.layout.dialog_privacy_agreement, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each absent view breaks out of this block, and id keeps the value of the lookup that failed.
    // If tv_agree and tv_un_agree are both absent, only tv_agree is reported.
    missingId: {
      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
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

      id = R.id.tv_un_agree;
      TextView tvUnAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvUnAgree == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogPrivacyAgreementBinding((LinearLayout) rootView, tvAgree, tvEnd, tvReadText,
          tvTitle, tvUnAgree);
    }
    // The resource name replaces the raw integer id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
