/*
 * Typed view holder for layout_ear_translation_guide7, whose ConstraintLayout root must contain an
 * ImageView iv_1, a LinearLayout ll and TextViews tv_next_7 and tv_tips7. The inflate methods
 * build the view tree and pass it to bind. bind checks the four ids in that order and throws on
 * the first missing one, so construction happens only after all four are found. It carries one
 * field more than the other guide bindings here: the LinearLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class LayoutEarTranslationGuide7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvNext7;

  @NonNull
  public final TextView tvTips7;

  private LayoutEarTranslationGuide7Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv1, @NonNull LinearLayout ll, @NonNull TextView tvNext7,
      @NonNull TextView tvTips7) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ll = ll;
    this.tvNext7 = tvNext7;
    this.tvTips7 = tvTips7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEarTranslationGuide7Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root stands alone until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEarTranslationGuide7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false even when attachToParent is true; the addView call below attaches
    // instead and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_ear_translation_guide7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEarTranslationGuide7Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups run in a fixed order, and the first null stops the search with id set to that
    // view's id. If both ll and tv_next_7 are absent, the message names ll, since it is checked
    // first.
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_next_7;
      TextView tvNext7 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext7 == null) {
        break missingId;
      }

      id = R.id.tv_tips7;
      TextView tvTips7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips7 == null) {
        break missingId;
      }

      return new LayoutEarTranslationGuide7Binding((ConstraintLayout) rootView, iv1, ll, tvNext7,
          tvTips7);
    }
    // Builds the message from the resource name of id, which at this point is the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
