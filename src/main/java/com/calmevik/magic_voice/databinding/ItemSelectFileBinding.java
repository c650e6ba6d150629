/*
 * Wraps the file-selection item, a ConstraintLayout root holding an image and a text view. After
 * bind, the root is exposed twice: privately through getRoot and publicly as the rootView field,
 * both the same object. bind looks up the two children by id and throws, naming the first one it
 * does not find.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.magic_voice.R;

public final class ItemSelectFileBinding implements ViewBinding {
  /**
   * This is the same object as the public rootView field, and getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivDes;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDes;

  private ItemSelectFileBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView ivDes,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvDes) {
    this.root = root;
    this.ivDes = ivDes;
    this.rootView = rootView;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_des;
      AppCompatImageView ivDes = ViewBindings.findChildViewById(rootView, id);
      if (ivDes == null) {
        break missingId;
      }

      // The root itself is reused as the rootView field instead of a child lookup, so this step
      // cannot hit the missing-id path. A root that is not a ConstraintLayout throws
      // ClassCastException here, before tv_des is checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // The root is passed twice: once as the value getRoot returns and once as the public
      // rootView field.
      return new ItemSelectFileBinding((ConstraintLayout) rootView, ivDes, rootView_, tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
