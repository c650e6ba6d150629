/*
 * Binds layout_empty_view, whose ConstraintLayout root is exposed both as the binding root and as
 * emptyLayout, together with one required text view. bind needs only a single lookup, so it throws
 * directly instead of using a labeled block.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.magic_voice.R;

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final AppCompatTextView txtEmpty;

  private LayoutEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyLayout, @NonNull AppCompatTextView txtEmpty) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.txtEmpty = txtEmpty;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout itself; addView attaches it only when requested.
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // The root view itself is the empty layout.
    ConstraintLayout emptyLayout = (ConstraintLayout) rootView;

    int id = R.id.txt_empty;
    // With only one required child, a missing txt_empty is reported at once with its resource
    // name.
    AppCompatTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
    if (txtEmpty == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and emptyLayout hold the same object, so changes made through either field affect
    // one view.
    return new LayoutEmptyViewBinding((ConstraintLayout) rootView, emptyLayout, txtEmpty);
  }
}
