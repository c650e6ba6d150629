/*
 * Keeps typed references to the 45 required children of the R.layout.activity_sport_run tree and
 * its FrameLayout root, among them a MapView, a GPSSignalView, a ScaleImageProgressView, a
 * ConstraintLayout Guideline and many plain TextViews and ImageViews. Both inflate overloads end
 * in bind, which looks each child up by ID in the order the fields are declared and calls the
 * private constructor only once all 45 are non-null. The first ID that cannot be found stops the
 * lookups and is reported in a NullPointerException, so callers never receive a half-filled
 * holder. All fields are final and assigned once.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.sports.run.GPSSignalView;
import com.fenmelor.calmevik.ui.sleephelp.widget.ScaleImageProgressView;

public final class ActivitySportRunBinding implements ViewBinding {
  /**
   * Root handed out by getRoot; bind fills it with a FrameLayout cast of the view it is given, so
   * the layout's top element must be a FrameLayout or a subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnContinue;

  @NonNull
  public final ImageView btnLock;

  @NonNull
  public final ImageView btnPause;

  @NonNull
  public final ImageView btnSettings;

  /**
   * Held as the app's ScaleImageProgressView rather than an ImageView, so the view under
   * R.id.btnStop must be that class or a subclass.
   */
  @NonNull
  public final ScaleImageProgressView btnStop;

  @NonNull
  public final LinearLayout containerPanel;

  @NonNull
  public final FrameLayout countdownOverlay;

  /**
   * Held as a plain View, as are viewEmpty and viewSpot, so only View methods are reachable
   * without a cast.
   */
  @NonNull
  public final View dragHandle;

  @NonNull
  public final LinearLayout flLockScreen;

  /**
   * The app's own GPSSignalView type; bind requires it under R.id.gpsSignalView like every other
   * child.
   */
  @NonNull
  public final GPSSignalView gpsSignalView;

  /**
   * A ConstraintLayout Guideline bound to R.id.guide_v; it is required like the others, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideV;

  @NonNull
  public final ImageView ivCountdown;

  @NonNull
  public final ImageView ivHeart;

  /**
   * AppCompat type, as are tvDeviceName, tvGps and tvSportType; the views found under these IDs
   * must be instances of those AppCompat classes.
   */
  @NonNull
  public final AppCompatImageView ivSportType;

  @NonNull
  public final ImageView ivUnlockHandle;

  /**
   * Held as a ConstraintLayout, so LinearLayout-only calls such as setOrientation will not compile
   * against it.
   */
  @NonNull
  public final ConstraintLayout llControlRunning;

  @NonNull
  public final LinearLayout llDetailPanel;

  @NonNull
  public final LinearLayout llGpsView;

  @NonNull
  public final LinearLayout llTopBar;

  /**
   * The map view from com.baidu.mapapi.map; this class only stores the reference and makes no
   * lifecycle calls on it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView topBgView;

  /**
   * Each TextView from here to tvTimeStr has its own ID in bind, and dropping any one of them from
   * the layout makes bind throw.
   */
  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvCaloriesStr;

  @NonNull
  public final TextView tvCaloriesUnit;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final TextView tvDis;

  @NonNull
  public final TextView tvDisStr;

  @NonNull
  public final AppCompatTextView tvGps;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvHeartRateStr;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvKmUnit;

  /**
   * Held as an ImageView, not a TextView, so setText is not available on it.
   */
  @NonNull
  public final ImageView tvLockIcon;

  @NonNull
  public final TextView tvLockStr;

  @NonNull
  public final TextView tvPace;

  @NonNull
  public final TextView tvPaceStr;

  @NonNull
  public final AppCompatTextView tvSportType;

  @NonNull
  public final TextView tvStepRate;

  @NonNull
  public final TextView tvStepRateStr;

  @NonNull
  public final TextView tvStepRateUnit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTimeStr;

  @NonNull
  public final View viewEmpty;

  @NonNull
  public final View viewSpot;

  /**
   * Private; its 46 arguments arrive from bind in declaration order, each already checked for
   * null, so adding a view means changing the field, this parameter list, the assignments and the
   * bind lookup together.
   */
  private ActivitySportRunBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnContinue,
      @NonNull ImageView btnLock, @NonNull ImageView btnPause, @NonNull ImageView btnSettings,
      @NonNull ScaleImageProgressView btnStop, @NonNull LinearLayout containerPanel,
      @NonNull FrameLayout countdownOverlay, @NonNull View dragHandle,
      @NonNull LinearLayout flLockScreen, @NonNull GPSSignalView gpsSignalView,
      @NonNull Guideline guideV, @NonNull ImageView ivCountdown, @NonNull ImageView ivHeart,
      @NonNull AppCompatImageView ivSportType, @NonNull ImageView ivUnlockHandle,
      @NonNull ConstraintLayout llControlRunning, @NonNull LinearLayout llDetailPanel,
      @NonNull LinearLayout llGpsView, @NonNull LinearLayout llTopBar, @NonNull MapView mapView,
      @NonNull ImageView topBgView, @NonNull TextView tvCalories, @NonNull TextView tvCaloriesStr,
      @NonNull TextView tvCaloriesUnit, @NonNull AppCompatTextView tvDeviceName,
      @NonNull TextView tvDis, @NonNull TextView tvDisStr, @NonNull AppCompatTextView tvGps,
      @NonNull TextView tvHeartRate, @NonNull TextView tvHeartRateStr, @NonNull TextView tvKm,
      @NonNull TextView tvKmUnit, @NonNull ImageView tvLockIcon, @NonNull TextView tvLockStr,
      @NonNull TextView tvPace, @NonNull TextView tvPaceStr, @NonNull AppCompatTextView tvSportType,
      @NonNull TextView tvStepRate, @NonNull TextView tvStepRateStr,
      @NonNull TextView tvStepRateUnit, @NonNull TextView tvTime, @NonNull TextView tvTime2,
      @NonNull TextView tvTimeStr, @NonNull View viewEmpty, @NonNull View viewSpot) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnLock = btnLock;
    this.btnPause = btnPause;
    this.btnSettings = btnSettings;
    this.btnStop = btnStop;
    this.containerPanel = containerPanel;
    this.countdownOverlay = countdownOverlay;
    this.dragHandle = dragHandle;
    this.flLockScreen = flLockScreen;
    this.gpsSignalView = gpsSignalView;
    this.guideV = guideV;
    this.ivCountdown = ivCountdown;
    this.ivHeart = ivHeart;
    this.ivSportType = ivSportType;
    this.ivUnlockHandle = ivUnlockHandle;
    this.llControlRunning = llControlRunning;
    this.llDetailPanel = llDetailPanel;
    this.llGpsView = llGpsView;
    this.llTopBar = llTopBar;
    this.mapView = mapView;
    this.topBgView = topBgView;
    this.tvCalories = tvCalories;
    this.tvCaloriesStr = tvCaloriesStr;
    this.tvCaloriesUnit = tvCaloriesUnit;
    this.tvDeviceName = tvDeviceName;
    this.tvDis = tvDis;
    this.tvDisStr = tvDisStr;
    this.tvGps = tvGps;
    this.tvHeartRate = tvHeartRate;
    this.tvHeartRateStr = tvHeartRateStr;
    this.tvKm = tvKm;
    this.tvKmUnit = tvKmUnit;
    this.tvLockIcon = tvLockIcon;
    this.tvLockStr = tvLockStr;
    this.tvPace = tvPace;
    this.tvPaceStr = tvPaceStr;
    this.tvSportType = tvSportType;
    this.tvStepRate = tvStepRate;
    this.tvStepRateStr = tvStepRateStr;
    this.tvStepRateUnit = tvStepRateUnit;
    this.tvTime = tvTime;
    this.tvTime2 = tvTime2;
    this.tvTimeStr = tvTimeStr;
    this.viewEmpty = viewEmpty;
    this.viewSpot = viewSpot;
  }

  /**
   * Returns the FrameLayout type instead of View, so callers get FrameLayout methods without
   * casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportRunBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not turned into layout params
    // until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns this layout's root rather than the parent,
    // while a non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_sport_run, parent, false);
    // A true flag with a null parent throws NullPointerException at addView; the one-argument
    // overload passes false and avoids that.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportRunBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Example: if every view exists except tvHeartRate, the 29 lookups before it succeed, id is
    // left at R.id.tvHeartRate, the break skips the remaining 15 lookups and the constructor, and
    // the throw below names that ID.
    missingId: {
      id = R.id.btnContinue;
      ImageView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnLock;
      ImageView btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btnPause;
      ImageView btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnStop;
      // The generic lookup casts at this assignment, so a plain ImageView under R.id.btnStop
      // throws ClassCastException here instead of reaching the missing-view error.
      ScaleImageProgressView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.containerPanel;
      LinearLayout containerPanel = ViewBindings.findChildViewById(rootView, id);
      if (containerPanel == null) {
        break missingId;
      }

      id = R.id.countdownOverlay;
      FrameLayout countdownOverlay = ViewBindings.findChildViewById(rootView, id);
      if (countdownOverlay == null) {
        break missingId;
      }

      id = R.id.dragHandle;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.flLockScreen;
      LinearLayout flLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (flLockScreen == null) {
        break missingId;
      }

      id = R.id.gpsSignalView;
      GPSSignalView gpsSignalView = ViewBindings.findChildViewById(rootView, id);
      if (gpsSignalView == null) {
        break missingId;
      }

      // The IDs mix camelCase and snake_case; this one is guide_v while the field is guideV, so
      // searching the layout for the field name will not find it.
      id = R.id.guide_v;
      Guideline guideV = ViewBindings.findChildViewById(rootView, id);
      if (guideV == null) {
        break missingId;
      }

      id = R.id.ivCountdown;
      ImageView ivCountdown = ViewBindings.findChildViewById(rootView, id);
      if (ivCountdown == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_sport_type;
      AppCompatImageView ivSportType = ViewBindings.findChildViewById(rootView, id);
      if (ivSportType == null) {
        break missingId;
      }

      id = R.id.ivUnlockHandle;
      ImageView ivUnlockHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockHandle == null) {
        break missingId;
      }

      id = R.id.llControlRunning;
      // A LinearLayout under R.id.llControlRunning would fail the ConstraintLayout cast at this
      // assignment.
      ConstraintLayout llControlRunning = ViewBindings.findChildViewById(rootView, id);
      if (llControlRunning == null) {
        break missingId;
      }

      id = R.id.llDetailPanel;
      LinearLayout llDetailPanel = ViewBindings.findChildViewById(rootView, id);
      if (llDetailPanel == null) {
        break missingId;
      }

      id = R.id.ll_gps_view;
      LinearLayout llGpsView = ViewBindings.findChildViewById(rootView, id);
      if (llGpsView == null) {
        break missingId;
      }

      id = R.id.llTopBar;
      LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.mapView;
      // Required like the rest; a layout variant without R.id.mapView makes every bind call throw.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.topBgView;
      ImageView topBgView = ViewBindings.findChildViewById(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      id = R.id.tvCalories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tvCaloriesStr;
      TextView tvCaloriesStr = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesStr == null) {
        break missingId;
      }

      id = R.id.tvCaloriesUnit;
      TextView tvCaloriesUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesUnit == null) {
        break missingId;
      }

      // The found view must be an AppCompatTextView or a subclass, otherwise this assignment
      // throws ClassCastException.
      id = R.id.tv_device_name;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDis;
      TextView tvDis = ViewBindings.findChildViewById(rootView, id);
      if (tvDis == null) {
        break missingId;
      }

      id = R.id.tvDisStr;
      TextView tvDisStr = ViewBindings.findChildViewById(rootView, id);
      if (tvDisStr == null) {
        break missingId;
      }

      id = R.id.tv_gps;
      AppCompatTextView tvGps = ViewBindings.findChildViewById(rootView, id);
      if (tvGps == null) {
        break missingId;
      }

      id = R.id.tvHeartRate;
      TextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tvHeartRateStr;
      TextView tvHeartRateStr = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateStr == null) {
        break missingId;
      }

      id = R.id.tvKm;
      TextView tvKm = ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tvKmUnit;
      TextView tvKmUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvKmUnit == null) {
        break missingId;
      }

      // The view under R.id.tvLockIcon must be an ImageView; a TextView there throws
      // ClassCastException at this assignment.
      id = R.id.tvLockIcon;
      ImageView tvLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvLockIcon == null) {
        break missingId;
      }

      id = R.id.tvLockStr;
      TextView tvLockStr = ViewBindings.findChildViewById(rootView, id);
      if (tvLockStr == null) {
        break missingId;
      }

      id = R.id.tvPace;
      TextView tvPace = ViewBindings.findChildViewById(rootView, id);
      if (tvPace == null) {
        break missingId;
      }

      id = R.id.tvPaceStr;
      TextView tvPaceStr = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceStr == null) {
        break missingId;
      }

      id = R.id.tv_sport_type;
      AppCompatTextView tvSportType = ViewBindings.findChildViewById(rootView, id);
      if (tvSportType == null) {
        break missingId;
      }

      id = R.id.tvStepRate;
      TextView tvStepRate = ViewBindings.findChildViewById(rootView, id);
      if (tvStepRate == null) {
        break missingId;
      }

      id = R.id.tvStepRateStr;
      TextView tvStepRateStr = ViewBindings.findChildViewById(rootView, id);
      if (tvStepRateStr == null) {
        break missingId;
      }

      id = R.id.tvStepRateUnit;
      TextView tvStepRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStepRateUnit == null) {
        break missingId;
      }

      // tvTime and tvTime2 use separate IDs and both must be present.
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tvTimeStr;
      TextView tvTimeStr = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStr == null) {
        break missingId;
      }

      // Only View is required here, so any view class under R.id.viewEmpty passes this assignment.
      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The last lookup; only when view_spot is also found does control reach the constructor
      // call.
      id = R.id.view_spot;
      View viewSpot = ViewBindings.findChildViewById(rootView, id);
      if (viewSpot == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all 45 lookups, so a layout whose root is another type
      // passes them all and then fails here with ClassCastException.
      return new ActivitySportRunBinding((FrameLayout) rootView, btnContinue, btnLock, btnPause,
          btnSettings, btnStop, containerPanel, countdownOverlay, dragHandle, flLockScreen,
          gpsSignalView, guideV, ivCountdown, ivHeart, ivSportType, ivUnlockHandle,
          llControlRunning, llDetailPanel, llGpsView, llTopBar, mapView, topBgView, tvCalories,
          tvCaloriesStr, tvCaloriesUnit, tvDeviceName, tvDis, tvDisStr, tvGps, tvHeartRate,
          tvHeartRateStr, tvKm, tvKmUnit, tvLockIcon, tvLockStr, tvPace, tvPaceStr, tvSportType,
          tvStepRate, tvStepRateStr, tvStepRateUnit, tvTime, tvTime2, tvTimeStr, viewEmpty,
          viewSpot);
    }
    // getResourceName expands the integer into the package:type/entry name, so in the tvHeartRate
    // example above the message ends in id/tvHeartRate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
