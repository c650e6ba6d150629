/*
 * Gives typed access to five TextView children of dialog_privacy_agreement under a plain
 * android.widget.LinearLayout root, not the AppCompat variant. Both inflate overloads create the
 * view tree and call bind. bind locates tv_agree, tv_end, tv_read_text, tv_title and tv_un_agree
 * in turn and throws a NullPointerException naming the first one absent. Fields are final and set
 * once.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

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
   * Private, so instances exist only after bind has found all five views.
   */
  private DialogPrivacyAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAgree, @NonNull TextView tvEnd, @NonNull TextView tvReadText,
      @NonNull TextView tvTitle, @NonNull TextView tvUnAgree) {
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
    // Delegates with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by hand after inflation, so the inflater only uses parent for layout params.
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_privacy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyAgreementBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the ID that was not found.
    int id;
    // id tracks the lookup in progress, so a break reports that view. With tv_end and tv_un_agree
    // both absent, tv_end is named because it comes first.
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

      // The root must be a LinearLayout. Any other root type makes this cast throw
      // ClassCastException.
      return new DialogPrivacyAgreementBinding((LinearLayout) rootView, tvAgree, tvEnd,
          tvReadText, tvTitle, tvUnAgree);
    }
    // Looks up the full resource name of the missing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
