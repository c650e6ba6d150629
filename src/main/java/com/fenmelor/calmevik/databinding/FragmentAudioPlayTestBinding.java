/*
 * Binds the fragment_audio_play_test layout, which exposes six Button fields under a LinearLayout
 * root. inflate builds the view tree, and bind looks up each button by id. bind then either
 * returns a binding with all six set or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentAudioPlayTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The buttons are references only; no click listener is attached in this class, so callers must
   * set their own.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPause;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnPre;

  @NonNull
  public final Button btnVolAdd;

  @NonNull
  public final Button btnVolSub;

  private FragmentAudioPlayTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnPause, @NonNull Button btnPlay, @NonNull Button btnPre,
      @NonNull Button btnVolAdd, @NonNull Button btnVolSub) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnPre = btnPre;
    this.btnVolAdd = btnVolAdd;
    this.btnVolSub = btnVolSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioPlayTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioPlayTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflated root, not the parent, is passed to bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_audio_play_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioPlayTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order, so when several ids are absent only the first one is
    // reported, for example btn_next ahead of btn_pause.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      Button btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_play;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_pre;
      Button btnPre = ViewBindings.findChildViewById(rootView, id);
      if (btnPre == null) {
        break missingId;
      }

      id = R.id.btn_vol_add;
      Button btnVolAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnVolAdd == null) {
        break missingId;
      }

      id = R.id.btn_vol_sub;
      Button btnVolSub = ViewBindings.findChildViewById(rootView, id);
      if (btnVolSub == null) {
        break missingId;
      }

      // Reached only once all six buttons are found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentAudioPlayTestBinding((LinearLayout) rootView, btnNext, btnPause, btnPlay,
          btnPre, btnVolAdd, btnVolSub);
    }
    // id still holds the id of the lookup that failed, and getResourceName maps it to a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
