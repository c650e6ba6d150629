/*
 * Binds the dialog_ai_introduce layout, whose root is a ConstraintLayout, and holds a button, a
 * dismiss image, a ConsecutiveScrollerLayout and a description text view. The inflate overloads
 * create the root and hand it to bind. bind resolves the four children in a fixed order and
 * throws, naming the first absent id, if any of them is missing.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.calmevik.galaxy.R;

public final class DialogAiIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEnter;

  @NonNull
  public final AppCompatImageView ivDismiss;

  /**
   * Typed as the library's ConsecutiveScrollerLayout, whatever the field name suggests.
   */
  @NonNull
  public final ConsecutiveScrollerLayout nestedScrollView;

  @NonNull
  public final AppCompatTextView txtDes;

  private DialogAiIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEnter, @NonNull AppCompatImageView ivDismiss,
      @NonNull ConsecutiveScrollerLayout nestedScrollView, @NonNull AppCompatTextView txtDes) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.ivDismiss = ivDismiss;
    this.nestedScrollView = nestedScrollView;
    this.txtDes = txtDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Because attachToRoot is false, the result is
    // the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.dialog_ai_introduce, parent, false);
    // parent must be non-null when this flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_enter;
      AppCompatButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      AppCompatImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The lookup is generic, so the result is cast on assignment. A view of another class under
      // this id throws ClassCastException instead of being reported as missing.
      ConsecutiveScrollerLayout nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.txt_des;
      AppCompatTextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all four lookups have
      // succeeded.
      return new DialogAiIntroduceBinding((ConstraintLayout) rootView, btnEnter, ivDismiss,
          nestedScrollView, txtDes);
    }
    // Only a break reaches this line. If btn_enter and iv_dismiss exist but nestedScrollView does
    // not, id holds R.id.nestedScrollView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
