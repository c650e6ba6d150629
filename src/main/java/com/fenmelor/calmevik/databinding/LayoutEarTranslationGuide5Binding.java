/*
 * Maps layout_ear_translation_guide5 onto a ConstraintLayout root with three required children:
 * iv_1 as an ImageView and tv_next_5 and tv_tips5 as TextViews. Callers use either inflate
 * overload or pass an existing view to bind. bind checks the ids in sequence, and only when all
 * three resolve does it call the private constructor, so each public field is set once and is
 * never null.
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

public final class LayoutEarTranslationGuide5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tvNext5;

  @NonNull
  public final TextView tvTips5;

  private LayoutEarTranslationGuide5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv1, @NonNull TextView tvNext5, @NonNull TextView tvTips5) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.tvNext5 = tvNext5;
    this.tvTips5 = tvTips5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEarTranslationGuide5Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEarTranslationGuide5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this step; when attachToParent is true, the root is added to
    // parent right after, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.layout_ear_translation_guide5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEarTranslationGuide5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Control leaves this block either through the return or through a break, and after a break id
    // holds the first id in lookup order whose view was not found.
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tv_next_5;
      TextView tvNext5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext5 == null) {
        break missingId;
      }

      id = R.id.tv_tips5;
      TextView tvTips5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips5 == null) {
        break missingId;
      }

      return new LayoutEarTranslationGuide5Binding((ConstraintLayout) rootView, iv1, tvNext5,
          tvTips5);
    }
    // Throws NullPointerException, not a resource error, with the full resource name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
