/*
 * Wraps the item_ai_brain_language_option layout, whose root must be a LinearLayout, and exposes
 * its four child views as final fields. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order, then either builds the binding or throws with the first id it
 * could not find. Nothing is shared beyond these references, which the private constructor sets
 * once.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ItemAiBrainLanguageOptionBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object that bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLanguageSelected;

  @NonNull
  public final TextView tvLanguagePrimary;

  @NonNull
  public final TextView tvLanguageSecondary;

  @NonNull
  public final View vLanguageDivider;

  private ItemAiBrainLanguageOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLanguageSelected, @NonNull TextView tvLanguagePrimary,
      @NonNull TextView tvLanguageSecondary, @NonNull View vLanguageDivider) {
    this.rootView = rootView;
    this.ivLanguageSelected = ivLanguageSelected;
    this.tvLanguagePrimary = tvLanguagePrimary;
    this.tvLanguageSecondary = tvLanguageSecondary;
    this.vLanguageDivider = vLanguageDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiBrainLanguageOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only for layout parameters, because attachment is always false
   * there; adding the view to the parent is done separately below.
   */
  @NonNull
  public static ItemAiBrainLanguageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_brain_language_option, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiBrainLanguageOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves id holding the missing view's id and jumps past the return to the
    // throw below. For example, if iv_language_selected is found but tv_language_primary is not,
    // the later lookups are skipped and the message names tv_language_primary.
    missingId: {
      id = R.id.iv_language_selected;
      ImageView ivLanguageSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageSelected == null) {
        break missingId;
      }

      id = R.id.tv_language_primary;
      TextView tvLanguagePrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguagePrimary == null) {
        break missingId;
      }

      id = R.id.tv_language_secondary;
      TextView tvLanguageSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageSecondary == null) {
        break missingId;
      }

      id = R.id.v_language_divider;
      View vLanguageDivider = ViewBindings.findChildViewById(rootView, id);
      if (vLanguageDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout, even when all
      // four children exist.
      return new ItemAiBrainLanguageOptionBinding((LinearLayout) rootView, ivLanguageSelected,
          tvLanguagePrimary, tvLanguageSecondary, vLanguageDivider);
    }
    // getResourceName turns the numeric id into its full package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
