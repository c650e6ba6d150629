/*
 * Wraps the tab-title item layout, a LinearLayout root with one required TextView, in a typed
 * binding. Either inflate overload inflates the layout detached, optionally adds it to the parent,
 * then passes it to bind, which finds the title or throws.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ItemTabScanOrShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTabTitle;

  private ItemTabScanOrShowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabScanOrShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabScanOrShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens on the next line rather than inside inflate, so bind always receives the
    // layout root and not the parent. A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_tab_scan_or_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabScanOrShowBinding bind(@NonNull View rootView) {
    int id;
    // If the title is missing, control leaves the block with id still set to tv_tab_title for the
    // error message.
    missingId: {
      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view is not a LinearLayout.
      return new ItemTabScanOrShowBinding((LinearLayout) rootView, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
