/*
 * Binds the sport settings layout to typed fields. inflate builds the view tree and passes it to
 * bind, which finds the back icon and two NoSwipeSwitch toggles by id and stores them with the
 * root in a holder whose fields never change. Both inflate overloads end in bind, so a layout
 * lacking any of the three ids fails the same way, with a NullPointerException that names the id.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.widget.NoSwipeSwitch;

public final class ActivitySportSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final NoSwipeSwitch switchKeepScreenOn;

  @NonNull
  public final NoSwipeSwitch switchVoiceBroadcast;

  private ActivitySportSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull NoSwipeSwitch switchKeepScreenOn,
      @NonNull NoSwipeSwitch switchVoiceBroadcast) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.switchKeepScreenOn = switchKeepScreenOn;
    this.switchVoiceBroadcast = switchVoiceBroadcast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. The root
    // is added below when attachToParent is true, and that case needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_sport_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup so that after a break it still names the view that failed. If
    // switch_keep_screen_on is absent, the voice switch is never looked up and that id is
    // reported.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.switch_keep_screen_on;
      NoSwipeSwitch switchKeepScreenOn = ViewBindings.findChildViewById(rootView, id);
      if (switchKeepScreenOn == null) {
        break missingId;
      }

      id = R.id.switch_voice_broadcast;
      NoSwipeSwitch switchVoiceBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (switchVoiceBroadcast == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with another root type throws ClassCastException
      // here instead of the missing-view error.
      return new ActivitySportSettingsBinding((LinearLayout) rootView, ivBack, switchKeepScreenOn,
          switchVoiceBroadcast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
