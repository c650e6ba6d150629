/*
 * Holds the single TextView of the item_uncode_select layout, together with its LinearLayout root.
 * inflate builds the tree, attaches it only when asked and hands it to bind. bind resolves the one
 * child or throws, naming its id.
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

public final class ItemUncodeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUncode;

  private ItemUncodeSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUncode) {
    this.rootView = rootView;
    this.tvUncode = tvUncode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUncodeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUncodeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent with a null parent fails at the addView
    // below.
    View root = inflater.inflate(R.layout.item_uncode_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUncodeSelectBinding bind(@NonNull View rootView) {
    // With one required child, no labelled block is needed: on failure the id's resource name is
    // resolved directly for the message.
    TextView tvUncode = ViewBindings.findChildViewById(rootView, R.id.tv_uncode);
    if (tvUncode == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_uncode);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only with a found child, and the root must be a LinearLayout for the cast.
    return new ItemUncodeSelectBinding((LinearLayout) rootView, tvUncode);
  }
}
