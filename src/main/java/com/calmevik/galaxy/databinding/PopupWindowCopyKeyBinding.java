/*
 * View binding for the copy-key popup, a LinearLayout root with a click image and two text views.
 * inflate builds the view unattached, optionally adds it to parent, and then runs bind. bind looks
 * up iv_click, txt_ask and txt_copy in that order, then constructs the binding or throws a
 * NullPointerException that names the first id not found.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

public final class PopupWindowCopyKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClick;

  @NonNull
  public final TextView txtAsk;

  @NonNull
  public final TextView txtCopy;

  private PopupWindowCopyKeyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClick,
      @NonNull TextView txtAsk, @NonNull TextView txtCopy) {
    this.rootView = rootView;
    this.ivClick = ivClick;
    this.txtAsk = txtAsk;
    this.txtCopy = txtCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowCopyKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowCopyKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout parameters and leaves adding the
    // view to the check below.
    View root = inflater.inflate(R.layout.popup_window_copy_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowCopyKeyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_click;
      // Each lookup searches rootView's descendants, and a null result jumps straight to the error
      // path.
      ImageView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.txt_ask;
      TextView txtAsk = ViewBindings.findChildViewById(rootView, id);
      if (txtAsk == null) {
        break missingId;
      }

      id = R.id.txt_copy;
      TextView txtCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtCopy == null) {
        break missingId;
      }

      // This is reached only after all three lookups succeed, and it throws ClassCastException if
      // the root is not a LinearLayout.
      return new PopupWindowCopyKeyBinding((LinearLayout) rootView, ivClick, txtAsk, txtCopy);
    }
    // The exception message carries the full resource name, for example txt_copy's name when only
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
