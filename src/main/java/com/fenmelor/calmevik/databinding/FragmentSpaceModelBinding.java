/*
 * Holds typed references to the toolbar, title and model-row views of the space-model layout,
 * under a LinearLayout root. inflate builds the tree unattached, adds it to the parent only when
 * requested, and passes it to bind. bind looks each view up by id in a fixed order and stops at
 * the first one missing. In that case it throws a NullPointerException naming that id, so a
 * constructed instance always has every field non-null.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentSpaceModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is final and assigned once in the private constructor. bind passes only views it
   * has already null-checked.
   */
  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore1;

  @NonNull
  public final ImageView ivMore2;

  @NonNull
  public final ImageView ivMore3;

  @NonNull
  public final ImageView ivTitleRight1;

  @NonNull
  public final ImageView ivTitleRight2;

  @NonNull
  public final LinearLayout llMusicModel;

  @NonNull
  public final LinearLayout llSportModel;

  @NonNull
  public final LinearLayout llTitleRight;

  @NonNull
  public final LinearLayout llVideoModel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentSpaceModelBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flToolbar,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore1, @NonNull ImageView ivMore2,
      @NonNull ImageView ivMore3, @NonNull ImageView ivTitleRight1,
      @NonNull ImageView ivTitleRight2, @NonNull LinearLayout llMusicModel,
      @NonNull LinearLayout llSportModel, @NonNull LinearLayout llTitleRight,
      @NonNull LinearLayout llVideoModel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.ivMore1 = ivMore1;
    this.ivMore2 = ivMore2;
    this.ivMore3 = ivMore3;
    this.ivTitleRight1 = ivTitleRight1;
    this.ivTitleRight2 = ivTitleRight2;
    this.llMusicModel = llMusicModel;
    this.llSportModel = llSportModel;
    this.llTitleRight = llTitleRight;
    this.llVideoModel = llVideoModel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpaceModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpaceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but never attached here. addView below does that
    // only when requested.
    View root = inflater.inflate(R.layout.fragment_space_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpaceModelBinding bind(@NonNull View rootView) {
    // The twelve lookups run in a fixed order and the first null aborts. For example, if iv_more2
    // is absent, toolbar, back and iv_more1 are found, then the break leaves id set to iv_more2.
    // Later views are never searched.
    int id;
    missingId: {
      id = R.id.fl_toolbar;
      // Searches among rootView's descendants for the id.
      FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more1;
      ImageView ivMore1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore1 == null) {
        break missingId;
      }

      id = R.id.iv_more2;
      ImageView ivMore2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore2 == null) {
        break missingId;
      }

      id = R.id.iv_more3;
      ImageView ivMore3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore3 == null) {
        break missingId;
      }

      id = R.id.iv_title_right_1;
      ImageView ivTitleRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight1 == null) {
        break missingId;
      }

      id = R.id.iv_title_right_2;
      ImageView ivTitleRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight2 == null) {
        break missingId;
      }

      id = R.id.ll_music_model;
      LinearLayout llMusicModel = ViewBindings.findChildViewById(rootView, id);
      if (llMusicModel == null) {
        break missingId;
      }

      id = R.id.ll_sport_model;
      LinearLayout llSportModel = ViewBindings.findChildViewById(rootView, id);
      if (llSportModel == null) {
        break missingId;
      }

      id = R.id.ll_title_right;
      LinearLayout llTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (llTitleRight == null) {
        break missingId;
      }

      id = R.id.ll_video_model;
      LinearLayout llVideoModel = ViewBindings.findChildViewById(rootView, id);
      if (llVideoModel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws.
      return new FragmentSpaceModelBinding((LinearLayout) rootView, flToolbar, ivBack, ivMore1,
          ivMore2, ivMore3, ivTitleRight1, ivTitleRight2, llMusicModel, llSportModel,
          llTitleRight, llVideoModel, tvTitle);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
