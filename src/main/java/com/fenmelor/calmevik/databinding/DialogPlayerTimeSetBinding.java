/*
 * Binds the dialog_player_time_set layout, holding its ConstraintLayout root, a check image, six
 * numbered time text views, a tips view and a title. The inflate methods call bind after
 * inflation. bind looks up all nine children in a fixed order and throws at the first one that is
 * absent.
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
 * Instances are built only by bind, so every public field is non-null once an object exists.
 */
public final class DialogPlayerTimeSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a single check image shared by the layout, not one per time option.
   */
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTime4;

  @NonNull
  public final TextView tvTime5;

  @NonNull
  public final TextView tvTime6;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * The six time views are passed positionally. Swapping two arguments would silently bind the
   * wrong view to tvTime1 through tvTime6, since they share one type.
   */
  private DialogPlayerTimeSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull TextView tvTime1, @NonNull TextView tvTime2,
      @NonNull TextView tvTime3, @NonNull TextView tvTime4, @NonNull TextView tvTime5,
      @NonNull TextView tvTime6, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.tvTime4 = tvTime4;
    this.tvTime5 = tvTime5;
    this.tvTime6 = tvTime6;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerTimeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerTimeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params only, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.dialog_player_time_set, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerTimeSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // There are nine lookups in sequence. For example, if tv_time_4 is absent, the block breaks
    // with id set to R.id.tv_time_4, and tv_time_5 through tv_title are never searched.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // The time lookups run in order from 1 to 6, so the lowest-numbered absent time view is the
      // one reported.
      id = R.id.tv_time_1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time_2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_time_3;
      TextView tvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.tv_time_4;
      TextView tvTime4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime4 == null) {
        break missingId;
      }

      id = R.id.tv_time_5;
      TextView tvTime5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime5 == null) {
        break missingId;
      }

      id = R.id.tv_time_6;
      TextView tvTime6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime6 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogPlayerTimeSetBinding((ConstraintLayout) rootView, ivCheck, tvTime1, tvTime2,
          tvTime3, tvTime4, tvTime5, tvTime6, tvTips, tvTitle);
    }
    // The failing id is resolved to its resource name so that the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
