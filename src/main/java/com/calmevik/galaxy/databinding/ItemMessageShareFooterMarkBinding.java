/*
 * Inflates the item_message_share_footer_mark layout and wraps its LinearLayout root, with no
 * child view fields and no variables. Both inflate overloads end in bind, which checks the root
 * for null, casts it and stores it for getRoot.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.calmevik.galaxy.R;

public final class ItemMessageShareFooterMarkBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ItemMessageShareFooterMarkBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMessageShareFooterMarkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMessageShareFooterMarkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so that the parent's layout params are applied while
    // attaching stays under this method's control.
    View root = inflater.inflate(R.layout.item_message_share_footer_mark, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMessageShareFooterMarkBinding bind(View rootView) {
    // A null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or the cast throws a ClassCastException.
    return new ItemMessageShareFooterMarkBinding((LinearLayout) rootView);
  }
}
