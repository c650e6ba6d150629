/*
 * Gives typed access to the membership-rights dialog layout: its LinearLayoutCompat root plus a
 * confirm button, a close icon, an agreement text and a content text. Both inflate overloads build
 * the view tree and end in bind. Callers holding an existing view call bind directly. bind looks
 * up every child once and fails fast if any is absent, after which the instance only hands out the
 * stored references.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/** DialogMembershipRightsDialog 页面绑定类。 通过viewbinding生成 */
public final class DialogMembershipRightsDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayoutCompat, so the layout's
   * top element must be that type or a subclass.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView txtAgreement;

  @NonNull
  public final AppCompatTextView txtContent;

  private DialogMembershipRightsDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatImageView ivClose,
      @NonNull TextView txtAgreement, @NonNull AppCompatTextView txtContent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.txtAgreement = txtAgreement;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMembershipRightsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so the caller must place it
    // itself, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMembershipRightsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the returned view is
    // the layout root rather than the parent, which bind needs. The parent still supplies layout
    // params. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_membership_rights_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMembershipRightsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.txt_agreement;
      TextView txtAgreement = ViewBindings.findChildViewById(rootView, id);
      if (txtAgreement == null) {
        break missingId;
      }

      id = R.id.txt_content;
      AppCompatTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new DialogMembershipRightsDialogBinding((LinearLayoutCompat) rootView, btnConfirm,
          ivClose, txtAgreement, txtContent);
    }
    // id still holds the first id whose lookup failed. For example, if btn_confirm is found but
    // iv_close is not, the message names iv_close and the two later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
