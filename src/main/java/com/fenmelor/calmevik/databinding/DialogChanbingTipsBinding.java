/*
 * Wraps the dialog_chanbing_tips layout, a LinearLayout whose only required child, the tv_ok text
 * view, is found by bind after inflate creates the views.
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

public final class DialogChanbingTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOk;

  private DialogChanbingTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChanbingTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChanbingTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that bind gets this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_chanbing_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChanbingTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws even though tv_ok was found.
      return new DialogChanbingTipsBinding((LinearLayout) rootView, tvOk);
    }
    // The only way here is a missing tv_ok, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
