/*
 * Binds the sport-type item layout to typed view fields, either by inflating the layout or by
 * wrapping an existing root view. Both inflate overloads end in bind, which looks up three
 * required children by id and throws a named error if any is absent. As a result, every field of a
 * built instance is non-null.
 */
package com.fenmelor.calmevik.databinding;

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

import com.fenmelor.calmevik.R;

public final class ItemSportTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself to fill this field instead of looking it
   * up by id.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView tvRun;

  @NonNull
  public final AppCompatTextView tvSportTitle;

  private ItemSportTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatImageView tvRun, @NonNull AppCompatTextView tvSportTitle) {
    this.rootView = rootView;
    this.content = content;
    this.ivImage = ivImage;
    this.tvRun = tvRun;
    this.tvSportTitle = tvSportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the returned view is the
    // layout root that bind expects; the parent only supplies layout params here. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_sport_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportTypeBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view passed in is not a ConstraintLayout.
    ConstraintLayout content = (ConstraintLayout) rootView;

    int id;
    // Each lookup stores its id before its null check, so a break leaves id naming the first
    // missing view: a missing tv_run skips the tv_sport_title lookup and reports tv_run.
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_run;
      AppCompatImageView tvRun = ViewBindings.findChildViewById(rootView, id);
      if (tvRun == null) {
        break missingId;
      }

      id = R.id.tv_sport_title;
      AppCompatTextView tvSportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSportTitle == null) {
        break missingId;
      }

      return new ItemSportTypeBinding((ConstraintLayout) rootView, content, ivImage, tvRun,
          tvSportTitle);
    }
    // Turns the numeric id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
