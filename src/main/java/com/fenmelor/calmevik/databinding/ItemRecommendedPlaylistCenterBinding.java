/*
 * Wraps a view inflated from item_recommended_playlist_center so callers reach its rounded
 * picture, play-count row and four text views through typed fields. Both inflate methods end in
 * bind, and bind can also be called directly on a view already inflated from this layout. bind
 * resolves every child before the private constructor runs, so a returned binding never holds a
 * null field. The root must be a LinearLayout, because bind casts it without checking.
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

public final class ItemRecommendedPlaylistCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final view fields are assigned once in the constructor and stay non-null, because bind
   * refuses to build the binding when any lookup fails.
   */
  @NonNull
  public final RoundImageView ivPic;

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

  private ItemRecommendedPlaylistCenterBinding(@NonNull LinearLayout rootView,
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
    // Returns the same LinearLayout that bind received, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static ItemRecommendedPlaylistCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and it stays detached until
    // someone adds it to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendedPlaylistCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root still gets layout params suited
    // to that parent; attaching is then done by hand, which means attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_recommended_playlist_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendedPlaylistCenterBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its id.
    int id;
    // A failed lookup leaves id holding the id it was searching for and breaks out of the block,
    // so the code after the block names that view. For example, if tv_info is absent, id equals
    // R.id.tv_info and the message ends with its resource name.
    missingId: {
      id = R.id.iv_pic;
      RoundImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_play_number;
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

      // Reached only when all six lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ItemRecommendedPlaylistCenterBinding((LinearLayout) rootView, ivPic, llPlayNumber,
          tvEnTitle, tvInfo, tvPlayNumber, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name returned by getResourceName, in the
    // package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
