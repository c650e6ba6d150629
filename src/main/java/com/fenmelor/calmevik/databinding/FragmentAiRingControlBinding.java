/*
 * Wraps the inflated fragment_ai_ring_control layout and keeps one typed reference for each of its
 * 62 ID'd child views, with the layout's root held as a LinearLayout. Both inflate overloads
 * create the view tree and then hand it to bind. bind looks up every child ID under that root in a
 * fixed order. It either returns a fully populated binding or throws a NullPointerException that
 * names the first ID it could not find. All references are final and are set once by the private
 * constructor, so they point at the same views for the whole life of a binding instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.widget.NoSwipeSwitch;

/**
 * Instances can only be obtained through the static inflate and bind methods, because the
 * constructor is private. Implementing ViewBinding lets generic code reach the root view through
 * getRoot without knowing this concrete type.
 */
public final class FragmentAiRingControlBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to LinearLayout. getRoot exposes it, and
   * no other child lookup reads it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is non-null once construction succeeds, because bind refuses to build
   * an instance while any lookup returns null. Callers can therefore dereference these fields
   * without null checks.
   */
  @NonNull
  public final ConstraintLayout clGetVip;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChargingbinQuantity;

  @NonNull
  public final ImageView ivDevice;

  /**
   * Unlike the other image views, this field is declared as AppCompatImageView. The view stored
   * under iv_go must be that class or a subclass, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivGo;

  @NonNull
  public final ImageView ivSyncing;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final ImageView ivTipsCall;

  @NonNull
  public final ImageView ivTipsPpt;

  @NonNull
  public final ImageView ivTitleRight2;

  /**
   * The nine ivTouch* image views, ivTouchCamera through ivTouchVideoSlow, share their suffixes
   * one for one with the nine rowTouch* layouts further down. Only five of those suffixes also
   * have a layoutTouch*Desc container.
   */
  @NonNull
  public final ImageView ivTouchCamera;

  @NonNull
  public final ImageView ivTouchMusic;

  @NonNull
  public final ImageView ivTouchReading;

  @NonNull
  public final ImageView ivTouchReadingLeftRight;

  @NonNull
  public final ImageView ivTouchReadingUpDown;

  @NonNull
  public final ImageView ivTouchSlide;

  @NonNull
  public final ImageView ivTouchVideo;

  @NonNull
  public final ImageView ivTouchVideoFast;

  @NonNull
  public final ImageView ivTouchVideoSlow;

  /**
   * The LinearLayout fields from here down to rowTouchVideoSlow all share one static type. Because
   * of that, type checking cannot catch two of them being swapped in the constructor call.
   */
  @NonNull
  public final LinearLayout layoutRingGesture;

  @NonNull
  public final LinearLayout layoutRingHeartWarnCard;

  @NonNull
  public final LinearLayout layoutRingHelp;

  @NonNull
  public final LinearLayout layoutRingReminderCard;

  @NonNull
  public final LinearLayout layoutRingSpo2WarnCard;

  @NonNull
  public final LinearLayout layoutRingTempWarnCard;

  @NonNull
  public final LinearLayout layoutRingTouchCard;

  @NonNull
  public final LinearLayout layoutRingTouchHeader;

  @NonNull
  public final LinearLayout layoutTouchCameraDesc;

  @NonNull
  public final LinearLayout layoutTouchExpandContent;

  @NonNull
  public final LinearLayout layoutTouchMusicDesc;

  @NonNull
  public final LinearLayout layoutTouchReadingDesc;

  @NonNull
  public final LinearLayout layoutTouchSlideDesc;

  @NonNull
  public final LinearLayout layoutTouchVideoDesc;

  @NonNull
  public final LinearLayout llLeftRightQuantity;

  @NonNull
  public final LinearLayout llSyncStatus;

  @NonNull
  public final LinearLayout rowRingAlarm;

  @NonNull
  public final LinearLayout rowRingHeartHighWarning;

  @NonNull
  public final LinearLayout rowRingHeartLowWarning;

  @NonNull
  public final LinearLayout rowRingHeartWarningRecord;

  @NonNull
  public final LinearLayout rowRingMessageNotice;

  @NonNull
  public final LinearLayout rowRingSpo2LowWarning;

  @NonNull
  public final LinearLayout rowRingSpo2WarningRecord;

  @NonNull
  public final LinearLayout rowRingTempHighWarning;

  @NonNull
  public final LinearLayout rowRingTempWarningRecord;

  @NonNull
  public final LinearLayout rowTouchCamera;

  @NonNull
  public final LinearLayout rowTouchMusic;

  @NonNull
  public final LinearLayout rowTouchReading;

  @NonNull
  public final LinearLayout rowTouchReadingLeftRight;

  @NonNull
  public final LinearLayout rowTouchReadingUpDown;

  @NonNull
  public final LinearLayout rowTouchSlide;

  @NonNull
  public final LinearLayout rowTouchVideo;

  @NonNull
  public final LinearLayout rowTouchVideoFast;

  @NonNull
  public final LinearLayout rowTouchVideoSlow;

  /**
   * This field is declared with the concrete SwipeRefreshLayout type. A view of any other class
   * under swipe_refresh fails the implicit cast in bind rather than being stored.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Both switch fields use the NoSwipeSwitch type, so the layout must place that class or a
   * subclass at switch_reminder and switch_touch_switch.
   */
  @NonNull
  public final NoSwipeSwitch switchReminder;

  @NonNull
  public final NoSwipeSwitch switchTouchSwitch;

  @NonNull
  public final TextView tvChargingbinQuantity;

  @NonNull
  public final TextView tvSyncStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTouchStatus;

  /**
   * This field is typed as plain View, so any widget class under view_touch_status_dot passes the
   * lookup. Only its absence can make bind fail.
   */
  @NonNull
  public final View viewTouchStatusDot;

  /**
   * The parameter order is positional and must match both the argument list in bind and the
   * assignments below. Dozens of parameters have the same LinearLayout type, so moving one
   * compiles silently but routes the wrong view into a field.
   */
  private FragmentAiRingControlBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clGetVip, @NonNull FrameLayout flToolbar, @NonNull ImageView ivBack,
      @NonNull ImageView ivChargingbinQuantity, @NonNull ImageView ivDevice,
      @NonNull AppCompatImageView ivGo, @NonNull ImageView ivSyncing, @NonNull ImageView ivTips,
      @NonNull ImageView ivTipsCall, @NonNull ImageView ivTipsPpt, @NonNull ImageView ivTitleRight2,
      @NonNull ImageView ivTouchCamera, @NonNull ImageView ivTouchMusic,
      @NonNull ImageView ivTouchReading, @NonNull ImageView ivTouchReadingLeftRight,
      @NonNull ImageView ivTouchReadingUpDown, @NonNull ImageView ivTouchSlide,
      @NonNull ImageView ivTouchVideo, @NonNull ImageView ivTouchVideoFast,
      @NonNull ImageView ivTouchVideoSlow, @NonNull LinearLayout layoutRingGesture,
      @NonNull LinearLayout layoutRingHeartWarnCard, @NonNull LinearLayout layoutRingHelp,
      @NonNull LinearLayout layoutRingReminderCard, @NonNull LinearLayout layoutRingSpo2WarnCard,
      @NonNull LinearLayout layoutRingTempWarnCard, @NonNull LinearLayout layoutRingTouchCard,
      @NonNull LinearLayout layoutRingTouchHeader, @NonNull LinearLayout layoutTouchCameraDesc,
      @NonNull LinearLayout layoutTouchExpandContent, @NonNull LinearLayout layoutTouchMusicDesc,
      @NonNull LinearLayout layoutTouchReadingDesc, @NonNull LinearLayout layoutTouchSlideDesc,
      @NonNull LinearLayout layoutTouchVideoDesc, @NonNull LinearLayout llLeftRightQuantity,
      @NonNull LinearLayout llSyncStatus, @NonNull LinearLayout rowRingAlarm,
      @NonNull LinearLayout rowRingHeartHighWarning, @NonNull LinearLayout rowRingHeartLowWarning,
      @NonNull LinearLayout rowRingHeartWarningRecord, @NonNull LinearLayout rowRingMessageNotice,
      @NonNull LinearLayout rowRingSpo2LowWarning, @NonNull LinearLayout rowRingSpo2WarningRecord,
      @NonNull LinearLayout rowRingTempHighWarning, @NonNull LinearLayout rowRingTempWarningRecord,
      @NonNull LinearLayout rowTouchCamera, @NonNull LinearLayout rowTouchMusic,
      @NonNull LinearLayout rowTouchReading, @NonNull LinearLayout rowTouchReadingLeftRight,
      @NonNull LinearLayout rowTouchReadingUpDown, @NonNull LinearLayout rowTouchSlide,
      @NonNull LinearLayout rowTouchVideo, @NonNull LinearLayout rowTouchVideoFast,
      @NonNull LinearLayout rowTouchVideoSlow, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull NoSwipeSwitch switchReminder, @NonNull NoSwipeSwitch switchTouchSwitch,
      @NonNull TextView tvChargingbinQuantity, @NonNull TextView tvSyncStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvTouchStatus, @NonNull View viewTouchStatusDot) {
    // The constructor only copies references. No view is created, looked up or modified here, so
    // all validation has already happened in bind.
    this.rootView = rootView;
    this.clGetVip = clGetVip;
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.ivChargingbinQuantity = ivChargingbinQuantity;
    this.ivDevice = ivDevice;
    this.ivGo = ivGo;
    this.ivSyncing = ivSyncing;
    this.ivTips = ivTips;
    this.ivTipsCall = ivTipsCall;
    this.ivTipsPpt = ivTipsPpt;
    this.ivTitleRight2 = ivTitleRight2;
    this.ivTouchCamera = ivTouchCamera;
    this.ivTouchMusic = ivTouchMusic;
    this.ivTouchReading = ivTouchReading;
    this.ivTouchReadingLeftRight = ivTouchReadingLeftRight;
    this.ivTouchReadingUpDown = ivTouchReadingUpDown;
    this.ivTouchSlide = ivTouchSlide;
    this.ivTouchVideo = ivTouchVideo;
    this.ivTouchVideoFast = ivTouchVideoFast;
    this.ivTouchVideoSlow = ivTouchVideoSlow;
    this.layoutRingGesture = layoutRingGesture;
    this.layoutRingHeartWarnCard = layoutRingHeartWarnCard;
    this.layoutRingHelp = layoutRingHelp;
    this.layoutRingReminderCard = layoutRingReminderCard;
    this.layoutRingSpo2WarnCard = layoutRingSpo2WarnCard;
    this.layoutRingTempWarnCard = layoutRingTempWarnCard;
    this.layoutRingTouchCard = layoutRingTouchCard;
    this.layoutRingTouchHeader = layoutRingTouchHeader;
    this.layoutTouchCameraDesc = layoutTouchCameraDesc;
    this.layoutTouchExpandContent = layoutTouchExpandContent;
    this.layoutTouchMusicDesc = layoutTouchMusicDesc;
    this.layoutTouchReadingDesc = layoutTouchReadingDesc;
    this.layoutTouchSlideDesc = layoutTouchSlideDesc;
    this.layoutTouchVideoDesc = layoutTouchVideoDesc;
    this.llLeftRightQuantity = llLeftRightQuantity;
    this.llSyncStatus = llSyncStatus;
    this.rowRingAlarm = rowRingAlarm;
    this.rowRingHeartHighWarning = rowRingHeartHighWarning;
    this.rowRingHeartLowWarning = rowRingHeartLowWarning;
    this.rowRingHeartWarningRecord = rowRingHeartWarningRecord;
    this.rowRingMessageNotice = rowRingMessageNotice;
    this.rowRingSpo2LowWarning = rowRingSpo2LowWarning;
    this.rowRingSpo2WarningRecord = rowRingSpo2WarningRecord;
    this.rowRingTempHighWarning = rowRingTempHighWarning;
    this.rowRingTempWarningRecord = rowRingTempWarningRecord;
    this.rowTouchCamera = rowTouchCamera;
    this.rowTouchMusic = rowTouchMusic;
    this.rowTouchReading = rowTouchReading;
    this.rowTouchReadingLeftRight = rowTouchReadingLeftRight;
    this.rowTouchReadingUpDown = rowTouchReadingUpDown;
    this.rowTouchSlide = rowTouchSlide;
    this.rowTouchVideo = rowTouchVideo;
    this.rowTouchVideoFast = rowTouchVideoFast;
    this.rowTouchVideoSlow = rowTouchVideoSlow;
    this.swipeRefresh = swipeRefresh;
    this.switchReminder = switchReminder;
    this.switchTouchSwitch = switchTouchSwitch;
    this.tvChargingbinQuantity = tvChargingbinQuantity;
    this.tvSyncStatus = tvSyncStatus;
    this.tvTitle = tvTitle;
    this.tvTouchStatus = tvTouchStatus;
    this.viewTouchStatusDot = viewTouchStatusDot;
  }

  /**
   * This override narrows ViewBinding's View return type to LinearLayout. Callers get the root's
   * concrete layout type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Each call returns the same instance that bind received, not a copy or a fresh inflation.
    return rootView;
  }

  /**
   * This overload uses no parent. The inflater therefore has no container from which to build
   * LayoutParams for the root, and the root's XML layout_ attributes take effect only once a
   * caller adds it to a parent.
   */
  @NonNull
  public static FragmentAiRingControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegating with a null parent and false is the only combination that avoids addView in the
    // three-argument overload. That is what makes the null parent here acceptable.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly.
   * When it is false, parent may be null and serves only as the source of LayoutParams for the
   * root.
   */
  @NonNull
  public static FragmentAiRingControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for attachment. With
    // attachment on, LayoutInflater returns the parent instead of the inflated root, and bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_ai_ring_control, parent, false);
    // Attaching is done by hand after inflation so that the returned binding still wraps the
    // layout root. For example, with attachToParent true and a non-null parent, the root ends up
    // as the parent's last child and root still refers to the LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required ID is missing, the exception propagates while the
    // root is already attached to parent.
    return bind(root);
  }

  /**
   * Walks through all 62 required IDs in the field declaration order. Each lookup searches the
   * views beneath rootView through ViewBindings.findChildViewById. The first lookup that returns
   * null stops the walk, and the method then reports that ID. Only when every lookup succeeds is
   * rootView cast and passed to the constructor.
   */
  @NonNull
  public static FragmentAiRingControlBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its ID set.
    int id;
    // Using a labeled block gives every failed lookup one shared exit without nesting. The label
    // name missingId does not clash with the String variable of the same name declared after the
    // block, because Java keeps statement labels and local variables in separate namespaces.
    missingId: {
      // The order of these lookups decides which ID the error names. If both cl_get_vip and
      // tv_title were absent, the break here would fire first and the message would mention only
      // cl_get_vip.
      id = R.id.cl_get_vip;
      // findChildViewById is generic in its return type. The check against ConstraintLayout
      // therefore happens at this assignment, and a view of the wrong class would raise a
      // ClassCastException here instead of the missing-ID error.
      ConstraintLayout clGetVip = ViewBindings.findChildViewById(rootView, id);
      if (clGetVip == null) {
        break missingId;
      }

      id = R.id.fl_toolbar;
      FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_chargingbin_quantity;
      ImageView ivChargingbinQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivChargingbinQuantity == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_go;
      // This is the one lookup whose result is checked against AppCompatImageView, matching the
      // field declaration. A plain ImageView found under iv_go would pass the null test only after
      // failing the implicit cast.
      AppCompatImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_syncing;
      ImageView ivSyncing = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncing == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.iv_tips_call;
      ImageView ivTipsCall = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsCall == null) {
        break missingId;
      }

      id = R.id.iv_tips_ppt;
      ImageView ivTipsPpt = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsPpt == null) {
        break missingId;
      }

      id = R.id.iv_title_right_2;
      ImageView ivTitleRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight2 == null) {
        break missingId;
      }

      // The nine touch image lookups run consecutively, from iv_touch_camera to
      // iv_touch_video_slow. A gap anywhere in that group stops bind before any layout_ or row_ ID
      // is checked.
      id = R.id.iv_touch_camera;
      ImageView ivTouchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivTouchCamera == null) {
        break missingId;
      }

      id = R.id.iv_touch_music;
      ImageView ivTouchMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivTouchMusic == null) {
        break missingId;
      }

      id = R.id.iv_touch_reading;
      ImageView ivTouchReading = ViewBindings.findChildViewById(rootView, id);
      if (ivTouchReading == null) {
        break missingId;
      }

      id = R.id.iv_touch_reading_left_right;
      ImageView ivTouchReadingLeftRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTouchReadingLeftRight == null) {
        break missingId;
      }

      id = R.id.iv_touch_reading_up_down;
      ImageView ivTouchReadingUpDown = ViewBindings.findChildViewById(rootView, id);
      if (ivTouchReadingUpDown == null) {
        break missingId;
      }

      id = R.id.iv_touch_slide;
      ImageView ivTouchSlide = ViewBindings.findChildViewById(rootView, id);
      if (ivTouchSlide == null) {
        break missingId;
      }

      id = R.id.iv_touch_video;
      ImageView ivTouchVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivTouchVideo == null) {
        break missingId;
      }

      id = R.id.iv_touch_video_fast;
      ImageView ivTouchVideoFast = ViewBindings.findChildViewById(rootView, id);
      if (ivTouchVideoFast == null) {
        break missingId;
      }

      id = R.id.iv_touch_video_slow;
      ImageView ivTouchVideoSlow = ViewBindings.findChildViewById(rootView, id);
      if (ivTouchVideoSlow == null) {
        break missingId;
      }

      // Container lookups start here. Like every other step, each one only tests for null, so the
      // nesting of these layouts within the tree is not checked.
      id = R.id.layout_ring_gesture;
      LinearLayout layoutRingGesture = ViewBindings.findChildViewById(rootView, id);
      if (layoutRingGesture == null) {
        break missingId;
      }

      id = R.id.layout_ring_heart_warn_card;
      LinearLayout layoutRingHeartWarnCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutRingHeartWarnCard == null) {
        break missingId;
      }

      id = R.id.layout_ring_help;
      LinearLayout layoutRingHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutRingHelp == null) {
        break missingId;
      }

      id = R.id.layout_ring_reminder_card;
      LinearLayout layoutRingReminderCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutRingReminderCard == null) {
        break missingId;
      }

      id = R.id.layout_ring_spo2_warn_card;
      LinearLayout layoutRingSpo2WarnCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutRingSpo2WarnCard == null) {
        break missingId;
      }

      id = R.id.layout_ring_temp_warn_card;
      LinearLayout layoutRingTempWarnCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutRingTempWarnCard == null) {
        break missingId;
      }

      id = R.id.layout_ring_touch_card;
      LinearLayout layoutRingTouchCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutRingTouchCard == null) {
        break missingId;
      }

      id = R.id.layout_ring_touch_header;
      LinearLayout layoutRingTouchHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutRingTouchHeader == null) {
        break missingId;
      }

      id = R.id.layout_touch_camera_desc;
      LinearLayout layoutTouchCameraDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutTouchCameraDesc == null) {
        break missingId;
      }

      id = R.id.layout_touch_expand_content;
      LinearLayout layoutTouchExpandContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTouchExpandContent == null) {
        break missingId;
      }

      id = R.id.layout_touch_music_desc;
      LinearLayout layoutTouchMusicDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutTouchMusicDesc == null) {
        break missingId;
      }

      id = R.id.layout_touch_reading_desc;
      LinearLayout layoutTouchReadingDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutTouchReadingDesc == null) {
        break missingId;
      }

      id = R.id.layout_touch_slide_desc;
      LinearLayout layoutTouchSlideDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutTouchSlideDesc == null) {
        break missingId;
      }

      id = R.id.layout_touch_video_desc;
      LinearLayout layoutTouchVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutTouchVideoDesc == null) {
        break missingId;
      }

      id = R.id.ll_left_right_quantity;
      LinearLayout llLeftRightQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llLeftRightQuantity == null) {
        break missingId;
      }

      id = R.id.ll_sync_status;
      LinearLayout llSyncStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSyncStatus == null) {
        break missingId;
      }

      // The row_ring_ lookups follow the ll_ group. A layout that keeps all earlier IDs but drops,
      // say, row_ring_alarm still fails here with that single name.
      id = R.id.row_ring_alarm;
      LinearLayout rowRingAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rowRingAlarm == null) {
        break missingId;
      }

      id = R.id.row_ring_heart_high_warning;
      LinearLayout rowRingHeartHighWarning = ViewBindings.findChildViewById(rootView, id);
      if (rowRingHeartHighWarning == null) {
        break missingId;
      }

      id = R.id.row_ring_heart_low_warning;
      LinearLayout rowRingHeartLowWarning = ViewBindings.findChildViewById(rootView, id);
      if (rowRingHeartLowWarning == null) {
        break missingId;
      }

      id = R.id.row_ring_heart_warning_record;
      LinearLayout rowRingHeartWarningRecord = ViewBindings.findChildViewById(rootView, id);
      if (rowRingHeartWarningRecord == null) {
        break missingId;
      }

      id = R.id.row_ring_message_notice;
      LinearLayout rowRingMessageNotice = ViewBindings.findChildViewById(rootView, id);
      if (rowRingMessageNotice == null) {
        break missingId;
      }

      id = R.id.row_ring_spo2_low_warning;
      LinearLayout rowRingSpo2LowWarning = ViewBindings.findChildViewById(rootView, id);
      if (rowRingSpo2LowWarning == null) {
        break missingId;
      }

      id = R.id.row_ring_spo2_warning_record;
      LinearLayout rowRingSpo2WarningRecord = ViewBindings.findChildViewById(rootView, id);
      if (rowRingSpo2WarningRecord == null) {
        break missingId;
      }

      id = R.id.row_ring_temp_high_warning;
      LinearLayout rowRingTempHighWarning = ViewBindings.findChildViewById(rootView, id);
      if (rowRingTempHighWarning == null) {
        break missingId;
      }

      id = R.id.row_ring_temp_warning_record;
      LinearLayout rowRingTempWarningRecord = ViewBindings.findChildViewById(rootView, id);
      if (rowRingTempWarningRecord == null) {
        break missingId;
      }

      // The rowTouch* lookups repeat the same nine suffixes as the ivTouch* lookups earlier, in
      // the same order.
      id = R.id.row_touch_camera;
      LinearLayout rowTouchCamera = ViewBindings.findChildViewById(rootView, id);
      if (rowTouchCamera == null) {
        break missingId;
      }

      id = R.id.row_touch_music;
      LinearLayout rowTouchMusic = ViewBindings.findChildViewById(rootView, id);
      if (rowTouchMusic == null) {
        break missingId;
      }

      id = R.id.row_touch_reading;
      LinearLayout rowTouchReading = ViewBindings.findChildViewById(rootView, id);
      if (rowTouchReading == null) {
        break missingId;
      }

      id = R.id.row_touch_reading_left_right;
      LinearLayout rowTouchReadingLeftRight = ViewBindings.findChildViewById(rootView, id);
      if (rowTouchReadingLeftRight == null) {
        break missingId;
      }

      id = R.id.row_touch_reading_up_down;
      LinearLayout rowTouchReadingUpDown = ViewBindings.findChildViewById(rootView, id);
      if (rowTouchReadingUpDown == null) {
        break missingId;
      }

      id = R.id.row_touch_slide;
      LinearLayout rowTouchSlide = ViewBindings.findChildViewById(rootView, id);
      if (rowTouchSlide == null) {
        break missingId;
      }

      id = R.id.row_touch_video;
      LinearLayout rowTouchVideo = ViewBindings.findChildViewById(rootView, id);
      if (rowTouchVideo == null) {
        break missingId;
      }

      id = R.id.row_touch_video_fast;
      LinearLayout rowTouchVideoFast = ViewBindings.findChildViewById(rootView, id);
      if (rowTouchVideoFast == null) {
        break missingId;
      }

      id = R.id.row_touch_video_slow;
      LinearLayout rowTouchVideoSlow = ViewBindings.findChildViewById(rootView, id);
      if (rowTouchVideoSlow == null) {
        break missingId;
      }

      // The view under swipe_refresh must also be a SwipeRefreshLayout, or the assignment fails
      // before the null check is reached.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.switch_reminder;
      // Both switch lookups carry an implicit cast to NoSwipeSwitch. A standard switch placed at
      // either ID would throw ClassCastException rather than reach the break.
      NoSwipeSwitch switchReminder = ViewBindings.findChildViewById(rootView, id);
      if (switchReminder == null) {
        break missingId;
      }

      id = R.id.switch_touch_switch;
      NoSwipeSwitch switchTouchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (switchTouchSwitch == null) {
        break missingId;
      }

      id = R.id.tv_chargingbin_quantity;
      TextView tvChargingbinQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingbinQuantity == null) {
        break missingId;
      }

      id = R.id.tv_sync_status;
      TextView tvSyncStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_touch_status;
      TextView tvTouchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchStatus == null) {
        break missingId;
      }

      id = R.id.view_touch_status_dot;
      // This final lookup has no type restriction beyond View, so only a missing
      // view_touch_status_dot can send control to the error path.
      View viewTouchStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (viewTouchStatusDot == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout runs only after all 62 lookups have returned
      // non-null. A root of another class therefore fails with a ClassCastException at this point
      // rather than earlier.
      return new FragmentAiRingControlBinding((LinearLayout) rootView, clGetVip, flToolbar, ivBack,
          ivChargingbinQuantity, ivDevice, ivGo, ivSyncing, ivTips, ivTipsCall, ivTipsPpt,
          ivTitleRight2, ivTouchCamera, ivTouchMusic, ivTouchReading, ivTouchReadingLeftRight,
          ivTouchReadingUpDown, ivTouchSlide, ivTouchVideo, ivTouchVideoFast, ivTouchVideoSlow,
          layoutRingGesture, layoutRingHeartWarnCard, layoutRingHelp, layoutRingReminderCard,
          layoutRingSpo2WarnCard, layoutRingTempWarnCard, layoutRingTouchCard,
          layoutRingTouchHeader, layoutTouchCameraDesc, layoutTouchExpandContent,
          layoutTouchMusicDesc, layoutTouchReadingDesc, layoutTouchSlideDesc,
          layoutTouchVideoDesc, llLeftRightQuantity, llSyncStatus, rowRingAlarm,
          rowRingHeartHighWarning, rowRingHeartLowWarning, rowRingHeartWarningRecord,
          rowRingMessageNotice, rowRingSpo2LowWarning, rowRingSpo2WarningRecord,
          rowRingTempHighWarning, rowRingTempWarningRecord, rowTouchCamera, rowTouchMusic,
          rowTouchReading, rowTouchReadingLeftRight, rowTouchReadingUpDown, rowTouchSlide,
          rowTouchVideo, rowTouchVideoFast, rowTouchVideoSlow, swipeRefresh, switchReminder,
          switchTouchSwitch, tvChargingbinQuantity, tvSyncStatus, tvTitle, tvTouchStatus,
          viewTouchStatusDot);
    }
    // This line is reached only through a break, so id holds the first ID that was not found.
    // getResourceName turns it into a readable name of the form package:id/entry, for example one
    // ending in :id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resolved name. A missing
    // iv_back, for example, yields a message that starts with "Missing required view with ID: "
    // followed by the name ending in :id/iv_back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
