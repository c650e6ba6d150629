/*
 * Turns the fragment_calmevik_device_display layout into a set of typed view references, so
 * callers avoid repeated findViewById calls and casts. Control runs one way: either inflate
 * overload builds the view tree and passes it to bind. bind looks up every required child by id
 * beneath that root, and only when all lookups succeed does it call the private constructor, which
 * stores them in final fields. The first id that cannot be found stops the process with a
 * NullPointerException naming that id's resource, so no partly filled binding is ever returned.
 * The class keeps no state beyond those fields and, once built, needs no particular order of
 * calls.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.widget.NoSwipeSwitch;

/**
 * Holds typed references to the views of fragment_calmevik_device_display. Every instance comes from
 * bind, so all fields are non-null once constructed. The references are fixed at bind time; views
 * added or replaced later under the same ids are not reflected here.
 */
public final class FragmentCalmevikDeviceDisplayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is LinearLayout because bind casts the
   * root it receives to that class, so the layout's top element must be a LinearLayout or a
   * subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor assigns each public field below once, from the matching lookup in bind. Each
   * field's declared type is the type bind expects for that id, so changing one type here means
   * changing the local in bind and the constructor parameter to match.
   */
  @NonNull
  public final ConstraintLayout clGetVip;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageView gameBassImg;

  @NonNull
  public final ImageView gameModeImg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChargingbinQuantity;

  /**
   * Typed as AppCompatImageView rather than ImageView. The element with id iv_go must be that
   * class or a subclass; otherwise bind fails with a ClassCastException instead of the missing-id
   * exception.
   */
  @NonNull
  public final AppCompatImageView ivGo;

  @NonNull
  public final ImageView ivLeftDevice;

  @NonNull
  public final ImageView ivLeftQuantity;

  @NonNull
  public final ImageView ivNoiseAnc;

  @NonNull
  public final ImageView ivNoiseOff;

  @NonNull
  public final ImageView ivNoiseTransparent;

  @NonNull
  public final ImageView ivRightDevice;

  @NonNull
  public final ImageView ivRightQuantity;

  @NonNull
  public final ImageView ivShowFunctionGif;

  @NonNull
  public final ImageView ivSyncing;

  @NonNull
  public final ImageView ivTitleRight2;

  @NonNull
  public final LinearLayout layoutNoise;

  @NonNull
  public final FrameLayout layoutNotify;

  @NonNull
  public final LinearLayout llBassBoost;

  @NonNull
  public final LinearLayout llCallPrompt;

  @NonNull
  public final LinearLayout llChargingbinQuantity;

  @NonNull
  public final LinearLayout llDenoise;

  @NonNull
  public final LinearLayout llDoubleDevice;

  @NonNull
  public final LinearLayout llEarDetection;

  @NonNull
  public final LinearLayout llEnterAi;

  @NonNull
  public final LinearLayout llEqCustomize;

  @NonNull
  public final LinearLayout llEqSet;

  @NonNull
  public final LinearLayout llFocusModel;

  @NonNull
  public final LinearLayout llGameModel;

  @NonNull
  public final LinearLayout llHealth;

  @NonNull
  public final LinearLayout llImmersionMode;

  @NonNull
  public final LinearLayout llIntelligentVoice;

  @NonNull
  public final LinearLayout llIntelligentVoiceZero;

  @NonNull
  public final LinearLayout llIsSupportEqKeyFunction;

  @NonNull
  public final LinearLayout llIsSupportSpatialAudio;

  @NonNull
  public final LinearLayout llKeyFunctionSet;

  @NonNull
  public final LinearLayout llLeftRightPic;

  @NonNull
  public final LinearLayout llLeftRightQuantity;

  /**
   * Declared as FrameLayout, while most neighbouring ll fields are LinearLayout. bind assigns the
   * ll_noise_mode_level lookup to a FrameLayout local, so the layout element with that id must be
   * a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout llNoiseModeLevel;

  @NonNull
  public final LinearLayout llOff;

  @NonNull
  public final LinearLayout llSleepAlarm;

  @NonNull
  public final LinearLayout llSleepAnc;

  @NonNull
  public final LinearLayout llSleepKnowledge;

  /**
   * Also a FrameLayout despite the ll prefix, matching the FrameLayout local that bind assigns
   * from the ll_sleep_quick_entry lookup; a LinearLayout under that id would fail the cast in
   * bind.
   */
  @NonNull
  public final FrameLayout llSleepQuickEntry;

  @NonNull
  public final LinearLayout llSleepReport;

  @NonNull
  public final LinearLayout llSpaceAudioMode;

  @NonNull
  public final LinearLayout llSpaceImmersionMode;

  @NonNull
  public final LinearLayout llSpaceStyle;

  @NonNull
  public final LinearLayout llStartSleep;

  @NonNull
  public final LinearLayout llSyncStatus;

  @NonNull
  public final LinearLayout llTitleRight;

  @NonNull
  public final LinearLayout llTransparent;

  @NonNull
  public final LinearLayout llWearStatusCheck;

  /**
   * The binding only stores this SwipeRefreshLayout from id swipe_refresh. Any refresh listener or
   * refreshing state is set by whoever holds the binding, since nothing here configures it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The seven switch fields share the NoSwipeSwitch type from the app's widget package. bind
   * requires each of their ids to resolve to that class or a subclass, or the assignment to the
   * typed local fails.
   */
  @NonNull
  public final NoSwipeSwitch switchBass;

  @NonNull
  public final NoSwipeSwitch switchEarDetection;

  @NonNull
  public final NoSwipeSwitch switchFocus;

  @NonNull
  public final NoSwipeSwitch switchGame;

  @NonNull
  public final NoSwipeSwitch switchSleepAnc;

  @NonNull
  public final NoSwipeSwitch switchSpaceStyle;

  @NonNull
  public final NoSwipeSwitch switchWearStatusCheck;

  @NonNull
  public final TextView tvAiTips;

  @NonNull
  public final TextView tvBassText;

  @NonNull
  public final TextView tvChargingbinQuantity;

  @NonNull
  public final TextView tvGameText;

  @NonNull
  public final TextView tvGameTips;

  @NonNull
  public final TextView tvIntelligentVoiceZeroText;

  @NonNull
  public final TextView tvLeftQuantity;

  @NonNull
  public final TextView tvNoise1;

  @NonNull
  public final TextView tvNoise2;

  @NonNull
  public final TextView tvNoiseNull;

  @NonNull
  public final TextView tvRightQuantity;

  @NonNull
  public final TextView tvStartSleepTitle;

  @NonNull
  public final TextView tvSyncStatus;

  /**
   * Typed as AppCompatTextView, so the element with id tv_title must be that class or a subclass
   * for the lookup in bind to be assigned without a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so any widget class under id view_red satisfies bind. Callers who need a
   * more specific type must cast it themselves.
   */
  @NonNull
  public final View viewRed;

  @NonNull
  public final ImageView wearStatusCheckImg;

  /**
   * Private, so bind is the only way to obtain an instance. The parameter list follows the field
   * order, and bind's call passes arguments in that same order. Many neighbouring parameters share
   * a type (dozens of ImageView, LinearLayout and TextView values), so swapping two arguments of
   * the same type would still compile but would leave fields pointing at the wrong views. Keep the
   * order here, in the field list and in bind's call aligned.
   */
  private FragmentCalmevikDeviceDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clGetVip, @NonNull FrameLayout flToolbar,
      @NonNull ImageView gameBassImg, @NonNull ImageView gameModeImg, @NonNull ImageView ivBack,
      @NonNull ImageView ivChargingbinQuantity, @NonNull AppCompatImageView ivGo,
      @NonNull ImageView ivLeftDevice, @NonNull ImageView ivLeftQuantity,
      @NonNull ImageView ivNoiseAnc, @NonNull ImageView ivNoiseOff,
      @NonNull ImageView ivNoiseTransparent, @NonNull ImageView ivRightDevice,
      @NonNull ImageView ivRightQuantity, @NonNull ImageView ivShowFunctionGif,
      @NonNull ImageView ivSyncing, @NonNull ImageView ivTitleRight2,
      @NonNull LinearLayout layoutNoise, @NonNull FrameLayout layoutNotify,
      @NonNull LinearLayout llBassBoost, @NonNull LinearLayout llCallPrompt,
      @NonNull LinearLayout llChargingbinQuantity, @NonNull LinearLayout llDenoise,
      @NonNull LinearLayout llDoubleDevice, @NonNull LinearLayout llEarDetection,
      @NonNull LinearLayout llEnterAi, @NonNull LinearLayout llEqCustomize,
      @NonNull LinearLayout llEqSet, @NonNull LinearLayout llFocusModel,
      @NonNull LinearLayout llGameModel, @NonNull LinearLayout llHealth,
      @NonNull LinearLayout llImmersionMode, @NonNull LinearLayout llIntelligentVoice,
      @NonNull LinearLayout llIntelligentVoiceZero, @NonNull LinearLayout llIsSupportEqKeyFunction,
      @NonNull LinearLayout llIsSupportSpatialAudio, @NonNull LinearLayout llKeyFunctionSet,
      @NonNull LinearLayout llLeftRightPic, @NonNull LinearLayout llLeftRightQuantity,
      @NonNull FrameLayout llNoiseModeLevel, @NonNull LinearLayout llOff,
      @NonNull LinearLayout llSleepAlarm, @NonNull LinearLayout llSleepAnc,
      @NonNull LinearLayout llSleepKnowledge, @NonNull FrameLayout llSleepQuickEntry,
      @NonNull LinearLayout llSleepReport, @NonNull LinearLayout llSpaceAudioMode,
      @NonNull LinearLayout llSpaceImmersionMode, @NonNull LinearLayout llSpaceStyle,
      @NonNull LinearLayout llStartSleep, @NonNull LinearLayout llSyncStatus,
      @NonNull LinearLayout llTitleRight, @NonNull LinearLayout llTransparent,
      @NonNull LinearLayout llWearStatusCheck, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull NoSwipeSwitch switchBass, @NonNull NoSwipeSwitch switchEarDetection,
      @NonNull NoSwipeSwitch switchFocus, @NonNull NoSwipeSwitch switchGame,
      @NonNull NoSwipeSwitch switchSleepAnc, @NonNull NoSwipeSwitch switchSpaceStyle,
      @NonNull NoSwipeSwitch switchWearStatusCheck, @NonNull TextView tvAiTips,
      @NonNull TextView tvBassText, @NonNull TextView tvChargingbinQuantity,
      @NonNull TextView tvGameText, @NonNull TextView tvGameTips,
      @NonNull TextView tvIntelligentVoiceZeroText, @NonNull TextView tvLeftQuantity,
      @NonNull TextView tvNoise1, @NonNull TextView tvNoise2, @NonNull TextView tvNoiseNull,
      @NonNull TextView tvRightQuantity, @NonNull TextView tvStartSleepTitle,
      @NonNull TextView tvSyncStatus, @NonNull AppCompatTextView tvTitle, @NonNull View viewRed,
      @NonNull ImageView wearStatusCheckImg) {
    // Plain reference assignments with no copying or checks. Non-null holds only because bind
    // calls this constructor after every lookup has returned a view.
    this.rootView = rootView;
    this.clGetVip = clGetVip;
    this.flToolbar = flToolbar;
    this.gameBassImg = gameBassImg;
    this.gameModeImg = gameModeImg;
    this.ivBack = ivBack;
    this.ivChargingbinQuantity = ivChargingbinQuantity;
    this.ivGo = ivGo;
    this.ivLeftDevice = ivLeftDevice;
    this.ivLeftQuantity = ivLeftQuantity;
    this.ivNoiseAnc = ivNoiseAnc;
    this.ivNoiseOff = ivNoiseOff;
    this.ivNoiseTransparent = ivNoiseTransparent;
    this.ivRightDevice = ivRightDevice;
    this.ivRightQuantity = ivRightQuantity;
    this.ivShowFunctionGif = ivShowFunctionGif;
    this.ivSyncing = ivSyncing;
    this.ivTitleRight2 = ivTitleRight2;
    this.layoutNoise = layoutNoise;
    this.layoutNotify = layoutNotify;
    this.llBassBoost = llBassBoost;
    this.llCallPrompt = llCallPrompt;
    this.llChargingbinQuantity = llChargingbinQuantity;
    this.llDenoise = llDenoise;
    this.llDoubleDevice = llDoubleDevice;
    this.llEarDetection = llEarDetection;
    this.llEnterAi = llEnterAi;
    this.llEqCustomize = llEqCustomize;
    this.llEqSet = llEqSet;
    this.llFocusModel = llFocusModel;
    this.llGameModel = llGameModel;
    this.llHealth = llHealth;
    this.llImmersionMode = llImmersionMode;
    this.llIntelligentVoice = llIntelligentVoice;
    this.llIntelligentVoiceZero = llIntelligentVoiceZero;
    this.llIsSupportEqKeyFunction = llIsSupportEqKeyFunction;
    this.llIsSupportSpatialAudio = llIsSupportSpatialAudio;
    this.llKeyFunctionSet = llKeyFunctionSet;
    this.llLeftRightPic = llLeftRightPic;
    this.llLeftRightQuantity = llLeftRightQuantity;
    this.llNoiseModeLevel = llNoiseModeLevel;
    this.llOff = llOff;
    this.llSleepAlarm = llSleepAlarm;
    this.llSleepAnc = llSleepAnc;
    this.llSleepKnowledge = llSleepKnowledge;
    this.llSleepQuickEntry = llSleepQuickEntry;
    this.llSleepReport = llSleepReport;
    this.llSpaceAudioMode = llSpaceAudioMode;
    this.llSpaceImmersionMode = llSpaceImmersionMode;
    this.llSpaceStyle = llSpaceStyle;
    this.llStartSleep = llStartSleep;
    this.llSyncStatus = llSyncStatus;
    this.llTitleRight = llTitleRight;
    this.llTransparent = llTransparent;
    this.llWearStatusCheck = llWearStatusCheck;
    this.swipeRefresh = swipeRefresh;
    this.switchBass = switchBass;
    this.switchEarDetection = switchEarDetection;
    this.switchFocus = switchFocus;
    this.switchGame = switchGame;
    this.switchSleepAnc = switchSleepAnc;
    this.switchSpaceStyle = switchSpaceStyle;
    this.switchWearStatusCheck = switchWearStatusCheck;
    this.tvAiTips = tvAiTips;
    this.tvBassText = tvBassText;
    this.tvChargingbinQuantity = tvChargingbinQuantity;
    this.tvGameText = tvGameText;
    this.tvGameTips = tvGameTips;
    this.tvIntelligentVoiceZeroText = tvIntelligentVoiceZeroText;
    this.tvLeftQuantity = tvLeftQuantity;
    this.tvNoise1 = tvNoise1;
    this.tvNoise2 = tvNoise2;
    this.tvNoiseNull = tvNoiseNull;
    this.tvRightQuantity = tvRightQuantity;
    this.tvStartSleepTitle = tvStartSleepTitle;
    this.tvSyncStatus = tvSyncStatus;
    this.tvTitle = tvTitle;
    this.viewRed = viewRed;
    this.wearStatusCheckImg = wearStatusCheckImg;
  }

  /**
   * Returns the same LinearLayout object that was passed to bind, not a copy. Every other field is
   * a descendant of it found by the lookups in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. Without a parent, LayoutInflater cannot
   * build layout params for the layout's root element, so its layout_ attributes are not applied
   * until some later parent assigns params when the view is added.
   */
  @NonNull
  public static FragmentCalmevikDeviceDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds it. A missing required id makes the
   * call throw after inflation, and if attachToParent was true the root has already been added to
   * parent by then.
   */
  @NonNull
  public static FragmentCalmevikDeviceDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to LayoutInflater is always false, even when the caller asks to
    // attach. LayoutInflater returns the parent instead of the inflated root when it attaches, and
    // bind needs the root. Passing parent still lets the inflater build layout params that fit the
    // parent's type.
    View root = inflater.inflate(R.layout.fragment_calmevik_device_display, parent, false);
    // Attaching happens here by hand, before bind runs. Passing true requires a non-null parent,
    // because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is fully inflated before any lookup, so bind sees the whole view hierarchy built
    // from the layout resource.
    return bind(root);
  }

  /**
   * Accepts any view, not only one inflated by this class, as long as it is a LinearLayout whose
   * descendants carry all the required ids with the expected types. The search is done with
   * ViewBindings.findChildViewById, which looks beneath the given root. The result is a fresh
   * binding each call; two binds of the same root give two objects holding the same view
   * references.
   */
  @NonNull
  public static FragmentCalmevikDeviceDisplayBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so that,
    // after a break, the failure path can still read which id was missing.
    int id;
    // Labeled block used as a single exit for every failed lookup. The return inside it is reached
    // only when all lookups succeed; any break skips the rest of the lookups and the constructor
    // call and lands on the exception code below.
    missingId: {
      // The lookups run in this fixed order, and only the first missing id is reported. Example:
      // if both iv_back and tv_title are absent, the check for iv_back fails first, id still holds
      // R.id.iv_back, and the exception names that id while tv_title is never queried.
      id = R.id.cl_get_vip;
      // findChildViewById returns a generic type inferred from this local. A view that exists
      // under the id but is not a ConstraintLayout therefore fails here with a ClassCastException,
      // not with the missing-id NullPointerException.
      ConstraintLayout clGetVip = ViewBindings.findChildViewById(rootView, id);
      if (clGetVip == null) {
        // break missingId leaves the whole labeled block with id still set to R.id.cl_get_vip,
        // which is the value the exception path turns into a resource name.
        break missingId;
      }

      id = R.id.fl_toolbar;
      FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.game_bass_img;
      ImageView gameBassImg = ViewBindings.findChildViewById(rootView, id);
      if (gameBassImg == null) {
        break missingId;
      }

      id = R.id.game_mode_img;
      ImageView gameModeImg = ViewBindings.findChildViewById(rootView, id);
      if (gameModeImg == null) {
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

      // The same type rule applies with a narrower type. A plain ImageView under iv_go would be
      // found but rejected by the cast to AppCompatImageView.
      id = R.id.iv_go;
      AppCompatImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_left_device;
      ImageView ivLeftDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftDevice == null) {
        break missingId;
      }

      id = R.id.iv_left_quantity;
      ImageView ivLeftQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftQuantity == null) {
        break missingId;
      }

      id = R.id.iv_noise_anc;
      ImageView ivNoiseAnc = ViewBindings.findChildViewById(rootView, id);
      if (ivNoiseAnc == null) {
        break missingId;
      }

      id = R.id.iv_noise_off;
      ImageView ivNoiseOff = ViewBindings.findChildViewById(rootView, id);
      if (ivNoiseOff == null) {
        break missingId;
      }

      id = R.id.iv_noise_transparent;
      ImageView ivNoiseTransparent = ViewBindings.findChildViewById(rootView, id);
      if (ivNoiseTransparent == null) {
        break missingId;
      }

      id = R.id.iv_right_device;
      ImageView ivRightDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivRightDevice == null) {
        break missingId;
      }

      id = R.id.iv_right_quantity;
      ImageView ivRightQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivRightQuantity == null) {
        break missingId;
      }

      id = R.id.iv_show_function_gif;
      ImageView ivShowFunctionGif = ViewBindings.findChildViewById(rootView, id);
      if (ivShowFunctionGif == null) {
        break missingId;
      }

      id = R.id.iv_syncing;
      ImageView ivSyncing = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncing == null) {
        break missingId;
      }

      id = R.id.iv_title_right_2;
      ImageView ivTitleRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight2 == null) {
        break missingId;
      }

      id = R.id.layout_noise;
      LinearLayout layoutNoise = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoise == null) {
        break missingId;
      }

      id = R.id.layout_notify;
      FrameLayout layoutNotify = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotify == null) {
        break missingId;
      }

      id = R.id.ll_bass_boost;
      LinearLayout llBassBoost = ViewBindings.findChildViewById(rootView, id);
      if (llBassBoost == null) {
        break missingId;
      }

      id = R.id.ll_call_prompt;
      LinearLayout llCallPrompt = ViewBindings.findChildViewById(rootView, id);
      if (llCallPrompt == null) {
        break missingId;
      }

      id = R.id.ll_chargingbin_quantity;
      LinearLayout llChargingbinQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llChargingbinQuantity == null) {
        break missingId;
      }

      id = R.id.ll_denoise;
      LinearLayout llDenoise = ViewBindings.findChildViewById(rootView, id);
      if (llDenoise == null) {
        break missingId;
      }

      id = R.id.ll_double_device;
      LinearLayout llDoubleDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDoubleDevice == null) {
        break missingId;
      }

      id = R.id.ll_ear_detection;
      LinearLayout llEarDetection = ViewBindings.findChildViewById(rootView, id);
      if (llEarDetection == null) {
        break missingId;
      }

      id = R.id.ll_enter_ai;
      LinearLayout llEnterAi = ViewBindings.findChildViewById(rootView, id);
      if (llEnterAi == null) {
        break missingId;
      }

      id = R.id.ll_eq_customize;
      LinearLayout llEqCustomize = ViewBindings.findChildViewById(rootView, id);
      if (llEqCustomize == null) {
        break missingId;
      }

      id = R.id.ll_eq_set;
      LinearLayout llEqSet = ViewBindings.findChildViewById(rootView, id);
      if (llEqSet == null) {
        break missingId;
      }

      id = R.id.ll_focus_model;
      LinearLayout llFocusModel = ViewBindings.findChildViewById(rootView, id);
      if (llFocusModel == null) {
        break missingId;
      }

      id = R.id.ll_game_model;
      LinearLayout llGameModel = ViewBindings.findChildViewById(rootView, id);
      if (llGameModel == null) {
        break missingId;
      }

      id = R.id.ll_health;
      LinearLayout llHealth = ViewBindings.findChildViewById(rootView, id);
      if (llHealth == null) {
        break missingId;
      }

      id = R.id.ll_immersion_mode;
      LinearLayout llImmersionMode = ViewBindings.findChildViewById(rootView, id);
      if (llImmersionMode == null) {
        break missingId;
      }

      id = R.id.ll_intelligent_voice;
      LinearLayout llIntelligentVoice = ViewBindings.findChildViewById(rootView, id);
      if (llIntelligentVoice == null) {
        break missingId;
      }

      id = R.id.ll_intelligent_voice_zero;
      LinearLayout llIntelligentVoiceZero = ViewBindings.findChildViewById(rootView, id);
      if (llIntelligentVoiceZero == null) {
        break missingId;
      }

      id = R.id.ll_is_support_eq_key_function;
      LinearLayout llIsSupportEqKeyFunction = ViewBindings.findChildViewById(rootView, id);
      if (llIsSupportEqKeyFunction == null) {
        break missingId;
      }

      id = R.id.ll_is_support_spatial_audio;
      LinearLayout llIsSupportSpatialAudio = ViewBindings.findChildViewById(rootView, id);
      if (llIsSupportSpatialAudio == null) {
        break missingId;
      }

      id = R.id.ll_key_function_set;
      LinearLayout llKeyFunctionSet = ViewBindings.findChildViewById(rootView, id);
      if (llKeyFunctionSet == null) {
        break missingId;
      }

      id = R.id.ll_left_right_pic;
      LinearLayout llLeftRightPic = ViewBindings.findChildViewById(rootView, id);
      if (llLeftRightPic == null) {
        break missingId;
      }

      id = R.id.ll_left_right_quantity;
      LinearLayout llLeftRightQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llLeftRightQuantity == null) {
        break missingId;
      }

      // The local is a FrameLayout, which fixes the field type noted on llNoiseModeLevel. The
      // layout must use a FrameLayout or subclass for ll_noise_mode_level.
      id = R.id.ll_noise_mode_level;
      FrameLayout llNoiseModeLevel = ViewBindings.findChildViewById(rootView, id);
      if (llNoiseModeLevel == null) {
        break missingId;
      }

      id = R.id.ll_off;
      LinearLayout llOff = ViewBindings.findChildViewById(rootView, id);
      if (llOff == null) {
        break missingId;
      }

      id = R.id.ll_sleep_alarm;
      LinearLayout llSleepAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llSleepAlarm == null) {
        break missingId;
      }

      id = R.id.ll_sleep_anc;
      LinearLayout llSleepAnc = ViewBindings.findChildViewById(rootView, id);
      if (llSleepAnc == null) {
        break missingId;
      }

      id = R.id.ll_sleep_knowledge;
      LinearLayout llSleepKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (llSleepKnowledge == null) {
        break missingId;
      }

      // As with ll_noise_mode_level, this id must resolve to a FrameLayout or subclass for the
      // assignment to the local to succeed.
      id = R.id.ll_sleep_quick_entry;
      FrameLayout llSleepQuickEntry = ViewBindings.findChildViewById(rootView, id);
      if (llSleepQuickEntry == null) {
        break missingId;
      }

      id = R.id.ll_sleep_report;
      LinearLayout llSleepReport = ViewBindings.findChildViewById(rootView, id);
      if (llSleepReport == null) {
        break missingId;
      }

      id = R.id.ll_space_audio_mode;
      LinearLayout llSpaceAudioMode = ViewBindings.findChildViewById(rootView, id);
      if (llSpaceAudioMode == null) {
        break missingId;
      }

      id = R.id.ll_space_immersion_mode;
      LinearLayout llSpaceImmersionMode = ViewBindings.findChildViewById(rootView, id);
      if (llSpaceImmersionMode == null) {
        break missingId;
      }

      id = R.id.ll_space_style;
      LinearLayout llSpaceStyle = ViewBindings.findChildViewById(rootView, id);
      if (llSpaceStyle == null) {
        break missingId;
      }

      id = R.id.ll_start_sleep;
      LinearLayout llStartSleep = ViewBindings.findChildViewById(rootView, id);
      if (llStartSleep == null) {
        break missingId;
      }

      id = R.id.ll_sync_status;
      LinearLayout llSyncStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSyncStatus == null) {
        break missingId;
      }

      id = R.id.ll_title_right;
      LinearLayout llTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (llTitleRight == null) {
        break missingId;
      }

      id = R.id.ll_transparent;
      LinearLayout llTransparent = ViewBindings.findChildViewById(rootView, id);
      if (llTransparent == null) {
        break missingId;
      }

      id = R.id.ll_wear_status_check;
      LinearLayout llWearStatusCheck = ViewBindings.findChildViewById(rootView, id);
      if (llWearStatusCheck == null) {
        break missingId;
      }

      // The swipe container is looked up like any other descendant. Views found before and after
      // it are matched only by id beneath the root, regardless of whether they sit inside it.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Seven consecutive lookups expect NoSwipeSwitch. Each is checked independently, so the
      // first absent switch id in this sequence is the one reported.
      id = R.id.switch_bass;
      NoSwipeSwitch switchBass = ViewBindings.findChildViewById(rootView, id);
      if (switchBass == null) {
        break missingId;
      }

      id = R.id.switch_ear_detection;
      NoSwipeSwitch switchEarDetection = ViewBindings.findChildViewById(rootView, id);
      if (switchEarDetection == null) {
        break missingId;
      }

      id = R.id.switch_focus;
      NoSwipeSwitch switchFocus = ViewBindings.findChildViewById(rootView, id);
      if (switchFocus == null) {
        break missingId;
      }

      id = R.id.switch_game;
      NoSwipeSwitch switchGame = ViewBindings.findChildViewById(rootView, id);
      if (switchGame == null) {
        break missingId;
      }

      id = R.id.switch_sleep_anc;
      NoSwipeSwitch switchSleepAnc = ViewBindings.findChildViewById(rootView, id);
      if (switchSleepAnc == null) {
        break missingId;
      }

      id = R.id.switch_space_style;
      NoSwipeSwitch switchSpaceStyle = ViewBindings.findChildViewById(rootView, id);
      if (switchSpaceStyle == null) {
        break missingId;
      }

      id = R.id.switch_wear_status_check;
      NoSwipeSwitch switchWearStatusCheck = ViewBindings.findChildViewById(rootView, id);
      if (switchWearStatusCheck == null) {
        break missingId;
      }

      id = R.id.tv_ai_tips;
      TextView tvAiTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTips == null) {
        break missingId;
      }

      id = R.id.tv_bass_text;
      TextView tvBassText = ViewBindings.findChildViewById(rootView, id);
      if (tvBassText == null) {
        break missingId;
      }

      id = R.id.tv_chargingbin_quantity;
      TextView tvChargingbinQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingbinQuantity == null) {
        break missingId;
      }

      id = R.id.tv_game_text;
      TextView tvGameText = ViewBindings.findChildViewById(rootView, id);
      if (tvGameText == null) {
        break missingId;
      }

      id = R.id.tv_game_tips;
      TextView tvGameTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTips == null) {
        break missingId;
      }

      id = R.id.tv_intelligent_voice_zero_text;
      TextView tvIntelligentVoiceZeroText = ViewBindings.findChildViewById(rootView, id);
      if (tvIntelligentVoiceZeroText == null) {
        break missingId;
      }

      id = R.id.tv_left_quantity;
      TextView tvLeftQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftQuantity == null) {
        break missingId;
      }

      id = R.id.tv_noise_1;
      TextView tvNoise1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoise1 == null) {
        break missingId;
      }

      id = R.id.tv_noise_2;
      TextView tvNoise2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoise2 == null) {
        break missingId;
      }

      id = R.id.tv_noise_null;
      TextView tvNoiseNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNoiseNull == null) {
        break missingId;
      }

      id = R.id.tv_right_quantity;
      TextView tvRightQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvRightQuantity == null) {
        break missingId;
      }

      id = R.id.tv_start_sleep_title;
      TextView tvStartSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSleepTitle == null) {
        break missingId;
      }

      id = R.id.tv_sync_status;
      TextView tvSyncStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncStatus == null) {
        break missingId;
      }

      // The title lookup expects AppCompatTextView. A plain TextView under tv_title would be found
      // and then fail the cast rather than report a missing id.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Declared as View, so this lookup cannot fail on type; it fails only when no view with id
      // view_red exists beneath the root.
      id = R.id.view_red;
      View viewRed = ViewBindings.findChildViewById(rootView, id);
      if (viewRed == null) {
        break missingId;
      }

      // Last lookup. Reaching the line after this check means every local declared in the block
      // holds a non-null view of the expected type.
      id = R.id.wear_status_check_img;
      ImageView wearStatusCheckImg = ViewBindings.findChildViewById(rootView, id);
      if (wearStatusCheckImg == null) {
        break missingId;
      }

      // The cast to LinearLayout is checked only here, after every child lookup has succeeded. A
      // root of another class passes all the lookups and then throws a ClassCastException at this
      // point. The argument order mirrors the constructor's parameter list exactly.
      return new FragmentCalmevikDeviceDisplayBinding((LinearLayout) rootView, clGetVip, flToolbar,
          gameBassImg, gameModeImg, ivBack, ivChargingbinQuantity, ivGo, ivLeftDevice, ivLeftQuantity,
          ivNoiseAnc, ivNoiseOff, ivNoiseTransparent, ivRightDevice, ivRightQuantity,
          ivShowFunctionGif, ivSyncing, ivTitleRight2, layoutNoise, layoutNotify, llBassBoost,
          llCallPrompt, llChargingbinQuantity, llDenoise, llDoubleDevice, llEarDetection, llEnterAi,
          llEqCustomize, llEqSet, llFocusModel, llGameModel, llHealth, llImmersionMode,
          llIntelligentVoice, llIntelligentVoiceZero, llIsSupportEqKeyFunction,
          llIsSupportSpatialAudio, llKeyFunctionSet, llLeftRightPic, llLeftRightQuantity,
          llNoiseModeLevel, llOff, llSleepAlarm, llSleepAnc, llSleepKnowledge, llSleepQuickEntry,
          llSleepReport, llSpaceAudioMode, llSpaceImmersionMode, llSpaceStyle, llStartSleep,
          llSyncStatus, llTitleRight, llTransparent, llWearStatusCheck, swipeRefresh, switchBass,
          switchEarDetection, switchFocus, switchGame, switchSleepAnc, switchSpaceStyle,
          switchWearStatusCheck, tvAiTips, tvBassText, tvChargingbinQuantity, tvGameText,
          tvGameTips, tvIntelligentVoiceZeroText, tvLeftQuantity, tvNoise1, tvNoise2, tvNoiseNull,
          tvRightQuantity, tvStartSleepTitle, tvSyncStatus, tvTitle, viewRed, wearStatusCheckImg);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName turns that integer into the full resource name in package:type/entry form,
    // which is easier to match against the layout than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the prefix plus the resource name, such as
    // "Missing required view with ID: " followed by the package, ":id/" and the entry iv_back when
    // the iv_back lookup failed. Nothing is returned on this path, so no binding with a null field
    // can reach callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
