/*
 * Binds the activity_bluetooth_speaker layout, so callers get typed references to its twenty-two
 * views instead of searching the tree themselves. Inflation hands the root to bind. bind looks up
 * each view by ID in alphabetical order, casts the root to LinearLayout and calls the private
 * constructor only when every lookup succeeded; otherwise it throws NullPointerException with the
 * missing resource name. Four mode rows (aux, ble, fm, tf) each pair a LinearLayout with an image.
 * The binding only holds these views and attaches no listeners.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityBluetoothSpeakerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of seven LinearLayout fields. The layout must declare this ID on a LinearLayout or a
   * subclass, or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout alarmLl;

  @NonNull
  public final ImageView auxImg;

  /**
   * auxMode, bleMode, fmMode and tfMode each pair with an ImageView field named after the same
   * mode. Both are looked up separately from the root, so neither is reached through the other.
   */
  @NonNull
  public final LinearLayout auxMode;

  @NonNull
  public final ImageView bleImg;

  @NonNull
  public final LinearLayout bleMode;

  @NonNull
  public final ImageView deviceBg;

  @NonNull
  public final ImageView fmImg;

  @NonNull
  public final LinearLayout fmMode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView nextSong;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView previousSong;

  /**
   * Bound as SeekBar, so progress calls need no cast; its range and listener are not set here.
   */
  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final ImageView setup;

  @NonNull
  public final LinearLayout soundLl;

  @NonNull
  public final TextView soundTypeTv;

  @NonNull
  public final ImageView tfImg;

  @NonNull
  public final LinearLayout tfMode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView volume;

  /**
   * volume and volume2 are distinct views. bind checks volume first, so if both are missing the
   * message names volume.
   */
  @NonNull
  public final ImageView volume2;

  @NonNull
  public final LinearLayout wakeupLl;

  /**
   * Private; reached only from bind after all twenty-two lookups returned non-null views. The
   * parameters are positional and many share a type, so the call in bind must list them in this
   * same order.
   */
  private ActivityBluetoothSpeakerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alarmLl, @NonNull ImageView auxImg, @NonNull LinearLayout auxMode,
      @NonNull ImageView bleImg, @NonNull LinearLayout bleMode, @NonNull ImageView deviceBg,
      @NonNull ImageView fmImg, @NonNull LinearLayout fmMode, @NonNull ImageView ivBack,
      @NonNull ImageView nextSong, @NonNull ImageView play, @NonNull ImageView previousSong,
      @NonNull SeekBar seekbar, @NonNull ImageView setup, @NonNull LinearLayout soundLl,
      @NonNull TextView soundTypeTv, @NonNull ImageView tfImg, @NonNull LinearLayout tfMode,
      @NonNull TextView tvTitle, @NonNull ImageView volume, @NonNull ImageView volume2,
      @NonNull LinearLayout wakeupLl) {
    this.rootView = rootView;
    this.alarmLl = alarmLl;
    this.auxImg = auxImg;
    this.auxMode = auxMode;
    this.bleImg = bleImg;
    this.bleMode = bleMode;
    this.deviceBg = deviceBg;
    this.fmImg = fmImg;
    this.fmMode = fmMode;
    this.ivBack = ivBack;
    this.nextSong = nextSong;
    this.play = play;
    this.previousSong = previousSong;
    this.seekbar = seekbar;
    this.setup = setup;
    this.soundLl = soundLl;
    this.soundTypeTv = soundTypeTv;
    this.tfImg = tfImg;
    this.tfMode = tfMode;
    this.tvTitle = tvTitle;
    this.volume = volume;
    this.volume2 = volume2;
    this.wakeupLl = wakeupLl;
  }

  /**
   * Returns the LinearLayout root that bind cast and stored, the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to build LayoutParams from until
   * the caller places it.
   */
  @NonNull
  public static ActivityBluetoothSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root, not the parent. Attaching is
    // done just below by addView, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.activity_bluetooth_speaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothSpeakerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any break skips the return, so the lines after this block see id set to the ID that was not
    // found.
    missingId: {
      id = R.id.alarm_ll;
      LinearLayout alarmLl = ViewBindings.findChildViewById(rootView, id);
      if (alarmLl == null) {
        break missingId;
      }

      id = R.id.aux_img;
      ImageView auxImg = ViewBindings.findChildViewById(rootView, id);
      if (auxImg == null) {
        break missingId;
      }

      id = R.id.aux_mode;
      LinearLayout auxMode = ViewBindings.findChildViewById(rootView, id);
      if (auxMode == null) {
        break missingId;
      }

      id = R.id.ble_img;
      ImageView bleImg = ViewBindings.findChildViewById(rootView, id);
      if (bleImg == null) {
        break missingId;
      }

      id = R.id.ble_mode;
      LinearLayout bleMode = ViewBindings.findChildViewById(rootView, id);
      if (bleMode == null) {
        break missingId;
      }

      id = R.id.device_bg;
      ImageView deviceBg = ViewBindings.findChildViewById(rootView, id);
      if (deviceBg == null) {
        break missingId;
      }

      id = R.id.fm_img;
      ImageView fmImg = ViewBindings.findChildViewById(rootView, id);
      if (fmImg == null) {
        break missingId;
      }

      id = R.id.fm_mode;
      LinearLayout fmMode = ViewBindings.findChildViewById(rootView, id);
      if (fmMode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.next_song;
      ImageView nextSong = ViewBindings.findChildViewById(rootView, id);
      if (nextSong == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.previous_song;
      ImageView previousSong = ViewBindings.findChildViewById(rootView, id);
      if (previousSong == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.setup;
      ImageView setup = ViewBindings.findChildViewById(rootView, id);
      if (setup == null) {
        break missingId;
      }

      id = R.id.sound_ll;
      LinearLayout soundLl = ViewBindings.findChildViewById(rootView, id);
      if (soundLl == null) {
        break missingId;
      }

      id = R.id.sound_type_tv;
      TextView soundTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (soundTypeTv == null) {
        break missingId;
      }

      id = R.id.tf_img;
      ImageView tfImg = ViewBindings.findChildViewById(rootView, id);
      if (tfImg == null) {
        break missingId;
      }

      id = R.id.tf_mode;
      LinearLayout tfMode = ViewBindings.findChildViewById(rootView, id);
      if (tfMode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.volume;
      ImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.volume2;
      ImageView volume2 = ViewBindings.findChildViewById(rootView, id);
      if (volume2 == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all twenty-two views were found.
      id = R.id.wakeup_ll;
      LinearLayout wakeupLl = ViewBindings.findChildViewById(rootView, id);
      if (wakeupLl == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup, so a root of another type fails with
      // ClassCastException instead of the missing-view message.
      return new ActivityBluetoothSpeakerBinding((LinearLayout) rootView, alarmLl, auxImg, auxMode,
          bleImg, bleMode, deviceBg, fmImg, fmMode, ivBack, nextSong, play, previousSong, seekbar,
          setup, soundLl, soundTypeTv, tfImg, tfMode, tvTitle, volume, volume2, wakeupLl);
    }
    // Resolves the failed ID to a name of the form package:id/entry; a missing play view, for
    // example, is reported with a name ending in id/play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
