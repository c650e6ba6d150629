/*
 * Binds the item_sleep_music_dialog row to typed fields through view binding. The row is a
 * LinearLayout holding a pause image, a LottieAnimationView and a music name text. inflate builds
 * the row and passes it to bind, which finds iv_pause, iv_playing and tv_music_name by id in that
 * order. The binding is built only if all three are found; otherwise bind throws a
 * NullPointerException with the resource name of the first id it could not find.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmelor.calmevik.R;

public final class ItemSleepMusicDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPause;

  @NonNull
  public final LottieAnimationView ivPlaying;

  /**
   * Same object as the root LinearLayout, because bind assigns both from rootView.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvMusicName;

  private ItemSleepMusicDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPause, @NonNull LottieAnimationView ivPlaying,
      @NonNull LinearLayout llItem, @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.ivPause = ivPause;
    this.ivPlaying = ivPlaying;
    this.llItem = llItem;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepMusicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepMusicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row itself for bind. parent must be non-null if
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_sleep_music_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepMusicDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_pause;
      AppCompatImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_playing;
      LottieAnimationView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      // The root is cast and reused as llItem, so this step has no id. A root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      // Reached only when iv_pause, iv_playing and tv_music_name were all found.
      return new ItemSleepMusicDialogBinding((LinearLayout) rootView, ivPause, ivPlaying, llItem,
          tvMusicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a row that has iv_pause but lacks iv_playing stops at the second lookup, and
    // the message carries the full resource name of iv_playing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
