/*
 * Holds the tips dialog's confirm and message text views under a LinearLayout root. inflate builds
 * the layout and passes the root to bind, which fetches both children by id and throws naming the
 * first one that is missing.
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

public final class DialogShowTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  private DialogShowTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so addView is never
    // reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_show_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowTipsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the view that failed.
    // tv_confirm is checked first, so when both views are absent the message names tv_confirm.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new DialogShowTipsBinding((LinearLayout) rootView, tvConfirm, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
