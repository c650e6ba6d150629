/*
 * Wraps the toast_view_show_message layout, a FrameLayout root holding one TextView, and exposes
 * that text view as tvShowBtMessage. inflate delegates to bind, which throws if the text view is
 * missing.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

public final class ToastViewShowMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvShowBtMessage;

  private ToastViewShowMessageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvShowBtMessage) {
    this.rootView = rootView;
    this.tvShowBtMessage = tvShowBtMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastViewShowMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastViewShowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added manually when requested, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.toast_view_show_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastViewShowMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the lookup returns null, the break skips construction, and the code below throws with
      // the resource name of tv_show_bt_message.
      id = R.id.tv_show_bt_message;
      TextView tvShowBtMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvShowBtMessage == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root view is not a FrameLayout.
      return new ToastViewShowMessageBinding((FrameLayout) rootView, tvShowBtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
