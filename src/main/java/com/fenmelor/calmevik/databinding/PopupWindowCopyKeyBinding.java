/*
 * Binds the popup_window_copy_key layout, whose LinearLayout root holds an ImageView and two
 * TextViews, to typed fields. Inflation and an existing tree both end in bind, which looks up
 * iv_click, txt_ask and txt_copy in that order. It builds the binding only when all three exist;
 * otherwise it throws with the resource name of the first missing one.
 */
package com.fenmelor.calmevik.databinding;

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

import com.fenmelor.calmevik.R;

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
    // Returns the LinearLayout that bind received, the top of this layout's tree rather than any
    // parent it was added to.
    return rootView;
  }

  @NonNull
  public static PopupWindowCopyKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowCopyKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets layout params resolve against it while still
    // returning this layout's root.
    View root = inflater.inflate(R.layout.popup_window_copy_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowCopyKeyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_click;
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

      // The root cast requires the layout's top element to be a LinearLayout; another type throws
      // ClassCastException.
      return new PopupWindowCopyKeyBinding((LinearLayout) rootView, ivClick, txtAsk, txtCopy);
    }
    // If only txt_copy is absent, the first two lookups succeed and the message names txt_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
