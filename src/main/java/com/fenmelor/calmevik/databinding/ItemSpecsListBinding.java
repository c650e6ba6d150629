/*
 * Binds the item_specs_list row, a LinearLayout with a LabelsView tag group and a specs text, to
 * typed fields through view binding. inflate creates the row and passes it to bind. bind finds
 * tag_group and then tv_specs by id, and throws a NullPointerException naming the first one
 * missing.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.donkingliang.labels.LabelsView;

public final class ItemSpecsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelsView tagGroup;

  @NonNull
  public final TextView tvSpecs;

  private ItemSpecsListBinding(@NonNull LinearLayout rootView, @NonNull LabelsView tagGroup,
      @NonNull TextView tvSpecs) {
    this.rootView = rootView;
    this.tagGroup = tagGroup;
    this.tvSpecs = tvSpecs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row itself for bind. parent must be non-null if
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_specs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // tag_group is checked first, so a row missing both children reports tag_group.
      id = R.id.tag_group;
      LabelsView tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.tv_specs;
      TextView tvSpecs = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecs == null) {
        break missingId;
      }

      // Both children were found. The root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ItemSpecsListBinding((LinearLayout) rootView, tagGroup, tvSpecs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the missing id, such as the one for tv_specs, is appended to the fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
