/*
 * Binds layout_ear_translation_guide3 to a ConstraintLayout root plus the views iv_1, tv_next_3
 * and tv_tips3, held in public final fields. The two inflate methods create the view tree and hand
 * it to bind, which checks each id in turn and throws before construction if any one is missing.
 * Because the constructor is private, every instance comes from bind with all fields non-null.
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

public final class LayoutEarTranslationGuide3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tvNext3;

  @NonNull
  public final TextView tvTips3;

  private LayoutEarTranslationGuide3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv1, @NonNull TextView tvNext3, @NonNull TextView tvTips3) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.tvNext3 = tvNext3;
    this.tvTips3 = tvTips3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEarTranslationGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root's layout attributes have no parent to build
    // LayoutParams from, and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEarTranslationGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that attaching happens below through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_ear_translation_guide3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEarTranslationGuide3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block skips the return and leaves id naming the view that was not found.
    // With only tv_next_3 absent, id equals R.id.tv_next_3 at the throw.
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tv_next_3;
      TextView tvNext3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext3 == null) {
        break missingId;
      }

      id = R.id.tv_tips3;
      TextView tvTips3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips3 == null) {
        break missingId;
      }

      return new LayoutEarTranslationGuide3Binding((ConstraintLayout) rootView, iv1, tvNext3,
          tvTips3);
    }
    // Turns the int id into its package:type/name resource string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
