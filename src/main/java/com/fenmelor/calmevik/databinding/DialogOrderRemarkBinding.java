/*
 * Wraps the order-remark dialog layout: a ConstraintLayout root with a confirm button, a remark
 * edit field, a close image, a count label and a name label. Both inflate overloads build the tree
 * from R.layout.dialog_order_remark and pass it to bind, and bind can also wrap a tree inflated
 * elsewhere. bind finds the five children by id once and stores them in final fields. Lookups run
 * in a fixed order, and the first missing id ends bind with a NullPointerException naming it.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogOrderRemarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEnsure;

  /**
   * Holds only the edit view under R.id.et_remark; reading or limiting its text is up to the
   * caller.
   */
  @NonNull
  public final AppCompatEditText etRemark;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private; bind calls it only after every view is found.
   */
  private DialogOrderRemarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEnsure, @NonNull AppCompatEditText etRemark,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btnEnsure = btnEnsure;
    this.etRemark = etRemark;
    this.ivClose = ivClose;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the layout root; adding to the parent, if asked,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_order_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderRemarkBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_ensure;
      AppCompatButton btnEnsure = ViewBindings.findChildViewById(rootView, id);
      if (btnEnsure == null) {
        break missingId;
      }

      id = R.id.et_remark;
      AppCompatEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      // iv_close is also looked up by other dialog bindings, but here it is searched only beneath
      // this root.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogOrderRemarkBinding((ConstraintLayout) rootView, btnEnsure, etRemark, ivClose,
          tvCount, tvName);
    }
    // With btn_ensure and et_remark found but iv_close missing, id is R.id.iv_close and
    // getResourceName yields its package:id/iv_close style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
