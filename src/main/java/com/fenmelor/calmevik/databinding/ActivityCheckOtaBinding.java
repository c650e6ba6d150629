/*
 * Holds typed references to the views of the activity_check_ota layout so that callers can reach
 * them without repeated id lookups. inflate builds the view hierarchy from the layout and passes
 * its root to bind. Callers can also call bind directly on a view that was inflated elsewhere.
 * bind looks up eighteen child views by id in a fixed order and creates an instance only when
 * every one of them is found. The first view that is absent stops the process with an exception
 * naming its id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/**
 * Every field is final and is set once by the private constructor, so an instance can only come
 * from bind or inflate.
 */
public final class ActivityCheckOtaBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the view it is given to that type; getRoot returns
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addAlarm;

  @NonNull
  public final TextView checkTvLevel;

  @NonNull
  public final AppCompatTextView checkUpdate;

  @NonNull
  public final RelativeLayout currentVersion;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout latestVersion;

  @NonNull
  public final ImageView latestVersion2;

  @NonNull
  public final ImageView latestVersionIv;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView otaVersionNumber;

  @NonNull
  public final TextView otaVersionNumber2;

  @NonNull
  public final TextView soundUltrasonic;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout updataVersion;

  @NonNull
  public final TextView updateTv1;

  @NonNull
  public final TextView updateTv2;

  @NonNull
  public final TextView updateTv3;

  @NonNull
  public final TextView updateTv4;

  /**
   * The only caller is bind, and it reaches this constructor only after every lookup has returned
   * a non-null view.
   */
  private ActivityCheckOtaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addAlarm,
      @NonNull TextView checkTvLevel, @NonNull AppCompatTextView checkUpdate,
      @NonNull RelativeLayout currentVersion, @NonNull ImageView ivBack,
      @NonNull RelativeLayout latestVersion, @NonNull ImageView latestVersion2,
      @NonNull ImageView latestVersionIv, @NonNull LinearLayout layout,
      @NonNull TextView otaVersionNumber, @NonNull TextView otaVersionNumber2,
      @NonNull TextView soundUltrasonic, @NonNull TextView tvTitle,
      @NonNull RelativeLayout updataVersion, @NonNull TextView updateTv1,
      @NonNull TextView updateTv2, @NonNull TextView updateTv3, @NonNull TextView updateTv4) {
    this.rootView = rootView;
    this.addAlarm = addAlarm;
    this.checkTvLevel = checkTvLevel;
    this.checkUpdate = checkUpdate;
    this.currentVersion = currentVersion;
    this.ivBack = ivBack;
    this.latestVersion = latestVersion;
    this.latestVersion2 = latestVersion2;
    this.latestVersionIv = latestVersionIv;
    this.layout = layout;
    this.otaVersionNumber = otaVersionNumber;
    this.otaVersionNumber2 = otaVersionNumber2;
    this.soundUltrasonic = soundUltrasonic;
    this.tvTitle = tvTitle;
    this.updataVersion = updataVersion;
    this.updateTv1 = updateTv1;
    this.updateTv2 = updateTv2;
    this.updateTv3 = updateTv3;
    this.updateTv4 = updateTv4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater creates no layout params from a container and the root is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityCheckOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout root rather than
    // the parent. When parent is non-null it still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_check_ota, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckOtaBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that after a break it still holds the id that failed, for use
    // in the error message.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw below.
    missingId: {
      id = R.id.add_alarm;
      // ViewBindings.findChildViewById searches the views below rootView, and the local variable's
      // type decides the cast applied to the result.
      ImageView addAlarm = ViewBindings.findChildViewById(rootView, id);
      if (addAlarm == null) {
        break missingId;
      }

      id = R.id.check_tv_level;
      TextView checkTvLevel = ViewBindings.findChildViewById(rootView, id);
      if (checkTvLevel == null) {
        break missingId;
      }

      id = R.id.check_update;
      AppCompatTextView checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.current_version;
      RelativeLayout currentVersion = ViewBindings.findChildViewById(rootView, id);
      if (currentVersion == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.latest_version;
      RelativeLayout latestVersion = ViewBindings.findChildViewById(rootView, id);
      if (latestVersion == null) {
        break missingId;
      }

      id = R.id.latest_version2;
      ImageView latestVersion2 = ViewBindings.findChildViewById(rootView, id);
      if (latestVersion2 == null) {
        break missingId;
      }

      id = R.id.latest_version_iv;
      ImageView latestVersionIv = ViewBindings.findChildViewById(rootView, id);
      if (latestVersionIv == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ota_version_number;
      TextView otaVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (otaVersionNumber == null) {
        break missingId;
      }

      id = R.id.ota_version_number2;
      TextView otaVersionNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (otaVersionNumber2 == null) {
        break missingId;
      }

      id = R.id.sound_ultrasonic;
      TextView soundUltrasonic = ViewBindings.findChildViewById(rootView, id);
      if (soundUltrasonic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.updata_version;
      RelativeLayout updataVersion = ViewBindings.findChildViewById(rootView, id);
      if (updataVersion == null) {
        break missingId;
      }

      id = R.id.update_tv1;
      TextView updateTv1 = ViewBindings.findChildViewById(rootView, id);
      if (updateTv1 == null) {
        break missingId;
      }

      id = R.id.update_tv2;
      TextView updateTv2 = ViewBindings.findChildViewById(rootView, id);
      if (updateTv2 == null) {
        break missingId;
      }

      id = R.id.update_tv3;
      TextView updateTv3 = ViewBindings.findChildViewById(rootView, id);
      if (updateTv3 == null) {
        break missingId;
      }

      id = R.id.update_tv4;
      TextView updateTv4 = ViewBindings.findChildViewById(rootView, id);
      if (updateTv4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // eighteen children were found.
      return new ActivityCheckOtaBinding((RelativeLayout) rootView, addAlarm, checkTvLevel,
          checkUpdate, currentVersion, ivBack, latestVersion, latestVersion2, latestVersionIv,
          layout, otaVersionNumber, otaVersionNumber2, soundUltrasonic, tvTitle, updataVersion,
          updateTv1, updateTv2, updateTv3, updateTv4);
    }
    // Turns the numeric id into its resource name. For example, a layout that lacks update_tv4
    // passes the first seventeen checks, breaks at the last one, and reports update_tv4 here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
