/*
 * Holds the views of layout_ear_translation_guide4: the ConstraintLayout root, an ImageView with
 * id iv_1 and TextViews tv_next_4 and tv_tips4. Inflation runs through one of two inflate
 * overloads into bind. bind resolves the three children one by one and fails fast on the first
 * missing id, so no partly filled binding is ever returned. getRoot hands back the same root
 * object that bind received.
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

public final class LayoutEarTranslationGuide4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tvNext4;

  @NonNull
  public final TextView tvTips4;

  private LayoutEarTranslationGuide4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv1, @NonNull TextView tvNext4, @NonNull TextView tvTips4) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.tvNext4 = tvNext4;
    this.tvTips4 = tvTips4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEarTranslationGuide4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null the inflater uses it to build the root's LayoutParams, even though
   * attaching waits until after inflation; attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static LayoutEarTranslationGuide4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ear_translation_guide4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEarTranslationGuide4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_1, tv_next_4, tv_tips4, and the first one to return null ends
    // the search. Later ids are not checked, so the message names one missing view even if several
    // are absent.
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tv_next_4;
      TextView tvNext4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext4 == null) {
        break missingId;
      }

      id = R.id.tv_tips4;
      TextView tvTips4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips4 == null) {
        break missingId;
      }

      return new LayoutEarTranslationGuide4Binding((ConstraintLayout) rootView, iv1, tvNext4,
          tvTips4);
    }
    // Reached only through a break, when id still holds the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
