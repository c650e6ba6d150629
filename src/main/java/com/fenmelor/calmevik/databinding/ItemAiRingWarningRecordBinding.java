/*
 * Wraps the warning-record row: a FrameLayout root with a direction image and four text views for
 * date, description, name and threshold, exposed as typed final fields. The inflate overloads
 * inflate the row unattached, optionally add it to the parent, and hand it to bind. bind finds the
 * five children by ID in order. It builds the object only when all are found and otherwise throws
 * with the missing ID's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ItemAiRingWarningRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivWarningDirection;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvThreshold;

  /**
   * Private, so instances come only from bind after every child lookup has succeeded.
   */
  private ItemAiRingWarningRecordBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivWarningDirection, @NonNull TextView tvDate, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvThreshold) {
    this.rootView = rootView;
    this.ivWarningDirection = ivWarningDirection;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvThreshold = tvThreshold;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiRingWarningRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiRingWarningRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the row take layout params from it while still returning the row
    // itself, not the parent.
    View root = inflater.inflate(R.layout.item_ai_ring_warning_record, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiRingWarningRecordBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block with id naming that view; if all five are
    // found, the return inside ends the method.
    missingId: {
      id = R.id.iv_warning_direction;
      ImageView ivWarningDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivWarningDirection == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_threshold;
      TextView tvThreshold = ViewBindings.findChildViewById(rootView, id);
      if (tvThreshold == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's root must be one.
      return new ItemAiRingWarningRecordBinding((FrameLayout) rootView, ivWarningDirection, tvDate,
          tvDesc, tvName, tvThreshold);
    }
    // For example, if tv_threshold is the only view absent, id holds R.id.tv_threshold and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
