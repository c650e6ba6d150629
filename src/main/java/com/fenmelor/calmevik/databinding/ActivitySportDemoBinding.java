/*
 * Binds the views of the activity_sport_demo layout to typed, final fields, so an activity can
 * reach them without its own findViewById calls. Both inflate overloads inflate that layout and
 * hand the result to bind. bind looks up every expected child id in a fixed order and keeps each
 * view in a local variable. Only after all of them are found does it pass them, in one positional
 * call, to the private constructor. If any id is absent, bind stops at that id and throws a
 * NullPointerException naming it, so a half-filled binding is never returned.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/**
 * Instances come only from bind, because the constructor is private. Each instance holds strong
 * references to the whole inflated tree through its fields, so keeping a binding alive also keeps
 * those views alive.
 */
public final class ActivitySportDemoBinding implements ViewBinding {
  /**
   * The view passed to bind, stored as a LinearLayout after the cast in bind. getRoot hands it out
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first view bind resolves, an ImageView under add_alarm. Its non-null mark holds because
   * the constructor runs only after every lookup in bind has succeeded.
   */
  @NonNull
  public final ImageView addAlarm;

  /**
   * The field type follows the type of the local variable in bind, not the layout. bind assigns
   * the result of the generic lookup to a Button variable, so a view of an unrelated class under
   * bt_bo_low_disable fails with a ClassCastException at that assignment rather than with the
   * missing-view message.
   */
  @NonNull
  public final Button btBoLowDisable;

  /**
   * Like every field, it is assigned once in the constructor and never replaced. A caller holding
   * this reference keeps the view found at bind time, even if the layout later gains another view
   * under bt_bo_low_enable.
   */
  @NonNull
  public final Button btBoLowEnable;

  @NonNull
  public final Button btBoLowGet;

  /**
   * A TextView, unlike the three bt_bo_low Buttons before it, even though its id shares their bt_
   * prefix. Code that calls Button-only members on it will not compile.
   */
  @NonNull
  public final TextView btBoLowTv;

  @NonNull
  public final Button btHeartLacticAcid;

  @NonNull
  public final Button btHeartRateZone;

  @NonNull
  public final Button btHrHighDisable;

  @NonNull
  public final Button btHrHighEnable;

  @NonNull
  public final Button btHrHighGet;

  @NonNull
  public final TextView btHrHighTv;

  @NonNull
  public final Button btHrLowDisable;

  @NonNull
  public final Button btHrLowEnable;

  @NonNull
  public final Button btHrLowGet;

  @NonNull
  public final TextView btHrLowTv;

  @NonNull
  public final Button btNeckWearDisable;

  @NonNull
  public final Button btNeckWearEnable;

  @NonNull
  public final Button btNeckWearStatus;

  @NonNull
  public final TextView btNeckWearTv;

  /**
   * The three calibration step Buttons are separate fields rather than an array. Each is looked up
   * and checked on its own, so a missing step3 is reported by its own id even when step1 and step2
   * exist.
   */
  @NonNull
  public final Button btSensorCalibStep1;

  @NonNull
  public final Button btSensorCalibStep2;

  @NonNull
  public final Button btSensorCalibStep3;

  @NonNull
  public final TextView btSensorCalibTv;

  @NonNull
  public final Button btSmartWearDisable;

  @NonNull
  public final Button btSmartWearEnable;

  @NonNull
  public final Button btSmartWearGet;

  @NonNull
  public final TextView btSmartWearTv;

  /**
   * The three active_bo Buttons and their TextView are four independent fields. Nothing in this
   * class links a Button to the TextView that shares its stem, so any pairing is left to the code
   * using the binding.
   */
  @NonNull
  public final Button btSportActiveBo;

  @NonNull
  public final Button btSportActiveBo2;

  @NonNull
  public final Button btSportActiveBo3;

  @NonNull
  public final TextView btSportActiveBoTv;

  @NonNull
  public final Button btSportActiveHr;

  @NonNull
  public final Button btSportActiveHr2;

  @NonNull
  public final Button btSportActiveHr3;

  @NonNull
  public final TextView btSportActiveHrTv;

  @NonNull
  public final Button btSportBo;

  @NonNull
  public final Button btSportBo2;

  @NonNull
  public final Button btSportBoData;

  @NonNull
  public final TextView btSportBoDataTv;

  @NonNull
  public final TextView btSportBoTv;

  @NonNull
  public final Button btSportCadenceCount;

  @NonNull
  public final TextView btSportCadenceTv;

  @NonNull
  public final Button btSportCervicalSpineEnd;

  /**
   * Declared as a TextView, although its neighbours in the cervical_spine group, the end and set
   * entries, are Buttons. bind looks it up into a TextView local, so through this field it offers
   * only TextView's API.
   */
  @NonNull
  public final TextView btSportCervicalSpineGet;

  @NonNull
  public final Button btSportCervicalSpineSet;

  @NonNull
  public final Button btSportComplete;

  @NonNull
  public final TextView btSportCompleteTv;

  @NonNull
  public final Button btSportConsume;

  @NonNull
  public final Button btSportConsume2;

  @NonNull
  public final TextView btSportConsumeTv;

  @NonNull
  public final Button btSportCount;

  @NonNull
  public final TextView btSportCountTv;

  @NonNull
  public final Button btSportEmergencyContact;

  @NonNull
  public final TextView btSportEmergencyContactTv;

  @NonNull
  public final Button btSportFall;

  @NonNull
  public final Button btSportFall2;

  @NonNull
  public final TextView btSportFallTv;

  @NonNull
  public final Button btSportHr;

  @NonNull
  public final Button btSportHr2;

  @NonNull
  public final Button btSportHrBroadcast;

  @NonNull
  public final Button btSportHrBroadcast2;

  @NonNull
  public final TextView btSportHrBroadcastTv;

  @NonNull
  public final Button btSportHrCount;

  @NonNull
  public final TextView btSportHrCountTv;

  @NonNull
  public final Button btSportHrData;

  @NonNull
  public final TextView btSportHrDataTv;

  @NonNull
  public final TextView btSportHrTv;

  @NonNull
  public final Button btSportLatLonCount;

  @NonNull
  public final TextView btSportLatLonTv;

  @NonNull
  public final Button btSportLong2lat;

  @NonNull
  public final Button btSportLong2lat2;

  @NonNull
  public final TextView btSportLong2latTv;

  @NonNull
  public final Button btSportNeck;

  @NonNull
  public final Button btSportNeck2;

  @NonNull
  public final Button btSportNeckData;

  @NonNull
  public final TextView btSportNeckDataTv;

  @NonNull
  public final Button btSportNeckReminderCount;

  @NonNull
  public final TextView btSportNeckReminderCountTv;

  @NonNull
  public final TextView btSportNeckTv;

  @NonNull
  public final Button btSportPaceCount;

  @NonNull
  public final TextView btSportPaceCountTv;

  @NonNull
  public final TextView btSportRealTimeTv;

  @NonNull
  public final Button btSportSedentary;

  @NonNull
  public final Button btSportSedentary2;

  @NonNull
  public final Button btSportSedentaryCount;

  @NonNull
  public final TextView btSportSedentaryCountTv;

  @NonNull
  public final TextView btSportSedentaryTv;

  @NonNull
  public final Button btSportSegmentation;

  @NonNull
  public final TextView btSportSegmentationTv;

  @NonNull
  public final Button btSportStatusSet;

  @NonNull
  public final Button btSportStatusSet2;

  @NonNull
  public final Button btSportStatusSet3;

  @NonNull
  public final Button btSportStatusSetEnd;

  @NonNull
  public final TextView btSportStatusSetTv;

  @NonNull
  public final Button btSportStep;

  @NonNull
  public final Button btSportStep2;

  @NonNull
  public final TextView btSportStepTv;

  @NonNull
  public final Button btSportSummary;

  @NonNull
  public final TextView btSportSummaryTv;

  @NonNull
  public final Button btSportTarget;

  @NonNull
  public final Button btSportTarget2;

  @NonNull
  public final TextView btSportTargetTv;

  @NonNull
  public final Button btSync1daysData;

  @NonNull
  public final TextView btSync7boTv;

  @NonNull
  public final Button btSync7daysData;

  @NonNull
  public final TextView btSync7daysTv;

  @NonNull
  public final TextView btSync7hrTv;

  @NonNull
  public final TextView btSync7jzTv;

  @NonNull
  public final Button btTime;

  @NonNull
  public final Button btTodayActivityGet;

  @NonNull
  public final TextView btTodayActivityTv;

  /**
   * btUserInfo and btUserInfo2 come from bt_user_info and bt_user_info2. The trailing digit is
   * part of the id itself, not an index, so the two fields have no array relation.
   */
  @NonNull
  public final Button btUserInfo;

  @NonNull
  public final Button btUserInfo2;

  /**
   * Bound to the id named but. Each field name is its id converted from snake_case to camelCase
   * with digits kept in place: but_not becomes butNot and bt_sync_7days_data becomes
   * btSync7daysData.
   */
  @NonNull
  public final Button but;

  @NonNull
  public final Button but1;

  @NonNull
  public final Button but2;

  @NonNull
  public final Button but3;

  @NonNull
  public final Button but4;

  @NonNull
  public final Button butNot;

  @NonNull
  public final TextView cmdTv;

  /**
   * A public final field, not an accessor method. The get prefix comes from the id get_cmd_tv, so
   * callers read it as binding.getCmdTv, without call parentheses.
   */
  @NonNull
  public final TextView getCmdTv;

  /**
   * Like getCmdTv, a plain field named after its id, get_lat_log_tv1. It and getLatLogTv2 are
   * distinct TextViews found under different ids.
   */
  @NonNull
  public final TextView getLatLogTv1;

  @NonNull
  public final TextView getLatLogTv2;

  /**
   * An ImageView under iv_back. Apart from the root, addAlarm and ivBack are the only fields not
   * typed as Button or TextView.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * The tv fields are declared in string order of their ids: tv1, then tv10 through tv19, then
   * tv2, tv20 through tv28, then tv3 to tv9. The constructor parameters and the argument list in
   * bind keep that same order.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv15;

  @NonNull
  public final TextView tv16;

  @NonNull
  public final TextView tv17;

  @NonNull
  public final TextView tv18;

  @NonNull
  public final TextView tv19;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv20;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv23;

  @NonNull
  public final TextView tv24;

  @NonNull
  public final TextView tv25;

  @NonNull
  public final TextView tv26;

  @NonNull
  public final TextView tv27;

  @NonNull
  public final TextView tv28;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  /**
   * Distinct from btBoLowTv. The two are TextViews under different ids, tv_bo_low_reminder and
   * bt_bo_low_tv, and each is found by its own lookup.
   */
  @NonNull
  public final TextView tvBoLowReminder;

  @NonNull
  public final TextView tvHrBroadcast;

  @NonNull
  public final TextView tvHrHighReminder;

  @NonNull
  public final TextView tvHrLowReminder;

  @NonNull
  public final TextView tvJingzui;

  @NonNull
  public final TextView tvNeckReminderCount;

  @NonNull
  public final TextView tvNeckWearDetection;

  @NonNull
  public final TextView tvSedentary;

  @NonNull
  public final TextView tvSedentaryCount;

  @NonNull
  public final TextView tvSensorCalib;

  @NonNull
  public final TextView tvSmartWearDetection;

  @NonNull
  public final TextView tvSync7days;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayActivity;

  /**
   * The last field and the last lookup in bind. Because the lookups stop at the first failure, a
   * layout lacking only user_info_tv still runs every earlier lookup before bind throws.
   */
  @NonNull
  public final TextView userInfoTv;

  /**
   * Called only from bind, with views already checked to be non-null, and it only copies each
   * argument into the field of the same name. Arguments are matched purely by position, and most
   * share the types Button or TextView. Swapping two parameters of the same type, here or in the
   * call in bind, still compiles and silently ties fields to the wrong views.
   */
  private ActivitySportDemoBinding(@NonNull LinearLayout rootView, @NonNull ImageView addAlarm,
      @NonNull Button btBoLowDisable, @NonNull Button btBoLowEnable, @NonNull Button btBoLowGet,
      @NonNull TextView btBoLowTv, @NonNull Button btHeartLacticAcid, @NonNull Button btHeartRateZone,
      @NonNull Button btHrHighDisable, @NonNull Button btHrHighEnable, @NonNull Button btHrHighGet,
      @NonNull TextView btHrHighTv, @NonNull Button btHrLowDisable, @NonNull Button btHrLowEnable,
      @NonNull Button btHrLowGet, @NonNull TextView btHrLowTv, @NonNull Button btNeckWearDisable,
      @NonNull Button btNeckWearEnable, @NonNull Button btNeckWearStatus,
      @NonNull TextView btNeckWearTv, @NonNull Button btSensorCalibStep1,
      @NonNull Button btSensorCalibStep2, @NonNull Button btSensorCalibStep3,
      @NonNull TextView btSensorCalibTv, @NonNull Button btSmartWearDisable,
      @NonNull Button btSmartWearEnable, @NonNull Button btSmartWearGet,
      @NonNull TextView btSmartWearTv, @NonNull Button btSportActiveBo,
      @NonNull Button btSportActiveBo2, @NonNull Button btSportActiveBo3,
      @NonNull TextView btSportActiveBoTv, @NonNull Button btSportActiveHr,
      @NonNull Button btSportActiveHr2, @NonNull Button btSportActiveHr3,
      @NonNull TextView btSportActiveHrTv, @NonNull Button btSportBo, @NonNull Button btSportBo2,
      @NonNull Button btSportBoData, @NonNull TextView btSportBoDataTv,
      @NonNull TextView btSportBoTv, @NonNull Button btSportCadenceCount,
      @NonNull TextView btSportCadenceTv, @NonNull Button btSportCervicalSpineEnd,
      @NonNull TextView btSportCervicalSpineGet, @NonNull Button btSportCervicalSpineSet,
      @NonNull Button btSportComplete, @NonNull TextView btSportCompleteTv,
      @NonNull Button btSportConsume, @NonNull Button btSportConsume2,
      @NonNull TextView btSportConsumeTv, @NonNull Button btSportCount,
      @NonNull TextView btSportCountTv, @NonNull Button btSportEmergencyContact,
      @NonNull TextView btSportEmergencyContactTv, @NonNull Button btSportFall,
      @NonNull Button btSportFall2, @NonNull TextView btSportFallTv, @NonNull Button btSportHr,
      @NonNull Button btSportHr2, @NonNull Button btSportHrBroadcast,
      @NonNull Button btSportHrBroadcast2, @NonNull TextView btSportHrBroadcastTv,
      @NonNull Button btSportHrCount, @NonNull TextView btSportHrCountTv,
      @NonNull Button btSportHrData, @NonNull TextView btSportHrDataTv,
      @NonNull TextView btSportHrTv, @NonNull Button btSportLatLonCount,
      @NonNull TextView btSportLatLonTv, @NonNull Button btSportLong2lat,
      @NonNull Button btSportLong2lat2, @NonNull TextView btSportLong2latTv,
      @NonNull Button btSportNeck, @NonNull Button btSportNeck2, @NonNull Button btSportNeckData,
      @NonNull TextView btSportNeckDataTv, @NonNull Button btSportNeckReminderCount,
      @NonNull TextView btSportNeckReminderCountTv, @NonNull TextView btSportNeckTv,
      @NonNull Button btSportPaceCount, @NonNull TextView btSportPaceCountTv,
      @NonNull TextView btSportRealTimeTv, @NonNull Button btSportSedentary,
      @NonNull Button btSportSedentary2, @NonNull Button btSportSedentaryCount,
      @NonNull TextView btSportSedentaryCountTv, @NonNull TextView btSportSedentaryTv,
      @NonNull Button btSportSegmentation, @NonNull TextView btSportSegmentationTv,
      @NonNull Button btSportStatusSet, @NonNull Button btSportStatusSet2,
      @NonNull Button btSportStatusSet3, @NonNull Button btSportStatusSetEnd,
      @NonNull TextView btSportStatusSetTv, @NonNull Button btSportStep,
      @NonNull Button btSportStep2, @NonNull TextView btSportStepTv,
      @NonNull Button btSportSummary, @NonNull TextView btSportSummaryTv,
      @NonNull Button btSportTarget, @NonNull Button btSportTarget2,
      @NonNull TextView btSportTargetTv, @NonNull Button btSync1daysData,
      @NonNull TextView btSync7boTv, @NonNull Button btSync7daysData,
      @NonNull TextView btSync7daysTv, @NonNull TextView btSync7hrTv,
      @NonNull TextView btSync7jzTv, @NonNull Button btTime, @NonNull Button btTodayActivityGet,
      @NonNull TextView btTodayActivityTv, @NonNull Button btUserInfo, @NonNull Button btUserInfo2,
      @NonNull Button but, @NonNull Button but1, @NonNull Button but2, @NonNull Button but3,
      @NonNull Button but4, @NonNull Button butNot, @NonNull TextView cmdTv,
      @NonNull TextView getCmdTv, @NonNull TextView getLatLogTv1, @NonNull TextView getLatLogTv2,
      @NonNull ImageView ivBack, @NonNull TextView tv1, @NonNull TextView tv10,
      @NonNull TextView tv11, @NonNull TextView tv12, @NonNull TextView tv13,
      @NonNull TextView tv14, @NonNull TextView tv15, @NonNull TextView tv16,
      @NonNull TextView tv17, @NonNull TextView tv18, @NonNull TextView tv19, @NonNull TextView tv2,
      @NonNull TextView tv20, @NonNull TextView tv21, @NonNull TextView tv22,
      @NonNull TextView tv23, @NonNull TextView tv24, @NonNull TextView tv25,
      @NonNull TextView tv26, @NonNull TextView tv27, @NonNull TextView tv28, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7,
      @NonNull TextView tv8, @NonNull TextView tv9, @NonNull TextView tvBoLowReminder,
      @NonNull TextView tvHrBroadcast, @NonNull TextView tvHrHighReminder,
      @NonNull TextView tvHrLowReminder, @NonNull TextView tvJingzui,
      @NonNull TextView tvNeckReminderCount, @NonNull TextView tvNeckWearDetection,
      @NonNull TextView tvSedentary, @NonNull TextView tvSedentaryCount,
      @NonNull TextView tvSensorCalib, @NonNull TextView tvSmartWearDetection,
      @NonNull TextView tvSync7days, @NonNull TextView tvTitle, @NonNull TextView tvTodayActivity,
      @NonNull TextView userInfoTv) {
    // Every assignment pairs a parameter with its same-named field. Because all fields are final,
    // each must be definitely assigned exactly once in this constructor, or the class does not
    // compile.
    this.rootView = rootView;
    this.addAlarm = addAlarm;
    this.btBoLowDisable = btBoLowDisable;
    this.btBoLowEnable = btBoLowEnable;
    this.btBoLowGet = btBoLowGet;
    this.btBoLowTv = btBoLowTv;
    this.btHeartLacticAcid = btHeartLacticAcid;
    this.btHeartRateZone = btHeartRateZone;
    this.btHrHighDisable = btHrHighDisable;
    this.btHrHighEnable = btHrHighEnable;
    this.btHrHighGet = btHrHighGet;
    this.btHrHighTv = btHrHighTv;
    this.btHrLowDisable = btHrLowDisable;
    this.btHrLowEnable = btHrLowEnable;
    this.btHrLowGet = btHrLowGet;
    this.btHrLowTv = btHrLowTv;
    this.btNeckWearDisable = btNeckWearDisable;
    this.btNeckWearEnable = btNeckWearEnable;
    this.btNeckWearStatus = btNeckWearStatus;
    this.btNeckWearTv = btNeckWearTv;
    this.btSensorCalibStep1 = btSensorCalibStep1;
    this.btSensorCalibStep2 = btSensorCalibStep2;
    this.btSensorCalibStep3 = btSensorCalibStep3;
    this.btSensorCalibTv = btSensorCalibTv;
    this.btSmartWearDisable = btSmartWearDisable;
    this.btSmartWearEnable = btSmartWearEnable;
    this.btSmartWearGet = btSmartWearGet;
    this.btSmartWearTv = btSmartWearTv;
    this.btSportActiveBo = btSportActiveBo;
    this.btSportActiveBo2 = btSportActiveBo2;
    this.btSportActiveBo3 = btSportActiveBo3;
    this.btSportActiveBoTv = btSportActiveBoTv;
    this.btSportActiveHr = btSportActiveHr;
    this.btSportActiveHr2 = btSportActiveHr2;
    this.btSportActiveHr3 = btSportActiveHr3;
    this.btSportActiveHrTv = btSportActiveHrTv;
    this.btSportBo = btSportBo;
    this.btSportBo2 = btSportBo2;
    this.btSportBoData = btSportBoData;
    this.btSportBoDataTv = btSportBoDataTv;
    this.btSportBoTv = btSportBoTv;
    this.btSportCadenceCount = btSportCadenceCount;
    this.btSportCadenceTv = btSportCadenceTv;
    this.btSportCervicalSpineEnd = btSportCervicalSpineEnd;
    this.btSportCervicalSpineGet = btSportCervicalSpineGet;
    this.btSportCervicalSpineSet = btSportCervicalSpineSet;
    this.btSportComplete = btSportComplete;
    this.btSportCompleteTv = btSportCompleteTv;
    this.btSportConsume = btSportConsume;
    this.btSportConsume2 = btSportConsume2;
    this.btSportConsumeTv = btSportConsumeTv;
    this.btSportCount = btSportCount;
    this.btSportCountTv = btSportCountTv;
    this.btSportEmergencyContact = btSportEmergencyContact;
    this.btSportEmergencyContactTv = btSportEmergencyContactTv;
    this.btSportFall = btSportFall;
    this.btSportFall2 = btSportFall2;
    this.btSportFallTv = btSportFallTv;
    this.btSportHr = btSportHr;
    this.btSportHr2 = btSportHr2;
    this.btSportHrBroadcast = btSportHrBroadcast;
    this.btSportHrBroadcast2 = btSportHrBroadcast2;
    this.btSportHrBroadcastTv = btSportHrBroadcastTv;
    this.btSportHrCount = btSportHrCount;
    this.btSportHrCountTv = btSportHrCountTv;
    this.btSportHrData = btSportHrData;
    this.btSportHrDataTv = btSportHrDataTv;
    this.btSportHrTv = btSportHrTv;
    this.btSportLatLonCount = btSportLatLonCount;
    this.btSportLatLonTv = btSportLatLonTv;
    this.btSportLong2lat = btSportLong2lat;
    this.btSportLong2lat2 = btSportLong2lat2;
    this.btSportLong2latTv = btSportLong2latTv;
    this.btSportNeck = btSportNeck;
    this.btSportNeck2 = btSportNeck2;
    this.btSportNeckData = btSportNeckData;
    this.btSportNeckDataTv = btSportNeckDataTv;
    this.btSportNeckReminderCount = btSportNeckReminderCount;
    this.btSportNeckReminderCountTv = btSportNeckReminderCountTv;
    this.btSportNeckTv = btSportNeckTv;
    this.btSportPaceCount = btSportPaceCount;
    this.btSportPaceCountTv = btSportPaceCountTv;
    this.btSportRealTimeTv = btSportRealTimeTv;
    this.btSportSedentary = btSportSedentary;
    this.btSportSedentary2 = btSportSedentary2;
    this.btSportSedentaryCount = btSportSedentaryCount;
    this.btSportSedentaryCountTv = btSportSedentaryCountTv;
    this.btSportSedentaryTv = btSportSedentaryTv;
    this.btSportSegmentation = btSportSegmentation;
    this.btSportSegmentationTv = btSportSegmentationTv;
    this.btSportStatusSet = btSportStatusSet;
    this.btSportStatusSet2 = btSportStatusSet2;
    this.btSportStatusSet3 = btSportStatusSet3;
    this.btSportStatusSetEnd = btSportStatusSetEnd;
    this.btSportStatusSetTv = btSportStatusSetTv;
    this.btSportStep = btSportStep;
    this.btSportStep2 = btSportStep2;
    this.btSportStepTv = btSportStepTv;
    this.btSportSummary = btSportSummary;
    this.btSportSummaryTv = btSportSummaryTv;
    this.btSportTarget = btSportTarget;
    this.btSportTarget2 = btSportTarget2;
    this.btSportTargetTv = btSportTargetTv;
    this.btSync1daysData = btSync1daysData;
    this.btSync7boTv = btSync7boTv;
    this.btSync7daysData = btSync7daysData;
    this.btSync7daysTv = btSync7daysTv;
    this.btSync7hrTv = btSync7hrTv;
    this.btSync7jzTv = btSync7jzTv;
    this.btTime = btTime;
    this.btTodayActivityGet = btTodayActivityGet;
    this.btTodayActivityTv = btTodayActivityTv;
    this.btUserInfo = btUserInfo;
    this.btUserInfo2 = btUserInfo2;
    // but through butNot are assigned in id string order: but, but1 to but4, then but_not,
    // matching the parameter list.
    this.but = but;
    this.but1 = but1;
    this.but2 = but2;
    this.but3 = but3;
    this.but4 = but4;
    this.butNot = butNot;
    this.cmdTv = cmdTv;
    this.getCmdTv = getCmdTv;
    this.getLatLogTv1 = getLatLogTv1;
    this.getLatLogTv2 = getLatLogTv2;
    this.ivBack = ivBack;
    // tv2 follows tv19 here, in the same string order used for the fields and parameters. The
    // order of these assignments has no effect, since each line names its own field; only the
    // positional call in bind depends on order.
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv15 = tv15;
    this.tv16 = tv16;
    this.tv17 = tv17;
    this.tv18 = tv18;
    this.tv19 = tv19;
    this.tv2 = tv2;
    this.tv20 = tv20;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv23 = tv23;
    this.tv24 = tv24;
    this.tv25 = tv25;
    this.tv26 = tv26;
    this.tv27 = tv27;
    this.tv28 = tv28;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvBoLowReminder = tvBoLowReminder;
    this.tvHrBroadcast = tvHrBroadcast;
    this.tvHrHighReminder = tvHrHighReminder;
    this.tvHrLowReminder = tvHrLowReminder;
    this.tvJingzui = tvJingzui;
    this.tvNeckReminderCount = tvNeckReminderCount;
    this.tvNeckWearDetection = tvNeckWearDetection;
    this.tvSedentary = tvSedentary;
    this.tvSedentaryCount = tvSedentaryCount;
    this.tvSensorCalib = tvSensorCalib;
    this.tvSmartWearDetection = tvSmartWearDetection;
    this.tvSync7days = tvSync7days;
    this.tvTitle = tvTitle;
    this.tvTodayActivity = tvTodayActivity;
    this.userInfoTv = userInfoTv;
  }

  /**
   * A covariant override. ViewBinding declares getRoot as returning View; narrowing it to
   * LinearLayout lets callers use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call, with no lookup or copy.
    return rootView;
  }

  /**
   * The form for an activity content view: no parent and no attachment. The layout_ attributes on
   * the root are therefore not resolved against any parent, and the caller adds the root itself,
   * for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivitySportDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false, together with the null parent, keeps this path away from the parent.addView
    // call in the three-argument form.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the attach step
   * calls parent.addView directly. With a parent and attachToParent false, the parent only
   * supplies layout parameters for the root, and the caller decides when to add it.
   */
  @NonNull
  public static ActivitySportDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. When the inflater attaches, it returns the parent
    // instead of the inflated view. Passing false here and adding the view afterwards means bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_sport_demo, parent, false);
    if (attachToParent) {
      // Adds the root at the end of parent's children, using the layout parameters the inflater
      // derived from parent. A null parent with attachToParent true throws NullPointerException
      // here, before any lookup runs.
      parent.addView(root);
    }
    // bind runs after any attachment. When the root was attached and a lookup then fails, the
    // exception propagates with the root still among parent's children.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id and whose own class is LinearLayout,
   * not only a freshly inflated tree. The search uses ViewBindings.findChildViewById, which walks
   * rootView's children in index order and searches each child's subtree, never matching rootView
   * itself.
   */
  @NonNull
  public static ActivitySportDemoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leads to the exception below.
    int id;
    // A labeled block, not a loop. break missingId leaves the block and skips the return, so
    // control reaches the code after it with id still set to the id that failed.
    missingId: {
      // id is set before each lookup so that, on a break, it names the view just searched for.
      // Setting it after the lookup would report the previous id instead.
      id = R.id.add_alarm;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment. A view
      // of an unrelated type under add_alarm throws ClassCastException here, and the labeled block
      // does not catch it.
      ImageView addAlarm = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant carries this id. The break is taken at the first such
      // id, so later ids are never searched and each call reports only one missing view.
      if (addAlarm == null) {
        break missingId;
      }

      // Lookups follow ascending string order of the id names, with add_alarm first and the bt_
      // ids next. When several views are missing, the message names whichever comes first in this
      // order; for example, bt_bo_low_get is reported before bt_hr_high_get.
      id = R.id.bt_bo_low_disable;
      Button btBoLowDisable = ViewBindings.findChildViewById(rootView, id);
      if (btBoLowDisable == null) {
        break missingId;
      }

      id = R.id.bt_bo_low_enable;
      Button btBoLowEnable = ViewBindings.findChildViewById(rootView, id);
      if (btBoLowEnable == null) {
        break missingId;
      }

      id = R.id.bt_bo_low_get;
      Button btBoLowGet = ViewBindings.findChildViewById(rootView, id);
      if (btBoLowGet == null) {
        break missingId;
      }

      id = R.id.bt_bo_low_tv;
      TextView btBoLowTv = ViewBindings.findChildViewById(rootView, id);
      if (btBoLowTv == null) {
        break missingId;
      }

      // bt_heart ids sort before bt_hr ids because 'e' precedes 'r'. btHeartLacticAcid and
      // btHeartRateZone are therefore checked between the bo_low group and the hr_high group.
      id = R.id.bt_heart_lactic_acid;
      Button btHeartLacticAcid = ViewBindings.findChildViewById(rootView, id);
      if (btHeartLacticAcid == null) {
        break missingId;
      }

      id = R.id.bt_heart_rate_zone;
      Button btHeartRateZone = ViewBindings.findChildViewById(rootView, id);
      if (btHeartRateZone == null) {
        break missingId;
      }

      id = R.id.bt_hr_high_disable;
      Button btHrHighDisable = ViewBindings.findChildViewById(rootView, id);
      if (btHrHighDisable == null) {
        break missingId;
      }

      id = R.id.bt_hr_high_enable;
      Button btHrHighEnable = ViewBindings.findChildViewById(rootView, id);
      if (btHrHighEnable == null) {
        break missingId;
      }

      id = R.id.bt_hr_high_get;
      Button btHrHighGet = ViewBindings.findChildViewById(rootView, id);
      if (btHrHighGet == null) {
        break missingId;
      }

      id = R.id.bt_hr_high_tv;
      TextView btHrHighTv = ViewBindings.findChildViewById(rootView, id);
      if (btHrHighTv == null) {
        break missingId;
      }

      id = R.id.bt_hr_low_disable;
      Button btHrLowDisable = ViewBindings.findChildViewById(rootView, id);
      if (btHrLowDisable == null) {
        break missingId;
      }

      id = R.id.bt_hr_low_enable;
      Button btHrLowEnable = ViewBindings.findChildViewById(rootView, id);
      if (btHrLowEnable == null) {
        break missingId;
      }

      id = R.id.bt_hr_low_get;
      Button btHrLowGet = ViewBindings.findChildViewById(rootView, id);
      if (btHrLowGet == null) {
        break missingId;
      }

      id = R.id.bt_hr_low_tv;
      TextView btHrLowTv = ViewBindings.findChildViewById(rootView, id);
      if (btHrLowTv == null) {
        break missingId;
      }

      id = R.id.bt_neck_wear_disable;
      Button btNeckWearDisable = ViewBindings.findChildViewById(rootView, id);
      if (btNeckWearDisable == null) {
        break missingId;
      }

      id = R.id.bt_neck_wear_enable;
      Button btNeckWearEnable = ViewBindings.findChildViewById(rootView, id);
      if (btNeckWearEnable == null) {
        break missingId;
      }

      id = R.id.bt_neck_wear_status;
      Button btNeckWearStatus = ViewBindings.findChildViewById(rootView, id);
      if (btNeckWearStatus == null) {
        break missingId;
      }

      id = R.id.bt_neck_wear_tv;
      TextView btNeckWearTv = ViewBindings.findChildViewById(rootView, id);
      if (btNeckWearTv == null) {
        break missingId;
      }

      // The three calibration steps are separate lookups. In a layout lacking only
      // bt_sensor_calib_step2, step1 passes, then the block breaks with id holding step2's value,
      // and the message ends in id/bt_sensor_calib_step2.
      id = R.id.bt_sensor_calib_step1;
      Button btSensorCalibStep1 = ViewBindings.findChildViewById(rootView, id);
      if (btSensorCalibStep1 == null) {
        break missingId;
      }

      id = R.id.bt_sensor_calib_step2;
      Button btSensorCalibStep2 = ViewBindings.findChildViewById(rootView, id);
      if (btSensorCalibStep2 == null) {
        break missingId;
      }

      id = R.id.bt_sensor_calib_step3;
      Button btSensorCalibStep3 = ViewBindings.findChildViewById(rootView, id);
      if (btSensorCalibStep3 == null) {
        break missingId;
      }

      id = R.id.bt_sensor_calib_tv;
      TextView btSensorCalibTv = ViewBindings.findChildViewById(rootView, id);
      if (btSensorCalibTv == null) {
        break missingId;
      }

      id = R.id.bt_smart_wear_disable;
      Button btSmartWearDisable = ViewBindings.findChildViewById(rootView, id);
      if (btSmartWearDisable == null) {
        break missingId;
      }

      id = R.id.bt_smart_wear_enable;
      Button btSmartWearEnable = ViewBindings.findChildViewById(rootView, id);
      if (btSmartWearEnable == null) {
        break missingId;
      }

      id = R.id.bt_smart_wear_get;
      Button btSmartWearGet = ViewBindings.findChildViewById(rootView, id);
      if (btSmartWearGet == null) {
        break missingId;
      }

      id = R.id.bt_smart_wear_tv;
      TextView btSmartWearTv = ViewBindings.findChildViewById(rootView, id);
      if (btSmartWearTv == null) {
        break missingId;
      }

      id = R.id.bt_sport_active_bo;
      Button btSportActiveBo = ViewBindings.findChildViewById(rootView, id);
      if (btSportActiveBo == null) {
        break missingId;
      }

      id = R.id.bt_sport_active_bo2;
      Button btSportActiveBo2 = ViewBindings.findChildViewById(rootView, id);
      if (btSportActiveBo2 == null) {
        break missingId;
      }

      id = R.id.bt_sport_active_bo3;
      Button btSportActiveBo3 = ViewBindings.findChildViewById(rootView, id);
      if (btSportActiveBo3 == null) {
        break missingId;
      }

      id = R.id.bt_sport_active_bo_tv;
      TextView btSportActiveBoTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportActiveBoTv == null) {
        break missingId;
      }

      id = R.id.bt_sport_active_hr;
      Button btSportActiveHr = ViewBindings.findChildViewById(rootView, id);
      if (btSportActiveHr == null) {
        break missingId;
      }

      id = R.id.bt_sport_active_hr2;
      Button btSportActiveHr2 = ViewBindings.findChildViewById(rootView, id);
      if (btSportActiveHr2 == null) {
        break missingId;
      }

      id = R.id.bt_sport_active_hr3;
      Button btSportActiveHr3 = ViewBindings.findChildViewById(rootView, id);
      if (btSportActiveHr3 == null) {
        break missingId;
      }

      id = R.id.bt_sport_active_hr_tv;
      TextView btSportActiveHrTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportActiveHrTv == null) {
        break missingId;
      }

      // bt_sport_bo2 is searched before bt_sport_bo_data because '2' sorts before '_'. The same
      // rule puts bt_sport_hr2 before bt_sport_hr_broadcast and but4 before but_not.
      id = R.id.bt_sport_bo;
      Button btSportBo = ViewBindings.findChildViewById(rootView, id);
      if (btSportBo == null) {
        break missingId;
      }

      id = R.id.bt_sport_bo2;
      Button btSportBo2 = ViewBindings.findChildViewById(rootView, id);
      if (btSportBo2 == null) {
        break missingId;
      }

      id = R.id.bt_sport_bo_data;
      Button btSportBoData = ViewBindings.findChildViewById(rootView, id);
      if (btSportBoData == null) {
        break missingId;
      }

      id = R.id.bt_sport_bo_data_tv;
      TextView btSportBoDataTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportBoDataTv == null) {
        break missingId;
      }

      id = R.id.bt_sport_bo_tv;
      TextView btSportBoTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportBoTv == null) {
        break missingId;
      }

      id = R.id.bt_sport_cadence_count;
      Button btSportCadenceCount = ViewBindings.findChildViewById(rootView, id);
      if (btSportCadenceCount == null) {
        break missingId;
      }

      id = R.id.bt_sport_cadence_tv;
      TextView btSportCadenceTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportCadenceTv == null) {
        break missingId;
      }

      id = R.id.bt_sport_cervical_spine_end;
      Button btSportCervicalSpineEnd = ViewBindings.findChildViewById(rootView, id);
      if (btSportCervicalSpineEnd == null) {
        break missingId;
      }

      // The local here is a TextView, matching the field. A Button under this id still assigns
      // without error, since Button extends TextView; a view outside TextView's hierarchy throws
      // ClassCastException.
      id = R.id.bt_sport_cervical_spine_get;
      TextView btSportCervicalSpineGet = ViewBindings.findChildViewById(rootView, id);
      if (btSportCervicalSpineGet == null) {
        break missingId;
      }

      id = R.id.bt_sport_cervical_spine_set;
      Button btSportCervicalSpineSet = ViewBindings.findChildViewById(rootView, id);
      if (btSportCervicalSpineSet == null) {
        break missingId;
      }

      id = R.id.bt_sport_complete;
      Button btSportComplete = ViewBindings.findChildViewById(rootView, id);
      if (btSportComplete == null) {
        break missingId;
      }

      id = R.id.bt_sport_complete_tv;
      TextView btSportCompleteTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportCompleteTv == null) {
        break missingId;
      }

      id = R.id.bt_sport_consume;
      Button btSportConsume = ViewBindings.findChildViewById(rootView, id);
      if (btSportConsume == null) {
        break missingId;
      }

      id = R.id.bt_sport_consume2;
      Button btSportConsume2 = ViewBindings.findChildViewById(rootView, id);
      if (btSportConsume2 == null) {
        break missingId;
      }

      id = R.id.bt_sport_consume_tv;
      TextView btSportConsumeTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportConsumeTv == null) {
        break missingId;
      }

      id = R.id.bt_sport_count;
      Button btSportCount = ViewBindings.findChildViewById(rootView, id);
      if (btSportCount == null) {
        break missingId;
      }

      id = R.id.bt_sport_count_tv;
      TextView btSportCountTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportCountTv == null) {
        break missingId;
      }

      id = R.id.bt_sport_emergency_contact;
      Button btSportEmergencyContact = ViewBindings.findChildViewById(rootView, id);
      if (btSportEmergencyContact == null) {
        break missingId;
      }

      id = R.id.bt_sport_emergency_contact_tv;
      TextView btSportEmergencyContactTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportEmergencyContactTv == null) {
        break missingId;
      }

      id = R.id.bt_sport_fall;
      Button btSportFall = ViewBindings.findChildViewById(rootView, id);
      if (btSportFall == null) {
        break missingId;
      }

      id = R.id.bt_sport_fall2;
      Button btSportFall2 = ViewBindings.findChildViewById(rootView, id);
      if (btSportFall2 == null) {
        break missingId;
      }

      id = R.id.bt_sport_fall_tv;
      TextView btSportFallTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportFallTv == null) {
        break missingId;
      }

      id = R.id.bt_sport_hr;
      // If the layout gives bt_sport_hr to more than one view, the first match wins. Matching runs
      // in child index order and depth-first within each child, and the other views with that id
      // cannot be reached through this binding.
      Button btSportHr = ViewBindings.findChildViewById(rootView, id);
      if (btSportHr == null) {
        break missingId;
      }

      id = R.id.bt_sport_hr2;
      Button btSportHr2 = ViewBindings.findChildViewById(rootView, id);
      if (btSportHr2 == null) {
        break missingId;
      }

      id = R.id.bt_sport_hr_broadcast;
      Button btSportHrBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (btSportHrBroadcast == null) {
        break missingId;
      }

      id = R.id.bt_sport_hr_broadcast2;
      Button btSportHrBroadcast2 = ViewBindings.findChildViewById(rootView, id);
      if (btSportHrBroadcast2 == null) {
        break missingId;
      }

      id = R.id.bt_sport_hr_broadcast_tv;
      TextView btSportHrBroadcastTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportHrBroadcastTv == null) {
        break missingId;
      }

      id = R.id.bt_sport_hr_count;
      Button btSportHrCount = ViewBindings.findChildViewById(rootView, id);
      if (btSportHrCount == null) {
        break missingId;
      }

      id = R.id.bt_sport_hr_count_tv;
      TextView btSportHrCountTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportHrCountTv == null) {
        break missingId;
      }

      id = R.id.bt_sport_hr_data;
      Button btSportHrData = ViewBindings.findChildViewById(rootView, id);
      if (btSportHrData == null) {
        break missingId;
      }

      id = R.id.bt_sport_hr_data_tv;
      TextView btSportHrDataTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportHrDataTv == null) {
        break missingId;
      }

      id = R.id.bt_sport_hr_tv;
      TextView btSportHrTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportHrTv == null) {
        break missingId;
      }

      id = R.id.bt_sport_lat_lon_count;
      Button btSportLatLonCount = ViewBindings.findChildViewById(rootView, id);
      if (btSportLatLonCount == null) {
        break missingId;
      }

      id = R.id.bt_sport_lat_lon_tv;
      TextView btSportLatLonTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportLatLonTv == null) {
        break missingId;
      }

      id = R.id.bt_sport_long2lat;
      Button btSportLong2lat = ViewBindings.findChildViewById(rootView, id);
      if (btSportLong2lat == null) {
        break missingId;
      }

      id = R.id.bt_sport_long2lat2;
      Button btSportLong2lat2 = ViewBindings.findChildViewById(rootView, id);
      if (btSportLong2lat2 == null) {
        break missingId;
      }

      id = R.id.bt_sport_long2lat_tv;
      TextView btSportLong2latTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportLong2latTv == null) {
        break missingId;
      }

      id = R.id.bt_sport_neck;
      Button btSportNeck = ViewBindings.findChildViewById(rootView, id);
      if (btSportNeck == null) {
        break missingId;
      }

      id = R.id.bt_sport_neck2;
      Button btSportNeck2 = ViewBindings.findChildViewById(rootView, id);
      if (btSportNeck2 == null) {
        break missingId;
      }

      id = R.id.bt_sport_neck_data;
      Button btSportNeckData = ViewBindings.findChildViewById(rootView, id);
      if (btSportNeckData == null) {
        break missingId;
      }

      id = R.id.bt_sport_neck_data_tv;
      TextView btSportNeckDataTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportNeckDataTv == null) {
        break missingId;
      }

      id = R.id.bt_sport_neck_reminder_count;
      Button btSportNeckReminderCount = ViewBindings.findChildViewById(rootView, id);
      if (btSportNeckReminderCount == null) {
        break missingId;
      }

      id = R.id.bt_sport_neck_reminder_count_tv;
      TextView btSportNeckReminderCountTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportNeckReminderCountTv == null) {
        break missingId;
      }

      id = R.id.bt_sport_neck_tv;
      TextView btSportNeckTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportNeckTv == null) {
        break missingId;
      }

      id = R.id.bt_sport_pace_count;
      Button btSportPaceCount = ViewBindings.findChildViewById(rootView, id);
      if (btSportPaceCount == null) {
        break missingId;
      }

      id = R.id.bt_sport_pace_count_tv;
      TextView btSportPaceCountTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportPaceCountTv == null) {
        break missingId;
      }

      id = R.id.bt_sport_real_time_tv;
      // Every id in bind is required; none is optional. Removing any view from the layout,
      // including a TextView such as this one, makes bind throw instead of leaving a field null.
      TextView btSportRealTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportRealTimeTv == null) {
        break missingId;
      }

      id = R.id.bt_sport_sedentary;
      Button btSportSedentary = ViewBindings.findChildViewById(rootView, id);
      if (btSportSedentary == null) {
        break missingId;
      }

      id = R.id.bt_sport_sedentary2;
      Button btSportSedentary2 = ViewBindings.findChildViewById(rootView, id);
      if (btSportSedentary2 == null) {
        break missingId;
      }

      id = R.id.bt_sport_sedentary_count;
      Button btSportSedentaryCount = ViewBindings.findChildViewById(rootView, id);
      if (btSportSedentaryCount == null) {
        break missingId;
      }

      id = R.id.bt_sport_sedentary_count_tv;
      TextView btSportSedentaryCountTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportSedentaryCountTv == null) {
        break missingId;
      }

      id = R.id.bt_sport_sedentary_tv;
      TextView btSportSedentaryTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportSedentaryTv == null) {
        break missingId;
      }

      id = R.id.bt_sport_segmentation;
      Button btSportSegmentation = ViewBindings.findChildViewById(rootView, id);
      if (btSportSegmentation == null) {
        break missingId;
      }

      id = R.id.bt_sport_segmentation_tv;
      TextView btSportSegmentationTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportSegmentationTv == null) {
        break missingId;
      }

      // Within the status_set group, set, set2 and set3 are checked first, set_end fourth and
      // set_tv last, because digits sort before '_' and "end" sorts before "tv".
      id = R.id.bt_sport_status_set;
      Button btSportStatusSet = ViewBindings.findChildViewById(rootView, id);
      if (btSportStatusSet == null) {
        break missingId;
      }

      id = R.id.bt_sport_status_set2;
      Button btSportStatusSet2 = ViewBindings.findChildViewById(rootView, id);
      if (btSportStatusSet2 == null) {
        break missingId;
      }

      id = R.id.bt_sport_status_set3;
      Button btSportStatusSet3 = ViewBindings.findChildViewById(rootView, id);
      if (btSportStatusSet3 == null) {
        break missingId;
      }

      id = R.id.bt_sport_status_set_end;
      Button btSportStatusSetEnd = ViewBindings.findChildViewById(rootView, id);
      if (btSportStatusSetEnd == null) {
        break missingId;
      }

      id = R.id.bt_sport_status_set_tv;
      TextView btSportStatusSetTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportStatusSetTv == null) {
        break missingId;
      }

      id = R.id.bt_sport_step;
      Button btSportStep = ViewBindings.findChildViewById(rootView, id);
      if (btSportStep == null) {
        break missingId;
      }

      id = R.id.bt_sport_step2;
      Button btSportStep2 = ViewBindings.findChildViewById(rootView, id);
      if (btSportStep2 == null) {
        break missingId;
      }

      id = R.id.bt_sport_step_tv;
      TextView btSportStepTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportStepTv == null) {
        break missingId;
      }

      id = R.id.bt_sport_summary;
      Button btSportSummary = ViewBindings.findChildViewById(rootView, id);
      if (btSportSummary == null) {
        break missingId;
      }

      id = R.id.bt_sport_summary_tv;
      TextView btSportSummaryTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportSummaryTv == null) {
        break missingId;
      }

      id = R.id.bt_sport_target;
      Button btSportTarget = ViewBindings.findChildViewById(rootView, id);
      if (btSportTarget == null) {
        break missingId;
      }

      id = R.id.bt_sport_target2;
      Button btSportTarget2 = ViewBindings.findChildViewById(rootView, id);
      if (btSportTarget2 == null) {
        break missingId;
      }

      id = R.id.bt_sport_target_tv;
      TextView btSportTargetTv = ViewBindings.findChildViewById(rootView, id);
      if (btSportTargetTv == null) {
        break missingId;
      }

      // bt_sync_1days_data precedes bt_sync_7bo_tv, which precedes bt_sync_7days_data, because
      // after the shared 7, 'b' sorts before 'd'.
      id = R.id.bt_sync_1days_data;
      Button btSync1daysData = ViewBindings.findChildViewById(rootView, id);
      if (btSync1daysData == null) {
        break missingId;
      }

      id = R.id.bt_sync_7bo_tv;
      TextView btSync7boTv = ViewBindings.findChildViewById(rootView, id);
      if (btSync7boTv == null) {
        break missingId;
      }

      id = R.id.bt_sync_7days_data;
      Button btSync7daysData = ViewBindings.findChildViewById(rootView, id);
      if (btSync7daysData == null) {
        break missingId;
      }

      id = R.id.bt_sync_7days_tv;
      TextView btSync7daysTv = ViewBindings.findChildViewById(rootView, id);
      if (btSync7daysTv == null) {
        break missingId;
      }

      id = R.id.bt_sync_7hr_tv;
      TextView btSync7hrTv = ViewBindings.findChildViewById(rootView, id);
      if (btSync7hrTv == null) {
        break missingId;
      }

      id = R.id.bt_sync_7jz_tv;
      TextView btSync7jzTv = ViewBindings.findChildViewById(rootView, id);
      if (btSync7jzTv == null) {
        break missingId;
      }

      id = R.id.bt_time;
      Button btTime = ViewBindings.findChildViewById(rootView, id);
      if (btTime == null) {
        break missingId;
      }

      id = R.id.bt_today_activity_get;
      Button btTodayActivityGet = ViewBindings.findChildViewById(rootView, id);
      if (btTodayActivityGet == null) {
        break missingId;
      }

      id = R.id.bt_today_activity_tv;
      TextView btTodayActivityTv = ViewBindings.findChildViewById(rootView, id);
      if (btTodayActivityTv == null) {
        break missingId;
      }

      id = R.id.bt_user_info;
      Button btUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (btUserInfo == null) {
        break missingId;
      }

      id = R.id.bt_user_info2;
      Button btUserInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (btUserInfo2 == null) {
        break missingId;
      }

      // All bt_ ids are checked before but, because at the second character 't' in bt_ sorts
      // before 'u' in but. but through but_not are then searched as one run.
      id = R.id.but;
      Button but = ViewBindings.findChildViewById(rootView, id);
      if (but == null) {
        break missingId;
      }

      id = R.id.but1;
      Button but1 = ViewBindings.findChildViewById(rootView, id);
      if (but1 == null) {
        break missingId;
      }

      id = R.id.but2;
      Button but2 = ViewBindings.findChildViewById(rootView, id);
      if (but2 == null) {
        break missingId;
      }

      id = R.id.but3;
      Button but3 = ViewBindings.findChildViewById(rootView, id);
      if (but3 == null) {
        break missingId;
      }

      id = R.id.but4;
      Button but4 = ViewBindings.findChildViewById(rootView, id);
      if (but4 == null) {
        break missingId;
      }

      id = R.id.but_not;
      Button butNot = ViewBindings.findChildViewById(rootView, id);
      if (butNot == null) {
        break missingId;
      }

      // After the but ids, the lookups go on alphabetically through cmd_tv, the get_ ids and
      // iv_back before reaching the tv ids.
      id = R.id.cmd_tv;
      TextView cmdTv = ViewBindings.findChildViewById(rootView, id);
      if (cmdTv == null) {
        break missingId;
      }

      id = R.id.get_cmd_tv;
      TextView getCmdTv = ViewBindings.findChildViewById(rootView, id);
      if (getCmdTv == null) {
        break missingId;
      }

      id = R.id.get_lat_log_tv1;
      TextView getLatLogTv1 = ViewBindings.findChildViewById(rootView, id);
      if (getLatLogTv1 == null) {
        break missingId;
      }

      id = R.id.get_lat_log_tv2;
      TextView getLatLogTv2 = ViewBindings.findChildViewById(rootView, id);
      if (getLatLogTv2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Numbered tv ids are searched in string order: tv1, tv10 to tv19, tv2, tv20 to tv28, tv3 to
      // tv9. If both tv2 and tv10 were missing, the break would happen at tv10, and the message
      // would name tv10.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv13;
      TextView tv13 = ViewBindings.findChildViewById(rootView, id);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.tv14;
      TextView tv14 = ViewBindings.findChildViewById(rootView, id);
      if (tv14 == null) {
        break missingId;
      }

      id = R.id.tv15;
      TextView tv15 = ViewBindings.findChildViewById(rootView, id);
      if (tv15 == null) {
        break missingId;
      }

      id = R.id.tv16;
      TextView tv16 = ViewBindings.findChildViewById(rootView, id);
      if (tv16 == null) {
        break missingId;
      }

      id = R.id.tv17;
      TextView tv17 = ViewBindings.findChildViewById(rootView, id);
      if (tv17 == null) {
        break missingId;
      }

      id = R.id.tv18;
      TextView tv18 = ViewBindings.findChildViewById(rootView, id);
      if (tv18 == null) {
        break missingId;
      }

      id = R.id.tv19;
      TextView tv19 = ViewBindings.findChildViewById(rootView, id);
      if (tv19 == null) {
        break missingId;
      }

      // tv2 comes after tv19. Reordering these blocks would change which id is named when several
      // are missing, but not which views are bound, because each lookup writes its own local.
      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv20;
      TextView tv20 = ViewBindings.findChildViewById(rootView, id);
      if (tv20 == null) {
        break missingId;
      }

      id = R.id.tv21;
      TextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv23;
      TextView tv23 = ViewBindings.findChildViewById(rootView, id);
      if (tv23 == null) {
        break missingId;
      }

      id = R.id.tv24;
      TextView tv24 = ViewBindings.findChildViewById(rootView, id);
      if (tv24 == null) {
        break missingId;
      }

      id = R.id.tv25;
      TextView tv25 = ViewBindings.findChildViewById(rootView, id);
      if (tv25 == null) {
        break missingId;
      }

      id = R.id.tv26;
      TextView tv26 = ViewBindings.findChildViewById(rootView, id);
      if (tv26 == null) {
        break missingId;
      }

      id = R.id.tv27;
      TextView tv27 = ViewBindings.findChildViewById(rootView, id);
      if (tv27 == null) {
        break missingId;
      }

      id = R.id.tv28;
      TextView tv28 = ViewBindings.findChildViewById(rootView, id);
      if (tv28 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      // The tv_ ids with letters follow tv9 because '_' sorts after every digit, so
      // tv_bo_low_reminder is the first of them searched.
      id = R.id.tv_bo_low_reminder;
      TextView tvBoLowReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvBoLowReminder == null) {
        break missingId;
      }

      id = R.id.tv_hr_broadcast;
      TextView tvHrBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (tvHrBroadcast == null) {
        break missingId;
      }

      id = R.id.tv_hr_high_reminder;
      TextView tvHrHighReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvHrHighReminder == null) {
        break missingId;
      }

      id = R.id.tv_hr_low_reminder;
      TextView tvHrLowReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvHrLowReminder == null) {
        break missingId;
      }

      id = R.id.tv_jingzui;
      TextView tvJingzui = ViewBindings.findChildViewById(rootView, id);
      if (tvJingzui == null) {
        break missingId;
      }

      id = R.id.tv_neck_reminder_count;
      TextView tvNeckReminderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNeckReminderCount == null) {
        break missingId;
      }

      id = R.id.tv_neck_wear_detection;
      TextView tvNeckWearDetection = ViewBindings.findChildViewById(rootView, id);
      if (tvNeckWearDetection == null) {
        break missingId;
      }

      id = R.id.tv_sedentary;
      TextView tvSedentary = ViewBindings.findChildViewById(rootView, id);
      if (tvSedentary == null) {
        break missingId;
      }

      id = R.id.tv_sedentary_count;
      TextView tvSedentaryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSedentaryCount == null) {
        break missingId;
      }

      id = R.id.tv_sensor_calib;
      TextView tvSensorCalib = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorCalib == null) {
        break missingId;
      }

      id = R.id.tv_smart_wear_detection;
      TextView tvSmartWearDetection = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartWearDetection == null) {
        break missingId;
      }

      id = R.id.tv_sync_7days;
      TextView tvSync7days = ViewBindings.findChildViewById(rootView, id);
      if (tvSync7days == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_activity;
      TextView tvTodayActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayActivity == null) {
        break missingId;
      }

      // The last required id. Reaching the return below means every local holds a non-null view of
      // its declared type.
      id = R.id.user_info_tv;
      TextView userInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTv == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last check. A rootView of another class throws
      // ClassCastException here, after all lookups have passed, rather than the missing-view
      // exception. This argument list must stay in the constructor's parameter order, which is the
      // same id string order the lookups use.
      return new ActivitySportDemoBinding((LinearLayout) rootView, addAlarm, btBoLowDisable,
          btBoLowEnable, btBoLowGet, btBoLowTv, btHeartLacticAcid, btHeartRateZone, btHrHighDisable,
          btHrHighEnable, btHrHighGet, btHrHighTv, btHrLowDisable, btHrLowEnable, btHrLowGet,
          btHrLowTv, btNeckWearDisable, btNeckWearEnable, btNeckWearStatus, btNeckWearTv,
          btSensorCalibStep1, btSensorCalibStep2, btSensorCalibStep3, btSensorCalibTv,
          btSmartWearDisable, btSmartWearEnable, btSmartWearGet, btSmartWearTv, btSportActiveBo,
          btSportActiveBo2, btSportActiveBo3, btSportActiveBoTv, btSportActiveHr, btSportActiveHr2,
          btSportActiveHr3, btSportActiveHrTv, btSportBo, btSportBo2, btSportBoData,
          btSportBoDataTv, btSportBoTv, btSportCadenceCount, btSportCadenceTv,
          btSportCervicalSpineEnd, btSportCervicalSpineGet, btSportCervicalSpineSet,
          btSportComplete, btSportCompleteTv, btSportConsume, btSportConsume2, btSportConsumeTv,
          btSportCount, btSportCountTv, btSportEmergencyContact, btSportEmergencyContactTv,
          btSportFall, btSportFall2, btSportFallTv, btSportHr, btSportHr2, btSportHrBroadcast,
          btSportHrBroadcast2, btSportHrBroadcastTv, btSportHrCount, btSportHrCountTv,
          btSportHrData, btSportHrDataTv, btSportHrTv, btSportLatLonCount, btSportLatLonTv,
          btSportLong2lat, btSportLong2lat2, btSportLong2latTv, btSportNeck, btSportNeck2,
          btSportNeckData, btSportNeckDataTv, btSportNeckReminderCount, btSportNeckReminderCountTv,
          btSportNeckTv, btSportPaceCount, btSportPaceCountTv, btSportRealTimeTv, btSportSedentary,
          btSportSedentary2, btSportSedentaryCount, btSportSedentaryCountTv, btSportSedentaryTv,
          btSportSegmentation, btSportSegmentationTv, btSportStatusSet, btSportStatusSet2,
          btSportStatusSet3, btSportStatusSetEnd, btSportStatusSetTv, btSportStep, btSportStep2,
          btSportStepTv, btSportSummary, btSportSummaryTv, btSportTarget, btSportTarget2,
          btSportTargetTv, btSync1daysData, btSync7boTv, btSync7daysData, btSync7daysTv,
          btSync7hrTv, btSync7jzTv, btTime, btTodayActivityGet, btTodayActivityTv, btUserInfo,
          btUserInfo2, but, but1, but2, but3, but4, butNot, cmdTv, getCmdTv, getLatLogTv1,
          getLatLogTv2, ivBack, tv1, tv10, tv11, tv12, tv13, tv14, tv15, tv16, tv17, tv18, tv19,
          tv2, tv20, tv21, tv22, tv23, tv24, tv25, tv26, tv27, tv28, tv3, tv4, tv5, tv6, tv7, tv8,
          tv9, tvBoLowReminder, tvHrBroadcast, tvHrHighReminder, tvHrLowReminder, tvJingzui,
          tvNeckReminderCount, tvNeckWearDetection, tvSedentary, tvSedentaryCount, tvSensorCalib,
          tvSmartWearDetection, tvSync7days, tvTitle, tvTodayActivity, userInfoTv);
    }
    // Reached only through a break, with id holding the failing resource id. getResourceName turns
    // it into the package:type/entry form, so a failure at the first lookup gives a name ending in
    // :id/add_alarm.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here signals a layout that lacks a required id, not a null argument.
    // concat appends the resource name to the fixed prefix; for example, when only bt_time is
    // absent, the message ends with :id/bt_time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
