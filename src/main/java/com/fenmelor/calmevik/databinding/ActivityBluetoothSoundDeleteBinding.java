/*
 * Binds the activity_bluetooth_sound_delete layout. inflate builds the view tree, and bind then
 * finds the RecyclerView, the back image and the title by ID and casts the root to LinearLayout.
 * Only then does the private constructor store them. A missing view stops construction with a
 * NullPointerException naming its resource, so the three public fields are never null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityBluetoothSoundDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the list container is bound here; its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView deleteRy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  private ActivityBluetoothSoundDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deleteRy, @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.deleteRy = deleteRy;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothSoundDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothSoundDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, and attaching happens below. With attachToParent
    // true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_bluetooth_sound_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothSoundDeleteBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.delete_ry;
      RecyclerView deleteRy = ViewBindings.findChildViewById(rootView, id);
      if (deleteRy == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityBluetoothSoundDeleteBinding((LinearLayout) rootView, deleteRy, ivBack,
          tvTitle);
    }
    // Reached only through a break, so id is the first of delete_ry, iv_back and tv_title that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
