/*
 * Holds typed references to the views of the activity_bluetooth_control layout, so callers reach
 * them through fields instead of repeated findViewById calls. The inflate methods build the view
 * tree from that layout and hand its root to bind. bind looks up each required child id in a fixed
 * order, wraps the three included sub-layouts in their own binding objects, and passes everything
 * to the private constructor. It either returns a fully populated object or throws on the first id
 * it cannot find, so no field of a returned instance is null. The layout's root must be a
 * LinearLayout, because bind casts it to that type before construction.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.widget.NoSwipeSwitch;

/**
 * Every field is final and is set once by the private constructor, and bind is the only caller of
 * that constructor, so instances come only from inflate or bind. The references are captured once:
 * if a view is later removed from or replaced in the tree, the field still points at the old view.
 * The ViewBinding interface is met through getRoot.
 */
public final class ActivityBluetoothControlBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and exposed through getRoot; it is the same View
   * that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTestInput;

  @NonNull
  public final FrameLayout flLyric;

  @NonNull
  public final FrameLayout flSoft;

  @NonNull
  public final Switch fmSwitch;

  /**
   * Unlike the plain view fields, the three include fields hold binding objects built from each
   * include's root view rather than the View itself, so views inside an include are reached
   * through a second level of fields on these objects.
   */
  @NonNull
  public final IncludeAudioAssistantBinding includeAudioAssistant;

  @NonNull
  public final IncludeNoiseControlBinding includeNoiseControl;

  @NonNull
  public final ItemSleepPlanBinding includeSleep;

  /**
   * The ImageView fields run from here through ivShowFunctionGif. This class sets no image, click
   * listener or visibility on them; it only exposes the references.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCenterDevice;

  @NonNull
  public final ImageView ivCenterQuantity;

  @NonNull
  public final ImageView ivChargingbinQuantity;

  @NonNull
  public final ImageView ivLeftDevice;

  @NonNull
  public final ImageView ivLeftQuantity;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final ImageView ivRightDevice;

  @NonNull
  public final ImageView ivRightQuantity;

  @NonNull
  public final ImageView ivShowFunctionGif;

  /**
   * This class only stores the RecyclerView reference; nothing here sets an adapter or layout
   * manager, so the caller must supply those before the list can show items.
   */
  @NonNull
  public final RecyclerView lightSetting;

  /**
   * The LinearLayout fields from here through llTfBluetoothModel are containers found anywhere
   * under the root, not only its direct children, because the lookup in bind searches nested
   * descendants.
   */
  @NonNull
  public final LinearLayout llChargingbinQuantity;

  @NonNull
  public final LinearLayout llEarDetection;

  @NonNull
  public final LinearLayout llEnterAi;

  @NonNull
  public final LinearLayout llFmControl;

  @NonNull
  public final LinearLayout llFmTitle;

  @NonNull
  public final LinearLayout llFocusModel;

  @NonNull
  public final LinearLayout llGameModel;

  @NonNull
  public final LinearLayout llIntelligentVoice;

  @NonNull
  public final LinearLayout llIsSupportSpatialAudio;

  @NonNull
  public final LinearLayout llLeftRightPic;

  @NonNull
  public final LinearLayout llLeftRightQuantity;

  @NonNull
  public final LinearLayout llLightSetting;

  @NonNull
  public final LinearLayout llLongPress;

  @NonNull
  public final LinearLayout llLongPressHeadset;

  @NonNull
  public final LinearLayout llMusicControl;

  @NonNull
  public final LinearLayout llShowQuantityCenter;

  @NonNull
  public final LinearLayout llSingleDevice;

  @NonNull
  public final LinearLayout llSleepModel;

  @NonNull
  public final LinearLayout llSpaceAudioMode;

  @NonNull
  public final LinearLayout llSpaceImmersionMode;

  @NonNull
  public final LinearLayout llSpatialModel;

  @NonNull
  public final LinearLayout llSwimmingModel;

  @NonNull
  public final LinearLayout llTestView;

  @NonNull
  public final LinearLayout llTfBluetoothModel;

  /**
   * A plain android.widget.Switch, like the other Switch fields; checked state and listeners are
   * left entirely to callers.
   */
  @NonNull
  public final Switch mySwitchSpatial;

  @NonNull
  public final Switch switchEarDetection;

  @NonNull
  public final Switch switchFocus;

  @NonNull
  public final Switch switchGame;

  /**
   * Typed NoSwipeSwitch instead of Switch, so callers get that class's members directly without a
   * cast; switchSwimming shares this type.
   */
  @NonNull
  public final NoSwipeSwitch switchLongPress;

  @NonNull
  public final Switch switchSleep;

  @NonNull
  public final NoSwipeSwitch switchSwimming;

  /**
   * The row and the table are exposed as separate fields, each found by its own id, so a caller
   * can reach the row without walking the table's children.
   */
  @NonNull
  public final TableRow tableRowThree;

  @NonNull
  public final TableLayout tablelayout;

  /**
   * The TextView fields run from here to the end of the list. Their lookups come last in bind, so
   * when several views are missing a TextView is named in the error only if every earlier lookup
   * succeeded.
   */
  @NonNull
  public final TextView tvAiTips;

  @NonNull
  public final TextView tvBluetoothModel;

  @NonNull
  public final TextView tvCenterEar;

  @NonNull
  public final TextView tvCenterQuantity;

  @NonNull
  public final TextView tvChargingbinQuantity;

  @NonNull
  public final TextView tvClassical;

  @NonNull
  public final TextView tvCurrentLight;

  @NonNull
  public final TextView tvEarDetectionText;

  @NonNull
  public final TextView tvFocusModelSet;

  @NonNull
  public final TextView tvFocusText;

  @NonNull
  public final TextView tvGameText;

  @NonNull
  public final TextView tvIsFm;

  @NonNull
  public final TextView tvKeyOperation;

  /**
   * A separate view from tvKeyOperation, bound to its own id tv_key_operation0; this class does
   * not link the two in any way.
   */
  @NonNull
  public final TextView tvKeyOperation0;

  @NonNull
  public final TextView tvLeftDoubleClick;

  @NonNull
  public final TextView tvLeftFm;

  @NonNull
  public final TextView tvLeftEar;

  @NonNull
  public final TextView tvLeftQuantity;

  @NonNull
  public final TextView tvLeftThreeShot;

  @NonNull
  public final TextView tvLongPressText;

  @NonNull
  public final TextView tvLyric;

  @NonNull
  public final TextView tvModelSet;

  @NonNull
  public final TextView tvNoFm;

  @NonNull
  public final TextView tvPop;

  @NonNull
  public final TextView tvRightDoubleClick;

  @NonNull
  public final TextView tvRightFm;

  @NonNull
  public final TextView tvRightEar;

  @NonNull
  public final TextView tvRightQuantity;

  @NonNull
  public final TextView tvRightThreeShot;

  @NonNull
  public final TextView tvRock;

  @NonNull
  public final TextView tvSetLight;

  @NonNull
  public final TextView tvSleepText;

  @NonNull
  public final TextView tvSoft;

  @NonNull
  public final TextView tvSpatialText;

  @NonNull
  public final TextView tvSsqvp;

  @NonNull
  public final TextView tvSwimmingText;

  @NonNull
  public final TextView tvTestSend;

  @NonNull
  public final TextView tvTfModel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceDown;

  @NonNull
  public final TextView tvVoiceSwitch;

  @NonNull
  public final TextView tvVoiceUp;

  /**
   * Stores each argument unchanged in the field of the same name. There are no null checks here,
   * so the non-null guarantee rests entirely on bind, the only caller. The argument order must
   * match the long call at the end of bind exactly. Since many neighbouring parameters share a
   * type, swapping two of them would still compile but would bind views to the wrong fields, and
   * nothing would catch it at run time.
   */
  private ActivityBluetoothControlBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etTestInput, @NonNull FrameLayout flLyric, @NonNull FrameLayout flSoft,
      @NonNull Switch fmSwitch, @NonNull IncludeAudioAssistantBinding includeAudioAssistant,
      @NonNull IncludeNoiseControlBinding includeNoiseControl,
      @NonNull ItemSleepPlanBinding includeSleep, @NonNull ImageView ivBack,
      @NonNull ImageView ivCenterDevice, @NonNull ImageView ivCenterQuantity,
      @NonNull ImageView ivChargingbinQuantity, @NonNull ImageView ivLeftDevice,
      @NonNull ImageView ivLeftQuantity, @NonNull ImageView ivNext, @NonNull ImageView ivPlayPause,
      @NonNull ImageView ivPrev, @NonNull ImageView ivRightDevice,
      @NonNull ImageView ivRightQuantity, @NonNull ImageView ivShowFunctionGif,
      @NonNull RecyclerView lightSetting, @NonNull LinearLayout llChargingbinQuantity,
      @NonNull LinearLayout llEarDetection, @NonNull LinearLayout llEnterAi,
      @NonNull LinearLayout llFmControl, @NonNull LinearLayout llFmTitle,
      @NonNull LinearLayout llFocusModel, @NonNull LinearLayout llGameModel,
      @NonNull LinearLayout llIntelligentVoice, @NonNull LinearLayout llIsSupportSpatialAudio,
      @NonNull LinearLayout llLeftRightPic, @NonNull LinearLayout llLeftRightQuantity,
      @NonNull LinearLayout llLightSetting, @NonNull LinearLayout llLongPress,
      @NonNull LinearLayout llLongPressHeadset, @NonNull LinearLayout llMusicControl,
      @NonNull LinearLayout llShowQuantityCenter, @NonNull LinearLayout llSingleDevice,
      @NonNull LinearLayout llSleepModel, @NonNull LinearLayout llSpaceAudioMode,
      @NonNull LinearLayout llSpaceImmersionMode, @NonNull LinearLayout llSpatialModel,
      @NonNull LinearLayout llSwimmingModel, @NonNull LinearLayout llTestView,
      @NonNull LinearLayout llTfBluetoothModel, @NonNull Switch mySwitchSpatial,
      @NonNull Switch switchEarDetection, @NonNull Switch switchFocus, @NonNull Switch switchGame,
      @NonNull NoSwipeSwitch switchLongPress, @NonNull Switch switchSleep,
      @NonNull NoSwipeSwitch switchSwimming, @NonNull TableRow tableRowThree,
      @NonNull TableLayout tablelayout, @NonNull TextView tvAiTips, @NonNull TextView tvBluetoothModel,
      @NonNull TextView tvCenterEar, @NonNull TextView tvCenterQuantity, @NonNull TextView tvChargingbinQuantity,
      @NonNull TextView tvClassical, @NonNull TextView tvCurrentLight,
      @NonNull TextView tvEarDetectionText, @NonNull TextView tvFocusModelSet,
      @NonNull TextView tvFocusText, @NonNull TextView tvGameText, @NonNull TextView tvIsFm,
      @NonNull TextView tvKeyOperation, @NonNull TextView tvKeyOperation0,
      @NonNull TextView tvLeftDoubleClick, @NonNull TextView tvLeftFm,
      @NonNull TextView tvLeftEar, @NonNull TextView tvLeftQuantity, @NonNull TextView tvLeftThreeShot,
      @NonNull TextView tvLongPressText, @NonNull TextView tvLyric, @NonNull TextView tvModelSet,
      @NonNull TextView tvNoFm, @NonNull TextView tvPop, @NonNull TextView tvRightDoubleClick,
      @NonNull TextView tvRightFm, @NonNull TextView tvRightEar, @NonNull TextView tvRightQuantity,
      @NonNull TextView tvRightThreeShot, @NonNull TextView tvRock, @NonNull TextView tvSetLight,
      @NonNull TextView tvSleepText, @NonNull TextView tvSoft, @NonNull TextView tvSpatialText,
      @NonNull TextView tvSsqvp, @NonNull TextView tvSwimmingText, @NonNull TextView tvTestSend,
      @NonNull TextView tvTfModel, @NonNull TextView tvTitle, @NonNull TextView tvVoiceDown,
      @NonNull TextView tvVoiceSwitch, @NonNull TextView tvVoiceUp) {
    this.rootView = rootView;
    this.etTestInput = etTestInput;
    this.flLyric = flLyric;
    this.flSoft = flSoft;
    this.fmSwitch = fmSwitch;
    // These three receive the nested binding objects, not raw Views, matching the wrapping that
    // bind performs on each include before construction.
    this.includeAudioAssistant = includeAudioAssistant;
    this.includeNoiseControl = includeNoiseControl;
    this.includeSleep = includeSleep;
    this.ivBack = ivBack;
    this.ivCenterDevice = ivCenterDevice;
    this.ivCenterQuantity = ivCenterQuantity;
    this.ivChargingbinQuantity = ivChargingbinQuantity;
    this.ivLeftDevice = ivLeftDevice;
    this.ivLeftQuantity = ivLeftQuantity;
    this.ivNext = ivNext;
    this.ivPlayPause = ivPlayPause;
    this.ivPrev = ivPrev;
    this.ivRightDevice = ivRightDevice;
    this.ivRightQuantity = ivRightQuantity;
    this.ivShowFunctionGif = ivShowFunctionGif;
    this.lightSetting = lightSetting;
    this.llChargingbinQuantity = llChargingbinQuantity;
    this.llEarDetection = llEarDetection;
    this.llEnterAi = llEnterAi;
    this.llFmControl = llFmControl;
    this.llFmTitle = llFmTitle;
    this.llFocusModel = llFocusModel;
    this.llGameModel = llGameModel;
    this.llIntelligentVoice = llIntelligentVoice;
    this.llIsSupportSpatialAudio = llIsSupportSpatialAudio;
    this.llLeftRightPic = llLeftRightPic;
    this.llLeftRightQuantity = llLeftRightQuantity;
    this.llLightSetting = llLightSetting;
    this.llLongPress = llLongPress;
    this.llLongPressHeadset = llLongPressHeadset;
    this.llMusicControl = llMusicControl;
    this.llShowQuantityCenter = llShowQuantityCenter;
    this.llSingleDevice = llSingleDevice;
    this.llSleepModel = llSleepModel;
    this.llSpaceAudioMode = llSpaceAudioMode;
    this.llSpaceImmersionMode = llSpaceImmersionMode;
    this.llSpatialModel = llSpatialModel;
    this.llSwimmingModel = llSwimmingModel;
    this.llTestView = llTestView;
    this.llTfBluetoothModel = llTfBluetoothModel;
    this.mySwitchSpatial = mySwitchSpatial;
    this.switchEarDetection = switchEarDetection;
    this.switchFocus = switchFocus;
    this.switchGame = switchGame;
    this.switchLongPress = switchLongPress;
    this.switchSleep = switchSleep;
    this.switchSwimming = switchSwimming;
    this.tableRowThree = tableRowThree;
    this.tablelayout = tablelayout;
    this.tvAiTips = tvAiTips;
    this.tvBluetoothModel = tvBluetoothModel;
    this.tvCenterEar = tvCenterEar;
    this.tvCenterQuantity = tvCenterQuantity;
    this.tvChargingbinQuantity = tvChargingbinQuantity;
    this.tvClassical = tvClassical;
    this.tvCurrentLight = tvCurrentLight;
    this.tvEarDetectionText = tvEarDetectionText;
    this.tvFocusModelSet = tvFocusModelSet;
    this.tvFocusText = tvFocusText;
    this.tvGameText = tvGameText;
    this.tvIsFm = tvIsFm;
    this.tvKeyOperation = tvKeyOperation;
    this.tvKeyOperation0 = tvKeyOperation0;
    this.tvLeftDoubleClick = tvLeftDoubleClick;
    this.tvLeftFm = tvLeftFm;
    this.tvLeftEar = tvLeftEar;
    this.tvLeftQuantity = tvLeftQuantity;
    this.tvLeftThreeShot = tvLeftThreeShot;
    this.tvLongPressText = tvLongPressText;
    this.tvLyric = tvLyric;
    this.tvModelSet = tvModelSet;
    this.tvNoFm = tvNoFm;
    this.tvPop = tvPop;
    this.tvRightDoubleClick = tvRightDoubleClick;
    this.tvRightFm = tvRightFm;
    this.tvRightEar = tvRightEar;
    this.tvRightQuantity = tvRightQuantity;
    this.tvRightThreeShot = tvRightThreeShot;
    this.tvRock = tvRock;
    this.tvSetLight = tvSetLight;
    this.tvSleepText = tvSleepText;
    this.tvSoft = tvSoft;
    this.tvSpatialText = tvSpatialText;
    this.tvSsqvp = tvSsqvp;
    this.tvSwimmingText = tvSwimmingText;
    this.tvTestSend = tvTestSend;
    this.tvTfModel = tvTfModel;
    this.tvTitle = tvTitle;
    this.tvVoiceDown = tvVoiceDown;
    this.tvVoiceSwitch = tvVoiceSwitch;
    this.tvVoiceUp = tvVoiceUp;
  }

  /**
   * Returns the LinearLayout root that bind received, which an activity can pass to
   * setContentView. Narrowing the return type from the interface's View to LinearLayout is a
   * covariant override that Java allows, so callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent the inflater has
   * no container from which to build LayoutParams, so layout_ attributes on the layout's root
   * element are not applied to it.
   */
  @NonNull
  public static ActivityBluetoothControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false means the three-argument overload never reaches its addView call, so
    // the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. A parent, when given, lets the inflater build
   * LayoutParams for the root from the layout's attributes; attaching is then done by hand instead
   * of by the inflater.
   */
  @NonNull
  public static ActivityBluetoothControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the inflater returns the layout's own root.
    // With true it would return the parent instead, and bind would then search from, and cast, the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_bluetooth_control, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing, the exception is thrown
    // while the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Looks up every required child of rootView by id, in the fixed order below, and builds the
   * binding only when all are found. ViewBindings.findChildViewById searches the children of
   * rootView and their descendants, but not rootView itself. So a view's depth in the tree does
   * not matter, but the root cannot stand in for a child. If two or more ids are missing, only the
   * first one in this order is reported. For example, with both iv_back and tv_title absent, the
   * error names iv_back.
   */
  @NonNull
  public static ActivityBluetoothControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is named in the error.
    int id;
    // The labelled block acts as a forward jump. Each failed lookup breaks out to the error code
    // after the block, skipping the return, while a full pass ends in the return. The code after
    // the block therefore runs only on failure.
    missingId: {
      id = R.id.et_test_input;
      // The generic return type of findChildViewById is inferred from the local's declared type,
      // here EditText. If a view of an unrelated class sat under this id, the assignment would
      // throw ClassCastException rather than reaching the null check, and the missing-view message
      // would not be produced.
      EditText etTestInput = ViewBindings.findChildViewById(rootView, id);
      if (etTestInput == null) {
        break missingId;
      }

      id = R.id.fl_lyric;
      FrameLayout flLyric = ViewBindings.findChildViewById(rootView, id);
      if (flLyric == null) {
        break missingId;
      }

      id = R.id.fl_soft;
      FrameLayout flSoft = ViewBindings.findChildViewById(rootView, id);
      if (flSoft == null) {
        break missingId;
      }

      id = R.id.fm_switch;
      Switch fmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fmSwitch == null) {
        break missingId;
      }

      id = R.id.include_audio_assistant;
      // The include is looked up as a plain View because this step only checks that it is present;
      // typed wrapping follows once it is known to be non-null.
      View includeAudioAssistant = ViewBindings.findChildViewById(rootView, id);
      if (includeAudioAssistant == null) {
        break missingId;
      }
      // The include's own root view, not rootView, is handed to the nested bind, so the nested
      // binding is built against the included subtree. Only the returned binding object is kept;
      // the raw View local is not stored anywhere.
      IncludeAudioAssistantBinding binding_includeAudioAssistant = IncludeAudioAssistantBinding.bind(includeAudioAssistant);

      id = R.id.include_noise_control;
      View includeNoiseControl = ViewBindings.findChildViewById(rootView, id);
      if (includeNoiseControl == null) {
        break missingId;
      }
      // The noise-control include gets the same treatment: presence is checked first, then its
      // view is wrapped by its own binding class.
      IncludeNoiseControlBinding binding_includeNoiseControl = IncludeNoiseControlBinding.bind(includeNoiseControl);

      id = R.id.include_sleep;
      View includeSleep = ViewBindings.findChildViewById(rootView, id);
      if (includeSleep == null) {
        break missingId;
      }
      // The binding class here, ItemSleepPlanBinding, does not share its name with the id
      // include_sleep. The field name follows the id, so renaming the id renames the field but
      // leaves this type unchanged.
      ItemSleepPlanBinding binding_includeSleep = ItemSleepPlanBinding.bind(includeSleep);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_center_device;
      ImageView ivCenterDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterDevice == null) {
        break missingId;
      }

      id = R.id.iv_center_quantity;
      ImageView ivCenterQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterQuantity == null) {
        break missingId;
      }

      id = R.id.iv_chargingbin_quantity;
      ImageView ivChargingbinQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivChargingbinQuantity == null) {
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

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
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

      id = R.id.light_setting;
      // This is the only RecyclerView lookup; the local's type sets the inferred cast, so the view
      // under light_setting must be a RecyclerView or a subclass of it.
      RecyclerView lightSetting = ViewBindings.findChildViewById(rootView, id);
      if (lightSetting == null) {
        break missingId;
      }

      id = R.id.ll_chargingbin_quantity;
      LinearLayout llChargingbinQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llChargingbinQuantity == null) {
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

      id = R.id.ll_fm_control;
      LinearLayout llFmControl = ViewBindings.findChildViewById(rootView, id);
      if (llFmControl == null) {
        break missingId;
      }

      id = R.id.ll_fm_title;
      LinearLayout llFmTitle = ViewBindings.findChildViewById(rootView, id);
      if (llFmTitle == null) {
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

      id = R.id.ll_intelligent_voice;
      LinearLayout llIntelligentVoice = ViewBindings.findChildViewById(rootView, id);
      if (llIntelligentVoice == null) {
        break missingId;
      }

      id = R.id.ll_is_support_spatial_audio;
      LinearLayout llIsSupportSpatialAudio = ViewBindings.findChildViewById(rootView, id);
      if (llIsSupportSpatialAudio == null) {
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

      id = R.id.ll_light_setting;
      LinearLayout llLightSetting = ViewBindings.findChildViewById(rootView, id);
      if (llLightSetting == null) {
        break missingId;
      }

      id = R.id.ll_long_press;
      LinearLayout llLongPress = ViewBindings.findChildViewById(rootView, id);
      if (llLongPress == null) {
        break missingId;
      }

      // This id is spelled ll_Long_press_headset with a capital L, unlike its neighbours. The
      // lookup must use that exact spelling, yet the field name still comes out as
      // llLongPressHeadset.
      id = R.id.ll_Long_press_headset;
      LinearLayout llLongPressHeadset = ViewBindings.findChildViewById(rootView, id);
      if (llLongPressHeadset == null) {
        break missingId;
      }

      id = R.id.ll_music_control;
      LinearLayout llMusicControl = ViewBindings.findChildViewById(rootView, id);
      if (llMusicControl == null) {
        break missingId;
      }

      id = R.id.ll_show_quantity_center;
      LinearLayout llShowQuantityCenter = ViewBindings.findChildViewById(rootView, id);
      if (llShowQuantityCenter == null) {
        break missingId;
      }

      id = R.id.ll_single_device;
      LinearLayout llSingleDevice = ViewBindings.findChildViewById(rootView, id);
      if (llSingleDevice == null) {
        break missingId;
      }

      id = R.id.ll_sleep_model;
      LinearLayout llSleepModel = ViewBindings.findChildViewById(rootView, id);
      if (llSleepModel == null) {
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

      id = R.id.ll_spatial_model;
      LinearLayout llSpatialModel = ViewBindings.findChildViewById(rootView, id);
      if (llSpatialModel == null) {
        break missingId;
      }

      id = R.id.ll_swimming_model;
      LinearLayout llSwimmingModel = ViewBindings.findChildViewById(rootView, id);
      if (llSwimmingModel == null) {
        break missingId;
      }

      id = R.id.ll_test_view;
      LinearLayout llTestView = ViewBindings.findChildViewById(rootView, id);
      if (llTestView == null) {
        break missingId;
      }

      id = R.id.ll_tf_bluetooth_model;
      LinearLayout llTfBluetoothModel = ViewBindings.findChildViewById(rootView, id);
      if (llTfBluetoothModel == null) {
        break missingId;
      }

      id = R.id.my_switch_spatial;
      Switch mySwitchSpatial = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchSpatial == null) {
        break missingId;
      }

      id = R.id.switch_ear_detection;
      Switch switchEarDetection = ViewBindings.findChildViewById(rootView, id);
      if (switchEarDetection == null) {
        break missingId;
      }

      id = R.id.switch_focus;
      Switch switchFocus = ViewBindings.findChildViewById(rootView, id);
      if (switchFocus == null) {
        break missingId;
      }

      id = R.id.switch_game;
      Switch switchGame = ViewBindings.findChildViewById(rootView, id);
      if (switchGame == null) {
        break missingId;
      }

      id = R.id.switch_long_press;
      // The local is typed NoSwipeSwitch, so the inferred cast targets that class. A plain Switch
      // declared under switch_long_press would fail with ClassCastException at this assignment,
      // not with the missing-view error.
      NoSwipeSwitch switchLongPress = ViewBindings.findChildViewById(rootView, id);
      if (switchLongPress == null) {
        break missingId;
      }

      id = R.id.switch_sleep;
      Switch switchSleep = ViewBindings.findChildViewById(rootView, id);
      if (switchSleep == null) {
        break missingId;
      }

      id = R.id.switch_swimming;
      // Same rule as switchLongPress: the view under switch_swimming must be a NoSwipeSwitch or a
      // subclass for this assignment to succeed.
      NoSwipeSwitch switchSwimming = ViewBindings.findChildViewById(rootView, id);
      if (switchSwimming == null) {
        break missingId;
      }

      id = R.id.table_row_three;
      // The row is looked up from rootView directly, not from the table found next. Because the
      // search reaches nested descendants, the row is found even when it sits inside the table.
      TableRow tableRowThree = ViewBindings.findChildViewById(rootView, id);
      if (tableRowThree == null) {
        break missingId;
      }

      id = R.id.tablelayout;
      TableLayout tablelayout = ViewBindings.findChildViewById(rootView, id);
      if (tablelayout == null) {
        break missingId;
      }

      id = R.id.tv_ai_tips;
      TextView tvAiTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTips == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_model;
      TextView tvBluetoothModel = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothModel == null) {
        break missingId;
      }

      id = R.id.tv_center_ear;
      TextView tvCenterEar = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterEar == null) {
        break missingId;
      }

      id = R.id.tv_center_quantity;
      TextView tvCenterQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterQuantity == null) {
        break missingId;
      }

      id = R.id.tv_chargingbin_quantity;
      TextView tvChargingbinQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingbinQuantity == null) {
        break missingId;
      }

      id = R.id.tv_classical;
      TextView tvClassical = ViewBindings.findChildViewById(rootView, id);
      if (tvClassical == null) {
        break missingId;
      }

      id = R.id.tv_current_light;
      TextView tvCurrentLight = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLight == null) {
        break missingId;
      }

      id = R.id.tv_ear_detection_text;
      TextView tvEarDetectionText = ViewBindings.findChildViewById(rootView, id);
      if (tvEarDetectionText == null) {
        break missingId;
      }

      id = R.id.tv_focus_model_set;
      TextView tvFocusModelSet = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusModelSet == null) {
        break missingId;
      }

      id = R.id.tv_focus_text;
      TextView tvFocusText = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusText == null) {
        break missingId;
      }

      id = R.id.tv_game_text;
      TextView tvGameText = ViewBindings.findChildViewById(rootView, id);
      if (tvGameText == null) {
        break missingId;
      }

      id = R.id.tv_is_fm;
      TextView tvIsFm = ViewBindings.findChildViewById(rootView, id);
      if (tvIsFm == null) {
        break missingId;
      }

      id = R.id.tv_key_operation;
      TextView tvKeyOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyOperation == null) {
        break missingId;
      }

      id = R.id.tv_key_operation0;
      TextView tvKeyOperation0 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyOperation0 == null) {
        break missingId;
      }

      id = R.id.tv_left_double_click;
      TextView tvLeftDoubleClick = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftDoubleClick == null) {
        break missingId;
      }

      id = R.id.tv_left_fm;
      TextView tvLeftFm = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftFm == null) {
        break missingId;
      }

      id = R.id.tv_left_ear;
      TextView tvLeftEar = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftEar == null) {
        break missingId;
      }

      id = R.id.tv_left_quantity;
      TextView tvLeftQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftQuantity == null) {
        break missingId;
      }

      id = R.id.tv_left_three_shot;
      TextView tvLeftThreeShot = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftThreeShot == null) {
        break missingId;
      }

      id = R.id.tv_long_press_text;
      TextView tvLongPressText = ViewBindings.findChildViewById(rootView, id);
      if (tvLongPressText == null) {
        break missingId;
      }

      id = R.id.tv_lyric;
      TextView tvLyric = ViewBindings.findChildViewById(rootView, id);
      if (tvLyric == null) {
        break missingId;
      }

      id = R.id.tv_model_set;
      TextView tvModelSet = ViewBindings.findChildViewById(rootView, id);
      if (tvModelSet == null) {
        break missingId;
      }

      id = R.id.tv_no_fm;
      TextView tvNoFm = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFm == null) {
        break missingId;
      }

      id = R.id.tv_pop;
      TextView tvPop = ViewBindings.findChildViewById(rootView, id);
      if (tvPop == null) {
        break missingId;
      }

      id = R.id.tv_right_double_click;
      TextView tvRightDoubleClick = ViewBindings.findChildViewById(rootView, id);
      if (tvRightDoubleClick == null) {
        break missingId;
      }

      id = R.id.tv_right_fm;
      TextView tvRightFm = ViewBindings.findChildViewById(rootView, id);
      if (tvRightFm == null) {
        break missingId;
      }

      id = R.id.tv_right_ear;
      TextView tvRightEar = ViewBindings.findChildViewById(rootView, id);
      if (tvRightEar == null) {
        break missingId;
      }

      id = R.id.tv_right_quantity;
      TextView tvRightQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvRightQuantity == null) {
        break missingId;
      }

      id = R.id.tv_right_three_shot;
      TextView tvRightThreeShot = ViewBindings.findChildViewById(rootView, id);
      if (tvRightThreeShot == null) {
        break missingId;
      }

      id = R.id.tv_rock;
      TextView tvRock = ViewBindings.findChildViewById(rootView, id);
      if (tvRock == null) {
        break missingId;
      }

      id = R.id.tv_set_light;
      TextView tvSetLight = ViewBindings.findChildViewById(rootView, id);
      if (tvSetLight == null) {
        break missingId;
      }

      id = R.id.tv_sleep_text;
      TextView tvSleepText = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepText == null) {
        break missingId;
      }

      id = R.id.tv_soft;
      TextView tvSoft = ViewBindings.findChildViewById(rootView, id);
      if (tvSoft == null) {
        break missingId;
      }

      id = R.id.tv_spatial_text;
      TextView tvSpatialText = ViewBindings.findChildViewById(rootView, id);
      if (tvSpatialText == null) {
        break missingId;
      }

      id = R.id.tv_ssqvp;
      TextView tvSsqvp = ViewBindings.findChildViewById(rootView, id);
      if (tvSsqvp == null) {
        break missingId;
      }

      id = R.id.tv_swimming_text;
      TextView tvSwimmingText = ViewBindings.findChildViewById(rootView, id);
      if (tvSwimmingText == null) {
        break missingId;
      }

      id = R.id.tv_test_send;
      TextView tvTestSend = ViewBindings.findChildViewById(rootView, id);
      if (tvTestSend == null) {
        break missingId;
      }

      id = R.id.tv_tf_model;
      TextView tvTfModel = ViewBindings.findChildViewById(rootView, id);
      if (tvTfModel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_down;
      TextView tvVoiceDown = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceDown == null) {
        break missingId;
      }

      id = R.id.tv_voice_switch;
      TextView tvVoiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceSwitch == null) {
        break missingId;
      }

      id = R.id.tv_voice_up;
      TextView tvVoiceUp = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceUp == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast to LinearLayout assumes the
      // layout's root element is a LinearLayout. Any other root would throw ClassCastException
      // here, after all child lookups have already passed, so that failure does not name a missing
      // id. Arguments must stay in the constructor's parameter order.
      return new ActivityBluetoothControlBinding((LinearLayout) rootView, etTestInput, flLyric,
          flSoft, fmSwitch, binding_includeAudioAssistant, binding_includeNoiseControl,
          binding_includeSleep, ivBack, ivCenterDevice, ivCenterQuantity, ivChargingbinQuantity,
          ivLeftDevice, ivLeftQuantity, ivNext, ivPlayPause, ivPrev, ivRightDevice, ivRightQuantity,
          ivShowFunctionGif, lightSetting, llChargingbinQuantity, llEarDetection, llEnterAi,
          llFmControl, llFmTitle, llFocusModel, llGameModel, llIntelligentVoice,
          llIsSupportSpatialAudio, llLeftRightPic, llLeftRightQuantity, llLightSetting, llLongPress,
          llLongPressHeadset, llMusicControl, llShowQuantityCenter, llSingleDevice, llSleepModel,
          llSpaceAudioMode, llSpaceImmersionMode, llSpatialModel, llSwimmingModel, llTestView,
          llTfBluetoothModel, mySwitchSpatial, switchEarDetection, switchFocus, switchGame,
          switchLongPress, switchSleep, switchSwimming, tableRowThree, tablelayout, tvAiTips,
          tvBluetoothModel, tvCenterEar, tvCenterQuantity, tvChargingbinQuantity, tvClassical, tvCurrentLight,
          tvEarDetectionText, tvFocusModelSet, tvFocusText, tvGameText, tvIsFm, tvKeyOperation,
          tvKeyOperation0, tvLeftDoubleClick, tvLeftFm, tvLeftEar, tvLeftQuantity, tvLeftThreeShot,
          tvLongPressText, tvLyric, tvModelSet, tvNoFm, tvPop, tvRightDoubleClick, tvRightFm,
          tvRightEar, tvRightQuantity, tvRightThreeShot, tvRock, tvSetLight, tvSleepText, tvSoft, tvSpatialText,
          tvSsqvp, tvSwimmingText, tvTestSend, tvTfModel, tvTitle, tvVoiceDown, tvVoiceSwitch,
          tvVoiceUp);
    }
    // Only reached through a break, so id holds the first id that was not found. getResourceName
    // returns the full name, for example "com.fenmelor.calmevik:id/iv_back" when iv_back is missing,
    // which names the view more readably than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended. For the example above, the
    // message reads "Missing required view with ID: com.fenmelor.calmevik:id/iv_back".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
