/*
 * Gives typed access to the views of the activity_bluetooth_fm layout. inflate builds that layout
 * and passes it to bind. bind fetches fifteen required children by id in a fixed order and hands
 * them, with the root cast to LinearLayout, to the private constructor. bind can also be used on a
 * tree inflated elsewhere. All fields are final and set once, and any absent id makes bind throw a
 * NullPointerException that names it.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.fm.RulerView;

/**
 * Holds references only: it sets no listener, text or progress on any view.
 */
public final class ActivityBluetoothFmBinding implements ViewBinding {
  /**
   * bind casts its argument to this type after all lookups pass, so the layout's root element must
   * be a LinearLayout or a subclass, or ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final RecyclerView collectRy;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final LinearLayout fmNotView;

  @NonNull
  public final SeekBar fmSeekbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView nextSong;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView previousSong;

  @NonNull
  public final ProgressBar progress;

  /**
   * RulerView comes from the app's own package, so the view with id rulerView must be that class
   * or a subclass. A wrong type fails with ClassCastException in bind, not on the missing-id path.
   */
  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView volume;

  @NonNull
  public final ImageView volume2;

  /**
   * Private, so only bind, with every lookup checked, can build an instance. The many ImageView
   * parameters must keep this order, or views would be stored in the wrong fields.
   */
  private ActivityBluetoothFmBinding(@NonNull LinearLayout rootView, @NonNull ImageView collect,
      @NonNull RecyclerView collectRy, @NonNull ImageView exit,
      @NonNull LinearLayout fmNotView, @NonNull SeekBar fmSeekbar, @NonNull ImageView ivBack,
      @NonNull ImageView nextSong, @NonNull ImageView play, @NonNull ImageView previousSong,
      @NonNull ProgressBar progress, @NonNull RulerView rulerView, @NonNull TextView textView,
      @NonNull TextView tvTitle, @NonNull ImageView volume, @NonNull ImageView volume2) {
    this.rootView = rootView;
    this.collect = collect;
    this.collectRy = collectRy;
    this.exit = exit;
    this.fmNotView = fmNotView;
    this.fmSeekbar = fmSeekbar;
    this.ivBack = ivBack;
    this.nextSong = nextSong;
    this.play = play;
    this.previousSong = previousSong;
    this.progress = progress;
    this.rulerView = rulerView;
    this.textView = textView;
    this.tvTitle = tvTitle;
    this.volume = volume;
    this.volume2 = volume2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothFmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root is returned, not parent, while a given
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_bluetooth_fm, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothFmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each failed check breaks out of this labeled block past the return, with id still set to the
    // missing id. For example, if there is no view for R.id.play, the message names play and the
    // later ids are never checked.
    missingId: {
      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.collect_ry;
      RecyclerView collectRy = ViewBindings.findChildViewById(rootView, id);
      if (collectRy == null) {
        break missingId;
      }

      id = R.id.exit;
      ImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.fm_not_view;
      LinearLayout fmNotView = ViewBindings.findChildViewById(rootView, id);
      if (fmNotView == null) {
        break missingId;
      }

      id = R.id.fm_seekbar;
      SeekBar fmSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (fmSeekbar == null) {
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // This id and textView keep the layout's camel-case spelling, and R.id names must match the
      // layout ids exactly.
      id = R.id.rulerView;
      RulerView rulerView = ViewBindings.findChildViewById(rootView, id);
      if (rulerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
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

      return new ActivityBluetoothFmBinding((LinearLayout) rootView, collect, collectRy, exit,
          fmNotView, fmSeekbar, ivBack, nextSong, play, previousSong, progress, rulerView, textView,
          tvTitle, volume, volume2);
    }
    // Reached only through a break above. getResourceName gives the full package:id/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
