/*
 * Gives typed access to the button, edit text and image view of the dialog_mine_command layout,
 * whose root is a LinearLayoutCompat. Both inflate paths end in bind. bind resolves the three
 * children by ID in a fixed order and throws on the first one it cannot find. All fields are final
 * and set once in the private constructor.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

public final class DialogMineCommandBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnExchange;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatImageView ivDismiss;

  /**
   * Reached only from bind, which has already checked that all three views exist.
   */
  private DialogMineCommandBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnExchange, @NonNull AppCompatEditText etCode,
      @NonNull AppCompatImageView ivDismiss) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.etCode = etCode;
    this.ivDismiss = ivDismiss;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMineCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the new root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMineCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does that, after parent has been used
    // for layout params. attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_mine_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMineCommandBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the ID that was not found.
    int id;
    // Order is btn_exchange, et_code, iv_dismiss. A tree missing et_code and iv_dismiss reports
    // et_code, because id is reassigned only after each check passes.
    missingId: {
      id = R.id.btn_exchange;
      AppCompatButton btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      AppCompatImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayoutCompat.
      return new DialogMineCommandBinding((LinearLayoutCompat) rootView, btnExchange, etCode,
          ivDismiss);
    }
    // Converts the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
