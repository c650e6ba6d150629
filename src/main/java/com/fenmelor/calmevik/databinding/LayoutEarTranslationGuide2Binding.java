/*
 * Gives typed access to one inflated copy of layout_ear_translation_guide2: a ConstraintLayout
 * root holding one ImageView and two TextViews. Both inflate overloads end in bind, and callers
 * may also pass an already inflated view to bind directly. bind looks up each child by id in a
 * fixed order and builds the object only after all three are found, so a constructed binding never
 * holds a null view.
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

public final class LayoutEarTranslationGuide2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tvNext2;

  @NonNull
  public final TextView tvTips2;

  private LayoutEarTranslationGuide2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv1, @NonNull TextView tvNext2, @NonNull TextView tvTips2) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.tvNext2 = tvNext2;
    this.tvTips2 = tvTips2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEarTranslationGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attach set to false, so the parent only supplies LayoutParams; the
   * root is then added by hand when asked. Passing attachToParent true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static LayoutEarTranslationGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ear_translation_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEarTranslationGuide2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before testing, so breaking out carries the id of the first
    // missing view. If iv_1 and tv_tips2 are both absent, the message names iv_1.
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tv_next_2;
      TextView tvNext2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext2 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new LayoutEarTranslationGuide2Binding((ConstraintLayout) rootView, iv1, tvNext2,
          tvTips2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
