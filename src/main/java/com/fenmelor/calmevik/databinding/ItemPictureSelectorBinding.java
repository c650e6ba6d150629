/*
 * Holds the views of the item_picture_selector layout, a ConstraintLayout root with an ImageView
 * and a TextView inside. inflate builds the layout and hands the root to bind, which finds each
 * child by id and throws if one is absent, so every public field is non-null once an instance
 * exists.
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

public final class ItemPictureSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final TextView textview;

  private ItemPictureSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageview, @NonNull ConstraintLayout llContent,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.llContent = llContent;
    this.textview = textview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so the inflater can build the root's layout params
    // from it without adding the view; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_picture_selector, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureSelectorBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // The root itself serves as llContent, so both fields refer to the same view; rootView must
      // be a ConstraintLayout or the cast throws ClassCastException.
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      return new ItemPictureSelectorBinding((ConstraintLayout) rootView, imageview, llContent,
          textview);
    }
    // id holds the last id tried; if imageview is found but textview is not, the message carries
    // the resource name of R.id.textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
