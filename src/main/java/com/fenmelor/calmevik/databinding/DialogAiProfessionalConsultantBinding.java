/*
 * Finds a close image, a background image and two plain views named vBottom and vTop under a
 * ConstraintLayout root. It keeps them as final fields. The inflate overloads create the
 * dialog_ai_professional_consultant layout, and bind either returns all four views or throws on
 * the first one missing.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogAiProfessionalConsultantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivConsultantBg;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTop;

  private DialogAiProfessionalConsultantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivConsultantBg,
      @NonNull View vBottom, @NonNull View vTop) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivConsultantBg = ivConsultantBg;
    this.vBottom = vBottom;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as a ConstraintLayout, the type the constructor received after bind's cast.
    return rootView;
  }

  @NonNull
  public static DialogAiProfessionalConsultantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiProfessionalConsultantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind works on the standalone root; addView attaches
    // afterwards, and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ai_professional_consultant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiProfessionalConsultantBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; a break keeps it, so the exception below names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.iv_close;
      // findChildViewById searches below rootView; a null result ends the labeled block through
      // break missingId.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_consultant_bg;
      AppCompatImageView ivConsultantBg = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultantBg == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      // vBottom and vTop are typed as plain View, so any view carrying the id is accepted.
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a root of another type throws
      // ClassCastException.
      return new DialogAiProfessionalConsultantBinding((ConstraintLayout) rootView, ivClose,
          ivConsultantBg, vBottom, vTop);
    }
    // Reached only when a lookup returned null; the missing id's resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
