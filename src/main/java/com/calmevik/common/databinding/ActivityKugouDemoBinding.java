/*
 * Holds typed references to the views of the activity_kugou_demo layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass its root to bind, and bind may
 * also be given a root inflated elsewhere. bind looks up fourteen views by id in a fixed order:
 * twelve Buttons, one EditText and one TextView. Only when all are present does it call the
 * private constructor; otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package com.calmevik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.common.R;

/**
 * Every reference is final and set once. The binding reflects the view tree as it was when bind
 * ran.
 */
public final class ActivityKugouDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activation;

  @NonNull
  public final Button destroy;

  @NonNull
  public final Button enableWakeup;

  @NonNull
  public final Button init;

  @NonNull
  public final Button lastSong;

  @NonNull
  public final Button login;

  @NonNull
  public final Button logout;

  @NonNull
  public final Button nextSong;

  /**
   * The only editable view here; every other child except txtTimeSpent is a Button.
   */
  @NonNull
  public final EditText nlpText;

  @NonNull
  public final Button pauseResume;

  @NonNull
  public final Button playStop;

  @NonNull
  public final Button startRecord;

  @NonNull
  public final Button stopRecord;

  /**
   * R.id.txt_time_spent is also looked up by ActivityMainDemoBinding. Each lookup searches only
   * under its own root, so the shared id does not mix up the two layouts.
   */
  @NonNull
  public final TextView txtTimeSpent;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityKugouDemoBinding(@NonNull LinearLayout rootView, @NonNull Button activation,
      @NonNull Button destroy, @NonNull Button enableWakeup, @NonNull Button init,
      @NonNull Button lastSong, @NonNull Button login, @NonNull Button logout,
      @NonNull Button nextSong, @NonNull EditText nlpText, @NonNull Button pauseResume,
      @NonNull Button playStop, @NonNull Button startRecord, @NonNull Button stopRecord,
      @NonNull TextView txtTimeSpent) {
    this.rootView = rootView;
    this.activation = activation;
    this.destroy = destroy;
    this.enableWakeup = enableWakeup;
    this.init = init;
    this.lastSong = lastSong;
    this.login = login;
    this.logout = logout;
    this.nextSong = nextSong;
    this.nlpText = nlpText;
    this.pauseResume = pauseResume;
    this.playStop = playStop;
    this.startRecord = startRecord;
    this.stopRecord = stopRecord;
    this.txtTimeSpent = txtTimeSpent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKugouDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching; the caller is
    // responsible for placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKugouDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_kugou_demo, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. If a required view is missing, the root has already been
    // added to the parent by the time the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityKugouDemoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // A failed lookup leaves this labeled block with id still holding the id that failed, and
    // control reaches the error handling after the block. Success always leaves through the return
    // at the end.
    missingId: {
      // The checks run in this order, so the reported id is the earliest missing one. For example,
      // if both activation and txt_time_spent are absent, only activation is named.
      id = R.id.activation;
      Button activation = ViewBindings.findChildViewById(rootView, id);
      if (activation == null) {
        break missingId;
      }

      id = R.id.destroy;
      Button destroy = ViewBindings.findChildViewById(rootView, id);
      if (destroy == null) {
        break missingId;
      }

      id = R.id.enable_wakeup;
      Button enableWakeup = ViewBindings.findChildViewById(rootView, id);
      if (enableWakeup == null) {
        break missingId;
      }

      id = R.id.init;
      Button init = ViewBindings.findChildViewById(rootView, id);
      if (init == null) {
        break missingId;
      }

      id = R.id.last_song;
      Button lastSong = ViewBindings.findChildViewById(rootView, id);
      if (lastSong == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.logout;
      Button logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.next_song;
      Button nextSong = ViewBindings.findChildViewById(rootView, id);
      if (nextSong == null) {
        break missingId;
      }

      id = R.id.nlp_text;
      EditText nlpText = ViewBindings.findChildViewById(rootView, id);
      if (nlpText == null) {
        break missingId;
      }

      id = R.id.pause_resume;
      Button pauseResume = ViewBindings.findChildViewById(rootView, id);
      if (pauseResume == null) {
        break missingId;
      }

      id = R.id.play_stop;
      Button playStop = ViewBindings.findChildViewById(rootView, id);
      if (playStop == null) {
        break missingId;
      }

      id = R.id.startRecord;
      Button startRecord = ViewBindings.findChildViewById(rootView, id);
      if (startRecord == null) {
        break missingId;
      }

      id = R.id.stopRecord;
      Button stopRecord = ViewBindings.findChildViewById(rootView, id);
      if (stopRecord == null) {
        break missingId;
      }

      id = R.id.txt_time_spent;
      TextView txtTimeSpent = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeSpent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. A root of another type throws
      // ClassCastException here, after all fourteen lookups have passed.
      return new ActivityKugouDemoBinding((LinearLayout) rootView, activation, destroy, enableWakeup,
          init, lastSong, login, logout, nextSong, nlpText, pauseResume, playStop, startRecord,
          stopRecord, txtTimeSpent);
    }
    // Turns the numeric id into its full resource name, so the message identifies which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with missing
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
