/*
 * Binds the activity_bluetooth_audio_track layout to typed references, so callers can reach its
 * views without doing their own id lookups. inflate builds the view tree from that layout and
 * passes it to bind. bind looks up each required child by resource id in a fixed order and passes
 * them all to the private constructor. bind can also be called on a tree inflated elsewhere. The
 * result only holds references: every field is final and set once, and getRoot returns the
 * LinearLayout at the top of the tree. If the layout lacks any one of the ids, bind throws instead
 * of returning a partial binding.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.sound.VerticalSeekBar;

/**
 * 藍芽音訊軌道設定
 */
public final class ActivityBluetoothAudioTrackBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it receives to LinearLayout, so the layout's root
   * element must be a LinearLayout or a subclass, or the cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field mirrors one id looked up in bind and keeps the type used there. If a
   * view's class changes in the layout but its field type here does not, the implicit cast on the
   * generic lookup's result fails at run time.
   */
  @NonNull
  public final RelativeLayout advancedSettings;

  @NonNull
  public final ImageView audioDeleteIv;

  @NonNull
  public final ProgressBar audioProgress;

  @NonNull
  public final RecyclerView audioTrackRy;

  @NonNull
  public final ImageView ivBack;

  /**
   * Each of the ten VerticalSeekBar fields has a TextView with the same suffix, such as seekbar125
   * and seekbar125Tv. The binding sets no listener or text, so it does not link a bar to its
   * label.
   */
  @NonNull
  public final VerticalSeekBar seekbar125;

  @NonNull
  public final TextView seekbar125Tv;

  @NonNull
  public final VerticalSeekBar seekbar16k;

  @NonNull
  public final TextView seekbar16kTv;

  @NonNull
  public final VerticalSeekBar seekbar1k;

  @NonNull
  public final TextView seekbar1kTv;

  @NonNull
  public final VerticalSeekBar seekbar250;

  @NonNull
  public final TextView seekbar250Tv;

  @NonNull
  public final VerticalSeekBar seekbar2k;

  @NonNull
  public final TextView seekbar2kTv;

  @NonNull
  public final VerticalSeekBar seekbar32;

  @NonNull
  public final TextView seekbar32Tv;

  @NonNull
  public final VerticalSeekBar seekbar4k;

  @NonNull
  public final TextView seekbar4kTv;

  @NonNull
  public final VerticalSeekBar seekbar500;

  @NonNull
  public final TextView seekbar500Tv;

  @NonNull
  public final VerticalSeekBar seekbar63;

  @NonNull
  public final TextView seekbar63Tv;

  @NonNull
  public final VerticalSeekBar seekbar8k;

  @NonNull
  public final TextView seekbar8kTv;

  /**
   * The ten seekbarQ...Tv labels share the seek bars' suffixes, but no seek bar field is named
   * with Q. They are plain TextViews, looked up like the rest.
   */
  @NonNull
  public final TextView seekbarQ125Tv;

  @NonNull
  public final TextView seekbarQ16kTv;

  @NonNull
  public final TextView seekbarQ1kTv;

  @NonNull
  public final TextView seekbarQ250Tv;

  @NonNull
  public final TextView seekbarQ2kTv;

  @NonNull
  public final TextView seekbarQ32Tv;

  @NonNull
  public final TextView seekbarQ4kTv;

  @NonNull
  public final TextView seekbarQ500Tv;

  @NonNull
  public final TextView seekbarQ63Tv;

  @NonNull
  public final TextView seekbarQ8kTv;

  @NonNull
  public final ImageView shutdown5Iv;

  @NonNull
  public final ImageView soundEditIv;

  @NonNull
  public final TextView soundEditPromptTv;

  @NonNull
  public final TextView soundEditReset;

  @NonNull
  public final TextView soundEditTv;

  @NonNull
  public final LinearLayout trackQ;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view with id txt_confirm must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView txtConfirm;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no argument is null. Many
   * neighbouring parameters share a type, so the order must match the call in bind exactly: a swap
   * would still compile but bind the wrong view.
   */
  private ActivityBluetoothAudioTrackBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout advancedSettings, @NonNull ImageView audioDeleteIv,
      @NonNull ProgressBar audioProgress, @NonNull RecyclerView audioTrackRy,
      @NonNull ImageView ivBack, @NonNull VerticalSeekBar seekbar125, @NonNull TextView seekbar125Tv,
      @NonNull VerticalSeekBar seekbar16k, @NonNull TextView seekbar16kTv,
      @NonNull VerticalSeekBar seekbar1k, @NonNull TextView seekbar1kTv,
      @NonNull VerticalSeekBar seekbar250, @NonNull TextView seekbar250Tv,
      @NonNull VerticalSeekBar seekbar2k, @NonNull TextView seekbar2kTv,
      @NonNull VerticalSeekBar seekbar32, @NonNull TextView seekbar32Tv,
      @NonNull VerticalSeekBar seekbar4k, @NonNull TextView seekbar4kTv,
      @NonNull VerticalSeekBar seekbar500, @NonNull TextView seekbar500Tv,
      @NonNull VerticalSeekBar seekbar63, @NonNull TextView seekbar63Tv,
      @NonNull VerticalSeekBar seekbar8k, @NonNull TextView seekbar8kTv,
      @NonNull TextView seekbarQ125Tv, @NonNull TextView seekbarQ16kTv,
      @NonNull TextView seekbarQ1kTv, @NonNull TextView seekbarQ250Tv,
      @NonNull TextView seekbarQ2kTv, @NonNull TextView seekbarQ32Tv,
      @NonNull TextView seekbarQ4kTv, @NonNull TextView seekbarQ500Tv,
      @NonNull TextView seekbarQ63Tv, @NonNull TextView seekbarQ8kTv,
      @NonNull ImageView shutdown5Iv, @NonNull ImageView soundEditIv,
      @NonNull TextView soundEditPromptTv, @NonNull TextView soundEditReset,
      @NonNull TextView soundEditTv, @NonNull LinearLayout trackQ, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView txtConfirm) {
    // Plain reference copies. The views stay in the inflated tree, and this object adds no state
    // of its own.
    this.rootView = rootView;
    this.advancedSettings = advancedSettings;
    this.audioDeleteIv = audioDeleteIv;
    this.audioProgress = audioProgress;
    this.audioTrackRy = audioTrackRy;
    this.ivBack = ivBack;
    this.seekbar125 = seekbar125;
    this.seekbar125Tv = seekbar125Tv;
    this.seekbar16k = seekbar16k;
    this.seekbar16kTv = seekbar16kTv;
    this.seekbar1k = seekbar1k;
    this.seekbar1kTv = seekbar1kTv;
    this.seekbar250 = seekbar250;
    this.seekbar250Tv = seekbar250Tv;
    this.seekbar2k = seekbar2k;
    this.seekbar2kTv = seekbar2kTv;
    this.seekbar32 = seekbar32;
    this.seekbar32Tv = seekbar32Tv;
    this.seekbar4k = seekbar4k;
    this.seekbar4kTv = seekbar4kTv;
    this.seekbar500 = seekbar500;
    this.seekbar500Tv = seekbar500Tv;
    this.seekbar63 = seekbar63;
    this.seekbar63Tv = seekbar63Tv;
    this.seekbar8k = seekbar8k;
    this.seekbar8kTv = seekbar8kTv;
    this.seekbarQ125Tv = seekbarQ125Tv;
    this.seekbarQ16kTv = seekbarQ16kTv;
    this.seekbarQ1kTv = seekbarQ1kTv;
    this.seekbarQ250Tv = seekbarQ250Tv;
    this.seekbarQ2kTv = seekbarQ2kTv;
    this.seekbarQ32Tv = seekbarQ32Tv;
    this.seekbarQ4kTv = seekbarQ4kTv;
    this.seekbarQ500Tv = seekbarQ500Tv;
    this.seekbarQ63Tv = seekbarQ63Tv;
    this.seekbarQ8kTv = seekbarQ8kTv;
    this.shutdown5Iv = shutdown5Iv;
    this.soundEditIv = soundEditIv;
    this.soundEditPromptTv = soundEditPromptTv;
    this.soundEditReset = soundEditReset;
    this.soundEditTv = soundEditTv;
    this.trackQ = trackQ;
    this.tvTitle = tvTitle;
    this.txtConfirm = txtConfirm;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams derived from a parent, and nothing is attached.
   */
  @NonNull
  public static ActivityBluetoothAudioTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothAudioTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that LayoutInflater returns the layout's own root rather than
    // the parent, which is what bind needs. A non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_bluetooth_audio_track, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. When it is false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout holding every required id. On success each call
   * returns a new binding; otherwise it throws at the first missing id.
   */
  @NonNull
  public static ActivityBluetoothAudioTrackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A labeled block: each failed check breaks past the return at the block's end and lands on
    // the exception code, with id still holding the id that was not found.
    missingId: {
      // Ids are checked in a fixed order, so only the first absent one is reported. For example,
      // if both seekbar_16k_tv and track_q were absent, the message would name seekbar_16k_tv,
      // because the check for track_q is never reached.
      id = R.id.advanced_settings;
      // findChildViewById searches below rootView at any depth and returns null, rather than
      // throwing, when no view has the id. That null is what the check tests.
      RelativeLayout advancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (advancedSettings == null) {
        break missingId;
      }

      id = R.id.audio_delete_iv;
      ImageView audioDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (audioDeleteIv == null) {
        break missingId;
      }

      id = R.id.audio_progress;
      ProgressBar audioProgress = ViewBindings.findChildViewById(rootView, id);
      if (audioProgress == null) {
        break missingId;
      }

      id = R.id.audio_track_ry;
      RecyclerView audioTrackRy = ViewBindings.findChildViewById(rootView, id);
      if (audioTrackRy == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The seek bars and their ...Tv labels are fetched in alternating pairs. This order only
      // decides which missing id is reported.
      id = R.id.seekbar_125;
      VerticalSeekBar seekbar125 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar125 == null) {
        break missingId;
      }

      id = R.id.seekbar_125_tv;
      TextView seekbar125Tv = ViewBindings.findChildViewById(rootView, id);
      if (seekbar125Tv == null) {
        break missingId;
      }

      id = R.id.seekbar_16k;
      VerticalSeekBar seekbar16k = ViewBindings.findChildViewById(rootView, id);
      if (seekbar16k == null) {
        break missingId;
      }

      id = R.id.seekbar_16k_tv;
      TextView seekbar16kTv = ViewBindings.findChildViewById(rootView, id);
      if (seekbar16kTv == null) {
        break missingId;
      }

      id = R.id.seekbar_1k;
      VerticalSeekBar seekbar1k = ViewBindings.findChildViewById(rootView, id);
      if (seekbar1k == null) {
        break missingId;
      }

      id = R.id.seekbar_1k_tv;
      TextView seekbar1kTv = ViewBindings.findChildViewById(rootView, id);
      if (seekbar1kTv == null) {
        break missingId;
      }

      id = R.id.seekbar_250;
      VerticalSeekBar seekbar250 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar250 == null) {
        break missingId;
      }

      id = R.id.seekbar_250_tv;
      TextView seekbar250Tv = ViewBindings.findChildViewById(rootView, id);
      if (seekbar250Tv == null) {
        break missingId;
      }

      id = R.id.seekbar_2k;
      VerticalSeekBar seekbar2k = ViewBindings.findChildViewById(rootView, id);
      if (seekbar2k == null) {
        break missingId;
      }

      id = R.id.seekbar_2k_tv;
      TextView seekbar2kTv = ViewBindings.findChildViewById(rootView, id);
      if (seekbar2kTv == null) {
        break missingId;
      }

      id = R.id.seekbar_32;
      VerticalSeekBar seekbar32 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar32 == null) {
        break missingId;
      }

      id = R.id.seekbar_32_tv;
      TextView seekbar32Tv = ViewBindings.findChildViewById(rootView, id);
      if (seekbar32Tv == null) {
        break missingId;
      }

      id = R.id.seekbar_4k;
      VerticalSeekBar seekbar4k = ViewBindings.findChildViewById(rootView, id);
      if (seekbar4k == null) {
        break missingId;
      }

      id = R.id.seekbar_4k_tv;
      TextView seekbar4kTv = ViewBindings.findChildViewById(rootView, id);
      if (seekbar4kTv == null) {
        break missingId;
      }

      id = R.id.seekbar_500;
      VerticalSeekBar seekbar500 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar500 == null) {
        break missingId;
      }

      id = R.id.seekbar_500_tv;
      TextView seekbar500Tv = ViewBindings.findChildViewById(rootView, id);
      if (seekbar500Tv == null) {
        break missingId;
      }

      id = R.id.seekbar_63;
      VerticalSeekBar seekbar63 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar63 == null) {
        break missingId;
      }

      id = R.id.seekbar_63_tv;
      TextView seekbar63Tv = ViewBindings.findChildViewById(rootView, id);
      if (seekbar63Tv == null) {
        break missingId;
      }

      id = R.id.seekbar_8k;
      VerticalSeekBar seekbar8k = ViewBindings.findChildViewById(rootView, id);
      if (seekbar8k == null) {
        break missingId;
      }

      id = R.id.seekbar_8k_tv;
      TextView seekbar8kTv = ViewBindings.findChildViewById(rootView, id);
      if (seekbar8kTv == null) {
        break missingId;
      }

      // The Q-named labels come after all the pairs, in the same suffix order.
      id = R.id.seekbar_q_125_tv;
      TextView seekbarQ125Tv = ViewBindings.findChildViewById(rootView, id);
      if (seekbarQ125Tv == null) {
        break missingId;
      }

      id = R.id.seekbar_q_16k_tv;
      TextView seekbarQ16kTv = ViewBindings.findChildViewById(rootView, id);
      if (seekbarQ16kTv == null) {
        break missingId;
      }

      id = R.id.seekbar_q_1k_tv;
      TextView seekbarQ1kTv = ViewBindings.findChildViewById(rootView, id);
      if (seekbarQ1kTv == null) {
        break missingId;
      }

      id = R.id.seekbar_q_250_tv;
      TextView seekbarQ250Tv = ViewBindings.findChildViewById(rootView, id);
      if (seekbarQ250Tv == null) {
        break missingId;
      }

      id = R.id.seekbar_q_2k_tv;
      TextView seekbarQ2kTv = ViewBindings.findChildViewById(rootView, id);
      if (seekbarQ2kTv == null) {
        break missingId;
      }

      id = R.id.seekbar_q_32_tv;
      TextView seekbarQ32Tv = ViewBindings.findChildViewById(rootView, id);
      if (seekbarQ32Tv == null) {
        break missingId;
      }

      id = R.id.seekbar_q_4k_tv;
      TextView seekbarQ4kTv = ViewBindings.findChildViewById(rootView, id);
      if (seekbarQ4kTv == null) {
        break missingId;
      }

      id = R.id.seekbar_q_500_tv;
      TextView seekbarQ500Tv = ViewBindings.findChildViewById(rootView, id);
      if (seekbarQ500Tv == null) {
        break missingId;
      }

      id = R.id.seekbar_q_63_tv;
      TextView seekbarQ63Tv = ViewBindings.findChildViewById(rootView, id);
      if (seekbarQ63Tv == null) {
        break missingId;
      }

      id = R.id.seekbar_q_8k_tv;
      TextView seekbarQ8kTv = ViewBindings.findChildViewById(rootView, id);
      if (seekbarQ8kTv == null) {
        break missingId;
      }

      id = R.id.shutdown_5_iv;
      ImageView shutdown5Iv = ViewBindings.findChildViewById(rootView, id);
      if (shutdown5Iv == null) {
        break missingId;
      }

      id = R.id.sound_edit_iv;
      ImageView soundEditIv = ViewBindings.findChildViewById(rootView, id);
      if (soundEditIv == null) {
        break missingId;
      }

      id = R.id.sound_edit_prompt_tv;
      TextView soundEditPromptTv = ViewBindings.findChildViewById(rootView, id);
      if (soundEditPromptTv == null) {
        break missingId;
      }

      id = R.id.sound_edit_reset;
      TextView soundEditReset = ViewBindings.findChildViewById(rootView, id);
      if (soundEditReset == null) {
        break missingId;
      }

      id = R.id.sound_edit_tv;
      TextView soundEditTv = ViewBindings.findChildViewById(rootView, id);
      if (soundEditTv == null) {
        break missingId;
      }

      id = R.id.track_q;
      LinearLayout trackQ = ViewBindings.findChildViewById(rootView, id);
      if (trackQ == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only null is checked, so a view of another class with this id would throw
      // ClassCastException here instead of taking the missing-id path.
      id = R.id.txt_confirm;
      AppCompatTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      // Reached only when all 43 lookups returned non-null. The cast of rootView happens here, so
      // a root of the wrong type fails only after every id has been found.
      return new ActivityBluetoothAudioTrackBinding((LinearLayout) rootView, advancedSettings,
          audioDeleteIv, audioProgress, audioTrackRy, ivBack, seekbar125, seekbar125Tv, seekbar16k,
          seekbar16kTv, seekbar1k, seekbar1kTv, seekbar250, seekbar250Tv, seekbar2k, seekbar2kTv,
          seekbar32, seekbar32Tv, seekbar4k, seekbar4kTv, seekbar500, seekbar500Tv, seekbar63,
          seekbar63Tv, seekbar8k, seekbar8kTv, seekbarQ125Tv, seekbarQ16kTv, seekbarQ1kTv,
          seekbarQ250Tv, seekbarQ2kTv, seekbarQ32Tv, seekbarQ4kTv, seekbarQ500Tv, seekbarQ63Tv,
          seekbarQ8kTv, shutdown5Iv, soundEditIv, soundEditPromptTv, soundEditReset, soundEditTv,
          trackQ, tvTitle, txtConfirm);
    }
    // getResourceName turns the failing id into a full name of the form package:id/entry, which
    // names the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull contract of bind and of both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
