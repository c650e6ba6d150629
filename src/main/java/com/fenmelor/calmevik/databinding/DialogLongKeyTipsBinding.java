/*
 * Binds the dialog_long_key_tips layout: a LinearLayout root with two TextViews, tvOk and tvTips.
 * Either inflate overload inflates the layout and calls bind, which finds both children by ID and
 * throws if one is missing, so a returned binding always has both fields set.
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

public final class DialogLongKeyTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTips;

  private DialogLongKeyTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOk,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLongKeyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLongKeyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not the parent, is what bind receives;
    // addView then attaches it when asked.
    View root = inflater.inflate(R.layout.dialog_long_key_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLongKeyTipsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // tv_ok is checked first, so if both views are missing the error names tv_ok.
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast requires the layout's root element to be a LinearLayout, otherwise
      // ClassCastException is thrown here.
      return new DialogLongKeyTipsBinding((LinearLayout) rootView, tvOk, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
