/*
 * Binds the item_net_show_source_v2 layout, a LinearLayout holding a RoundImageView and three
 * TextViews, to final fields. inflate builds the tree and hands the root to bind. bind resolves
 * the four children by ID in a fixed order and throws on the first absent one. As a result, every
 * field of a returned binding is a real view.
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
import com.calmevik.common.widget.RoundImageView;

public final class ItemNetShowSourceV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivSourceBadge;

  @NonNull
  public final TextView tvSourceName;

  @NonNull
  public final TextView tvSourceSummary;

  @NonNull
  public final TextView tvSourceTitle;

  /**
   * Only bind calls this, after all four lookups have succeeded.
   */
  private ItemNetShowSourceV2Binding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivSourceBadge, @NonNull TextView tvSourceName,
      @NonNull TextView tvSourceSummary, @NonNull TextView tvSourceTitle) {
    this.rootView = rootView;
    this.ivSourceBadge = ivSourceBadge;
    this.tvSourceName = tvSourceName;
    this.tvSourceSummary = tvSourceSummary;
    this.tvSourceTitle = tvSourceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetShowSourceV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root gets no LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetShowSourceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the new root itself. Attaching happens
    // in the next step if requested.
    View root = inflater.inflate(R.layout.item_net_show_source_v2, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetShowSourceV2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported below.
    int id;
    // The order of lookups decides which ID is reported when several are missing. For example, if
    // both tv_source_name and tv_source_title are absent, tv_source_name is named.
    missingId: {
      id = R.id.iv_source_badge;
      RoundImageView ivSourceBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceBadge == null) {
        break missingId;
      }

      id = R.id.tv_source_name;
      TextView tvSourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceName == null) {
        break missingId;
      }

      id = R.id.tv_source_summary;
      TextView tvSourceSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceSummary == null) {
        break missingId;
      }

      id = R.id.tv_source_title;
      TextView tvSourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceTitle == null) {
        break missingId;
      }

      // The root of the layout must be a LinearLayout for this cast to succeed.
      return new ItemNetShowSourceV2Binding((LinearLayout) rootView, ivSourceBadge, tvSourceName,
          tvSourceSummary, tvSourceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException message carries the full resource name of the first view that was
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
