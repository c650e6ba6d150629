/*
 * Wraps the message-notice row: a ConstraintLayout root holding an app icon, a NoSwipeSwitch, an
 * app name and a divider view, exposed as typed final fields. Inflating goes through bind, which
 * finds the four children by ID in turn. It returns the object only if all of them exist;
 * otherwise it throws a NullPointerException whose message names the missing ID.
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
import com.fenmelor.calmevik.widget.NoSwipeSwitch;

public final class ItemAiRingMessageNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final NoSwipeSwitch switchAppNotice;

  @NonNull
  public final TextView tvAppName;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private ItemAiRingMessageNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAppIcon, @NonNull NoSwipeSwitch switchAppNotice,
      @NonNull TextView tvAppName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.switchAppNotice = switchAppNotice;
    this.tvAppName = tvAppName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiRingMessageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiRingMessageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the row itself. When attachToParent is set, the
    // row is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_ai_ring_message_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiRingMessageNoticeBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so the exception after the block reports the one
    // that failed.
    int id;
    missingId: {
      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.switch_app_notice;
      // The view under this ID is assigned as a NoSwipeSwitch, so a view of another class there
      // fails with ClassCastException rather than the missing-view error.
      NoSwipeSwitch switchAppNotice = ViewBindings.findChildViewById(rootView, id);
      if (switchAppNotice == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new ItemAiRingMessageNoticeBinding((ConstraintLayout) rootView, ivAppIcon,
          switchAppNotice, tvAppName, viewDivider);
    }
    // Gives the exception message the resource name of the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
