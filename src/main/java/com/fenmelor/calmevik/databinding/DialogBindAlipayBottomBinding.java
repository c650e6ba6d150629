/*
 * Binds the dialog_bind_alipay_bottom layout, whose FrameLayout root holds a LinearLayoutCompat
 * content container, a commit button and two text fields. inflate builds the tree and hands it to
 * bind. bind checks the four child IDs in order and stops at the first one absent, throwing a
 * NullPointerException with that ID's resource name. The root itself is exposed twice, through
 * getRoot and through outMostContainer.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogBindAlipayBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnCommit;

  @NonNull
  public final LinearLayoutCompat contentContainer;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etName;

  /**
   * The same object as rootView; bind does not look it up by ID but takes it from the root.
   */
  @NonNull
  public final FrameLayout outMostContainer;

  private DialogBindAlipayBottomBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnCommit, @NonNull LinearLayoutCompat contentContainer,
      @NonNull AppCompatEditText etAccount, @NonNull AppCompatEditText etName,
      @NonNull FrameLayout outMostContainer) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.contentContainer = contentContainer;
    this.etAccount = etAccount;
    this.etName = etName;
    this.outMostContainer = outMostContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindAlipayBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindAlipayBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; when attachToParent is true it
    // is added to parent afterwards.
    View root = inflater.inflate(R.layout.dialog_bind_alipay_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindAlipayBottomBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the code after the labeled block can report which view was
    // missing.
    int id;
    missingId: {
      id = R.id.btn_commit;
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.content_container;
      // Checked second; if the button was found but this container was not, the exception names
      // R.id.content_container.
      LinearLayoutCompat contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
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

      // The outer container is the root itself, so it is cast rather than searched for among the
      // children.
      FrameLayout outMostContainer = (FrameLayout) rootView;

      // Both casts require the layout root to be a FrameLayout, otherwise a ClassCastException is
      // thrown.
      return new DialogBindAlipayBottomBinding((FrameLayout) rootView, btnCommit, contentContainer,
          etAccount, etName, outMostContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name rather than the raw integer, so the failure shows which
    // ID in the layout was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
