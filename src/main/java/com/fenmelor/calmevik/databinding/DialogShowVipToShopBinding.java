/*
 * Binds the VIP-to-shop dialog's confirm button, close image and content container under a
 * ConstraintLayout root. Callers either inflate the layout or pass an existing view to bind. The
 * three children are looked up by id in order, and the holder is built only when every one exists.
 * A missing child ends the lookup at once with a NullPointerException carrying that view's
 * resource name.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogShowVipToShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout viewContent;

  private DialogShowVipToShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull ImageView ivClose,
      @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowVipToShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowVipToShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the parent only supplies layout params, and
    // attaching, when requested, happens through addView.
    View root = inflater.inflate(R.layout.dialog_show_vip_to_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowVipToShopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_confirm, iv_close, view_content; the first null breaks out with id still set
    // to that view.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      return new DialogShowVipToShopBinding((ConstraintLayout) rootView, btnConfirm, ivClose,
          viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
