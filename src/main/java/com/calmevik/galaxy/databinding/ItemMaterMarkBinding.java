/*
 * Inflates the item_mater_mark layout and wraps its FrameLayout root, with no child view fields
 * and no variables. Both inflate overloads and direct callers reach the object through bind, which
 * checks for null and casts.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.calmevik.galaxy.R;

public final class ItemMaterMarkBinding implements ViewBinding {
  private final FrameLayout rootView;

  private ItemMaterMarkBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemMaterMarkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMaterMarkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the parent's layout params still apply, and
    // attaches by hand below only when asked to.
    View root = inflater.inflate(R.layout.item_mater_mark, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMaterMarkBinding bind(View rootView) {
    // Rejects a null root up front with a named exception rather than storing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout, or the cast throws a ClassCastException.
    return new ItemMaterMarkBinding((FrameLayout) rootView);
  }
}
