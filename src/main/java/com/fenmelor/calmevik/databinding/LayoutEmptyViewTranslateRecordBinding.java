/*
 * Binds the translate-record empty layout and exposes its single text view; inflate delegates to
 * bind, which looks the view up once and fails fast if it is absent.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class LayoutEmptyViewTranslateRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtEmpty;

  private LayoutEmptyViewTranslateRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtEmpty) {
    this.rootView = rootView;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewTranslateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewTranslateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the parent's layout params shape the root;
    // addView then attaches only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_view_translate_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewTranslateRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_empty;
      // findChildViewById searches the root's descendants and returns null rather than throwing,
      // so the null check below drives the error path.
      AppCompatTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here
      // instead of the missing-view error.
      return new LayoutEmptyViewTranslateRecordBinding((ConstraintLayout) rootView, txtEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
