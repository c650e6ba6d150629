/*
 * Binds the dialog_alarm_voice layout, exposing its list, its confirm icon and its dismiss icon as
 * typed fields. Both inflate overloads funnel into bind, which looks up the three children in
 * order and throws at the first missing one. llBottomDialogBg is the root itself, so it and
 * getRoot share one LinearLayout.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogAlarmVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView alarmVoiceRy;

  @NonNull
  public final ImageView ivOk;

  /**
   * Same object as the private root, since bind assigns the cast root to it.
   */
  @NonNull
  public final LinearLayout llBottomDialogBg;

  @NonNull
  public final ImageView voiceDismiss;

  private DialogAlarmVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView alarmVoiceRy, @NonNull ImageView ivOk,
      @NonNull LinearLayout llBottomDialogBg, @NonNull ImageView voiceDismiss) {
    this.rootView = rootView;
    this.alarmVoiceRy = alarmVoiceRy;
    this.ivOk = ivOk;
    this.llBottomDialogBg = llBottomDialogBg;
    this.voiceDismiss = voiceDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent. The caller adds the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind needs. A true value
    // would hand back parent instead. attachToParent must only be true with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alarm_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmVoiceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // id tracks the current lookup, so if voice_dismiss is missing, alarm_voice_ry and iv_ok pass
    // and the throw reports R.id.voice_dismiss.
    missingId: {
      id = R.id.alarm_voice_ry;
      RecyclerView alarmVoiceRy = ViewBindings.findChildViewById(rootView, id);
      if (alarmVoiceRy == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      // Cast directly because the root is never among the views findChildViewById returns. A root
      // of another type throws ClassCastException here.
      LinearLayout llBottomDialogBg = (LinearLayout) rootView;

      id = R.id.voice_dismiss;
      ImageView voiceDismiss = ViewBindings.findChildViewById(rootView, id);
      if (voiceDismiss == null) {
        break missingId;
      }

      return new DialogAlarmVoiceBinding((LinearLayout) rootView, alarmVoiceRy, ivOk,
          llBottomDialogBg, voiceDismiss);
    }
    // The resource name of the failing id, in package:type/entry form, makes the message point at
    // the missing layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
