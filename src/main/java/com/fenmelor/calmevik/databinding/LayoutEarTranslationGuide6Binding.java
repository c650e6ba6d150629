/*
 * Exposes the children of layout_ear_translation_guide6, namely iv_1, tv_next_6 and tv_tips6,
 * under its ConstraintLayout root. Each path to an instance goes through bind: the inflate
 * overloads inflate the layout and then call it. bind stops at the first id it cannot find and
 * throws, naming that id, so a returned binding always has every field filled.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class LayoutEarTranslationGuide6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tvNext6;

  @NonNull
  public final TextView tvTips6;

  private LayoutEarTranslationGuide6Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv1, @NonNull TextView tvNext6, @NonNull TextView tvTips6) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.tvNext6 = tvNext6;
    this.tvTips6 = tvTips6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEarTranslationGuide6Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no parent-built LayoutParams until some container
    // adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEarTranslationGuide6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams only; attach is false and addView below does the
    // attaching when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ear_translation_guide6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEarTranslationGuide6Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id before each lookup is what lets the code after this block report which view was
    // missing; for example, a layout lacking only tv_tips6 gives a message naming tv_tips6.
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tv_next_6;
      TextView tvNext6 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext6 == null) {
        break missingId;
      }

      id = R.id.tv_tips6;
      TextView tvTips6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips6 == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when rootView is some other view type.
      return new LayoutEarTranslationGuide6Binding((ConstraintLayout) rootView, iv1, tvNext6,
          tvTips6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
