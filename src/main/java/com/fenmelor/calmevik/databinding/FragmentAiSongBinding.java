/*
 * Holds typed references to the views of the fragment_ai_song layout, so callers can reach them
 * without calling findViewById again. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each of the 24 required child views by id, in a fixed order, and
 * hands them with the root to the private constructor. The first id that cannot be found stops the
 * lookup and is reported by resource name in a NullPointerException, so a binding that is returned
 * has every field set. All fields are final, so each keeps pointing at the same view for the
 * binding's lifetime.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmelor.calmevik.R;

public final class FragmentAiSongBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reached through getRoot; bind casts the view it
   * is given to RelativeLayout, so this is always that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView aiMusic;

  @NonNull
  public final ImageView aiSieveBg;

  @NonNull
  public final LinearLayout aiSong;

  @NonNull
  public final LinearLayout aiSongLl;

  @NonNull
  public final ImageView aiSongMusicIv;

  @NonNull
  public final RelativeLayout aiSongMusicLl;

  @NonNull
  public final TextView aiTv;

  @NonNull
  public final LottieAnimationView aiWaveView;

  @NonNull
  public final RelativeLayout bottomRl;

  /**
   * The one editable view in this binding (AppCompatEditText), so text the user types is read
   * through this reference.
   */
  @NonNull
  public final AppCompatEditText etKeyword;

  @NonNull
  public final TextView inspirationTv1;

  /**
   * Typed as a LinearLayout while inspirationTv1 is a TextView, so text cannot be set on this
   * field directly and has to go to views inside it.
   */
  @NonNull
  public final LinearLayout inspirationTv2;

  @NonNull
  public final AppCompatImageView ivSongDelete;

  @NonNull
  public final AppCompatImageView ivSongLeft;

  @NonNull
  public final AppCompatImageView ivSongRight;

  @NonNull
  public final LinearLayout llAiMusic;

  @NonNull
  public final LinearLayout llRandom;

  @NonNull
  public final LinearLayout llSongLeft;

  @NonNull
  public final LinearLayout llSongRight;

  @NonNull
  public final AppCompatTextView songLeft;

  @NonNull
  public final AppCompatTextView songRight;

  @NonNull
  public final TextView tvAddDeviceDesc;

  @NonNull
  public final AppCompatTextView tvCount;

  /**
   * Typed as a plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View viewMaskGray;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; arguments arrive in the same order the fields are declared.
   */
  private FragmentAiSongBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView aiMusic, @NonNull ImageView aiSieveBg,
      @NonNull LinearLayout aiSong, @NonNull LinearLayout aiSongLl, @NonNull ImageView aiSongMusicIv,
      @NonNull RelativeLayout aiSongMusicLl, @NonNull TextView aiTv,
      @NonNull LottieAnimationView aiWaveView, @NonNull RelativeLayout bottomRl,
      @NonNull AppCompatEditText etKeyword, @NonNull TextView inspirationTv1,
      @NonNull LinearLayout inspirationTv2, @NonNull AppCompatImageView ivSongDelete,
      @NonNull AppCompatImageView ivSongLeft, @NonNull AppCompatImageView ivSongRight,
      @NonNull LinearLayout llAiMusic, @NonNull LinearLayout llRandom,
      @NonNull LinearLayout llSongLeft, @NonNull LinearLayout llSongRight,
      @NonNull AppCompatTextView songLeft, @NonNull AppCompatTextView songRight,
      @NonNull TextView tvAddDeviceDesc, @NonNull AppCompatTextView tvCount,
      @NonNull View viewMaskGray) {
    this.rootView = rootView;
    this.aiMusic = aiMusic;
    this.aiSieveBg = aiSieveBg;
    this.aiSong = aiSong;
    this.aiSongLl = aiSongLl;
    this.aiSongMusicIv = aiSongMusicIv;
    this.aiSongMusicLl = aiSongMusicLl;
    this.aiTv = aiTv;
    this.aiWaveView = aiWaveView;
    this.bottomRl = bottomRl;
    this.etKeyword = etKeyword;
    this.inspirationTv1 = inspirationTv1;
    this.inspirationTv2 = inspirationTv2;
    this.ivSongDelete = ivSongDelete;
    this.ivSongLeft = ivSongLeft;
    this.ivSongRight = ivSongRight;
    this.llAiMusic = llAiMusic;
    this.llRandom = llRandom;
    this.llSongLeft = llSongLeft;
    this.llSongRight = llSongRight;
    this.songLeft = songLeft;
    this.songRight = songRight;
    this.tvAddDeviceDesc = tvAddDeviceDesc;
    this.tvCount = tvCount;
    this.viewMaskGray = viewMaskGray;
  }

  /**
   * Returns the same RelativeLayout on each call; this is the view to hand to the host as its
   * content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentAiSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentAiSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that parent only supplies layout parameters; with true,
    // inflate would return the parent instead of the inflated root, and bind would get the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_ai_song, parent, false);
    // Attaching here, after inflation, keeps root pointing at the layout's own top view while
    // still adding it to parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, as long as it is a RelativeLayout and all 24 ids are
   * found beneath it.
   */
  @NonNull
  public static FragmentAiSongBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block with break is the only path to the exception below, and id still holds
    // the id being looked up at that moment; for example, if ai_music and ai_sieve_bg are found
    // but ai_song is not, id is R.id.ai_song when control leaves.
    missingId: {
      // Each lookup stores its id first, so that the error path can name the exact view that was
      // not found.
      id = R.id.ai_music;
      AppCompatTextView aiMusic = ViewBindings.findChildViewById(rootView, id);
      if (aiMusic == null) {
        break missingId;
      }

      id = R.id.ai_sieve_bg;
      ImageView aiSieveBg = ViewBindings.findChildViewById(rootView, id);
      if (aiSieveBg == null) {
        break missingId;
      }

      id = R.id.ai_song;
      LinearLayout aiSong = ViewBindings.findChildViewById(rootView, id);
      if (aiSong == null) {
        break missingId;
      }

      id = R.id.ai_song_ll;
      LinearLayout aiSongLl = ViewBindings.findChildViewById(rootView, id);
      if (aiSongLl == null) {
        break missingId;
      }

      id = R.id.ai_song_music_iv;
      ImageView aiSongMusicIv = ViewBindings.findChildViewById(rootView, id);
      if (aiSongMusicIv == null) {
        break missingId;
      }

      id = R.id.ai_song_music_ll;
      RelativeLayout aiSongMusicLl = ViewBindings.findChildViewById(rootView, id);
      if (aiSongMusicLl == null) {
        break missingId;
      }

      id = R.id.ai_tv;
      TextView aiTv = ViewBindings.findChildViewById(rootView, id);
      if (aiTv == null) {
        break missingId;
      }

      id = R.id.ai_wave_view;
      LottieAnimationView aiWaveView = ViewBindings.findChildViewById(rootView, id);
      if (aiWaveView == null) {
        break missingId;
      }

      id = R.id.bottom_rl;
      RelativeLayout bottomRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      AppCompatEditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.inspiration_tv1;
      TextView inspirationTv1 = ViewBindings.findChildViewById(rootView, id);
      if (inspirationTv1 == null) {
        break missingId;
      }

      id = R.id.inspiration_tv2;
      LinearLayout inspirationTv2 = ViewBindings.findChildViewById(rootView, id);
      if (inspirationTv2 == null) {
        break missingId;
      }

      id = R.id.iv_song_delete;
      AppCompatImageView ivSongDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSongDelete == null) {
        break missingId;
      }

      id = R.id.iv_song_left;
      AppCompatImageView ivSongLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSongLeft == null) {
        break missingId;
      }

      id = R.id.iv_song_right;
      AppCompatImageView ivSongRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSongRight == null) {
        break missingId;
      }

      id = R.id.ll_ai_music;
      LinearLayout llAiMusic = ViewBindings.findChildViewById(rootView, id);
      if (llAiMusic == null) {
        break missingId;
      }

      id = R.id.ll_random;
      LinearLayout llRandom = ViewBindings.findChildViewById(rootView, id);
      if (llRandom == null) {
        break missingId;
      }

      id = R.id.ll_song_left;
      LinearLayout llSongLeft = ViewBindings.findChildViewById(rootView, id);
      if (llSongLeft == null) {
        break missingId;
      }

      id = R.id.ll_song_right;
      LinearLayout llSongRight = ViewBindings.findChildViewById(rootView, id);
      if (llSongRight == null) {
        break missingId;
      }

      id = R.id.song_left;
      AppCompatTextView songLeft = ViewBindings.findChildViewById(rootView, id);
      if (songLeft == null) {
        break missingId;
      }

      id = R.id.song_right;
      AppCompatTextView songRight = ViewBindings.findChildViewById(rootView, id);
      if (songRight == null) {
        break missingId;
      }

      id = R.id.tv_add_device_desc;
      TextView tvAddDeviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceDesc == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.view_mask_gray;
      View viewMaskGray = ViewBindings.findChildViewById(rootView, id);
      if (viewMaskGray == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new FragmentAiSongBinding((RelativeLayout) rootView, aiMusic, aiSieveBg, aiSong,
          aiSongLl, aiSongMusicIv, aiSongMusicLl, aiTv, aiWaveView, bottomRl, etKeyword,
          inspirationTv1, inspirationTv2, ivSongDelete, ivSongLeft, ivSongRight, llAiMusic, llRandom,
          llSongLeft, llSongRight, songLeft, songRight, tvAddDeviceDesc, tvCount, viewMaskGray);
    }
    // Turns the numeric id into its resource name, so the message says which view is missing
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
