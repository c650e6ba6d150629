/*
 * Binds dialog_unsupport_tts_tip, whose root is a FrameLayout rather than a LinearLayout, to two
 * TextViews. bind looks up tv_ok and then tv_tips, and builds the object only when both exist.
 * inflate leads to bind after creating the tree.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogUnsupportTtsTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTips;

  private DialogUnsupportTtsTipBinding(@NonNull FrameLayout rootView, @NonNull TextView tvOk,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnsupportTtsTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnsupportTtsTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation hands the layout's root to bind. Attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_unsupport_tts_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnsupportTtsTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_ok is absent, tv_tips is never looked up, and the exception names tv_ok even if both
    // are missing.
    missingId: {
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a tree with any other root type throws
      // ClassCastException.
      return new DialogUnsupportTtsTipBinding((FrameLayout) rootView, tvOk, tvTips);
    }
    // The id left over from the failed lookup becomes a resource name such as one ending in
    // :id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
