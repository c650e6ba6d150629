/*
 * Gives typed access to the views of R.layout.dialog_role_voice_setting, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind looks up the twelve
 * children by ID and throws on the first one missing, before the private constructor stores them
 * in final fields.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.lihang.ShadowLayout;

public final class DialogRoleVoiceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnPlay is typed as ShadowLayout, a layout container from the com.lihang library, not a Button
   * class.
   */
  @NonNull
  public final ShadowLayout btnPlay;

  @NonNull
  public final ImageView ivPlayStatus;

  /**
   * seekbar1 to seekbar3 and tvProgress1 to tvProgress3 are matched only by their names. The
   * binding links no seek bar to any label, so keeping their text in step is left to the code
   * using these fields.
   */
  @NonNull
  public final AppCompatSeekBar seekbar1;

  @NonNull
  public final AppCompatSeekBar seekbar2;

  @NonNull
  public final AppCompatSeekBar seekbar3;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPlayStatus;

  @NonNull
  public final TextView tvProgress1;

  @NonNull
  public final TextView tvProgress2;

  @NonNull
  public final TextView tvProgress3;

  @NonNull
  public final TextView tvRoleVoiceName;

  /**
   * Private; reachable only through bind once all twelve lookups have found their views.
   */
  private DialogRoleVoiceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout btnPlay, @NonNull ImageView ivPlayStatus,
      @NonNull AppCompatSeekBar seekbar1, @NonNull AppCompatSeekBar seekbar2,
      @NonNull AppCompatSeekBar seekbar3, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvPlayStatus, @NonNull TextView tvProgress1, @NonNull TextView tvProgress2,
      @NonNull TextView tvProgress3, @NonNull TextView tvRoleVoiceName) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.ivPlayStatus = ivPlayStatus;
    this.seekbar1 = seekbar1;
    this.seekbar2 = seekbar2;
    this.seekbar3 = seekbar3;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPlayStatus = tvPlayStatus;
    this.tvProgress1 = tvProgress1;
    this.tvProgress2 = tvProgress2;
    this.tvProgress3 = tvProgress3;
    this.tvRoleVoiceName = tvRoleVoiceName;
  }

  /**
   * Returns the same LinearLayout instance bind received, cast once in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoleVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoleVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so root is the layout's own
    // LinearLayout and not parent.
    View root = inflater.inflate(R.layout.dialog_role_voice_setting, parent, false);
    // attachToParent true needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoleVoiceSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block before the return, and id then names that view for
    // the exception below.
    missingId: {
      id = R.id.btn_play;
      ShadowLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      // The seek bars are checked in the order 1, 2, 3. If both seekbar2 and seekbar3 were
      // missing, only seekbar2 would be reported, since the first break ends the lookups.
      id = R.id.seekbar1;
      AppCompatSeekBar seekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar1 == null) {
        break missingId;
      }

      id = R.id.seekbar2;
      AppCompatSeekBar seekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar2 == null) {
        break missingId;
      }

      id = R.id.seekbar3;
      AppCompatSeekBar seekbar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar3 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_play_status;
      TextView tvPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayStatus == null) {
        break missingId;
      }

      id = R.id.tv_progress1;
      TextView tvProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress1 == null) {
        break missingId;
      }

      id = R.id.tv_progress2;
      TextView tvProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress2 == null) {
        break missingId;
      }

      id = R.id.tv_progress3;
      TextView tvProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress3 == null) {
        break missingId;
      }

      id = R.id.tv_role_voice_name;
      TextView tvRoleVoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleVoiceName == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new DialogRoleVoiceSettingBinding((LinearLayout) rootView, btnPlay, ivPlayStatus,
          seekbar1, seekbar2, seekbar3, tvCancel, tvConfirm, tvPlayStatus, tvProgress1, tvProgress2,
          tvProgress3, tvRoleVoiceName);
    }
    // Resolves the stored ID to its package:type/entry name, so the message identifies which
    // layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
