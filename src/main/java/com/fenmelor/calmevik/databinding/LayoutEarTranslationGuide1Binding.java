/*
 * Binds the first ear-translation guide layout, a ConstraintLayout root holding an ImageView and
 * two TextViews, to typed fields. inflate creates the layout unattached, adds it to the parent on
 * request and passes the root to bind, which looks up iv_1, tv_next_1 and tv_tips1 in that order
 * and throws on the first one absent.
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

/**
 * A view binding class for the layout file {@code layout/layout_ear_translation_guide1.xml}.
 */
public final class LayoutEarTranslationGuide1Binding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /** The view field for the {@code R.id.iv_1} view */
  @NonNull
  public final ImageView iv1;

  /** The view field for the {@code R.id.tv_next_1} view */
  @NonNull
  public final TextView tvNext1;

  /** The view field for the {@code R.id.tv_tips1} view */
  @NonNull
  public final TextView tvTips1;

  private LayoutEarTranslationGuide1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv1, @NonNull TextView tvNext1, @NonNull TextView tvTips1) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.tvNext1 = tvNext1;
    this.tvTips1 = tvTips1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEarTranslationGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEarTranslationGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself; with attachToParent true a null parent
    // fails on addView.
    View root = inflater.inflate(R.layout.layout_ear_translation_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEarTranslationGuide1Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at the id just tried; the return inside is
    // reached only when all three are found.
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tv_next_1;
      TextView tvNext1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext1 == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      return new LayoutEarTranslationGuide1Binding((ConstraintLayout) rootView, iv1, tvNext1,
          tvTips1);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
