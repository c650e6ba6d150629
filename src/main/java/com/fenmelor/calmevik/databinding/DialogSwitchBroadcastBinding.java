/*
 * Binds the dialog_switch_broadcast layout, holding a confirm TextView, four device TextViews, a
 * message and a title under a FrameLayout root. Both inflate overloads hand the inflated root to
 * bind, which looks up the seven children in a fixed order. It builds the binding only if every
 * lookup succeeds. The first missing id ends the lookups and is reported in a
 * NullPointerException, so no partly filled binding can exist.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogSwitchBroadcastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * The four device views are separate fields bound to ids tv_device_1 through tv_device_4, so
   * code using them must address each field by name.
   */
  @NonNull
  public final TextView tvDevice1;

  @NonNull
  public final TextView tvDevice2;

  @NonNull
  public final TextView tvDevice3;

  @NonNull
  public final TextView tvDevice4;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogSwitchBroadcastBinding(@NonNull FrameLayout rootView, @NonNull TextView btnConfirm,
      @NonNull TextView tvDevice1, @NonNull TextView tvDevice2, @NonNull TextView tvDevice3,
      @NonNull TextView tvDevice4, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvDevice1 = tvDevice1;
    this.tvDevice2 = tvDevice2;
    this.tvDevice3 = tvDevice3;
    this.tvDevice4 = tvDevice4;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root that has no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as the layout root rather than parent,
    // which is what bind and its FrameLayout cast need.
    View root = inflater.inflate(R.layout.dialog_switch_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchBroadcastBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_device_1;
      TextView tvDevice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice1 == null) {
        break missingId;
      }

      id = R.id.tv_device_2;
      TextView tvDevice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice2 == null) {
        break missingId;
      }

      id = R.id.tv_device_3;
      TextView tvDevice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice3 == null) {
        break missingId;
      }

      // If the layout had tv_device_1 to tv_device_3 but not tv_device_4, the lookups would pass
      // up to this point and the exception would name tv_device_4.
      id = R.id.tv_device_4;
      TextView tvDevice4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice4 == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the cast still requires the root to
      // be a FrameLayout.
      return new DialogSwitchBroadcastBinding((FrameLayout) rootView, btnConfirm, tvDevice1,
          tvDevice2, tvDevice3, tvDevice4, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
