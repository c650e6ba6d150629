/*
 * Gives typed access to the views of the activity_pic_crop layout, whose root is a LinearLayout.
 * Both inflate overloads build the view tree and pass it to bind. bind finds each of eight child
 * views by id, in a fixed order. If one is absent it stops and throws a NullPointerException
 * naming that view. Otherwise the private constructor stores the root and the children in final
 * fields, so the binding keeps referring to the views found at bind time.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.calmevik.common.widget.RoundImageView;

public final class ActivityPicCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatTextView picAiMusic;

  @NonNull
  public final LinearLayout picCropLl;

  @NonNull
  public final RoundImageView picIv;

  @NonNull
  public final LinearLayout pivSongType;

  @NonNull
  public final AppCompatTextView styleTv;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityPicCropBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull AppCompatTextView picAiMusic, @NonNull LinearLayout picCropLl,
      @NonNull RoundImageView picIv, @NonNull LinearLayout pivSongType,
      @NonNull AppCompatTextView styleTv, @NonNull LinearLayout titleBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.picAiMusic = picAiMusic;
    this.picCropLl = picCropLl;
    this.picIv = picIv;
    this.pivSongType = pivSongType;
    this.styleTv = styleTv;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater build layout params from parent
    // without adding the view. Attachment is done by the next step, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_pic_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicCropBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup. When a lookup returns null and breaks out of the labeled
    // block, id still holds the id of the view that was not found. With several views absent, only
    // the first in this order is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pic_ai_music;
      AppCompatTextView picAiMusic = ViewBindings.findChildViewById(rootView, id);
      if (picAiMusic == null) {
        break missingId;
      }

      id = R.id.pic_crop_ll;
      LinearLayout picCropLl = ViewBindings.findChildViewById(rootView, id);
      if (picCropLl == null) {
        break missingId;
      }

      id = R.id.pic_iv;
      RoundImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.piv_song_type;
      LinearLayout pivSongType = ViewBindings.findChildViewById(rootView, id);
      if (pivSongType == null) {
        break missingId;
      }

      id = R.id.style_tv;
      AppCompatTextView styleTv = ViewBindings.findChildViewById(rootView, id);
      if (styleTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast requires the layout root to be
      // a LinearLayout, matching the type that getRoot returns.
      return new ActivityPicCropBinding((LinearLayout) rootView, ivBack, picAiMusic, picCropLl,
          picIv, pivSongType, styleTv, titleBar, tvTitle);
    }
    // Turns the numeric id into its resource name, so the message names the view instead of a
    // number. For example, a missing pic_iv gives a name ending in id/pic_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
