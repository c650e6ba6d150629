/*
 * Binds the item_socket_language_select row, a ConstraintLayout with a selection image and
 * language name and description texts, to typed fields through view binding. inflate builds the
 * row and hands it to bind. bind searches iv_selected, tv_language_desc and tv_language_name in
 * that order and builds the binding only when all three exist. The first missing id is reported
 * through a NullPointerException carrying its resource name.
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

public final class ItemSocketLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvLanguageDesc;

  @NonNull
  public final TextView tvLanguageName;

  private ItemSocketLanguageSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelected, @NonNull TextView tvLanguageDesc,
      @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvLanguageDesc = tvLanguageDesc;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocketLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocketLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row rather than parent, which bind needs. parent must be
    // non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_socket_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocketLanguageSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup so the break carries the failing one. If iv_selected is
      // missing, neither text view is searched.
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_language_desc;
      TextView tvLanguageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageDesc == null) {
        break missingId;
      }

      id = R.id.tv_language_name;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root is cast to ConstraintLayout, so a
      // root of another type throws ClassCastException here.
      return new ItemSocketLanguageSelectBinding((ConstraintLayout) rootView, ivSelected,
          tvLanguageDesc, tvLanguageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a row lacking tv_language_desc leaves id at R.id.tv_language_desc, and its full
    // resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
