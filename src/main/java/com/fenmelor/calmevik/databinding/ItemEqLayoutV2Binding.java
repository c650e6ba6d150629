/*
 * Binds the item_eq_layout_v2 layout: a FrameLayout root holding a ConstraintLayout choice area,
 * two images, and two TextViews for title and description. The root is also exposed as itemView,
 * so getRoot and itemView return the same FrameLayout. inflate builds the view unattached,
 * optionally adds it to the parent, and calls bind, which resolves each child and throws naming
 * the first one missing.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ItemEqLayoutV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout eqChoice;

  @NonNull
  public final FrameLayout itemView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemEqLayoutV2Binding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout eqChoice, @NonNull FrameLayout itemView, @NonNull ImageView ivPic,
      @NonNull ImageView ivSelect, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.eqChoice = eqChoice;
    this.itemView = itemView;
    this.ivPic = ivPic;
    this.ivSelect = ivSelect;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEqLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEqLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; when attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.item_eq_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEqLayoutV2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run eq_choice, iv_pic, iv_select, tv_desc, tv_title, with id set before each so a
    // break leaves it on the missing view. For example, a layout without iv_select fails with that
    // name after eq_choice and iv_pic succeed.
    missingId: {
      id = R.id.eq_choice;
      ConstraintLayout eqChoice = ViewBindings.findChildViewById(rootView, id);
      if (eqChoice == null) {
        break missingId;
      }

      // The root needs no lookup because it is itemView itself; the cast throws ClassCastException
      // if the root is not a FrameLayout.
      FrameLayout itemView = (FrameLayout) rootView;

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView appears twice, once as the private root and once as itemView.
      return new ItemEqLayoutV2Binding((FrameLayout) rootView, eqChoice, itemView, ivPic, ivSelect,
          tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
