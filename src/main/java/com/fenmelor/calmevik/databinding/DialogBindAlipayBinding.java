/*
 * Holds typed references to the views of the dialog_bind_alipay layout: a commit button and two
 * text fields under a LinearLayoutCompat root. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up each required child by ID and constructs the holder only when
 * all three are found. Otherwise it throws a NullPointerException naming the resource of the first
 * ID that failed.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogBindAlipayBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCommit;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etName;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private DialogBindAlipayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCommit, @NonNull AppCompatEditText etAccount,
      @NonNull AppCompatEditText etName) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etAccount = etAccount;
    this.etName = etName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, while
    // parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_bind_alipay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindAlipayBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID that was not
    // found, e.g. R.id.et_account when the button was found but the account field was not.
    int id;
    missingId: {
      id = R.id.btn_commit;
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_account;
      AppCompatEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new DialogBindAlipayBinding((LinearLayoutCompat) rootView, btnCommit, etAccount,
          etName);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
