/*
 * Holds the views of the item_recommended_playlist layout, a LinearLayout root containing a
 * RoundImageView, a nested LinearLayout and four text views. bind finds the six children by id in
 * a fixed order and stops at the first one absent with a NullPointerException naming it; otherwise
 * all fields are set. The inflate overloads build the layout and finish through bind.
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

public final class ItemRecommendedPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivPic;

  /**
   * llPlayNumber is a child found by R.id.ll_play_number, not the root view.
   */
  @NonNull
  public final LinearLayout llPlayNumber;

  @NonNull
  public final TextView tvEnTitle;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPlayNumber;

  @NonNull
  public final TextView tvTitle;

  private ItemRecommendedPlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivPic, @NonNull LinearLayout llPlayNumber,
      @NonNull TextView tvEnTitle, @NonNull TextView tvInfo, @NonNull TextView tvPlayNumber,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llPlayNumber = llPlayNumber;
    this.tvEnTitle = tvEnTitle;
    this.tvInfo = tvInfo;
    this.tvPlayNumber = tvPlayNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendedPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendedPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here; attaching happens below when asked, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommended_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendedPlaylistBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_pic;
      RoundImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_play_number;
      // The lookup is generic and is cast to LinearLayout on assignment, so a view of another
      // class under this id throws ClassCastException.
      LinearLayout llPlayNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPlayNumber == null) {
        break missingId;
      }

      id = R.id.tv_en_title;
      TextView tvEnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnTitle == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_play_number;
      TextView tvPlayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout for the cast.
      return new ItemRecommendedPlaylistBinding((LinearLayout) rootView, ivPic, llPlayNumber,
          tvEnTitle, tvInfo, tvPlayNumber, tvTitle);
    }
    // getResourceName expands the id that failed into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
