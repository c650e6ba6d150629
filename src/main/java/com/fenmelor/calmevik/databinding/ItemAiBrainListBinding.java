/*
 * Gives typed access to the item_ai_brain_list layout, a LinearLayout root with eleven required
 * descendants: two ImageViews, three LinearLayouts, five TextViews and one plain View. Every
 * inflate path routes through bind, which checks those eleven ids in a fixed order and fails on
 * the first one missing. The root appears twice, as the private rootView returned by getRoot and
 * as the public itemView, and both fields hold the same object. All references are set once in the
 * private constructor and never change.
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

public final class ItemAiBrainListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView ivToolIconLeft;

  @NonNull
  public final ImageView ivToolIconRight;

  @NonNull
  public final LinearLayout layoutToolLeft;

  @NonNull
  public final LinearLayout layoutToolRight;

  @NonNull
  public final LinearLayout layoutToolRow;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvToolDescLeft;

  @NonNull
  public final TextView tvToolDescRight;

  @NonNull
  public final TextView tvToolNameLeft;

  @NonNull
  public final TextView tvToolNameRight;

  /**
   * Declared as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View viewToolSpacer;

  /**
   * Private, so every instance comes from bind, which has already checked that each view argument
   * is non-null; rootView and itemView arrive as the same reference.
   */
  private ItemAiBrainListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemView,
      @NonNull ImageView ivToolIconLeft, @NonNull ImageView ivToolIconRight,
      @NonNull LinearLayout layoutToolLeft, @NonNull LinearLayout layoutToolRight,
      @NonNull LinearLayout layoutToolRow, @NonNull TextView tvSectionTitle,
      @NonNull TextView tvToolDescLeft, @NonNull TextView tvToolDescRight,
      @NonNull TextView tvToolNameLeft, @NonNull TextView tvToolNameRight,
      @NonNull View viewToolSpacer) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivToolIconLeft = ivToolIconLeft;
    this.ivToolIconRight = ivToolIconRight;
    this.layoutToolLeft = layoutToolLeft;
    this.layoutToolRight = layoutToolRight;
    this.layoutToolRow = layoutToolRow;
    this.tvSectionTitle = tvSectionTitle;
    this.tvToolDescLeft = tvToolDescLeft;
    this.tvToolDescRight = tvToolDescRight;
    this.tvToolNameLeft = tvToolNameLeft;
    this.tvToolNameRight = tvToolNameRight;
    this.viewToolSpacer = viewToolSpacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiBrainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only for its layout parameters; the inflater never attaches
   * the view itself.
   */
  @NonNull
  public static ItemAiBrainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_brain_list, parent, false);
    // With the flag true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated view still goes through bind, so a layout that lacks any required id
    // fails here rather than at first use.
    return bind(root);
  }

  @NonNull
  public static ItemAiBrainListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup skip straight to the throw, with id holding the missing id.
    missingId: {
      // findChildViewById searches only below rootView, never the root itself, so the root is
      // taken here by cast. This cast throws ClassCastException for a non-LinearLayout root before
      // any lookup runs.
      LinearLayout itemView = (LinearLayout) rootView;

      // The lookups run in this order. For example, if both layoutToolRow and viewToolSpacer were
      // absent, layoutToolRow is checked first, so the message names it and viewToolSpacer is
      // never looked up.
      id = R.id.ivToolIconLeft;
      ImageView ivToolIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivToolIconLeft == null) {
        break missingId;
      }

      id = R.id.ivToolIconRight;
      ImageView ivToolIconRight = ViewBindings.findChildViewById(rootView, id);
      if (ivToolIconRight == null) {
        break missingId;
      }

      id = R.id.layoutToolLeft;
      LinearLayout layoutToolLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolLeft == null) {
        break missingId;
      }

      id = R.id.layoutToolRight;
      LinearLayout layoutToolRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolRight == null) {
        break missingId;
      }

      id = R.id.layoutToolRow;
      LinearLayout layoutToolRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolRow == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tvToolDescLeft;
      TextView tvToolDescLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvToolDescLeft == null) {
        break missingId;
      }

      id = R.id.tvToolDescRight;
      TextView tvToolDescRight = ViewBindings.findChildViewById(rootView, id);
      if (tvToolDescRight == null) {
        break missingId;
      }

      id = R.id.tvToolNameLeft;
      TextView tvToolNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvToolNameLeft == null) {
        break missingId;
      }

      id = R.id.tvToolNameRight;
      TextView tvToolNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvToolNameRight == null) {
        break missingId;
      }

      id = R.id.viewToolSpacer;
      View viewToolSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewToolSpacer == null) {
        break missingId;
      }

      // rootView is cast again here and yields the same object as itemView, so the constructor
      // receives one view in two slots.
      return new ItemAiBrainListBinding((LinearLayout) rootView, itemView, ivToolIconLeft,
          ivToolIconRight, layoutToolLeft, layoutToolRight, layoutToolRow, tvSectionTitle,
          tvToolDescLeft, tvToolDescRight, tvToolNameLeft, tvToolNameRight, viewToolSpacer);
    }
    // Reached only through a break. It converts the failing id to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
