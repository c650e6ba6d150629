/*
 * Wraps the item_type_of_product layout, whose ConstraintLayout root is the only view held.
 * Because no children are referenced, binding needs no id lookups: inflate builds the tree and
 * bind only checks the root for null and casts it.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenmelor.calmevik.R;

public final class ItemTypeOfProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemTypeOfProductBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeOfProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeOfProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The manual addView below means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_type_of_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeOfProductBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the child lookups, which would otherwise be the first
    // place a null root failed; the message names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a ConstraintLayout root.
    return new ItemTypeOfProductBinding((ConstraintLayout) rootView);
  }
}
