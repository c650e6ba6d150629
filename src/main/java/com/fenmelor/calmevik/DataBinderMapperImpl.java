/*
 * Resolves the generated data-binding class for each of this module's layouts in two steps. A
 * static SparseIntArray turns an Android R.layout id into a dense internal id from 1 to 270.
 * getDataBinder then splits that id into bands of 50 and hands it to one of six switch methods.
 * Each switch case compares the root view's tag with the expected "folder/name_0" string and
 * either builds a new binding or throws. getLayoutId goes the other way, from a tag string to an
 * R.layout id, through a HashMap. Binding-variable names and the mappers of dependent modules come
 * from their own tables.
 */
package com.fenmelor.calmevik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.databinding.ActivityAiBoxBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityAiBrainAskQuestionBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityAiBrainRecordingBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityAiBrainSearchBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityAiBrainSummaryDetailBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityAiChatCopyBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityAiChatCouponBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityAiChatGptBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityAiChatGptXin2BindingImpl;
import com.fenmelor.calmevik.databinding.ActivityAiChatLightBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityAiChatPictureDetailBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityAiChatSearchBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityAiChatSubscriptionCenterBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityAiMasterBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityAiMusicDownloadListBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityAiMusicLocalListBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityAiMusicMyBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityAiMusicPlayListBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityAiRecommendationOfficerBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityAiRecorderDetailsBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityAiRoleChatBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityAiTranslateBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityAudioTranslateDetailsBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityAudioTranslatingBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityAudioTranslatingRecordBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityBoxOrderConfirmBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityCallingRecordingBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityCommitAiRecommendationOfficerBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityConfirmOrderCashBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityDialogBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityEarphoneWithChargingbinBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityFeedbackBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityFunctionListBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityGetAiRecommendationOfficerBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityHealthSceneBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityHelpAndFeedbackBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityKeyFunctionSettingBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityLoginBindPhoneBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityLoginMethodBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityLoginXinBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityNewAiSubscriptionBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityOrderResultBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityPictureDetailBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityPointsDetailsBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityRecorderDetailsBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityRecorderRecordBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityRecordingSummaryBindingImpl;
import com.fenmelor.calmevik.databinding.ActivitySearchEarphoneBindingImpl;
import com.fenmelor.calmevik.databinding.ActivitySearchEarphoneNewBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityShopAddressManageBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityShopClassifyCommodityBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityShopCommoditysBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityShopOrderBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityShopOrderConfirmationBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityShopOrderDetailsBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityShopSearchCommodityBindingImpl;
import com.fenmelor.calmevik.databinding.ActivitySleepClockMusicPlay2BindingImpl;
import com.fenmelor.calmevik.databinding.ActivitySleepClockMusicPlay2BindingSw600dpImpl;
import com.fenmelor.calmevik.databinding.ActivitySleepClockMusicPlayBindingImpl;
import com.fenmelor.calmevik.databinding.ActivitySocketAiChatBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityTestBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityTranslateDetailsBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityTranslateExplainBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityTranslateRecordBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityVoiceWakeupSettingBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityWithdrawalBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityWithdrawalRecordsBindingImpl;
import com.fenmelor.calmevik.databinding.ActivityWithdrawalResultBindingImpl;
import com.fenmelor.calmevik.databinding.BottomSheetDialogAiChatSearchBindingImpl;
import com.fenmelor.calmevik.databinding.BottomSheetDialogCalmevikGptChatBindingImpl;
import com.fenmelor.calmevik.databinding.CommonCouponEmptyDataBindingImpl;
import com.fenmelor.calmevik.databinding.CommonEmptyDataBindingImpl;
import com.fenmelor.calmevik.databinding.CommonNoNetworkBindingImpl;
import com.fenmelor.calmevik.databinding.CommonNotFindDataBindingImpl;
import com.fenmelor.calmevik.databinding.DialogAiMusicCommentBindingImpl;
import com.fenmelor.calmevik.databinding.DialogBottomAiMusicActionBindingImpl;
import com.fenmelor.calmevik.databinding.DialogBottomAiMusicCreationsBindingImpl;
import com.fenmelor.calmevik.databinding.DialogBottomAiMusicEditInfoBindingImpl;
import com.fenmelor.calmevik.databinding.DialogBottomAiMusicMyPlaylistBindingImpl;
import com.fenmelor.calmevik.databinding.DialogBottomAiMusicNewCollectBindingImpl;
import com.fenmelor.calmevik.databinding.DialogBuyCloudSpaceBindingImpl;
import com.fenmelor.calmevik.databinding.DialogConnectSleepDeviceBindingImpl;
import com.fenmelor.calmevik.databinding.DialogDeviceEqSetBindingImpl;
import com.fenmelor.calmevik.databinding.DialogDeviceGameModeSetBindingImpl;
import com.fenmelor.calmevik.databinding.DialogEarModeBindingImpl;
import com.fenmelor.calmevik.databinding.DialogMoreActionBindingImpl;
import com.fenmelor.calmevik.databinding.DialogRecoverySleepBindingImpl;
import com.fenmelor.calmevik.databinding.DialogResetGetbedTimeBindingImpl;
import com.fenmelor.calmevik.databinding.DialogSearchEarphoneBindingImpl;
import com.fenmelor.calmevik.databinding.DialogSearchEarphoneNavBindingImpl;
import com.fenmelor.calmevik.databinding.DialogSetSleepClockBindingImpl;
import com.fenmelor.calmevik.databinding.DialogSetSleepTimerBindingImpl;
import com.fenmelor.calmevik.databinding.DialogShopCommodityBindingImpl;
import com.fenmelor.calmevik.databinding.DialogSleepClockMusicListBindingImpl;
import com.fenmelor.calmevik.databinding.DialogSleepMusicListBindingImpl;
import com.fenmelor.calmevik.databinding.DialogVipCardConversionBindingImpl;
import com.fenmelor.calmevik.databinding.DialogWakeUpBindingImpl;
import com.fenmelor.calmevik.databinding.DialogWarningBindingImpl;
import com.fenmelor.calmevik.databinding.FragClockMusicOneBindingImpl;
import com.fenmelor.calmevik.databinding.FragClockMusicTwoBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentAiBoxChildrenBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentAiBoxControlBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentAiBoxMusicBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentAiBoxSleepBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentAiBrainBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentAiBrainSummaryContentBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentAiChatBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentAiChatTabBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentAiMoreFunctionBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentAiMusicLocalListBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentAiRingWarningRecordBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentAiShopBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentBestSkillBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentBluetoothBoxAlarmListBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentBottomSheetAiShopBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentCategoryDisplayBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentChatBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentCommonListBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentConnectedBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentDashboardBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentDeviceSettingV2BindingImpl;
import com.fenmelor.calmevik.databinding.FragmentDoubleConnectManagerBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentExpiredBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentHomeShopBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentHotSongShowBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentInfoBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentKeyFunctionSettingV2BindingImpl;
import com.fenmelor.calmevik.databinding.FragmentMeCopyBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentMineDynamicBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentMineNewuiBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentNotifyListBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentObtainBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentOrderListBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentRecommendCourseBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentRecommendCourseTabBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentResetPhotoBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentRoleCallingBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentRoleCustomBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentCalmevikAiTabBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentCalmevikHomeBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentScanDeviceBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentScanningDeviceBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentSearchMusicBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentShopRecommendTabBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentSkillDetailsBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentSleepExoHomePageBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentSleepHomeBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentSleepMusicEndBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentSleepMusicplayBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentSleepPlanBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentSleepPlanNewBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentSleepTipsShowBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentSongFindBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentToolsCalssifyBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentUseBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentWelcomePage3BindingImpl;
import com.fenmelor.calmevik.databinding.FragmentWhiteNoiseBindingImpl;
import com.fenmelor.calmevik.databinding.FragmentWhiteNoiseMoreBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAdapterAlarmBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAdapterAlarmVoiceBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAdapterAudioTrackBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAdapterAudioTrackDeleteBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAdapterCollectFmBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAdapterGenerateBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAdapterGenerateBindingSw600dpImpl;
import com.fenmelor.calmevik.databinding.ItemAdapterGenerateModelBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAdapterMusicStyleBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAdapterPointsBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAdapterPointsBindingSw600dpImpl;
import com.fenmelor.calmevik.databinding.ItemAdapterPointsCenterBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAdapterPointsDetailsBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAdapterPointsExpiredBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAdapterPointsObtainBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAdapterPointsUseBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiBrainAskQuestionBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiBrainSearchResultBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiBrainTemplateBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiChatBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiChatCouponBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiChatGptBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiChatMineDynamicBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiChatPictureDetailBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiChatPictureVipBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiChatRecommendCouserTabBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiChatRobotBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiChatSubscriptionCenterCommentBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiChatSubscriptionCenterFunctionBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiChatSubscriptionCenterVipBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiChatTabBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiChatTabLayoutBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiChatTabRecentUserBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiFunctionBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiFunctionListBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiMasterInvitationBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiMoreFunctionBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiMusicCommentBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiRecommendInvitationBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiRingAlarmBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiShopMoreToolBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiShopToolBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiSubscriptionMenuBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAiTranslateBindingImpl;
import com.fenmelor.calmevik.databinding.ItemAudioTranslatingRecordBindingImpl;
import com.fenmelor.calmevik.databinding.ItemBestSkillBindingImpl;
import com.fenmelor.calmevik.databinding.ItemBluetoothAlarmBindingImpl;
import com.fenmelor.calmevik.databinding.ItemBuyCloudMenuBindingImpl;
import com.fenmelor.calmevik.databinding.ItemBuyOrderBindingImpl;
import com.fenmelor.calmevik.databinding.ItemCallingRecorderBindingImpl;
import com.fenmelor.calmevik.databinding.ItemChargingbinCategoryThemeBindingImpl;
import com.fenmelor.calmevik.databinding.ItemChargingbinThemeBindingImpl;
import com.fenmelor.calmevik.databinding.ItemConnectedBindingImpl;
import com.fenmelor.calmevik.databinding.ItemConnectedDeviceBindingImpl;
import com.fenmelor.calmevik.databinding.ItemConnectedUserDeviceBindingImpl;
import com.fenmelor.calmevik.databinding.ItemCouponsListBindingImpl;
import com.fenmelor.calmevik.databinding.ItemDetailsMusicModeBindingImpl;
import com.fenmelor.calmevik.databinding.ItemDetailsMusicModeBindingSw600dpImpl;
import com.fenmelor.calmevik.databinding.ItemDeviceTypeBindingImpl;
import com.fenmelor.calmevik.databinding.ItemDoubleDeviceBindingImpl;
import com.fenmelor.calmevik.databinding.ItemFindSongBindingImpl;
import com.fenmelor.calmevik.databinding.ItemFunctionListBindingImpl;
import com.fenmelor.calmevik.databinding.ItemGptChatThemeBindingImpl;
import com.fenmelor.calmevik.databinding.ItemHelpBindingImpl;
import com.fenmelor.calmevik.databinding.ItemHomeShopBindingImpl;
import com.fenmelor.calmevik.databinding.ItemHomeToolsBindingImpl;
import com.fenmelor.calmevik.databinding.ItemHotSongBindingImpl;
import com.fenmelor.calmevik.databinding.ItemLanguageGptSelectBindingImpl;
import com.fenmelor.calmevik.databinding.ItemLanguageSetBindingImpl;
import com.fenmelor.calmevik.databinding.ItemLifeSuggestBindingImpl;
import com.fenmelor.calmevik.databinding.ItemLightSettingBindingImpl;
import com.fenmelor.calmevik.databinding.ItemLoginCountryCodeBindingImpl;
import com.fenmelor.calmevik.databinding.ItemLrcShowBindingImpl;
import com.fenmelor.calmevik.databinding.ItemMusicDownloadingBindingImpl;
import com.fenmelor.calmevik.databinding.ItemMusicModeBindingImpl;
import com.fenmelor.calmevik.databinding.ItemMusicModeBindingSw600dpImpl;
import com.fenmelor.calmevik.databinding.ItemMyDevicesBindingImpl;
import com.fenmelor.calmevik.databinding.ItemNotifyListBindingImpl;
import com.fenmelor.calmevik.databinding.ItemPictureDetailBindingImpl;
import com.fenmelor.calmevik.databinding.ItemProductShowBindingImpl;
import com.fenmelor.calmevik.databinding.ItemRecommendShopBindingImpl;
import com.fenmelor.calmevik.databinding.ItemRecordDetailsBindingImpl;
import com.fenmelor.calmevik.databinding.ItemRecorderRecordBindingImpl;
import com.fenmelor.calmevik.databinding.ItemRecordingSummaryBindingImpl;
import com.fenmelor.calmevik.databinding.ItemRobotTypeBindingImpl;
import com.fenmelor.calmevik.databinding.ItemRoleCopyBindingImpl;
import com.fenmelor.calmevik.databinding.ItemRoleVoiceBindingImpl;
import com.fenmelor.calmevik.databinding.ItemSearchDeviceListBindingImpl;
import com.fenmelor.calmevik.databinding.ItemSearchMusicBindingImpl;
import com.fenmelor.calmevik.databinding.ItemSelectedSkillTipsBindingImpl;
import com.fenmelor.calmevik.databinding.ItemShopAddressBindingImpl;
import com.fenmelor.calmevik.databinding.ItemShopBottomMenuBindingImpl;
import com.fenmelor.calmevik.databinding.ItemShopClassifyBindingImpl;
import com.fenmelor.calmevik.databinding.ItemShopTopMenuBindingImpl;
import com.fenmelor.calmevik.databinding.ItemSkillDetailsInnerBindingImpl;
import com.fenmelor.calmevik.databinding.ItemSkillDetailsOuterBindingImpl;
import com.fenmelor.calmevik.databinding.ItemSkillTypeBindingImpl;
import com.fenmelor.calmevik.databinding.ItemSleepMusicPlanDetailBindingImpl;
import com.fenmelor.calmevik.databinding.ItemSleepOptionBindingImpl;
import com.fenmelor.calmevik.databinding.ItemTableStyleBindingImpl;
import com.fenmelor.calmevik.databinding.ItemTableTopBindingImpl;
import com.fenmelor.calmevik.databinding.ItemToBeSelectedBindingImpl;
import com.fenmelor.calmevik.databinding.ItemTranslateRecordBindingImpl;
import com.fenmelor.calmevik.databinding.ItemVoiceAssistantBindingImpl;
import com.fenmelor.calmevik.databinding.ItemWhiteNoiseBindingImpl;
import com.fenmelor.calmevik.databinding.ItemWhiteNoiseListBindingImpl;
import com.fenmelor.calmevik.databinding.ItemWhiteNoiseMoreBindingImpl;
import com.fenmelor.calmevik.databinding.ItemWithdrawalRecordsBindingImpl;
import com.fenmelor.calmevik.databinding.LayoutAiBrainExportSheetBindingImpl;
import com.fenmelor.calmevik.databinding.LayoutAiBrainLanguageSheetBindingImpl;
import com.fenmelor.calmevik.databinding.LayoutAiBrainStartAnalyzeSheetBindingImpl;
import com.fenmelor.calmevik.databinding.LayoutAudioTranslatingBindingImpl;
import com.fenmelor.calmevik.databinding.LayoutFloatingRecordingBindingImpl;
import com.fenmelor.calmevik.databinding.LayoutMusicExclusiveXinBindingImpl;
import com.fenmelor.calmevik.databinding.LayoutRecordCloudSpaceSheetBindingImpl;
import com.fenmelor.calmevik.databinding.MusicNoNetworkBindingImpl;
import com.fenmelor.calmevik.databinding.ScaleImageProgressViewBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns a layout id plus the tag on a root view into the matching binding class for one of the
 * activity layouts imported above. Ids 1 to 50 run in alphabetical order of layout name. Each id
 * has to stay in step with whatever supplies internalId, or a view gets bound with another
 * layout's binding class.
 *
 * Maps layout ids and root view tags to the generated binding classes of this package. Every
 * branch either builds a new binding from the given component and view or throws. No instance is
 * cached or reused, so each call returns a fresh object.
 *
 * Maps numeric layout ids to the binding classes imported above. Each binding is built from the
 * given component and the already inflated root view.
 *
 * Resolves a binding class for a view from a numeric layout id plus the tag stored on the view's
 * root. This class holds the mapping for ids 151 to 200 in internalGetViewDataBinding3. The id
 * selects the case, and the tag confirms which layout file, and for some layouts which resource
 * folder, the view actually came from.
 *
 * Turns inflated item-layout views into their generated binding objects. This part covers only the
 * item_* layouts with internal ids 201 to 250. Each id maps to one binding class, except ids 212
 * and 229, which map to two.
 *
 * The shown part of this mapper is a string-to-layout-ID table. Each key is the resource folder, a
 * slash, the layout file name and the suffix "_0". The value is the matching R.layout constant. A
 * lookup must spell the key in exactly this form, since HashMap matches whole strings and returns
 * null for anything else.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are dense and start at 1, because getDataBinder treats the 0 that
   * SparseIntArray.get returns for a missing key as "not a layout of this mapper". These constants
   * are read only in the static block that fills INTERNAL_LAYOUT_ID_LOOKUP. The band methods
   * repeat the same numbers as literal case labels, so a constant and its case label have to
   * change together, or the layout reaches another layout's binding class.
   */
  private static final int LAYOUT_ACTIVITYAIBOX = 1;

  /**
   * Id 2 falls in band 0 because (2 - 1) / 50 is 0 in integer division, so
   * internalGetViewDataBinding0 builds its binding.
   */
  private static final int LAYOUT_ACTIVITYAIBRAINASKQUESTION = 2;

  private static final int LAYOUT_ACTIVITYAIBRAINRECORDING = 3;

  private static final int LAYOUT_ACTIVITYAIBRAINSEARCH = 4;

  private static final int LAYOUT_ACTIVITYAIBRAINSUMMARYDETAIL = 5;

  private static final int LAYOUT_ACTIVITYAICHATCOPY = 6;

  private static final int LAYOUT_ACTIVITYAICHATCOUPON = 7;

  private static final int LAYOUT_ACTIVITYAICHATGPT = 8;

  private static final int LAYOUT_ACTIVITYAICHATGPTXIN2 = 9;

  private static final int LAYOUT_ACTIVITYAICHATLIGHT = 10;

  private static final int LAYOUT_ACTIVITYAICHATPICTUREDETAIL = 11;

  private static final int LAYOUT_ACTIVITYAICHATSEARCH = 12;

  private static final int LAYOUT_ACTIVITYAICHATSUBSCRIPTIONCENTER = 13;

  private static final int LAYOUT_ACTIVITYAIMASTER = 14;

  private static final int LAYOUT_ACTIVITYAIMUSICDOWNLOADLIST = 15;

  private static final int LAYOUT_ACTIVITYAIMUSICLOCALLIST = 16;

  private static final int LAYOUT_ACTIVITYAIMUSICMY = 17;

  private static final int LAYOUT_ACTIVITYAIMUSICPLAYLIST = 18;

  private static final int LAYOUT_ACTIVITYAIRECOMMENDATIONOFFICER = 19;

  private static final int LAYOUT_ACTIVITYAIRECORDERDETAILS = 20;

  private static final int LAYOUT_ACTIVITYAIROLECHAT = 21;

  /**
   * Id 22 gives 21 / 50 = 0, so this layout is also resolved by the first band method. Its case
   * accepts exactly one tag.
   */
  private static final int LAYOUT_ACTIVITYAITRANSLATE = 22;

  private static final int LAYOUT_ACTIVITYAUDIOTRANSLATEDETAILS = 23;

  private static final int LAYOUT_ACTIVITYAUDIOTRANSLATING = 24;

  private static final int LAYOUT_ACTIVITYAUDIOTRANSLATINGRECORD = 25;

  private static final int LAYOUT_ACTIVITYBOXORDERCONFIRM = 26;

  private static final int LAYOUT_ACTIVITYCALLINGRECORDING = 27;

  private static final int LAYOUT_ACTIVITYCOMMITAIRECOMMENDATIONOFFICER = 28;

  private static final int LAYOUT_ACTIVITYCONFIRMORDERCASH = 29;

  /**
   * Id 30 is dispatched to band 0 like every id up to 50. Its case accepts exactly one
   * default-folder tag and throws for any other.
   */
  private static final int LAYOUT_ACTIVITYDIALOG = 30;

  private static final int LAYOUT_ACTIVITYEARPHONEWITHCHARGINGBIN = 31;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 32;

  private static final int LAYOUT_ACTIVITYFUNCTIONLIST = 33;

  private static final int LAYOUT_ACTIVITYGETAIRECOMMENDATIONOFFICER = 34;

  private static final int LAYOUT_ACTIVITYHEALTHSCENE = 35;

  private static final int LAYOUT_ACTIVITYHELPANDFEEDBACK = 36;

  private static final int LAYOUT_ACTIVITYKEYFUNCTIONSETTING = 37;

  private static final int LAYOUT_ACTIVITYLOGINBINDPHONE = 38;

  private static final int LAYOUT_ACTIVITYLOGINMETHOD = 39;

  private static final int LAYOUT_ACTIVITYLOGINXIN = 40;

  private static final int LAYOUT_ACTIVITYNEWAISUBSCRIPTION = 41;

  private static final int LAYOUT_ACTIVITYORDERRESULT = 42;

  private static final int LAYOUT_ACTIVITYPICTUREDETAIL = 43;

  private static final int LAYOUT_ACTIVITYPOINTSDETAILS = 44;

  private static final int LAYOUT_ACTIVITYRECORDERDETAILS = 45;

  private static final int LAYOUT_ACTIVITYRECORDERRECORD = 46;

  private static final int LAYOUT_ACTIVITYRECORDINGSUMMARY = 47;

  private static final int LAYOUT_ACTIVITYSEARCHEARPHONE = 48;

  private static final int LAYOUT_ACTIVITYSEARCHEARPHONENEW = 49;

  /**
   * Id 50 closes band 0, since 49 / 50 = 0, while 51 below gives 50 / 50 = 1. The band edge
   * therefore lies between these two constants. The case for 50 must stay in
   * internalGetViewDataBinding0, and 51 must open internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYSHOPADDRESSMANAGE = 50;

  /**
   * This is the first id of band 1, since (51 - 1) / 50 = 1. Its case is the first label in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYSHOPCLASSIFYCOMMODITY = 51;

  private static final int LAYOUT_ACTIVITYSHOPCOMMODITYS = 52;

  private static final int LAYOUT_ACTIVITYSHOPORDER = 53;

  private static final int LAYOUT_ACTIVITYSHOPORDERCONFIRMATION = 54;

  private static final int LAYOUT_ACTIVITYSHOPORDERDETAILS = 55;

  private static final int LAYOUT_ACTIVITYSHOPSEARCHCOMMODITY = 56;

  private static final int LAYOUT_ACTIVITYSLEEPCLOCKMUSICPLAY = 57;

  /**
   * Id 58 stands for one R.layout id backed by two files, one in the default folder and one in
   * layout-sw600dp. It gets a single id and a single table entry. Its case later accepts two tags
   * and builds one of two binding classes.
   */
  private static final int LAYOUT_ACTIVITYSLEEPCLOCKMUSICPLAY2 = 58;

  private static final int LAYOUT_ACTIVITYSOCKETAICHAT = 59;

  private static final int LAYOUT_ACTIVITYTEST = 60;

  private static final int LAYOUT_ACTIVITYTRANSLATEDETAILS = 61;

  private static final int LAYOUT_ACTIVITYTRANSLATEEXPLAIN = 62;

  private static final int LAYOUT_ACTIVITYTRANSLATERECORD = 63;

  private static final int LAYOUT_ACTIVITYVOICEWAKEUPSETTING = 64;

  private static final int LAYOUT_ACTIVITYWITHDRAWAL = 65;

  private static final int LAYOUT_ACTIVITYWITHDRAWALRECORDS = 66;

  private static final int LAYOUT_ACTIVITYWITHDRAWALRESULT = 67;

  /**
   * Id 68 opens the bottom-sheet layouts. 67 / 50 = 1 keeps it in band 1, next to the remaining
   * activity ids.
   */
  private static final int LAYOUT_BOTTOMSHEETDIALOGAICHATSEARCH = 68;

  private static final int LAYOUT_BOTTOMSHEETDIALOGCALMEVIKGPTCHAT = 69;

  private static final int LAYOUT_COMMONCOUPONEMPTYDATA = 70;

  private static final int LAYOUT_COMMONEMPTYDATA = 71;

  private static final int LAYOUT_COMMONNONETWORK = 72;

  private static final int LAYOUT_COMMONNOTFINDDATA = 73;

  private static final int LAYOUT_DIALOGAIMUSICCOMMENT = 74;

  private static final int LAYOUT_DIALOGBOTTOMAIMUSICACTION = 75;

  private static final int LAYOUT_DIALOGBOTTOMAIMUSICCREATIONS = 76;

  private static final int LAYOUT_DIALOGBOTTOMAIMUSICEDITINFO = 77;

  private static final int LAYOUT_DIALOGBOTTOMAIMUSICMYPLAYLIST = 78;

  private static final int LAYOUT_DIALOGBOTTOMAIMUSICNEWCOLLECT = 79;

  private static final int LAYOUT_DIALOGBUYCLOUDSPACE = 80;

  private static final int LAYOUT_DIALOGCONNECTSLEEPDEVICE = 81;

  private static final int LAYOUT_DIALOGDEVICEEQSET = 82;

  private static final int LAYOUT_DIALOGDEVICEGAMEMODESET = 83;

  private static final int LAYOUT_DIALOGEARMODE = 84;

  private static final int LAYOUT_DIALOGMOREACTION = 85;

  private static final int LAYOUT_DIALOGRECOVERYSLEEP = 86;

  private static final int LAYOUT_DIALOGRESETGETBEDTIME = 87;

  private static final int LAYOUT_DIALOGSEARCHEARPHONE = 88;

  private static final int LAYOUT_DIALOGSEARCHEARPHONENAV = 89;

  private static final int LAYOUT_DIALOGSETSLEEPCLOCK = 90;

  private static final int LAYOUT_DIALOGSETSLEEPTIMER = 91;

  private static final int LAYOUT_DIALOGSHOPCOMMODITY = 92;

  private static final int LAYOUT_DIALOGSLEEPCLOCKMUSICLIST = 93;

  private static final int LAYOUT_DIALOGSLEEPMUSICLIST = 94;

  private static final int LAYOUT_DIALOGVIPCARDCONVERSION = 95;

  private static final int LAYOUT_DIALOGWAKEUP = 96;

  private static final int LAYOUT_DIALOGWARNING = 97;

  /**
   * Ids 98 and 99 belong to the frag_ layouts, which sort ahead of the fragment_ names. 97 / 50
   * and 98 / 50 are both 1, so both stay in band 1.
   */
  private static final int LAYOUT_FRAGCLOCKMUSICONE = 98;

  private static final int LAYOUT_FRAGCLOCKMUSICTWO = 99;

  /**
   * Id 100 is the last id of band 1 because 99 / 50 = 1. This fragment layout is built in
   * internalGetViewDataBinding1, while the fragment ids from 101 go to band 2.
   */
  private static final int LAYOUT_FRAGMENTAIBOXCHILDREN = 100;

  /**
   * Band 2 starts here, since (101 - 1) / 50 = 2. The case for this id is the first label of
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTAIBOXCONTROL = 101;

  private static final int LAYOUT_FRAGMENTAIBOXMUSIC = 102;

  private static final int LAYOUT_FRAGMENTAIBOXSLEEP = 103;

  private static final int LAYOUT_FRAGMENTAIBRAIN = 104;

  private static final int LAYOUT_FRAGMENTAIBRAINSUMMARYCONTENT = 105;

  private static final int LAYOUT_FRAGMENTAICHAT = 106;

  private static final int LAYOUT_FRAGMENTAICHATTAB = 107;

  private static final int LAYOUT_FRAGMENTAIMOREFUNCTION = 108;

  private static final int LAYOUT_FRAGMENTAIMUSICLOCALLIST = 109;

  private static final int LAYOUT_FRAGMENTAIRINGWARNINGRECORD = 110;

  private static final int LAYOUT_FRAGMENTAISHOP = 111;

  private static final int LAYOUT_FRAGMENTBESTSKILL = 112;

  private static final int LAYOUT_FRAGMENTBLUETOOTHBOXALARMLIST = 113;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETAISHOP = 114;

  private static final int LAYOUT_FRAGMENTCATEGORYDISPLAY = 115;

  private static final int LAYOUT_FRAGMENTCHAT = 116;

  private static final int LAYOUT_FRAGMENTCOMMONLIST = 117;

  private static final int LAYOUT_FRAGMENTCONNECTED = 118;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 119;

  private static final int LAYOUT_FRAGMENTDEVICESETTINGV2 = 120;

  private static final int LAYOUT_FRAGMENTDOUBLECONNECTMANAGER = 121;

  private static final int LAYOUT_FRAGMENTEXPIRED = 122;

  private static final int LAYOUT_FRAGMENTHOMESHOP = 123;

  private static final int LAYOUT_FRAGMENTHOTSONGSHOW = 124;

  private static final int LAYOUT_FRAGMENTINFO = 125;

  private static final int LAYOUT_FRAGMENTKEYFUNCTIONSETTINGV2 = 126;

  private static final int LAYOUT_FRAGMENTMECOPY = 127;

  private static final int LAYOUT_FRAGMENTMINEDYNAMIC = 128;

  private static final int LAYOUT_FRAGMENTMINENEWUI = 129;

  private static final int LAYOUT_FRAGMENTNOTIFYLIST = 130;

  private static final int LAYOUT_FRAGMENTOBTAIN = 131;

  private static final int LAYOUT_FRAGMENTORDERLIST = 132;

  private static final int LAYOUT_FRAGMENTRECOMMENDCOURSE = 133;

  private static final int LAYOUT_FRAGMENTRECOMMENDCOURSETAB = 134;

  private static final int LAYOUT_FRAGMENTRESETPHOTO = 135;

  private static final int LAYOUT_FRAGMENTROLECALLING = 136;

  private static final int LAYOUT_FRAGMENTROLECUSTOM = 137;

  /**
   * Ids 138 and 139 sit out of alphabetical order among the fragment names. Order carries no
   * meaning for lookups. What matters is that this value, the table entry and the case label in
   * internalGetViewDataBinding2 agree.
   */
  private static final int LAYOUT_FRAGMENTCALMEVIKAITAB = 138;

  private static final int LAYOUT_FRAGMENTCALMEVIKHOME = 139;

  private static final int LAYOUT_FRAGMENTSCANDEVICE = 140;

  private static final int LAYOUT_FRAGMENTSCANNINGDEVICE = 141;

  private static final int LAYOUT_FRAGMENTSEARCHMUSIC = 142;

  private static final int LAYOUT_FRAGMENTSHOPRECOMMENDTAB = 143;

  private static final int LAYOUT_FRAGMENTSKILLDETAILS = 144;

  private static final int LAYOUT_FRAGMENTSLEEPEXOHOMEPAGE = 145;

  private static final int LAYOUT_FRAGMENTSLEEPHOME = 146;

  private static final int LAYOUT_FRAGMENTSLEEPMUSICEND = 147;

  private static final int LAYOUT_FRAGMENTSLEEPMUSICPLAY = 148;

  private static final int LAYOUT_FRAGMENTSLEEPPLAN = 149;

  /**
   * Id 150 ends band 2, since 149 / 50 = 2 once the remainder is dropped.
   */
  private static final int LAYOUT_FRAGMENTSLEEPPLANNEW = 150;

  /**
   * Band 3 starts here, since (151 - 1) / 50 = 3. internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_FRAGMENTSLEEPTIPSSHOW = 151;

  private static final int LAYOUT_FRAGMENTSONGFIND = 152;

  private static final int LAYOUT_FRAGMENTTOOLSCALSSIFY = 153;

  private static final int LAYOUT_FRAGMENTUSE = 154;

  private static final int LAYOUT_FRAGMENTWELCOMEPAGE3 = 155;

  private static final int LAYOUT_FRAGMENTWHITENOISE = 156;

  private static final int LAYOUT_FRAGMENTWHITENOISEMORE = 157;

  /**
   * Id 158 is the first item_ layout. Item ids run to 261 and so span bands 3, 4 and 5. The kind
   * of layout does not pick the method; only the number does.
   */
  private static final int LAYOUT_ITEMADAPTERALARM = 158;

  private static final int LAYOUT_ITEMADAPTERALARMVOICE = 159;

  private static final int LAYOUT_ITEMADAPTERAUDIOTRACK = 160;

  private static final int LAYOUT_ITEMADAPTERAUDIOTRACKDELETE = 161;

  private static final int LAYOUT_ITEMADAPTERCOLLECTFM = 162;

  /**
   * Id 163 has a sw600dp file behind the same R.layout id. Its case in band 3 checks the default
   * tag first and the sw600dp tag second.
   */
  private static final int LAYOUT_ITEMADAPTERGENERATE = 163;

  private static final int LAYOUT_ITEMADAPTERGENERATEMODEL = 164;

  private static final int LAYOUT_ITEMADAPTERMUSICSTYLE = 165;

  /**
   * Id 166 is another layout with a sw600dp file. It falls in band 3 because 165 / 50 = 3.
   */
  private static final int LAYOUT_ITEMADAPTERPOINTS = 166;

  private static final int LAYOUT_ITEMADAPTERPOINTSCENTER = 167;

  private static final int LAYOUT_ITEMADAPTERPOINTSDETAILS = 168;

  private static final int LAYOUT_ITEMADAPTERPOINTSEXPIRED = 169;

  private static final int LAYOUT_ITEMADAPTERPOINTSOBTAIN = 170;

  private static final int LAYOUT_ITEMADAPTERPOINTSUSE = 171;

  private static final int LAYOUT_ITEMAIBRAINASKQUESTION = 172;

  private static final int LAYOUT_ITEMAIBRAINSEARCHRESULT = 173;

  private static final int LAYOUT_ITEMAIBRAINTEMPLATE = 174;

  private static final int LAYOUT_ITEMAICHAT = 175;

  private static final int LAYOUT_ITEMAICHATCOUPON = 176;

  private static final int LAYOUT_ITEMAICHATGPT = 177;

  private static final int LAYOUT_ITEMAICHATMINEDYNAMIC = 178;

  private static final int LAYOUT_ITEMAICHATPICTUREDETAIL = 179;

  private static final int LAYOUT_ITEMAICHATPICTUREVIP = 180;

  private static final int LAYOUT_ITEMAICHATRECOMMENDCOUSERTAB = 181;

  private static final int LAYOUT_ITEMAICHATROBOT = 182;

  private static final int LAYOUT_ITEMAICHATSUBSCRIPTIONCENTERCOMMENT = 183;

  private static final int LAYOUT_ITEMAICHATSUBSCRIPTIONCENTERFUNCTION = 184;

  private static final int LAYOUT_ITEMAICHATSUBSCRIPTIONCENTERVIP = 185;

  private static final int LAYOUT_ITEMAICHATTAB = 186;

  private static final int LAYOUT_ITEMAICHATTABLAYOUT = 187;

  private static final int LAYOUT_ITEMAICHATTABRECENTUSER = 188;

  private static final int LAYOUT_ITEMAIFUNCTION = 189;

  private static final int LAYOUT_ITEMAIFUNCTIONLIST = 190;

  private static final int LAYOUT_ITEMAIMASTERINVITATION = 191;

  private static final int LAYOUT_ITEMAIMOREFUNCTION = 192;

  private static final int LAYOUT_ITEMAIMUSICCOMMENT = 193;

  private static final int LAYOUT_ITEMAIRECOMMENDINVITATION = 194;

  private static final int LAYOUT_ITEMAIRINGALARM = 195;

  private static final int LAYOUT_ITEMAISHOPMORETOOL = 196;

  private static final int LAYOUT_ITEMAISHOPTOOL = 197;

  private static final int LAYOUT_ITEMAISUBSCRIPTIONMENU = 198;

  private static final int LAYOUT_ITEMAITRANSLATE = 199;

  /**
   * Id 200 is the last id of band 3, because 199 / 50 = 3.
   */
  private static final int LAYOUT_ITEMAUDIOTRANSLATINGRECORD = 200;

  /**
   * Band 4 starts here, since (201 - 1) / 50 = 4. internalGetViewDataBinding4 writes its tag
   * checks in negated form, with the throw ahead of the constructor.
   */
  private static final int LAYOUT_ITEMBESTSKILL = 201;

  private static final int LAYOUT_ITEMBLUETOOTHALARM = 202;

  private static final int LAYOUT_ITEMBUYCLOUDMENU = 203;

  private static final int LAYOUT_ITEMBUYORDER = 204;

  private static final int LAYOUT_ITEMCALLINGRECORDER = 205;

  private static final int LAYOUT_ITEMCHARGINGBINCATEGORYTHEME = 206;

  private static final int LAYOUT_ITEMCHARGINGBINTHEME = 207;

  private static final int LAYOUT_ITEMCONNECTED = 208;

  private static final int LAYOUT_ITEMCONNECTEDDEVICE = 209;

  private static final int LAYOUT_ITEMCONNECTEDUSERDEVICE = 210;

  private static final int LAYOUT_ITEMCOUPONSLIST = 211;

  /**
   * Id 212 also has a sw600dp file. In band 4 its case must test the sw600dp tag before the
   * negated default test, because that negated test throws for every other string.
   */
  private static final int LAYOUT_ITEMDETAILSMUSICMODE = 212;

  private static final int LAYOUT_ITEMDEVICETYPE = 213;

  private static final int LAYOUT_ITEMDOUBLEDEVICE = 214;

  private static final int LAYOUT_ITEMFINDSONG = 215;

  private static final int LAYOUT_ITEMFUNCTIONLIST = 216;

  private static final int LAYOUT_ITEMGPTCHATTHEME = 217;

  private static final int LAYOUT_ITEMHELP = 218;

  private static final int LAYOUT_ITEMHOMESHOP = 219;

  private static final int LAYOUT_ITEMHOMETOOLS = 220;

  private static final int LAYOUT_ITEMHOTSONG = 221;

  private static final int LAYOUT_ITEMLANGUAGEGPTSELECT = 222;

  private static final int LAYOUT_ITEMLANGUAGESET = 223;

  private static final int LAYOUT_ITEMLIFESUGGEST = 224;

  private static final int LAYOUT_ITEMLIGHTSETTING = 225;

  private static final int LAYOUT_ITEMLOGINCOUNTRYCODE = 226;

  private static final int LAYOUT_ITEMLRCSHOW = 227;

  private static final int LAYOUT_ITEMMUSICDOWNLOADING = 228;

  /**
   * Id 229 is the last of the five layouts with a sw600dp file. It is handled the same way as 212,
   * with the sw600dp test ahead of the negated default test.
   */
  private static final int LAYOUT_ITEMMUSICMODE = 229;

  private static final int LAYOUT_ITEMMYDEVICES = 230;

  private static final int LAYOUT_ITEMNOTIFYLIST = 231;

  private static final int LAYOUT_ITEMPICTUREDETAIL = 232;

  private static final int LAYOUT_ITEMPRODUCTSHOW = 233;

  private static final int LAYOUT_ITEMRECOMMENDSHOP = 234;

  private static final int LAYOUT_ITEMRECORDDETAILS = 235;

  private static final int LAYOUT_ITEMRECORDERRECORD = 236;

  private static final int LAYOUT_ITEMRECORDINGSUMMARY = 237;

  private static final int LAYOUT_ITEMROBOTTYPE = 238;

  private static final int LAYOUT_ITEMROLECOPY = 239;

  private static final int LAYOUT_ITEMROLEVOICE = 240;

  private static final int LAYOUT_ITEMSEARCHDEVICELIST = 241;

  private static final int LAYOUT_ITEMSEARCHMUSIC = 242;

  private static final int LAYOUT_ITEMSELECTEDSKILLTIPS = 243;

  private static final int LAYOUT_ITEMSHOPADDRESS = 244;

  private static final int LAYOUT_ITEMSHOPBOTTOMMENU = 245;

  private static final int LAYOUT_ITEMSHOPCLASSIFY = 246;

  private static final int LAYOUT_ITEMSHOPTOPMENU = 247;

  private static final int LAYOUT_ITEMSKILLDETAILSINNER = 248;

  private static final int LAYOUT_ITEMSKILLDETAILSOUTER = 249;

  /**
   * Id 250 closes band 4, since 249 / 50 = 4.
   */
  private static final int LAYOUT_ITEMSKILLTYPE = 250;

  /**
   * Band 5 starts here, since 250 / 50 = 5. Its cases live in internalGetViewDataBinding5.
   */
  private static final int LAYOUT_ITEMSLEEPMUSICPLANDETAIL = 251;

  private static final int LAYOUT_ITEMSLEEPOPTION = 252;

  private static final int LAYOUT_ITEMTABLESTYLE = 253;

  private static final int LAYOUT_ITEMTABLETOP = 254;

  private static final int LAYOUT_ITEMTOBESELECTED = 255;

  private static final int LAYOUT_ITEMTRANSLATERECORD = 256;

  private static final int LAYOUT_ITEMVOICEASSISTANT = 257;

  private static final int LAYOUT_ITEMWHITENOISE = 258;

  private static final int LAYOUT_ITEMWHITENOISELIST = 259;

  private static final int LAYOUT_ITEMWHITENOISEMORE = 260;

  private static final int LAYOUT_ITEMWITHDRAWALRECORDS = 261;

  private static final int LAYOUT_LAYOUTAIBRAINEXPORTSHEET = 262;

  private static final int LAYOUT_LAYOUTAIBRAINLANGUAGESHEET = 263;

  private static final int LAYOUT_LAYOUTAIBRAINSTARTANALYZESHEET = 264;

  private static final int LAYOUT_LAYOUTAUDIOTRANSLATING = 265;

  private static final int LAYOUT_LAYOUTFLOATINGRECORDING = 266;

  private static final int LAYOUT_LAYOUTMUSICEXCLUSIVEXIN = 267;

  private static final int LAYOUT_LAYOUTRECORDCLOUDSPACESHEET = 268;

  private static final int LAYOUT_MUSICNONETWORK = 269;

  /**
   * This is the highest id and matches the capacity passed to the SparseIntArray below. It maps to
   * band 5 because 269 / 50 = 5. A new constant of 301 or more would compute band 6, which
   * getDataBinder has no case for, so that layout would get null back.
   */
  private static final int LAYOUT_SCALEIMAGEPROGRESSVIEW = 270;

  /**
   * Keyed by the Android R.layout resource id, valued by the internal ids above. SparseIntArray
   * keeps its keys sorted and searches them by binary search. Its get returns 0 for a missing key,
   * which is how getDataBinder recognises a layout it does not own. The capacity of 270 equals the
   * number of put calls below. The five layouts with a sw600dp file still add one key each,
   * because both of their files share one R.layout id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(270);

  static {
    // Runs once, during class initialisation, so the table is complete before any getDataBinder
    // call on an instance reads it. Each put ties one R.layout constant to one internal id. A
    // repeated key would overwrite the earlier value and leave the first layout unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_ai_box, LAYOUT_ACTIVITYAIBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_ai_brain_ask_question, LAYOUT_ACTIVITYAIBRAINASKQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_ai_brain_recording, LAYOUT_ACTIVITYAIBRAINRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_ai_brain_search, LAYOUT_ACTIVITYAIBRAINSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_ai_brain_summary_detail, LAYOUT_ACTIVITYAIBRAINSUMMARYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_ai_chat_copy, LAYOUT_ACTIVITYAICHATCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_ai_chat_coupon, LAYOUT_ACTIVITYAICHATCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_ai_chat_gpt, LAYOUT_ACTIVITYAICHATGPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_ai_chat_gpt_xin2, LAYOUT_ACTIVITYAICHATGPTXIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_ai_chat_light, LAYOUT_ACTIVITYAICHATLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_ai_chat_picture_detail, LAYOUT_ACTIVITYAICHATPICTUREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_ai_chat_search, LAYOUT_ACTIVITYAICHATSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_ai_chat_subscription_center, LAYOUT_ACTIVITYAICHATSUBSCRIPTIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_ai_master, LAYOUT_ACTIVITYAIMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_ai_music_download_list, LAYOUT_ACTIVITYAIMUSICDOWNLOADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_ai_music_local_list, LAYOUT_ACTIVITYAIMUSICLOCALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_ai_music_my, LAYOUT_ACTIVITYAIMUSICMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_ai_music_play_list, LAYOUT_ACTIVITYAIMUSICPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_ai_recommendation_officer, LAYOUT_ACTIVITYAIRECOMMENDATIONOFFICER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_ai_recorder_details, LAYOUT_ACTIVITYAIRECORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_ai_role_chat, LAYOUT_ACTIVITYAIROLECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_ai_translate, LAYOUT_ACTIVITYAITRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_audio_translate_details, LAYOUT_ACTIVITYAUDIOTRANSLATEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_audio_translating, LAYOUT_ACTIVITYAUDIOTRANSLATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_audio_translating_record, LAYOUT_ACTIVITYAUDIOTRANSLATINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_box_order_confirm, LAYOUT_ACTIVITYBOXORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_calling_recording, LAYOUT_ACTIVITYCALLINGRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_commit_ai_recommendation_officer, LAYOUT_ACTIVITYCOMMITAIRECOMMENDATIONOFFICER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_confirm_order_cash, LAYOUT_ACTIVITYCONFIRMORDERCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_dialog, LAYOUT_ACTIVITYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_earphone_with_chargingbin, LAYOUT_ACTIVITYEARPHONEWITHCHARGINGBIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_function_list, LAYOUT_ACTIVITYFUNCTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_get_ai_recommendation_officer, LAYOUT_ACTIVITYGETAIRECOMMENDATIONOFFICER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_health_scene, LAYOUT_ACTIVITYHEALTHSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_help_and_feedback, LAYOUT_ACTIVITYHELPANDFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_key_function_setting, LAYOUT_ACTIVITYKEYFUNCTIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_login_bind_phone, LAYOUT_ACTIVITYLOGINBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_login_method, LAYOUT_ACTIVITYLOGINMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_login_xin, LAYOUT_ACTIVITYLOGINXIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_new_ai_subscription, LAYOUT_ACTIVITYNEWAISUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_order_result, LAYOUT_ACTIVITYORDERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_picture_detail, LAYOUT_ACTIVITYPICTUREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_points_details, LAYOUT_ACTIVITYPOINTSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_recorder_details, LAYOUT_ACTIVITYRECORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_recorder_record, LAYOUT_ACTIVITYRECORDERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_recording_summary, LAYOUT_ACTIVITYRECORDINGSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_search_earphone, LAYOUT_ACTIVITYSEARCHEARPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_search_earphone_new, LAYOUT_ACTIVITYSEARCHEARPHONENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_shop_address_manage, LAYOUT_ACTIVITYSHOPADDRESSMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_shop_classify_commodity, LAYOUT_ACTIVITYSHOPCLASSIFYCOMMODITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_shop_commoditys, LAYOUT_ACTIVITYSHOPCOMMODITYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_shop_order, LAYOUT_ACTIVITYSHOPORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_shop_order_confirmation, LAYOUT_ACTIVITYSHOPORDERCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_shop_order_details, LAYOUT_ACTIVITYSHOPORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_shop_search_commodity, LAYOUT_ACTIVITYSHOPSEARCHCOMMODITY);
    // Ids 57 and 58 are separate layouts with their own R.layout ids. Only the second has a
    // sw600dp file, so only case 58 checks two tags.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_sleep_clock_music_play, LAYOUT_ACTIVITYSLEEPCLOCKMUSICPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_sleep_clock_music_play2, LAYOUT_ACTIVITYSLEEPCLOCKMUSICPLAY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_socket_ai_chat, LAYOUT_ACTIVITYSOCKETAICHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_translate_details, LAYOUT_ACTIVITYTRANSLATEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_translate_explain, LAYOUT_ACTIVITYTRANSLATEEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_translate_record, LAYOUT_ACTIVITYTRANSLATERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_voice_wakeup_setting, LAYOUT_ACTIVITYVOICEWAKEUPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_withdrawal, LAYOUT_ACTIVITYWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_withdrawal_records, LAYOUT_ACTIVITYWITHDRAWALRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.activity_withdrawal_result, LAYOUT_ACTIVITYWITHDRAWALRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.bottom_sheet_dialog_ai_chat_search, LAYOUT_BOTTOMSHEETDIALOGAICHATSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.bottom_sheet_dialog_calmevik_gpt_chat, LAYOUT_BOTTOMSHEETDIALOGCALMEVIKGPTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.common_coupon_empty_data, LAYOUT_COMMONCOUPONEMPTYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.common_empty_data, LAYOUT_COMMONEMPTYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.common_no_network, LAYOUT_COMMONNONETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.common_not_find_data, LAYOUT_COMMONNOTFINDDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.dialog_ai_music_comment, LAYOUT_DIALOGAIMUSICCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.dialog_bottom_ai_music_action, LAYOUT_DIALOGBOTTOMAIMUSICACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.dialog_bottom_ai_music_creations, LAYOUT_DIALOGBOTTOMAIMUSICCREATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.dialog_bottom_ai_music_edit_info, LAYOUT_DIALOGBOTTOMAIMUSICEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.dialog_bottom_ai_music_my_playlist, LAYOUT_DIALOGBOTTOMAIMUSICMYPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.dialog_bottom_ai_music_new_collect, LAYOUT_DIALOGBOTTOMAIMUSICNEWCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.dialog_buy_cloud_space, LAYOUT_DIALOGBUYCLOUDSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.dialog_connect_sleep_device, LAYOUT_DIALOGCONNECTSLEEPDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.dialog_device_eq_set, LAYOUT_DIALOGDEVICEEQSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.dialog_device_game_mode_set, LAYOUT_DIALOGDEVICEGAMEMODESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.dialog_ear_mode, LAYOUT_DIALOGEARMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.dialog_more_action, LAYOUT_DIALOGMOREACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.dialog_recovery_sleep, LAYOUT_DIALOGRECOVERYSLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.dialog_reset_getbed_time, LAYOUT_DIALOGRESETGETBEDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.dialog_search_earphone, LAYOUT_DIALOGSEARCHEARPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.dialog_search_earphone_nav, LAYOUT_DIALOGSEARCHEARPHONENAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.dialog_set_sleep_clock, LAYOUT_DIALOGSETSLEEPCLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.dialog_set_sleep_timer, LAYOUT_DIALOGSETSLEEPTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.dialog_shop_commodity, LAYOUT_DIALOGSHOPCOMMODITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.dialog_sleep_clock_music_list, LAYOUT_DIALOGSLEEPCLOCKMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.dialog_sleep_music_list, LAYOUT_DIALOGSLEEPMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.dialog_vip_card_conversion, LAYOUT_DIALOGVIPCARDCONVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.dialog_wake_up, LAYOUT_DIALOGWAKEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.dialog_warning, LAYOUT_DIALOGWARNING);
    // The frag_ entries come before fragment_ in name order, which is why they received 98 and 99.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.frag_clock_music_one, LAYOUT_FRAGCLOCKMUSICONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.frag_clock_music_two, LAYOUT_FRAGCLOCKMUSICTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_ai_box_children, LAYOUT_FRAGMENTAIBOXCHILDREN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_ai_box_control, LAYOUT_FRAGMENTAIBOXCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_ai_box_music, LAYOUT_FRAGMENTAIBOXMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_ai_box_sleep, LAYOUT_FRAGMENTAIBOXSLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_ai_brain, LAYOUT_FRAGMENTAIBRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_ai_brain_summary_content, LAYOUT_FRAGMENTAIBRAINSUMMARYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_ai_chat, LAYOUT_FRAGMENTAICHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_ai_chat_tab, LAYOUT_FRAGMENTAICHATTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_ai_more_function, LAYOUT_FRAGMENTAIMOREFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_ai_music_local_list, LAYOUT_FRAGMENTAIMUSICLOCALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_ai_ring_warning_record, LAYOUT_FRAGMENTAIRINGWARNINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_ai_shop, LAYOUT_FRAGMENTAISHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_best_skill, LAYOUT_FRAGMENTBESTSKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_bluetooth_box_alarm_list, LAYOUT_FRAGMENTBLUETOOTHBOXALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_bottom_sheet_ai_shop, LAYOUT_FRAGMENTBOTTOMSHEETAISHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_category_display, LAYOUT_FRAGMENTCATEGORYDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_common_list, LAYOUT_FRAGMENTCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_connected, LAYOUT_FRAGMENTCONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_device_setting_v2, LAYOUT_FRAGMENTDEVICESETTINGV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_double_connect_manager, LAYOUT_FRAGMENTDOUBLECONNECTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_expired, LAYOUT_FRAGMENTEXPIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_home_shop, LAYOUT_FRAGMENTHOMESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_hot_song_show, LAYOUT_FRAGMENTHOTSONGSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_key_function_setting_v2, LAYOUT_FRAGMENTKEYFUNCTIONSETTINGV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_me_copy, LAYOUT_FRAGMENTMECOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_mine_dynamic, LAYOUT_FRAGMENTMINEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_mine_newui, LAYOUT_FRAGMENTMINENEWUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_notify_list, LAYOUT_FRAGMENTNOTIFYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_obtain, LAYOUT_FRAGMENTOBTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_recommend_course, LAYOUT_FRAGMENTRECOMMENDCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_recommend_course_tab, LAYOUT_FRAGMENTRECOMMENDCOURSETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_reset_photo, LAYOUT_FRAGMENTRESETPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_role_calling, LAYOUT_FRAGMENTROLECALLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_role_custom, LAYOUT_FRAGMENTROLECUSTOM);
    // This put and the next give ids 138 and 139, outside the alphabetical run. The number stored
    // here is what getDataBinder dispatches on, so it must match the case labels 138 and 139 in
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_calmevik_ai_tab, LAYOUT_FRAGMENTCALMEVIKAITAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_calmevik_home, LAYOUT_FRAGMENTCALMEVIKHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_scan_device, LAYOUT_FRAGMENTSCANDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_scanning_device, LAYOUT_FRAGMENTSCANNINGDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_search_music, LAYOUT_FRAGMENTSEARCHMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_shop_recommend_tab, LAYOUT_FRAGMENTSHOPRECOMMENDTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_skill_details, LAYOUT_FRAGMENTSKILLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_sleep_exo_home_page, LAYOUT_FRAGMENTSLEEPEXOHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_sleep_home, LAYOUT_FRAGMENTSLEEPHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_sleep_music_end, LAYOUT_FRAGMENTSLEEPMUSICEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_sleep_musicplay, LAYOUT_FRAGMENTSLEEPMUSICPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_sleep_plan, LAYOUT_FRAGMENTSLEEPPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_sleep_plan_new, LAYOUT_FRAGMENTSLEEPPLANNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_sleep_tips_show, LAYOUT_FRAGMENTSLEEPTIPSSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_song_find, LAYOUT_FRAGMENTSONGFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_tools_calssify, LAYOUT_FRAGMENTTOOLSCALSSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_use, LAYOUT_FRAGMENTUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_welcome_page3, LAYOUT_FRAGMENTWELCOMEPAGE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_white_noise, LAYOUT_FRAGMENTWHITENOISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.fragment_white_noise_more, LAYOUT_FRAGMENTWHITENOISEMORE);
    // This is the first item_ entry, id 158. From here on every put maps an item layout, across
    // the last three bands.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_adapter_alarm, LAYOUT_ITEMADAPTERALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_adapter_alarm_voice, LAYOUT_ITEMADAPTERALARMVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_adapter_audio_track, LAYOUT_ITEMADAPTERAUDIOTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_adapter_audio_track_delete, LAYOUT_ITEMADAPTERAUDIOTRACKDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_adapter_collect_fm, LAYOUT_ITEMADAPTERCOLLECTFM);
    // One entry covers both the default and the sw600dp file of this layout, since they share an
    // R.layout id. Case 163 picks the binding class from the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_adapter_generate, LAYOUT_ITEMADAPTERGENERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_adapter_generate_model, LAYOUT_ITEMADAPTERGENERATEMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_adapter_music_style, LAYOUT_ITEMADAPTERMUSICSTYLE);
    // The same single-entry rule holds for id 166. The tag later decides between
    // ItemAdapterPointsBindingImpl and its Sw600dp class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_adapter_points, LAYOUT_ITEMADAPTERPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_adapter_points_center, LAYOUT_ITEMADAPTERPOINTSCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_adapter_points_details, LAYOUT_ITEMADAPTERPOINTSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_adapter_points_expired, LAYOUT_ITEMADAPTERPOINTSEXPIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_adapter_points_obtain, LAYOUT_ITEMADAPTERPOINTSOBTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_adapter_points_use, LAYOUT_ITEMADAPTERPOINTSUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_brain_ask_question, LAYOUT_ITEMAIBRAINASKQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_brain_search_result, LAYOUT_ITEMAIBRAINSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_brain_template, LAYOUT_ITEMAIBRAINTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_chat, LAYOUT_ITEMAICHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_chat_coupon, LAYOUT_ITEMAICHATCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_chat_gpt, LAYOUT_ITEMAICHATGPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_chat_mine_dynamic, LAYOUT_ITEMAICHATMINEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_chat_picture_detail, LAYOUT_ITEMAICHATPICTUREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_chat_picture_vip, LAYOUT_ITEMAICHATPICTUREVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_chat_recommend_couser_tab, LAYOUT_ITEMAICHATRECOMMENDCOUSERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_chat_robot, LAYOUT_ITEMAICHATROBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_chat_subscription_center_comment, LAYOUT_ITEMAICHATSUBSCRIPTIONCENTERCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_chat_subscription_center_function, LAYOUT_ITEMAICHATSUBSCRIPTIONCENTERFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_chat_subscription_center_vip, LAYOUT_ITEMAICHATSUBSCRIPTIONCENTERVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_chat_tab, LAYOUT_ITEMAICHATTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_chat_tab_layout, LAYOUT_ITEMAICHATTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_chat_tab_recent_user, LAYOUT_ITEMAICHATTABRECENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_function, LAYOUT_ITEMAIFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_function_list, LAYOUT_ITEMAIFUNCTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_master_invitation, LAYOUT_ITEMAIMASTERINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_more_function, LAYOUT_ITEMAIMOREFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_music_comment, LAYOUT_ITEMAIMUSICCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_recommend_invitation, LAYOUT_ITEMAIRECOMMENDINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_ring_alarm, LAYOUT_ITEMAIRINGALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_shop_more_tool, LAYOUT_ITEMAISHOPMORETOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_shop_tool, LAYOUT_ITEMAISHOPTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_subscription_menu, LAYOUT_ITEMAISUBSCRIPTIONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_ai_translate, LAYOUT_ITEMAITRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_audio_translating_record, LAYOUT_ITEMAUDIOTRANSLATINGRECORD);
    // Ids from 201 onward fall in band 4; for this entry (201 - 1) / 50 = 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_best_skill, LAYOUT_ITEMBESTSKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_bluetooth_alarm, LAYOUT_ITEMBLUETOOTHALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_buy_cloud_menu, LAYOUT_ITEMBUYCLOUDMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_buy_order, LAYOUT_ITEMBUYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_calling_recorder, LAYOUT_ITEMCALLINGRECORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_chargingbin_category_theme, LAYOUT_ITEMCHARGINGBINCATEGORYTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_chargingbin_theme, LAYOUT_ITEMCHARGINGBINTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_connected, LAYOUT_ITEMCONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_connected_device, LAYOUT_ITEMCONNECTEDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_connected_user_device, LAYOUT_ITEMCONNECTEDUSERDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_coupons_list, LAYOUT_ITEMCOUPONSLIST);
    // Id 212 again covers two files through one key. The view's tag separates them in band 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_details_music_mode, LAYOUT_ITEMDETAILSMUSICMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_device_type, LAYOUT_ITEMDEVICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_double_device, LAYOUT_ITEMDOUBLEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_find_song, LAYOUT_ITEMFINDSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_function_list, LAYOUT_ITEMFUNCTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_gpt_chat_theme, LAYOUT_ITEMGPTCHATTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_help, LAYOUT_ITEMHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_home_shop, LAYOUT_ITEMHOMESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_home_tools, LAYOUT_ITEMHOMETOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_hot_song, LAYOUT_ITEMHOTSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_language_gpt_select, LAYOUT_ITEMLANGUAGEGPTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_language_set, LAYOUT_ITEMLANGUAGESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_life_suggest, LAYOUT_ITEMLIFESUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_light_setting, LAYOUT_ITEMLIGHTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_login_country_code, LAYOUT_ITEMLOGINCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_lrc_show, LAYOUT_ITEMLRCSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_music_downloading, LAYOUT_ITEMMUSICDOWNLOADING);
    // Id 229 uses the same arrangement as 212: one key here, two accepted tags in its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_music_mode, LAYOUT_ITEMMUSICMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_my_devices, LAYOUT_ITEMMYDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_notify_list, LAYOUT_ITEMNOTIFYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_picture_detail, LAYOUT_ITEMPICTUREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_product_show, LAYOUT_ITEMPRODUCTSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_recommend_shop, LAYOUT_ITEMRECOMMENDSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_record_details, LAYOUT_ITEMRECORDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_recorder_record, LAYOUT_ITEMRECORDERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_recording_summary, LAYOUT_ITEMRECORDINGSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_robot_type, LAYOUT_ITEMROBOTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_role_copy, LAYOUT_ITEMROLECOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_role_voice, LAYOUT_ITEMROLEVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_search_device_list, LAYOUT_ITEMSEARCHDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_search_music, LAYOUT_ITEMSEARCHMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_selected_skill_tips, LAYOUT_ITEMSELECTEDSKILLTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_shop_address, LAYOUT_ITEMSHOPADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_shop_bottom_menu, LAYOUT_ITEMSHOPBOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_shop_classify, LAYOUT_ITEMSHOPCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_shop_top_menu, LAYOUT_ITEMSHOPTOPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_skill_details_inner, LAYOUT_ITEMSKILLDETAILSINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_skill_details_outer, LAYOUT_ITEMSKILLDETAILSOUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_skill_type, LAYOUT_ITEMSKILLTYPE);
    // This is the first entry of band 5, since (251 - 1) / 50 = 5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_sleep_music_plan_detail, LAYOUT_ITEMSLEEPMUSICPLANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_sleep_option, LAYOUT_ITEMSLEEPOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_table_style, LAYOUT_ITEMTABLESTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_table_top, LAYOUT_ITEMTABLETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_to_be_selected, LAYOUT_ITEMTOBESELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_translate_record, LAYOUT_ITEMTRANSLATERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_voice_assistant, LAYOUT_ITEMVOICEASSISTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_white_noise, LAYOUT_ITEMWHITENOISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_white_noise_list, LAYOUT_ITEMWHITENOISELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_white_noise_more, LAYOUT_ITEMWHITENOISEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.item_withdrawal_records, LAYOUT_ITEMWITHDRAWALRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.layout_ai_brain_export_sheet, LAYOUT_LAYOUTAIBRAINEXPORTSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.layout_ai_brain_language_sheet, LAYOUT_LAYOUTAIBRAINLANGUAGESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.layout_ai_brain_start_analyze_sheet, LAYOUT_LAYOUTAIBRAINSTARTANALYZESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.layout_audio_translating, LAYOUT_LAYOUTAUDIOTRANSLATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.layout_floating_recording, LAYOUT_LAYOUTFLOATINGRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.layout_music_exclusive_xin, LAYOUT_LAYOUTMUSICEXCLUSIVEXIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.layout_record_cloud_space_sheet, LAYOUT_LAYOUTRECORDCLOUDSPACESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.music_no_network, LAYOUT_MUSICNONETWORK);
    // This is the last of the 270 puts. The number of puts has to equal the number of LAYOUT_
    // constants, or some internal id can never be reached from an R.layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmelor.calmevik.R.layout.scale_image_progress_view, LAYOUT_SCALEIMAGEPROGRESSVIEW);
  }

  // Builds the binding for an internal layout id after checking the view's layout tag.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // getDataBinder passes only ids 1 to 50 to this method, with a tag already checked for null.
    // Each case either returns a new binding or throws, so no case can fall through into the next
    // label.
    switch(internalId) {
      // Id 1, traced as a round trip. getLayoutId("layout/activity_ai_box_0") gives
      // R.layout.activity_ai_box. INTERNAL_LAYOUT_ID_LOOKUP turns that into 1, and (1 - 1) / 50 =
      // 0 brings the call here.
      case  1: {
        // The literal is the receiver of equals. A tag that is not an equal String, for example an
        // Integer set elsewhere, compares false and reaches the throw. It does not fail with a
        // NullPointerException or ClassCastException.
        if ("layout/activity_ai_box_0".equals(tag)) {
          // The binding is created from the component and the already inflated root view on every
          // call. This method keeps no reference to it, so two calls for the same view return two
          // different objects.
          return new ActivityAiBoxBindingImpl(component, view);
        }
        // The received tag is appended to the message by string concatenation, which calls its
        // toString. A tag from another layout shows up verbatim and names the file the view
        // actually came from.
        throw new IllegalArgumentException("The tag for activity_ai_box is invalid. Received: " + tag);
      }
      // Id 2, since 1 / 50 = 0. Only the exact default-folder tag is accepted. This layout has no
      // sw600dp file, so a tag with any other folder prefix fails.
      case  2: {
        if ("layout/activity_ai_brain_ask_question_0".equals(tag)) {
          return new ActivityAiBrainAskQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_brain_ask_question is invalid. Received: " + tag);
      }
      // Id 3. The check is an exact, case-sensitive match on the whole tag string, so a tag that
      // differs only in letter case is rejected.
      case  3: {
        if ("layout/activity_ai_brain_recording_0".equals(tag)) {
          return new ActivityAiBrainRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_brain_recording is invalid. Received: " + tag);
      }
      // Id 4. A tag such as "layout/activity_ai_brain_search_1" differs only in its suffix but
      // still fails equals and throws.
      case  4: {
        if ("layout/activity_ai_brain_search_0".equals(tag)) {
          return new ActivityAiBrainSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_brain_search is invalid. Received: " + tag);
      }
      // Id 5 is the last of the ai_brain activity ids; 4 / 50 = 0 keeps it in this band.
      case  5: {
        if ("layout/activity_ai_brain_summary_detail_0".equals(tag)) {
          return new ActivityAiBrainSummaryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_brain_summary_detail is invalid. Received: " + tag);
      }
      // Id 6. Neighbouring ids have tags with shared prefixes, as with activity_ai_chat_copy and
      // activity_ai_chat_coupon. equals compares the whole string, so a shared prefix never
      // matches.
      case  6: {
        if ("layout/activity_ai_chat_copy_0".equals(tag)) {
          return new ActivityAiChatCopyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_chat_copy is invalid. Received: " + tag);
      }
      // Id 7, since 6 / 50 = 0. The IllegalArgumentException thrown below leaves this method and
      // getDataBinder uncaught and reaches their caller.
      case  7: {
        if ("layout/activity_ai_chat_coupon_0".equals(tag)) {
          return new ActivityAiChatCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_chat_coupon is invalid. Received: " + tag);
      }
      // Id 8. The tag of id 9 below extends this layout's name, yet full-string equality keeps the
      // two apart.
      case  8: {
        if ("layout/activity_ai_chat_gpt_0".equals(tag)) {
          return new ActivityAiChatGptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_chat_gpt is invalid. Received: " + tag);
      }
      // Id 9. Its tag contains the whole tag stem of id 8 and more, so only an exact match selects
      // it.
      case  9: {
        if ("layout/activity_ai_chat_gpt_xin2_0".equals(tag)) {
          return new ActivityAiChatGptXin2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_chat_gpt_xin2 is invalid. Received: " + tag);
      }
      // Id 10, since 9 / 50 = 0. getLayoutId("layout/activity_ai_chat_light_0") would return
      // R.layout.activity_ai_chat_light, which maps back to 10.
      case  10: {
        if ("layout/activity_ai_chat_light_0".equals(tag)) {
          return new ActivityAiChatLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_chat_light is invalid. Received: " + tag);
      }
      // Id 11. The binding class and the tag refer to the same layout file, so changing one
      // without the other breaks binding for this screen.
      case  11: {
        if ("layout/activity_ai_chat_picture_detail_0".equals(tag)) {
          return new ActivityAiChatPictureDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_chat_picture_detail is invalid. Received: " + tag);
      }
      // Id 12. Any thrown exception propagates out of getDataBinder unchanged, because neither
      // method catches it.
      case  12: {
        if ("layout/activity_ai_chat_search_0".equals(tag)) {
          return new ActivityAiChatSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_chat_search is invalid. Received: " + tag);
      }
      // Id 13, since 12 / 50 = 0. It has one accepted tag and one binding class.
      case  13: {
        if ("layout/activity_ai_chat_subscription_center_0".equals(tag)) {
          return new ActivityAiChatSubscriptionCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_chat_subscription_center is invalid. Received: " + tag);
      }
      // Id 14. A view whose tag belongs to a different layout throws here rather than getting a
      // binding of the wrong type.
      case  14: {
        if ("layout/activity_ai_master_0".equals(tag)) {
          return new ActivityAiMasterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_master is invalid. Received: " + tag);
      }
      // Id 15. Ids 15 to 18 share the ai_music activity prefix, and each one is told apart only by
      // its full tag.
      case  15: {
        if ("layout/activity_ai_music_download_list_0".equals(tag)) {
          return new ActivityAiMusicDownloadListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_music_download_list is invalid. Received: " + tag);
      }
      // Id 16, since 15 / 50 = 0.
      case  16: {
        if ("layout/activity_ai_music_local_list_0".equals(tag)) {
          return new ActivityAiMusicLocalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_music_local_list is invalid. Received: " + tag);
      }
      // Id 17. Its tag is the shortest of the ai_music activity tags, and exact equality still
      // rejects the longer ones.
      case  17: {
        if ("layout/activity_ai_music_my_0".equals(tag)) {
          return new ActivityAiMusicMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_music_my is invalid. Received: " + tag);
      }
      // Id 18, since 17 / 50 = 0.
      case  18: {
        if ("layout/activity_ai_music_play_list_0".equals(tag)) {
          return new ActivityAiMusicPlayListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_music_play_list is invalid. Received: " + tag);
      }
      // Id 19. Its tag and that of id 28 both contain the recommendation_officer part, but their
      // starts differ, so neither matches the other.
      case  19: {
        if ("layout/activity_ai_recommendation_officer_0".equals(tag)) {
          return new ActivityAiRecommendationOfficerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_recommendation_officer is invalid. Received: " + tag);
      }
      // Id 20, since 19 / 50 = 0.
      case  20: {
        if ("layout/activity_ai_recorder_details_0".equals(tag)) {
          return new ActivityAiRecorderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_recorder_details is invalid. Received: " + tag);
      }
      // Id 21. A view with no tag never reaches this switch, because getDataBinder throws a
      // RuntimeException first.
      case  21: {
        if ("layout/activity_ai_role_chat_0".equals(tag)) {
          return new ActivityAiRoleChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_role_chat is invalid. Received: " + tag);
      }
      // Id 22, since 21 / 50 = 0. This is the value the static block stored for
      // R.layout.activity_ai_translate.
      case  22: {
        if ("layout/activity_ai_translate_0".equals(tag)) {
          return new ActivityAiTranslateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_translate is invalid. Received: " + tag);
      }
      // Id 23. It opens the three audio translate ids, each with its own R.layout id and case.
      case  23: {
        if ("layout/activity_audio_translate_details_0".equals(tag)) {
          return new ActivityAudioTranslateDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_translate_details is invalid. Received: " + tag);
      }
      // Id 24, since 23 / 50 = 0. Id 25 extends this tag with "_record", and equality keeps them
      // apart.
      case  24: {
        if ("layout/activity_audio_translating_0".equals(tag)) {
          return new ActivityAudioTranslatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_translating is invalid. Received: " + tag);
      }
      // Id 25.
      case  25: {
        if ("layout/activity_audio_translating_record_0".equals(tag)) {
          return new ActivityAudioTranslatingRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_translating_record is invalid. Received: " + tag);
      }
      // Id 26. The tag has the same form as the keys in InnerLayoutIdLookup: folder, slash, layout
      // name and "_0".
      case  26: {
        if ("layout/activity_box_order_confirm_0".equals(tag)) {
          return new ActivityBoxOrderConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_box_order_confirm is invalid. Received: " + tag);
      }
      // Id 27, since 26 / 50 = 0.
      case  27: {
        if ("layout/activity_calling_recording_0".equals(tag)) {
          return new ActivityCallingRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calling_recording is invalid. Received: " + tag);
      }
      // Id 28. This tag starts with "activity_commit", which separates it from ids 19 and 34 that
      // share the rest of the name.
      case  28: {
        if ("layout/activity_commit_ai_recommendation_officer_0".equals(tag)) {
          return new ActivityCommitAiRecommendationOfficerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_commit_ai_recommendation_officer is invalid. Received: " + tag);
      }
      // Id 29, since 28 / 50 = 0.
      case  29: {
        if ("layout/activity_confirm_order_cash_0".equals(tag)) {
          return new ActivityConfirmOrderCashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_order_cash is invalid. Received: " + tag);
      }
      // Id 30. getLayoutId("layout/activity_dialog_0") returns R.layout.activity_dialog, which the
      // lookup table maps back to 30.
      case  30: {
        if ("layout/activity_dialog_0".equals(tag)) {
          return new ActivityDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dialog is invalid. Received: " + tag);
      }
      // Id 31, since 30 / 50 = 0.
      case  31: {
        if ("layout/activity_earphone_with_chargingbin_0".equals(tag)) {
          return new ActivityEarphoneWithChargingbinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_earphone_with_chargingbin is invalid. Received: " + tag);
      }
      // Id 32. Id 36 also contains "feedback", but it has its own tag and R.layout id.
      case  32: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      // Id 33, since 32 / 50 = 0.
      case  33: {
        if ("layout/activity_function_list_0".equals(tag)) {
          return new ActivityFunctionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_function_list is invalid. Received: " + tag);
      }
      // Id 34. This is the third of the recommendation_officer layouts, separated from the others
      // by its full tag.
      case  34: {
        if ("layout/activity_get_ai_recommendation_officer_0".equals(tag)) {
          return new ActivityGetAiRecommendationOfficerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_get_ai_recommendation_officer is invalid. Received: " + tag);
      }
      // Id 35, since 34 / 50 = 0.
      case  35: {
        if ("layout/activity_health_scene_0".equals(tag)) {
          return new ActivityHealthSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_health_scene is invalid. Received: " + tag);
      }
      // Id 36. Only the exact default-folder tag builds this binding.
      case  36: {
        if ("layout/activity_help_and_feedback_0".equals(tag)) {
          return new ActivityHelpAndFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_and_feedback is invalid. Received: " + tag);
      }
      // Id 37, since 36 / 50 = 0.
      case  37: {
        if ("layout/activity_key_function_setting_0".equals(tag)) {
          return new ActivityKeyFunctionSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_key_function_setting is invalid. Received: " + tag);
      }
      // Id 38 is the first of three login activity ids, and each one has its own R.layout id and
      // therefore its own case.
      case  38: {
        if ("layout/activity_login_bind_phone_0".equals(tag)) {
          return new ActivityLoginBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_bind_phone is invalid. Received: " + tag);
      }
      // Id 39, since 38 / 50 = 0.
      case  39: {
        if ("layout/activity_login_method_0".equals(tag)) {
          return new ActivityLoginMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_method is invalid. Received: " + tag);
      }
      // Id 40. It is the last of the login ids and has one accepted tag.
      case  40: {
        if ("layout/activity_login_xin_0".equals(tag)) {
          return new ActivityLoginXinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_xin is invalid. Received: " + tag);
      }
      // Id 41, since 40 / 50 = 0.
      case  41: {
        if ("layout/activity_new_ai_subscription_0".equals(tag)) {
          return new ActivityNewAiSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_ai_subscription is invalid. Received: " + tag);
      }
      // Id 42. An unmatched tag throws rather than returning null; from this method, null means
      // only an id outside 1 to 50.
      case  42: {
        if ("layout/activity_order_result_0".equals(tag)) {
          return new ActivityOrderResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_result is invalid. Received: " + tag);
      }
      // Id 43, since 42 / 50 = 0. Id 232 ends with the same picture_detail words, but its tag
      // starts with item_, so the two never match.
      case  43: {
        if ("layout/activity_picture_detail_0".equals(tag)) {
          return new ActivityPictureDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_picture_detail is invalid. Received: " + tag);
      }
      // Id 44.
      case  44: {
        if ("layout/activity_points_details_0".equals(tag)) {
          return new ActivityPointsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_points_details is invalid. Received: " + tag);
      }
      // Id 45, since 44 / 50 = 0. Id 20 contains this name after an "ai_" part, so the tags
      // differ.
      case  45: {
        if ("layout/activity_recorder_details_0".equals(tag)) {
          return new ActivityRecorderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recorder_details is invalid. Received: " + tag);
      }
      // Id 46.
      case  46: {
        if ("layout/activity_recorder_record_0".equals(tag)) {
          return new ActivityRecorderRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recorder_record is invalid. Received: " + tag);
      }
      // Id 47, since 46 / 50 = 0.
      case  47: {
        if ("layout/activity_recording_summary_0".equals(tag)) {
          return new ActivityRecordingSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recording_summary is invalid. Received: " + tag);
      }
      // Id 48. Its tag and that of id 49 differ only by the "_new" part before "_0".
      case  48: {
        if ("layout/activity_search_earphone_0".equals(tag)) {
          return new ActivitySearchEarphoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_earphone is invalid. Received: " + tag);
      }
      // Id 49, since 48 / 50 = 0.
      case  49: {
        if ("layout/activity_search_earphone_new_0".equals(tag)) {
          return new ActivitySearchEarphoneNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_earphone_new is invalid. Received: " + tag);
      }
      // Id 50 is the last id this method accepts: 49 / 50 = 0, while 50 / 50 = 1 already belongs
      // to band 1.
      case  50: {
        if ("layout/activity_shop_address_manage_0".equals(tag)) {
          return new ActivityShopAddressManageBindingImpl(component, view);
        }
        // Thrown for any tag other than the exact default-folder string of this layout.
        throw new IllegalArgumentException("The tag for activity_shop_address_manage is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1 to 50. getDataBinder never passes one here, since (id - 1)
    // / 50 = 0 holds only for that range.
    return null;
  }

  /**
   * Maps an internal layout id to the matching generated binding, checking the view's tag first.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Band 1 covers ids 51 to 100. For example, id 75 gives 74 / 50 = 1 and reaches the case for
    // dialog_bottom_ai_music_action below.
    switch(internalId) {
          // Id 51 is the first case of this band, since 50 / 50 = 1.
          case 51: {
            if ("layout/activity_shop_classify_commodity_0".equals(tag)) {
              return new ActivityShopClassifyCommodityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_shop_classify_commodity is invalid. Received: " + tag);
          }
          // Id 52. It accepts a single tag in the default layout folder.
          case  52: {
            if ("layout/activity_shop_commoditys_0".equals(tag)) {
              return new ActivityShopCommoditysBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_shop_commoditys is invalid. Received: " + tag);
          }
          // Id 53. The tags "activity_shop_order_0" and "activity_shop_order_confirmation_0" share
          // their start, but equals keeps them apart.
          case  53: {
            if ("layout/activity_shop_order_0".equals(tag)) {
              return new ActivityShopOrderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_shop_order is invalid. Received: " + tag);
          }
          // Id 54, since 53 / 50 = 1.
          case  54: {
            if ("layout/activity_shop_order_confirmation_0".equals(tag)) {
              return new ActivityShopOrderConfirmationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_shop_order_confirmation is invalid. Received: " + tag);
          }
          // Id 55. It is the third of the shop order layouts, separated from the others by its
          // full name.
          case  55: {
            if ("layout/activity_shop_order_details_0".equals(tag)) {
              return new ActivityShopOrderDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_shop_order_details is invalid. Received: " + tag);
          }
          // Id 56, since 55 / 50 = 1.
          case  56: {
            if ("layout/activity_shop_search_commodity_0".equals(tag)) {
              return new ActivityShopSearchCommodityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_shop_search_commodity is invalid. Received: " + tag);
          }
          // Id 57 accepts one tag, even though the next layout has a similar name, because only a
          // default-folder file exists for it.
          case  57: {
            if ("layout/activity_sleep_clock_music_play_0".equals(tag)) {
              return new ActivitySleepClockMusicPlayBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_sleep_clock_music_play is invalid. Received: " + tag);
          }
          // Id 58 is the only case in this band with two accepted tags. The sw600dp test comes
          // first, but each test is an exact match against a different literal, so a tag can equal
          // at most one of them and the order does not change the result.
          case  58: {
            // Android picks the layout-sw600dp folder on devices whose smallest width is at least
            // 600dp. The tag records which file was inflated, so the matching Sw600dp class is
            // built for it.
            if ("layout-sw600dp/activity_sleep_clock_music_play2_0".equals(tag)) {
              return new ActivitySleepClockMusicPlay2BindingSw600dpImpl(component, view);
            }
            // This is the default-folder file of the same layout, bound with the plain Impl class.
            if ("layout/activity_sleep_clock_music_play2_0".equals(tag)) {
              return new ActivitySleepClockMusicPlay2BindingImpl(component, view);
            }
            // Reached only when the tag equals neither literal. The message names the layout
            // without a folder.
            throw new IllegalArgumentException("The tag for activity_sleep_clock_music_play2 is invalid. Received: " + tag);
          }
          // Id 59, since 58 / 50 = 1.
          case  59: {
            if ("layout/activity_socket_ai_chat_0".equals(tag)) {
              return new ActivitySocketAiChatBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_socket_ai_chat is invalid. Received: " + tag);
          }
          // Id 60. Its tag check is the same exact match as every single-file case.
          case  60: {
            if ("layout/activity_test_0".equals(tag)) {
              return new ActivityTestBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
          }
          // Id 61. It opens the three translate activity ids, which differ only after
          // "activity_translate_".
          case  61: {
            if ("layout/activity_translate_details_0".equals(tag)) {
              return new ActivityTranslateDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_translate_details is invalid. Received: " + tag);
          }
          // Id 62, since 61 / 50 = 1.
          case  62: {
            if ("layout/activity_translate_explain_0".equals(tag)) {
              return new ActivityTranslateExplainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_translate_explain is invalid. Received: " + tag);
          }
          // Id 63.
          case  63: {
            if ("layout/activity_translate_record_0".equals(tag)) {
              return new ActivityTranslateRecordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_translate_record is invalid. Received: " + tag);
          }
          // Id 64, since 63 / 50 = 1.
          case  64: {
            if ("layout/activity_voice_wakeup_setting_0".equals(tag)) {
              return new ActivityVoiceWakeupSettingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_voice_wakeup_setting is invalid. Received: " + tag);
          }
          // Id 65. It and its two neighbours share the withdrawal prefix, and each has its own
          // R.layout id and case.
          case  65: {
            if ("layout/activity_withdrawal_0".equals(tag)) {
              return new ActivityWithdrawalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
          }
          // Id 66, since 65 / 50 = 1.
          case  66: {
            if ("layout/activity_withdrawal_records_0".equals(tag)) {
              return new ActivityWithdrawalRecordsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_withdrawal_records is invalid. Received: " + tag);
          }
          // Id 67 is the last activity id.
          case  67: {
            if ("layout/activity_withdrawal_result_0".equals(tag)) {
              return new ActivityWithdrawalResultBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_withdrawal_result is invalid. Received: " + tag);
          }
          // Id 68, since 67 / 50 = 1. It is the first of the two bottom-sheet dialog layouts.
          case  68: {
            if ("layout/bottom_sheet_dialog_ai_chat_search_0".equals(tag)) {
              return new BottomSheetDialogAiChatSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_dialog_ai_chat_search is invalid. Received: " + tag);
          }
          // Id 69. It has a single accepted tag; any other tag throws below.
          case  69: {
            if ("layout/bottom_sheet_dialog_calmevik_gpt_chat_0".equals(tag)) {
              return new BottomSheetDialogCalmevikGptChatBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_dialog_calmevik_gpt_chat is invalid. Received: " + tag);
          }
          // Id 70 is the first common_ layout. A failed tag check here throws; a null result from
          // this method means only an id outside 51 to 100.
          case  70: {
            if ("layout/common_coupon_empty_data_0".equals(tag)) {
              return new CommonCouponEmptyDataBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for common_coupon_empty_data is invalid. Received: " + tag);
          }
          // Id 71, since 70 / 50 = 1. Id 70's name contains this one with "coupon_" added, and
          // equality keeps them apart.
          case  71: {
            if ("layout/common_empty_data_0".equals(tag)) {
              return new CommonEmptyDataBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for common_empty_data is invalid. Received: " + tag);
          }
          // Id 72.
          case  72: {
            if ("layout/common_no_network_0".equals(tag)) {
              return new CommonNoNetworkBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for common_no_network is invalid. Received: " + tag);
          }
          // Id 73, since 72 / 50 = 1.
          case  73: {
            if ("layout/common_not_find_data_0".equals(tag)) {
              return new CommonNotFindDataBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for common_not_find_data is invalid. Received: " + tag);
          }
          // Id 74. This is the only ai_music dialog tag without the "bottom_" part.
          case  74: {
            if ("layout/dialog_ai_music_comment_0".equals(tag)) {
              return new DialogAiMusicCommentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_ai_music_comment is invalid. Received: " + tag);
          }
          // Id 75 is the example from the method note: 74 / 50 = 1.
          case  75: {
            if ("layout/dialog_bottom_ai_music_action_0".equals(tag)) {
              return new DialogBottomAiMusicActionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_bottom_ai_music_action is invalid. Received: " + tag);
          }
          // Id 76.
          case  76: {
            if ("layout/dialog_bottom_ai_music_creations_0".equals(tag)) {
              return new DialogBottomAiMusicCreationsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_bottom_ai_music_creations is invalid. Received: " + tag);
          }
          // Id 77, since 76 / 50 = 1.
          case  77: {
            if ("layout/dialog_bottom_ai_music_edit_info_0".equals(tag)) {
              return new DialogBottomAiMusicEditInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_bottom_ai_music_edit_info is invalid. Received: " + tag);
          }
          // Id 78.
          case  78: {
            if ("layout/dialog_bottom_ai_music_my_playlist_0".equals(tag)) {
              return new DialogBottomAiMusicMyPlaylistBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_bottom_ai_music_my_playlist is invalid. Received: " + tag);
          }
          // Id 79, since 78 / 50 = 1. It is the last of the bottom ai_music dialogs.
          case  79: {
            if ("layout/dialog_bottom_ai_music_new_collect_0".equals(tag)) {
              return new DialogBottomAiMusicNewCollectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_bottom_ai_music_new_collect is invalid. Received: " + tag);
          }
          // Id 80, since 79 / 50 = 1.
          case  80: {
            if ("layout/dialog_buy_cloud_space_0".equals(tag)) {
              return new DialogBuyCloudSpaceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_buy_cloud_space is invalid. Received: " + tag);
          }
          // Id 81.
          case  81: {
            if ("layout/dialog_connect_sleep_device_0".equals(tag)) {
              return new DialogConnectSleepDeviceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_connect_sleep_device is invalid. Received: " + tag);
          }
          // Id 82, since 81 / 50 = 1.
          case  82: {
            if ("layout/dialog_device_eq_set_0".equals(tag)) {
              return new DialogDeviceEqSetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_device_eq_set is invalid. Received: " + tag);
          }
          // Id 83. Its tag shares the device prefix with id 82 but continues differently.
          case  83: {
            if ("layout/dialog_device_game_mode_set_0".equals(tag)) {
              return new DialogDeviceGameModeSetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_device_game_mode_set is invalid. Received: " + tag);
          }
          // Id 84, since 83 / 50 = 1.
          case  84: {
            if ("layout/dialog_ear_mode_0".equals(tag)) {
              return new DialogEarModeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_ear_mode is invalid. Received: " + tag);
          }
          // Id 85.
          case  85: {
            if ("layout/dialog_more_action_0".equals(tag)) {
              return new DialogMoreActionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_more_action is invalid. Received: " + tag);
          }
          // Id 86, since 85 / 50 = 1.
          case  86: {
            if ("layout/dialog_recovery_sleep_0".equals(tag)) {
              return new DialogRecoverySleepBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_recovery_sleep is invalid. Received: " + tag);
          }
          // Id 87. The tag keeps the layout name exactly as written, including "getbed".
          case  87: {
            if ("layout/dialog_reset_getbed_time_0".equals(tag)) {
              return new DialogResetGetbedTimeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_reset_getbed_time is invalid. Received: " + tag);
          }
          // Id 88. The tag of id 89 below adds "_nav" before "_0", so neither matches the other.
          case  88: {
            if ("layout/dialog_search_earphone_0".equals(tag)) {
              return new DialogSearchEarphoneBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_search_earphone is invalid. Received: " + tag);
          }
          // Id 89, since 88 / 50 = 1.
          case  89: {
            if ("layout/dialog_search_earphone_nav_0".equals(tag)) {
              return new DialogSearchEarphoneNavBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_search_earphone_nav is invalid. Received: " + tag);
          }
          // Id 90. Ids 90 and 91 differ only in the last word of the name.
          case  90: {
            if ("layout/dialog_set_sleep_clock_0".equals(tag)) {
              return new DialogSetSleepClockBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_set_sleep_clock is invalid. Received: " + tag);
          }
          // Id 91, since 90 / 50 = 1.
          case  91: {
            if ("layout/dialog_set_sleep_timer_0".equals(tag)) {
              return new DialogSetSleepTimerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_set_sleep_timer is invalid. Received: " + tag);
          }
          // Id 92.
          case  92: {
            if ("layout/dialog_shop_commodity_0".equals(tag)) {
              return new DialogShopCommodityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_shop_commodity is invalid. Received: " + tag);
          }
          // Id 93, since 92 / 50 = 1. Id 94 leaves out the "clock_" part and has its own tag.
          case  93: {
            if ("layout/dialog_sleep_clock_music_list_0".equals(tag)) {
              return new DialogSleepClockMusicListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_sleep_clock_music_list is invalid. Received: " + tag);
          }
          // Id 94.
          case  94: {
            if ("layout/dialog_sleep_music_list_0".equals(tag)) {
              return new DialogSleepMusicListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_sleep_music_list is invalid. Received: " + tag);
          }
          // Id 95, since 94 / 50 = 1.
          case  95: {
            if ("layout/dialog_vip_card_conversion_0".equals(tag)) {
              return new DialogVipCardConversionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_vip_card_conversion is invalid. Received: " + tag);
          }
          // Id 96.
          case  96: {
            if ("layout/dialog_wake_up_0".equals(tag)) {
              return new DialogWakeUpBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_wake_up is invalid. Received: " + tag);
          }
          // Id 97 is the last dialog id, since 96 / 50 = 1.
          case  97: {
            if ("layout/dialog_warning_0".equals(tag)) {
              return new DialogWarningBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_warning is invalid. Received: " + tag);
          }
          // Id 98, since 97 / 50 = 1. It is the first of the two frag_ layouts.
          case  98: {
            if ("layout/frag_clock_music_one_0".equals(tag)) {
              return new FragClockMusicOneBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for frag_clock_music_one is invalid. Received: " + tag);
          }
          // Id 99.
          case  99: {
            if ("layout/frag_clock_music_two_0".equals(tag)) {
              return new FragClockMusicTwoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for frag_clock_music_two is invalid. Received: " + tag);
          }
          // Id 100 is the last id of band 1: 99 / 50 = 1, while 101 would give 2.
          case  100: {
            if ("layout/fragment_ai_box_children_0".equals(tag)) {
              return new FragmentAiBoxChildrenBindingImpl(component, view);
            }
            // Thrown when the view's tag is not this fragment layout's exact default-folder
            // string.
            throw new IllegalArgumentException("The tag for fragment_ai_box_children is invalid. Received: " + tag);
          }
    }
    // Reached only for ids outside 51 to 100, which getDataBinder does not send here.
    return null;
  }

  /**
   * Picks the view-binding implementation for a layout, based on its numeric id
   * and the tag it was inflated with, and returns null when the id is unknown.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // This method receives ids 101 to 150. For id 125, getDataBinder computes 124 / 50 = 2 and
    // calls this method with 125, which matches the fragment_info case. Unknown ids fall out of
    // the switch to the null return.
    switch(internalId) {
      // Id 101 is the first of band 2, since 100 / 50 = 2.
      case 101: {
        if ("layout/fragment_ai_box_control_0".equals(tag)) {
          return new FragmentAiBoxControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_box_control is invalid. Received: " + tag);
      }
      // Id 102.
      case 102: {
        if ("layout/fragment_ai_box_music_0".equals(tag)) {
          return new FragmentAiBoxMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_box_music is invalid. Received: " + tag);
      }
      // Id 103, since 102 / 50 = 2. It is the last of the ai_box fragment layouts.
      case 103: {
        if ("layout/fragment_ai_box_sleep_0".equals(tag)) {
          return new FragmentAiBoxSleepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_box_sleep is invalid. Received: " + tag);
      }
      // Id 104. The tag of id 105 extends this one, and equals still tells them apart.
      case 104: {
        if ("layout/fragment_ai_brain_0".equals(tag)) {
          return new FragmentAiBrainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_brain is invalid. Received: " + tag);
      }
      // Id 105, since 104 / 50 = 2.
      case 105: {
        if ("layout/fragment_ai_brain_summary_content_0".equals(tag)) {
          return new FragmentAiBrainSummaryContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_brain_summary_content is invalid. Received: " + tag);
      }
      // Id 106. Id 116 drops the "ai_" part and has its own case.
      case 106: {
        if ("layout/fragment_ai_chat_0".equals(tag)) {
          return new FragmentAiChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_chat is invalid. Received: " + tag);
      }
      // Id 107, since 106 / 50 = 2.
      case 107: {
        if ("layout/fragment_ai_chat_tab_0".equals(tag)) {
          return new FragmentAiChatTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_chat_tab is invalid. Received: " + tag);
      }
      // Id 108.
      case 108: {
        if ("layout/fragment_ai_more_function_0".equals(tag)) {
          return new FragmentAiMoreFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_more_function is invalid. Received: " + tag);
      }
      // Id 109, since 108 / 50 = 2. Id 16 ends with the same ai_music_local_list words but starts
      // with activity_, so the tags never collide.
      case 109: {
        if ("layout/fragment_ai_music_local_list_0".equals(tag)) {
          return new FragmentAiMusicLocalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_music_local_list is invalid. Received: " + tag);
      }
      // Id 110.
      case 110: {
        if ("layout/fragment_ai_ring_warning_record_0".equals(tag)) {
          return new FragmentAiRingWarningRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_ring_warning_record is invalid. Received: " + tag);
      }
      // Id 111, since 110 / 50 = 2.
      case 111: {
        if ("layout/fragment_ai_shop_0".equals(tag)) {
          return new FragmentAiShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_shop is invalid. Received: " + tag);
      }
      // Id 112.
      case 112: {
        if ("layout/fragment_best_skill_0".equals(tag)) {
          return new FragmentBestSkillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_best_skill is invalid. Received: " + tag);
      }
      // Id 113, since 112 / 50 = 2.
      case 113: {
        if ("layout/fragment_bluetooth_box_alarm_list_0".equals(tag)) {
          return new FragmentBluetoothBoxAlarmListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bluetooth_box_alarm_list is invalid. Received: " + tag);
      }
      // Id 114. Its name contains that of id 111 with "bottom_sheet_" added, and each tag is
      // matched whole.
      case 114: {
        if ("layout/fragment_bottom_sheet_ai_shop_0".equals(tag)) {
          return new FragmentBottomSheetAiShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_ai_shop is invalid. Received: " + tag);
      }
      // Id 115, since 114 / 50 = 2.
      case 115: {
        if ("layout/fragment_category_display_0".equals(tag)) {
          return new FragmentCategoryDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_display is invalid. Received: " + tag);
      }
      // Id 116.
      case 116: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      // Id 117, since 116 / 50 = 2.
      case 117: {
        if ("layout/fragment_common_list_0".equals(tag)) {
          return new FragmentCommonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_list is invalid. Received: " + tag);
      }
      // Id 118. Ids 208 and 209 use similar words but start with item_, so the tags never collide.
      case 118: {
        if ("layout/fragment_connected_0".equals(tag)) {
          return new FragmentConnectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connected is invalid. Received: " + tag);
      }
      // Id 119, since 118 / 50 = 2.
      case 119: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      // Id 120. The "_v2" is part of the layout name, so it sits before the "_0" suffix in the
      // tag.
      case 120: {
        if ("layout/fragment_device_setting_v2_0".equals(tag)) {
          return new FragmentDeviceSettingV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_setting_v2 is invalid. Received: " + tag);
      }
      // Id 121, since 120 / 50 = 2.
      case 121: {
        if ("layout/fragment_double_connect_manager_0".equals(tag)) {
          return new FragmentDoubleConnectManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_double_connect_manager is invalid. Received: " + tag);
      }
      // Id 122.
      case 122: {
        if ("layout/fragment_expired_0".equals(tag)) {
          return new FragmentExpiredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_expired is invalid. Received: " + tag);
      }
      // Id 123, since 122 / 50 = 2.
      case 123: {
        if ("layout/fragment_home_shop_0".equals(tag)) {
          return new FragmentHomeShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_shop is invalid. Received: " + tag);
      }
      // Id 124.
      case 124: {
        if ("layout/fragment_hot_song_show_0".equals(tag)) {
          return new FragmentHotSongShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hot_song_show is invalid. Received: " + tag);
      }
      // Id 125 is the example in the method note: 124 / 50 = 2.
      case 125: {
        if ("layout/fragment_info_0".equals(tag)) {
          return new FragmentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
      }
      // Id 126. As with id 120, "_v2" belongs to the name and comes before "_0".
      case 126: {
        if ("layout/fragment_key_function_setting_v2_0".equals(tag)) {
          return new FragmentKeyFunctionSettingV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_key_function_setting_v2 is invalid. Received: " + tag);
      }
      // Id 127, since 126 / 50 = 2.
      case 127: {
        if ("layout/fragment_me_copy_0".equals(tag)) {
          return new FragmentMeCopyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me_copy is invalid. Received: " + tag);
      }
      // Id 128.
      case 128: {
        if ("layout/fragment_mine_dynamic_0".equals(tag)) {
          return new FragmentMineDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_dynamic is invalid. Received: " + tag);
      }
      // Id 129, since 128 / 50 = 2.
      case 129: {
        if ("layout/fragment_mine_newui_0".equals(tag)) {
          return new FragmentMineNewuiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_newui is invalid. Received: " + tag);
      }
      // Id 130.
      case 130: {
        if ("layout/fragment_notify_list_0".equals(tag)) {
          return new FragmentNotifyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notify_list is invalid. Received: " + tag);
      }
      // Id 131, since 130 / 50 = 2.
      case 131: {
        if ("layout/fragment_obtain_0".equals(tag)) {
          return new FragmentObtainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_obtain is invalid. Received: " + tag);
      }
      // Id 132.
      case 132: {
        if ("layout/fragment_order_list_0".equals(tag)) {
          return new FragmentOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
      }
      // Id 133. The tag of id 134 below extends this one with "_tab".
      case 133: {
        if ("layout/fragment_recommend_course_0".equals(tag)) {
          return new FragmentRecommendCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_course is invalid. Received: " + tag);
      }
      // Id 134, since 133 / 50 = 2.
      case 134: {
        if ("layout/fragment_recommend_course_tab_0".equals(tag)) {
          return new FragmentRecommendCourseTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_course_tab is invalid. Received: " + tag);
      }
      // Id 135.
      case 135: {
        if ("layout/fragment_reset_photo_0".equals(tag)) {
          return new FragmentResetPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_photo is invalid. Received: " + tag);
      }
      // Id 136, since 135 / 50 = 2.
      case 136: {
        if ("layout/fragment_role_calling_0".equals(tag)) {
          return new FragmentRoleCallingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_role_calling is invalid. Received: " + tag);
      }
      // Id 137.
      case 137: {
        if ("layout/fragment_role_custom_0".equals(tag)) {
          return new FragmentRoleCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_role_custom is invalid. Received: " + tag);
      }
      // Id 138, since 137 / 50 = 2. This is one of the two out-of-order ids, so its label must
      // match the value put for it in the static block.
      case 138: {
        if ("layout/fragment_calmevik_ai_tab_0".equals(tag)) {
          return new FragmentCalmevikAiTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calmevik_ai_tab is invalid. Received: " + tag);
      }
      // Id 139 is the other out-of-order id. The static block pairs it with the home fragment
      // layout.
      case 139: {
        if ("layout/fragment_calmevik_home_0".equals(tag)) {
          return new FragmentCalmevikHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calmevik_home is invalid. Received: " + tag);
      }
      // Id 140, since 139 / 50 = 2. Id 141 adds "ning" to this name and has its own tag.
      case 140: {
        if ("layout/fragment_scan_device_0".equals(tag)) {
          return new FragmentScanDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_device is invalid. Received: " + tag);
      }
      // Id 141.
      case 141: {
        if ("layout/fragment_scanning_device_0".equals(tag)) {
          return new FragmentScanningDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scanning_device is invalid. Received: " + tag);
      }
      // Id 142, since 141 / 50 = 2.
      case 142: {
        if ("layout/fragment_search_music_0".equals(tag)) {
          return new FragmentSearchMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_music is invalid. Received: " + tag);
      }
      // Id 143.
      case 143: {
        if ("layout/fragment_shop_recommend_tab_0".equals(tag)) {
          return new FragmentShopRecommendTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_recommend_tab is invalid. Received: " + tag);
      }
      // Id 144, since 143 / 50 = 2.
      case 144: {
        if ("layout/fragment_skill_details_0".equals(tag)) {
          return new FragmentSkillDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_skill_details is invalid. Received: " + tag);
      }
      // Id 145.
      case 145: {
        if ("layout/fragment_sleep_exo_home_page_0".equals(tag)) {
          return new FragmentSleepExoHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_exo_home_page is invalid. Received: " + tag);
      }
      // Id 146, since 145 / 50 = 2.
      case 146: {
        if ("layout/fragment_sleep_home_0".equals(tag)) {
          return new FragmentSleepHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_home is invalid. Received: " + tag);
      }
      // Id 147.
      case 147: {
        if ("layout/fragment_sleep_music_end_0".equals(tag)) {
          return new FragmentSleepMusicEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_music_end is invalid. Received: " + tag);
      }
      // Id 148, since 147 / 50 = 2. Its tag keeps "musicplay" as one word, exactly as in the
      // layout name.
      case 148: {
        if ("layout/fragment_sleep_musicplay_0".equals(tag)) {
          return new FragmentSleepMusicplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_musicplay is invalid. Received: " + tag);
      }
      // Id 149. The tag of id 150 extends this one with "_new".
      case 149: {
        if ("layout/fragment_sleep_plan_0".equals(tag)) {
          return new FragmentSleepPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_plan is invalid. Received: " + tag);
      }
      // Id 150 is the last of band 2, since 149 / 50 = 2.
      case 150: {
        if ("layout/fragment_sleep_plan_new_0".equals(tag)) {
          return new FragmentSleepPlanNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_plan_new is invalid. Received: " + tag);
      }
    }
    // Null is returned only for ids outside 101 to 150.
    return null;
  }

    // Maps internal layout ids 151 to 200 to their generated binding implementations,
    // checking the layout tag of each view and returning null for any other id.
    private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
            int internalId, Object tag) {
        // This method receives ids 151 to 200. For example, id 166 gives 165 / 50 = 3 and reaches
        // the points case, which accepts two tags.
        switch (internalId) {
            // Id 151 is the first of band 3, since 150 / 50 = 3.
            case 151: {
                if ("layout/fragment_sleep_tips_show_0".equals(tag)) {
                    return new FragmentSleepTipsShowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sleep_tips_show is invalid. Received: " + tag);
            }
            // Id 152.
            case 152: {
                if ("layout/fragment_song_find_0".equals(tag)) {
                    return new FragmentSongFindBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_song_find is invalid. Received: " + tag);
            }
            // Id 153, since 152 / 50 = 3. The tag keeps the name as written, "calssify", so a
            // corrected spelling would not match.
            case 153: {
                if ("layout/fragment_tools_calssify_0".equals(tag)) {
                    return new FragmentToolsCalssifyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tools_calssify is invalid. Received: " + tag);
            }
            // Id 154.
            case 154: {
                if ("layout/fragment_use_0".equals(tag)) {
                    return new FragmentUseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_use is invalid. Received: " + tag);
            }
            // Id 155, since 154 / 50 = 3.
            case 155: {
                if ("layout/fragment_welcome_page3_0".equals(tag)) {
                    return new FragmentWelcomePage3BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_welcome_page3 is invalid. Received: " + tag);
            }
            // Id 156. The tag of id 157 extends this one with "_more".
            case 156: {
                if ("layout/fragment_white_noise_0".equals(tag)) {
                    return new FragmentWhiteNoiseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_white_noise is invalid. Received: " + tag);
            }
            // Id 157.
            case 157: {
                if ("layout/fragment_white_noise_more_0".equals(tag)) {
                    return new FragmentWhiteNoiseMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_white_noise_more is invalid. Received: " + tag);
            }
            // Id 158 is the first item id, since 157 / 50 = 3.
            case 158: {
                if ("layout/item_adapter_alarm_0".equals(tag)) {
                    return new ItemAdapterAlarmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_adapter_alarm is invalid. Received: " + tag);
            }
            // Id 159.
            case 159: {
                if ("layout/item_adapter_alarm_voice_0".equals(tag)) {
                    return new ItemAdapterAlarmVoiceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_adapter_alarm_voice is invalid. Received: " + tag);
            }
            // Id 160, since 159 / 50 = 3. The tag of id 161 adds "_delete".
            case 160: {
                if ("layout/item_adapter_audio_track_0".equals(tag)) {
                    return new ItemAdapterAudioTrackBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_adapter_audio_track is invalid. Received: " + tag);
            }
            // Id 161.
            case 161: {
                if ("layout/item_adapter_audio_track_delete_0".equals(tag)) {
                    return new ItemAdapterAudioTrackDeleteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_adapter_audio_track_delete is invalid. Received: " + tag);
            }
            // Id 162, since 161 / 50 = 3.
            case 162: {
                if ("layout/item_adapter_collect_fm_0".equals(tag)) {
                    return new ItemAdapterCollectFmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_adapter_collect_fm is invalid. Received: " + tag);
            }
            // Id 163. The default tag is tested first and the sw600dp tag second. Both are exact
            // matches on distinct strings, so reversing the order would give the same results.
            case 163: {
                // The default-folder file is bound with the plain Impl class.
                if ("layout/item_adapter_generate_0".equals(tag)) {
                    return new ItemAdapterGenerateBindingImpl(component, view);
                }
                // This tag comes from the layout-sw600dp file, which Android uses when the
                // smallest width is at least 600dp, so the Sw600dp class is built.
                if ("layout-sw600dp/item_adapter_generate_0".equals(tag)) {
                    return new ItemAdapterGenerateBindingSw600dpImpl(component, view);
                }
                // Reached only when both literals failed to match.
                throw new IllegalArgumentException("The tag for item_adapter_generate is invalid. Received: " + tag);
            }
            // Id 164, since 163 / 50 = 3. Its name extends id 163's with "_model", and that layout
            // has no sw600dp file, so only one tag is accepted.
            case 164: {
                if ("layout/item_adapter_generate_model_0".equals(tag)) {
                    return new ItemAdapterGenerateModelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_adapter_generate_model is invalid. Received: " + tag);
            }
            // Id 165.
            case 165: {
                if ("layout/item_adapter_music_style_0".equals(tag)) {
                    return new ItemAdapterMusicStyleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_adapter_music_style is invalid. Received: " + tag);
            }
            // Id 166, since 165 / 50 = 3. Here the sw600dp tag is tested first, the reverse of
            // case 163, and that has no effect on which class is built.
            case 166: {
                if ("layout-sw600dp/item_adapter_points_0".equals(tag)) {
                    return new ItemAdapterPointsBindingSw600dpImpl(component, view);
                }
                if ("layout/item_adapter_points_0".equals(tag)) {
                    return new ItemAdapterPointsBindingImpl(component, view);
                }
                // Thrown only for a tag that matches neither of the two folders.
                throw new IllegalArgumentException("The tag for item_adapter_points is invalid. Received: " + tag);
            }
            // Id 167. It opens five ids whose names extend the points layout, each with a single
            // default-folder tag.
            case 167: {
                if ("layout/item_adapter_points_center_0".equals(tag)) {
                    return new ItemAdapterPointsCenterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_adapter_points_center is invalid. Received: " + tag);
            }
            // Id 168, since 167 / 50 = 3.
            case 168: {
                if ("layout/item_adapter_points_details_0".equals(tag)) {
                    return new ItemAdapterPointsDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_adapter_points_details is invalid. Received: " + tag);
            }
            // Id 169.
            case 169: {
                if ("layout/item_adapter_points_expired_0".equals(tag)) {
                    return new ItemAdapterPointsExpiredBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_adapter_points_expired is invalid. Received: " + tag);
            }
            // Id 170, since 169 / 50 = 3.
            case 170: {
                if ("layout/item_adapter_points_obtain_0".equals(tag)) {
                    return new ItemAdapterPointsObtainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_adapter_points_obtain is invalid. Received: " + tag);
            }
            // Id 171 is the last of the points item layouts.
            case 171: {
                if ("layout/item_adapter_points_use_0".equals(tag)) {
                    return new ItemAdapterPointsUseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_adapter_points_use is invalid. Received: " + tag);
            }
            // Id 172, since 171 / 50 = 3. Id 2 has the same ai_brain_ask_question words but starts
            // with activity_.
            case 172: {
                if ("layout/item_ai_brain_ask_question_0".equals(tag)) {
                    return new ItemAiBrainAskQuestionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_brain_ask_question is invalid. Received: " + tag);
            }
            // Id 173.
            case 173: {
                if ("layout/item_ai_brain_search_result_0".equals(tag)) {
                    return new ItemAiBrainSearchResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_brain_search_result is invalid. Received: " + tag);
            }
            // Id 174, since 173 / 50 = 3.
            case 174: {
                if ("layout/item_ai_brain_template_0".equals(tag)) {
                    return new ItemAiBrainTemplateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_brain_template is invalid. Received: " + tag);
            }
            // Id 175. Many of the following tags start with item_ai_chat_, so only the full string
            // decides.
            case 175: {
                if ("layout/item_ai_chat_0".equals(tag)) {
                    return new ItemAiChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat is invalid. Received: " + tag);
            }
            // Id 176, since 175 / 50 = 3.
            case 176: {
                if ("layout/item_ai_chat_coupon_0".equals(tag)) {
                    return new ItemAiChatCouponBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat_coupon is invalid. Received: " + tag);
            }
            // Id 177.
            case 177: {
                if ("layout/item_ai_chat_gpt_0".equals(tag)) {
                    return new ItemAiChatGptBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat_gpt is invalid. Received: " + tag);
            }
            // Id 178, since 177 / 50 = 3.
            case 178: {
                if ("layout/item_ai_chat_mine_dynamic_0".equals(tag)) {
                    return new ItemAiChatMineDynamicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat_mine_dynamic is invalid. Received: " + tag);
            }
            // Id 179.
            case 179: {
                if ("layout/item_ai_chat_picture_detail_0".equals(tag)) {
                    return new ItemAiChatPictureDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat_picture_detail is invalid. Received: " + tag);
            }
            // Id 180, since 179 / 50 = 3.
            case 180: {
                if ("layout/item_ai_chat_picture_vip_0".equals(tag)) {
                    return new ItemAiChatPictureVipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat_picture_vip is invalid. Received: " + tag);
            }
            // Id 181. The tag keeps the name exactly as written, including "couser".
            case 181: {
                if ("layout/item_ai_chat_recommend_couser_tab_0".equals(tag)) {
                    return new ItemAiChatRecommendCouserTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat_recommend_couser_tab is invalid. Received: " + tag);
            }
            // Id 182, since 181 / 50 = 3.
            case 182: {
                if ("layout/item_ai_chat_robot_0".equals(tag)) {
                    return new ItemAiChatRobotBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat_robot is invalid. Received: " + tag);
            }
            // Id 183 opens three subscription-center item layouts that differ only in their last
            // word.
            case 183: {
                if ("layout/item_ai_chat_subscription_center_comment_0".equals(tag)) {
                    return new ItemAiChatSubscriptionCenterCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat_subscription_center_comment is invalid. Received: " + tag);
            }
            // Id 184, since 183 / 50 = 3.
            case 184: {
                if ("layout/item_ai_chat_subscription_center_function_0".equals(tag)) {
                    return new ItemAiChatSubscriptionCenterFunctionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat_subscription_center_function is invalid. Received: " + tag);
            }
            // Id 185.
            case 185: {
                if ("layout/item_ai_chat_subscription_center_vip_0".equals(tag)) {
                    return new ItemAiChatSubscriptionCenterVipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat_subscription_center_vip is invalid. Received: " + tag);
            }
            // Id 186, since 185 / 50 = 3. Ids 187 and 188 extend this tag with "_layout" and
            // "_recent_user".
            case 186: {
                if ("layout/item_ai_chat_tab_0".equals(tag)) {
                    return new ItemAiChatTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat_tab is invalid. Received: " + tag);
            }
            // Id 187.
            case 187: {
                if ("layout/item_ai_chat_tab_layout_0".equals(tag)) {
                    return new ItemAiChatTabLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat_tab_layout is invalid. Received: " + tag);
            }
            // Id 188, since 187 / 50 = 3.
            case 188: {
                if ("layout/item_ai_chat_tab_recent_user_0".equals(tag)) {
                    return new ItemAiChatTabRecentUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat_tab_recent_user is invalid. Received: " + tag);
            }
            // Id 189. The tag of id 190 extends this one with "_list".
            case 189: {
                if ("layout/item_ai_function_0".equals(tag)) {
                    return new ItemAiFunctionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_function is invalid. Received: " + tag);
            }
            // Id 190, since 189 / 50 = 3.
            case 190: {
                if ("layout/item_ai_function_list_0".equals(tag)) {
                    return new ItemAiFunctionListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_function_list is invalid. Received: " + tag);
            }
            // Id 191.
            case 191: {
                if ("layout/item_ai_master_invitation_0".equals(tag)) {
                    return new ItemAiMasterInvitationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_master_invitation is invalid. Received: " + tag);
            }
            // Id 192, since 191 / 50 = 3.
            case 192: {
                if ("layout/item_ai_more_function_0".equals(tag)) {
                    return new ItemAiMoreFunctionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_more_function is invalid. Received: " + tag);
            }
            // Id 193.
            case 193: {
                if ("layout/item_ai_music_comment_0".equals(tag)) {
                    return new ItemAiMusicCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_music_comment is invalid. Received: " + tag);
            }
            // Id 194, since 193 / 50 = 3.
            case 194: {
                if ("layout/item_ai_recommend_invitation_0".equals(tag)) {
                    return new ItemAiRecommendInvitationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_recommend_invitation is invalid. Received: " + tag);
            }
            // Id 195.
            case 195: {
                if ("layout/item_ai_ring_alarm_0".equals(tag)) {
                    return new ItemAiRingAlarmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_ring_alarm is invalid. Received: " + tag);
            }
            // Id 196, since 195 / 50 = 3. Id 197 drops the "more_" part and has its own tag.
            case 196: {
                if ("layout/item_ai_shop_more_tool_0".equals(tag)) {
                    return new ItemAiShopMoreToolBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_shop_more_tool is invalid. Received: " + tag);
            }
            // Id 197.
            case 197: {
                if ("layout/item_ai_shop_tool_0".equals(tag)) {
                    return new ItemAiShopToolBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_shop_tool is invalid. Received: " + tag);
            }
            // Id 198, since 197 / 50 = 3.
            case 198: {
                if ("layout/item_ai_subscription_menu_0".equals(tag)) {
                    return new ItemAiSubscriptionMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_subscription_menu is invalid. Received: " + tag);
            }
            // Id 199.
            case 199: {
                if ("layout/item_ai_translate_0".equals(tag)) {
                    return new ItemAiTranslateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_translate is invalid. Received: " + tag);
            }
            // Id 200 is the last of band 3, since 199 / 50 = 3.
            case 200: {
                if ("layout/item_audio_translating_record_0".equals(tag)) {
                    return new ItemAudioTranslatingRecordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_audio_translating_record is invalid. Received: " + tag);
            }
        }
        // Null is returned only for ids outside 151 to 200.
        return null;
    }

  /**
   * Maps an internal layout id and the view's tag to the matching generated item binding,
   * or returns null when the id is not handled here.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // The contract is the same as in the other bands, written with negated tests: a mismatch
    // throws first, and the constructor call follows the if. Any given tag gets the same result as
    // in the positive form.
    switch(internalId) {
      // Id 201 is the first of band 4, since 200 / 50 = 4.
      case 201: {
        // Because of the negation, the throw runs for every tag that is not exactly this string,
        // including tags that are not Strings.
        if (!"layout/item_best_skill_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_best_skill is invalid. Received: " + tag);
        }
        // Reached only after the tag matched, so the binding is built from a view of this layout.
        return new ItemBestSkillBindingImpl(component, view);
      }
      // Id 202, since 201 / 50 = 4.
      case 202: {
        if (!"layout/item_bluetooth_alarm_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_bluetooth_alarm is invalid. Received: " + tag);
        }
        return new ItemBluetoothAlarmBindingImpl(component, view);
      }
      // Id 203.
      case 203: {
        if (!"layout/item_buy_cloud_menu_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_buy_cloud_menu is invalid. Received: " + tag);
        }
        return new ItemBuyCloudMenuBindingImpl(component, view);
      }
      // Id 204, since 203 / 50 = 4.
      case 204: {
        if (!"layout/item_buy_order_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_buy_order is invalid. Received: " + tag);
        }
        return new ItemBuyOrderBindingImpl(component, view);
      }
      // Id 205.
      case 205: {
        if (!"layout/item_calling_recorder_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_calling_recorder is invalid. Received: " + tag);
        }
        return new ItemCallingRecorderBindingImpl(component, view);
      }
      // Id 206, since 205 / 50 = 4. Id 207 drops the "category_" part and has its own tag.
      case 206: {
        if (!"layout/item_chargingbin_category_theme_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_chargingbin_category_theme is invalid. Received: " + tag);
        }
        return new ItemChargingbinCategoryThemeBindingImpl(component, view);
      }
      // Id 207.
      case 207: {
        if (!"layout/item_chargingbin_theme_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_chargingbin_theme is invalid. Received: " + tag);
        }
        return new ItemChargingbinThemeBindingImpl(component, view);
      }
      // Id 208, since 207 / 50 = 4. Ids 209 and 210 extend this tag, and each must match in full.
      case 208: {
        if (!"layout/item_connected_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_connected is invalid. Received: " + tag);
        }
        return new ItemConnectedBindingImpl(component, view);
      }
      // Id 209.
      case 209: {
        if (!"layout/item_connected_device_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_connected_device is invalid. Received: " + tag);
        }
        return new ItemConnectedDeviceBindingImpl(component, view);
      }
      // Id 210, since 209 / 50 = 4.
      case 210: {
        if (!"layout/item_connected_user_device_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_connected_user_device is invalid. Received: " + tag);
        }
        return new ItemConnectedUserDeviceBindingImpl(component, view);
      }
      // Id 211.
      case 211: {
        if (!"layout/item_coupons_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_coupons_list is invalid. Received: " + tag);
        }
        return new ItemCouponsListBindingImpl(component, view);
      }
      // Id 212, since 211 / 50 = 4. It accepts two tags, so the positive sw600dp test has to come
      // before the negated default test.
      case 212: {
        // The sw600dp tag returns early. Swapping this block with the next would throw for the
        // sw600dp tag, because the negated test rejects it first.
        if ("layout-sw600dp/item_details_music_mode_0".equals(tag)) {
          return new ItemDetailsMusicModeBindingSw600dpImpl(component, view);
        }
        // At this point the tag is not the sw600dp one, so anything other than the default-folder
        // tag throws.
        if (!"layout/item_details_music_mode_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_details_music_mode is invalid. Received: " + tag);
        }
        // Only the default-folder tag reaches this line, and it gets the plain Impl class.
        return new ItemDetailsMusicModeBindingImpl(component, view);
      }
      // Id 213.
      case 213: {
        if (!"layout/item_device_type_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_device_type is invalid. Received: " + tag);
        }
        return new ItemDeviceTypeBindingImpl(component, view);
      }
      // Id 214, since 213 / 50 = 4.
      case 214: {
        if (!"layout/item_double_device_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_double_device is invalid. Received: " + tag);
        }
        return new ItemDoubleDeviceBindingImpl(component, view);
      }
      // Id 215.
      case 215: {
        if (!"layout/item_find_song_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_find_song is invalid. Received: " + tag);
        }
        return new ItemFindSongBindingImpl(component, view);
      }
      // Id 216, since 215 / 50 = 4. Id 33 has the same function_list words but starts with
      // activity_.
      case 216: {
        if (!"layout/item_function_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_function_list is invalid. Received: " + tag);
        }
        return new ItemFunctionListBindingImpl(component, view);
      }
      // Id 217.
      case 217: {
        if (!"layout/item_gpt_chat_theme_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_gpt_chat_theme is invalid. Received: " + tag);
        }
        return new ItemGptChatThemeBindingImpl(component, view);
      }
      // Id 218, since 217 / 50 = 4.
      case 218: {
        if (!"layout/item_help_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_help is invalid. Received: " + tag);
        }
        return new ItemHelpBindingImpl(component, view);
      }
      // Id 219.
      case 219: {
        if (!"layout/item_home_shop_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_home_shop is invalid. Received: " + tag);
        }
        return new ItemHomeShopBindingImpl(component, view);
      }
      // Id 220, since 219 / 50 = 4.
      case 220: {
        if (!"layout/item_home_tools_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_home_tools is invalid. Received: " + tag);
        }
        return new ItemHomeToolsBindingImpl(component, view);
      }
      // Id 221.
      case 221: {
        if (!"layout/item_hot_song_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_hot_song is invalid. Received: " + tag);
        }
        return new ItemHotSongBindingImpl(component, view);
      }
      // Id 222, since 221 / 50 = 4.
      case 222: {
        if (!"layout/item_language_gpt_select_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_language_gpt_select is invalid. Received: " + tag);
        }
        return new ItemLanguageGptSelectBindingImpl(component, view);
      }
      // Id 223.
      case 223: {
        if (!"layout/item_language_set_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_language_set is invalid. Received: " + tag);
        }
        return new ItemLanguageSetBindingImpl(component, view);
      }
      // Id 224, since 223 / 50 = 4.
      case 224: {
        if (!"layout/item_life_suggest_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_life_suggest is invalid. Received: " + tag);
        }
        return new ItemLifeSuggestBindingImpl(component, view);
      }
      // Id 225.
      case 225: {
        if (!"layout/item_light_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_light_setting is invalid. Received: " + tag);
        }
        return new ItemLightSettingBindingImpl(component, view);
      }
      // Id 226, since 225 / 50 = 4.
      case 226: {
        if (!"layout/item_login_country_code_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_login_country_code is invalid. Received: " + tag);
        }
        return new ItemLoginCountryCodeBindingImpl(component, view);
      }
      // Id 227.
      case 227: {
        if (!"layout/item_lrc_show_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_lrc_show is invalid. Received: " + tag);
        }
        return new ItemLrcShowBindingImpl(component, view);
      }
      // Id 228, since 227 / 50 = 4.
      case 228: {
        if (!"layout/item_music_downloading_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_music_downloading is invalid. Received: " + tag);
        }
        return new ItemMusicDownloadingBindingImpl(component, view);
      }
      // Id 229, since 228 / 50 = 4. It uses the same two-tag pattern as 212: the sw600dp test
      // returns early, then the negated default test throws for anything else.
      case 229: {
        if ("layout-sw600dp/item_music_mode_0".equals(tag)) {
          return new ItemMusicModeBindingSw600dpImpl(component, view);
        }
        // Reached only when the tag is not the sw600dp one, and it throws for everything except
        // the default-folder tag.
        if (!"layout/item_music_mode_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_music_mode is invalid. Received: " + tag);
        }
        // The default-folder file gets the plain Impl class.
        return new ItemMusicModeBindingImpl(component, view);
      }
      // Id 230.
      case 230: {
        if (!"layout/item_my_devices_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_my_devices is invalid. Received: " + tag);
        }
        return new ItemMyDevicesBindingImpl(component, view);
      }
      // Id 231, since 230 / 50 = 4.
      case 231: {
        if (!"layout/item_notify_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_notify_list is invalid. Received: " + tag);
        }
        return new ItemNotifyListBindingImpl(component, view);
      }
      // Id 232.
      case 232: {
        if (!"layout/item_picture_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_picture_detail is invalid. Received: " + tag);
        }
        return new ItemPictureDetailBindingImpl(component, view);
      }
      // Id 233, since 232 / 50 = 4.
      case 233: {
        if (!"layout/item_product_show_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_product_show is invalid. Received: " + tag);
        }
        return new ItemProductShowBindingImpl(component, view);
      }
      // Id 234.
      case 234: {
        if (!"layout/item_recommend_shop_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_recommend_shop is invalid. Received: " + tag);
        }
        return new ItemRecommendShopBindingImpl(component, view);
      }
      // Id 235, since 234 / 50 = 4. The tags of 235 and 236 differ in "record" versus "recorder".
      case 235: {
        if (!"layout/item_record_details_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_record_details is invalid. Received: " + tag);
        }
        return new ItemRecordDetailsBindingImpl(component, view);
      }
      // Id 236.
      case 236: {
        if (!"layout/item_recorder_record_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_recorder_record is invalid. Received: " + tag);
        }
        return new ItemRecorderRecordBindingImpl(component, view);
      }
      // Id 237, since 236 / 50 = 4.
      case 237: {
        if (!"layout/item_recording_summary_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_recording_summary is invalid. Received: " + tag);
        }
        return new ItemRecordingSummaryBindingImpl(component, view);
      }
      // Id 238.
      case 238: {
        if (!"layout/item_robot_type_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_robot_type is invalid. Received: " + tag);
        }
        return new ItemRobotTypeBindingImpl(component, view);
      }
      // Id 239, since 238 / 50 = 4.
      case 239: {
        if (!"layout/item_role_copy_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_role_copy is invalid. Received: " + tag);
        }
        return new ItemRoleCopyBindingImpl(component, view);
      }
      // Id 240.
      case 240: {
        if (!"layout/item_role_voice_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_role_voice is invalid. Received: " + tag);
        }
        return new ItemRoleVoiceBindingImpl(component, view);
      }
      // Id 241, since 240 / 50 = 4.
      case 241: {
        if (!"layout/item_search_device_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_device_list is invalid. Received: " + tag);
        }
        return new ItemSearchDeviceListBindingImpl(component, view);
      }
      // Id 242.
      case 242: {
        if (!"layout/item_search_music_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_music is invalid. Received: " + tag);
        }
        return new ItemSearchMusicBindingImpl(component, view);
      }
      // Id 243, since 242 / 50 = 4.
      case 243: {
        if (!"layout/item_selected_skill_tips_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_selected_skill_tips is invalid. Received: " + tag);
        }
        return new ItemSelectedSkillTipsBindingImpl(component, view);
      }
      // Id 244.
      case 244: {
        if (!"layout/item_shop_address_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_shop_address is invalid. Received: " + tag);
        }
        return new ItemShopAddressBindingImpl(component, view);
      }
      // Id 245, since 244 / 50 = 4.
      case 245: {
        if (!"layout/item_shop_bottom_menu_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_shop_bottom_menu is invalid. Received: " + tag);
        }
        return new ItemShopBottomMenuBindingImpl(component, view);
      }
      // Id 246.
      case 246: {
        if (!"layout/item_shop_classify_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_shop_classify is invalid. Received: " + tag);
        }
        return new ItemShopClassifyBindingImpl(component, view);
      }
      // Id 247, since 246 / 50 = 4.
      case 247: {
        if (!"layout/item_shop_top_menu_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_shop_top_menu is invalid. Received: " + tag);
        }
        return new ItemShopTopMenuBindingImpl(component, view);
      }
      // Id 248. The tag of id 249 differs only in its last word.
      case 248: {
        if (!"layout/item_skill_details_inner_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_skill_details_inner is invalid. Received: " + tag);
        }
        return new ItemSkillDetailsInnerBindingImpl(component, view);
      }
      // Id 249, since 248 / 50 = 4.
      case 249: {
        if (!"layout/item_skill_details_outer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_skill_details_outer is invalid. Received: " + tag);
        }
        return new ItemSkillDetailsOuterBindingImpl(component, view);
      }
      // Id 250 is the last of band 4, since 249 / 50 = 4.
      case 250: {
        if (!"layout/item_skill_type_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_skill_type is invalid. Received: " + tag);
        }
        return new ItemSkillTypeBindingImpl(component, view);
      }
      // The only explicit default branch among the six methods. It gives the same null that the
      // others return after their switch.
      default:
        return null;
    }
  }

  /**
   * Band 5 covers ids 251 to 270 and holds only 20 cases, because 270 is the highest id. For
   * example, id 262 gives (262 - 1) / 50 = 5, rounding 5.22 down, and reaches the export-sheet
   * case below. Like the other bands, each case builds a new binding or throws.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 251 is the first of band 5, since 250 / 50 = 5.
      case 251: {
        if ("layout/item_sleep_music_plan_detail_0".equals(tag)) {
          return new ItemSleepMusicPlanDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sleep_music_plan_detail is invalid. Received: " + tag);
      }
      // Id 252.
      case 252: {
        if ("layout/item_sleep_option_0".equals(tag)) {
          return new ItemSleepOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sleep_option is invalid. Received: " + tag);
      }
      // Id 253, since 252 / 50 = 5.
      case 253: {
        if ("layout/item_table_style_0".equals(tag)) {
          return new ItemTableStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_table_style is invalid. Received: " + tag);
      }
      // Id 254.
      case 254: {
        if ("layout/item_table_top_0".equals(tag)) {
          return new ItemTableTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_table_top is invalid. Received: " + tag);
      }
      // Id 255, since 254 / 50 = 5.
      case 255: {
        if ("layout/item_to_be_selected_0".equals(tag)) {
          return new ItemToBeSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_to_be_selected is invalid. Received: " + tag);
      }
      // Id 256. Id 63 has the same translate_record words but starts with activity_.
      case 256: {
        if ("layout/item_translate_record_0".equals(tag)) {
          return new ItemTranslateRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_translate_record is invalid. Received: " + tag);
      }
      // Id 257, since 256 / 50 = 5.
      case 257: {
        if ("layout/item_voice_assistant_0".equals(tag)) {
          return new ItemVoiceAssistantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voice_assistant is invalid. Received: " + tag);
      }
      // Id 258. Ids 259 and 260 extend this tag with "_list" and "_more".
      case 258: {
        if ("layout/item_white_noise_0".equals(tag)) {
          return new ItemWhiteNoiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_white_noise is invalid. Received: " + tag);
      }
      // Id 259, since 258 / 50 = 5.
      case 259: {
        if ("layout/item_white_noise_list_0".equals(tag)) {
          return new ItemWhiteNoiseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_white_noise_list is invalid. Received: " + tag);
      }
      // Id 260.
      case 260: {
        if ("layout/item_white_noise_more_0".equals(tag)) {
          return new ItemWhiteNoiseMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_white_noise_more is invalid. Received: " + tag);
      }
      // Id 261 is the last item id, since 260 / 50 = 5.
      case 261: {
        if ("layout/item_withdrawal_records_0".equals(tag)) {
          return new ItemWithdrawalRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_withdrawal_records is invalid. Received: " + tag);
      }
      // Id 262 is the first layout_ id and the example from the method note.
      case 262: {
        if ("layout/layout_ai_brain_export_sheet_0".equals(tag)) {
          return new LayoutAiBrainExportSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ai_brain_export_sheet is invalid. Received: " + tag);
      }
      // Id 263, since 262 / 50 = 5.
      case 263: {
        if ("layout/layout_ai_brain_language_sheet_0".equals(tag)) {
          return new LayoutAiBrainLanguageSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ai_brain_language_sheet is invalid. Received: " + tag);
      }
      // Id 264.
      case 264: {
        if ("layout/layout_ai_brain_start_analyze_sheet_0".equals(tag)) {
          return new LayoutAiBrainStartAnalyzeSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ai_brain_start_analyze_sheet is invalid. Received: " + tag);
      }
      // Id 265, since 264 / 50 = 5. Id 24 has the same audio_translating words but starts with
      // activity_.
      case 265: {
        if ("layout/layout_audio_translating_0".equals(tag)) {
          return new LayoutAudioTranslatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_audio_translating is invalid. Received: " + tag);
      }
      // Id 266.
      case 266: {
        if ("layout/layout_floating_recording_0".equals(tag)) {
          return new LayoutFloatingRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_floating_recording is invalid. Received: " + tag);
      }
      // Id 267, since 266 / 50 = 5.
      case 267: {
        if ("layout/layout_music_exclusive_xin_0".equals(tag)) {
          return new LayoutMusicExclusiveXinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_music_exclusive_xin is invalid. Received: " + tag);
      }
      // Id 268.
      case 268: {
        if ("layout/layout_record_cloud_space_sheet_0".equals(tag)) {
          return new LayoutRecordCloudSpaceSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_record_cloud_space_sheet is invalid. Received: " + tag);
      }
      // Id 269, since 268 / 50 = 5. Id 72 also ends in no_network, but its tag starts with
      // common_.
      case 269: {
        if ("layout/music_no_network_0".equals(tag)) {
          return new MusicNoNetworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for music_no_network is invalid. Received: " + tag);
      }
      // Id 270 is the highest id, since 269 / 50 = 5.
      case 270: {
        if ("layout/scale_image_progress_view_0".equals(tag)) {
          return new ScaleImageProgressViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scale_image_progress_view is invalid. Received: " + tag);
      }
    }
    // Null is returned only for ids outside 251 to 270.
    return null;
  }

  /**
   * This is the main entry point. It translates the R.layout id, requires a tag and dispatches by
   * band. Trace for R.layout.item_adapter_points: the table gives 166, the tag is read, (166 - 1)
   * / 50 = 3, and internalGetViewDataBinding3 builds either the sw600dp or the default points
   * binding, depending on that tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId from another module, or any value never put in the table, yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means the layout is not one of this mapper's, and the method returns null without reading
    // the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of layouts outside this table are
      // never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is rejected with a plain RuntimeException before any switch. The band
        // methods' IllegalArgumentException messages therefore never report a null tag when
        // reached through this method.
        throw new RuntimeException("view must have a tag");
      }
      // Local layout ids are dispatched in groups of 50 per lookup method.
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50, for example id 30 giving 29 / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100, for example id 100 giving 99 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150, for example id 101 giving 100 / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Ids 151 to 200, for example id 163 giving 162 / 50 = 3.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Ids 201 to 250, for example id 212 giving 211 / 50 = 4.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        // Ids 251 to 270, for example id 270 giving 269 / 50 = 5.
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids, and for a band number above 5, which no current id produces.
    return null;
  }

  /**
   * This is the variant for several root views. It returns null for a null or empty array and for
   * an unknown id. For a known id it still demands a tag on the first view and throws when that
   * tag is absent; otherwise it returns null as well.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array check comes first, so views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw ends here with null, whatever the layout id.
    return null;
  }

  /**
   * This is the reverse lookup from a tag string to an R.layout id. A null tag and a tag not in
   * the table both give 0, so callers cannot tell those two cases apart. Both
   * "layout-sw600dp/item_music_mode_0" and "layout/item_music_mode_0" give
   * R.layout.item_music_mode, since the table holds a key for each folder.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before the map lookup. The table has no null key, so the result would be 0 either
    // way.
    if (tag == null) {
      return 0;
    }
    // This is an exact, case-sensitive match on the whole string. A tag with another suffix than
    // "_0", or without its folder prefix, is not found.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only when an entry exists, so an unknown tag gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name. An id outside 0 to 68 returns null, because
   * SparseArray.get gives null for a missing key, and no exception is thrown.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading the holder's field here is what first initialises InnerBrLookup, so its table is
    // built on the first call.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of four mappers on each call. The capacity of 4 matches the four add calls,
   * and the order of the adds is the order of the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry is the base-adapters mapper of the androidx data binding library. The next
    // three are the mappers of other packages, each created fresh on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calmevik.common.DataBinderMapperImpl());
    result.add(new com.calmevik.galaxy.DataBinderMapperImpl());
    result.add(new com.calmevik.magic_voice.DataBinderMapperImpl());
    return result;
  }


  /**
   * Holds the names of binding variables keyed by their numeric ids, read only by
   * convertBrIdToString. As a static nested class it is initialised on first use, so the table is
   * built on the first name lookup rather than when the mapper class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 69 matches the puts for ids 0 through 68 below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(69);

    static {
      // Id 0 holds "_all", so 0 is a valid lookup that returns that string rather than null.
      sKeys.put(0, "_all");
      // Ids 1 to 5 hold "adapter" and its numbered forms. Each is a separate key, so a lookup must
      // use the exact id.
      sKeys.put(1, "adapter");
      sKeys.put(2, "adapter1");
      sKeys.put(3, "adapter2");
      sKeys.put(4, "adapter3");
      sKeys.put(5, "adapter4");
      sKeys.put(6, "adapter_classify");
      sKeys.put(7, "adapter_demo");
      sKeys.put(8, "adapter_icon");
      sKeys.put(9, "adapter_top");
      // Names are stored as written, mixing underscores and camel case. convertBrIdToString
      // returns them unchanged.
      sKeys.put(10, "alpha");
      sKeys.put(11, "baseDidoViewModel");
      sKeys.put(12, "bottomAdapter");
      sKeys.put(13, "bottomLayoutManager");
      sKeys.put(14, "canvas_adapter");
      sKeys.put(15, "canvas_layoutManager");
      sKeys.put(16, "comment_adapter");
      sKeys.put(17, "content");
      sKeys.put(18, "data");
      sKeys.put(19, "exoViewModel");
      sKeys.put(20, "function_adapter");
      sKeys.put(21, "hit_adapter");
      sKeys.put(22, "hit_layoutManager");
      sKeys.put(23, "hot_room_adapter");
      // Ids 28 to 36 hold "layoutManager" and its variants, a run parallel to the adapter names
      // above.
      sKeys.put(24, "hot_room_layoutManager");
      sKeys.put(25, "isDoc");
      sKeys.put(26, "isText2Img");
      sKeys.put(27, "item");
      sKeys.put(28, "layoutManager");
      sKeys.put(29, "layoutManager1");
      sKeys.put(30, "layoutManager2");
      sKeys.put(31, "layoutManager3");
      sKeys.put(32, "layoutManager4");
      sKeys.put(33, "layoutManager_classify");
      sKeys.put(34, "layoutManager_demo");
      sKeys.put(35, "layoutManager_icon");
      sKeys.put(36, "layoutManager_top");
      sKeys.put(37, "onCheck");
      sKeys.put(38, "onClick");
      sKeys.put(39, "onRefreshLoadMoreListener");
      sKeys.put(40, "option_adapter");
      sKeys.put(41, "option_layoutManager");
      sKeys.put(42, "recent_user_adapter");
      sKeys.put(43, "recent_user_layoutManager");
      sKeys.put(44, "resultVm");
      sKeys.put(45, "room_adapter");
      sKeys.put(46, "room_layoutManager");
      // Ids 47 to 53 hold the "show" names. Their ids follow the alphabetical run that starts at
      // 0.
      sKeys.put(47, "showAnswer");
      sKeys.put(48, "showAvatar");
      sKeys.put(49, "showGptAnswer");
      sKeys.put(50, "showIvPic");
      sKeys.put(51, "showLoading");
      sKeys.put(52, "showQuestion");
      sKeys.put(53, "showSelected");
      sKeys.put(54, "socket_vm");
      sKeys.put(55, "style");
      sKeys.put(56, "tag_adapter");
      sKeys.put(57, "tag_layoutManager");
      sKeys.put(58, "title");
      sKeys.put(59, "topAdapter");
      sKeys.put(60, "topLayoutManager");
      sKeys.put(61, "ttsViewModel");
      sKeys.put(62, "visibility");
      sKeys.put(63, "vm");
      // Ids 0 to 63 run in alphabetical order of their names, and 64 to 68 follow outside that
      // order. Lookups go by id, so the order of names has no effect on results.
      sKeys.put(64, "loginModel");
      sKeys.put(65, "loginViewModel");
      sKeys.put(66, "myOnClick");
      sKeys.put(67, "view");
      // Id 68 is the highest key. Any larger id misses and returns null.
      sKeys.put(68, "viewModel");
    }
  }

    //region Layout Key->ID Table

    /**
     * Lookup table that maps layout keys to layout resource IDs.
     */
    private static class InnerLayoutIdLookup {
        /**
         * This map receives 275 entries: one key per layout, plus a second key for each of the
         * five layouts that also have a sw600dp file, so 270 + 5 = 275. HashMap rounds the
         * requested capacity up to 512 buckets, which hold 384 entries before resizing, so these
         * puts cause no resize.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(275);

        static {
            // The keys are the exact tag strings that the band methods compare against, so the two
            // must agree character for character. A key spelt differently here would make
            // getLayoutId return 0 for a view the band method accepts.
            sKeys.put("layout/activity_ai_box_0", com.fenmelor.calmevik.R.layout.activity_ai_box);
            sKeys.put("layout/activity_ai_brain_ask_question_0", com.fenmelor.calmevik.R.layout.activity_ai_brain_ask_question);
            sKeys.put("layout/activity_ai_brain_recording_0", com.fenmelor.calmevik.R.layout.activity_ai_brain_recording);
            sKeys.put("layout/activity_ai_brain_search_0", com.fenmelor.calmevik.R.layout.activity_ai_brain_search);
            sKeys.put("layout/activity_ai_brain_summary_detail_0", com.fenmelor.calmevik.R.layout.activity_ai_brain_summary_detail);
            sKeys.put("layout/activity_ai_chat_copy_0", com.fenmelor.calmevik.R.layout.activity_ai_chat_copy);
            sKeys.put("layout/activity_ai_chat_coupon_0", com.fenmelor.calmevik.R.layout.activity_ai_chat_coupon);
            sKeys.put("layout/activity_ai_chat_gpt_0", com.fenmelor.calmevik.R.layout.activity_ai_chat_gpt);
            sKeys.put("layout/activity_ai_chat_gpt_xin2_0", com.fenmelor.calmevik.R.layout.activity_ai_chat_gpt_xin2);
            sKeys.put("layout/activity_ai_chat_light_0", com.fenmelor.calmevik.R.layout.activity_ai_chat_light);
            sKeys.put("layout/activity_ai_chat_picture_detail_0", com.fenmelor.calmevik.R.layout.activity_ai_chat_picture_detail);
            sKeys.put("layout/activity_ai_chat_search_0", com.fenmelor.calmevik.R.layout.activity_ai_chat_search);
            sKeys.put("layout/activity_ai_chat_subscription_center_0", com.fenmelor.calmevik.R.layout.activity_ai_chat_subscription_center);
            sKeys.put("layout/activity_ai_master_0", com.fenmelor.calmevik.R.layout.activity_ai_master);
            sKeys.put("layout/activity_ai_music_download_list_0", com.fenmelor.calmevik.R.layout.activity_ai_music_download_list);
            sKeys.put("layout/activity_ai_music_local_list_0", com.fenmelor.calmevik.R.layout.activity_ai_music_local_list);
            sKeys.put("layout/activity_ai_music_my_0", com.fenmelor.calmevik.R.layout.activity_ai_music_my);
            sKeys.put("layout/activity_ai_music_play_list_0", com.fenmelor.calmevik.R.layout.activity_ai_music_play_list);
            sKeys.put("layout/activity_ai_recommendation_officer_0", com.fenmelor.calmevik.R.layout.activity_ai_recommendation_officer);
            sKeys.put("layout/activity_ai_recorder_details_0", com.fenmelor.calmevik.R.layout.activity_ai_recorder_details);
            sKeys.put("layout/activity_ai_role_chat_0", com.fenmelor.calmevik.R.layout.activity_ai_role_chat);
            sKeys.put("layout/activity_ai_translate_0", com.fenmelor.calmevik.R.layout.activity_ai_translate);
            sKeys.put("layout/activity_audio_translate_details_0", com.fenmelor.calmevik.R.layout.activity_audio_translate_details);
            sKeys.put("layout/activity_audio_translating_0", com.fenmelor.calmevik.R.layout.activity_audio_translating);
            sKeys.put("layout/activity_audio_translating_record_0", com.fenmelor.calmevik.R.layout.activity_audio_translating_record);
            sKeys.put("layout/activity_box_order_confirm_0", com.fenmelor.calmevik.R.layout.activity_box_order_confirm);
            sKeys.put("layout/activity_calling_recording_0", com.fenmelor.calmevik.R.layout.activity_calling_recording);
            sKeys.put("layout/activity_commit_ai_recommendation_officer_0", com.fenmelor.calmevik.R.layout.activity_commit_ai_recommendation_officer);
            sKeys.put("layout/activity_confirm_order_cash_0", com.fenmelor.calmevik.R.layout.activity_confirm_order_cash);
            // Keys for single-file layouts use only the "layout/" folder prefix.
            sKeys.put("layout/activity_dialog_0", com.fenmelor.calmevik.R.layout.activity_dialog);
            sKeys.put("layout/activity_earphone_with_chargingbin_0", com.fenmelor.calmevik.R.layout.activity_earphone_with_chargingbin);
            sKeys.put("layout/activity_feedback_0", com.fenmelor.calmevik.R.layout.activity_feedback);
            sKeys.put("layout/activity_function_list_0", com.fenmelor.calmevik.R.layout.activity_function_list);
            sKeys.put("layout/activity_get_ai_recommendation_officer_0", com.fenmelor.calmevik.R.layout.activity_get_ai_recommendation_officer);
            sKeys.put("layout/activity_health_scene_0", com.fenmelor.calmevik.R.layout.activity_health_scene);
            sKeys.put("layout/activity_help_and_feedback_0", com.fenmelor.calmevik.R.layout.activity_help_and_feedback);
            sKeys.put("layout/activity_key_function_setting_0", com.fenmelor.calmevik.R.layout.activity_key_function_setting);
            sKeys.put("layout/activity_login_bind_phone_0", com.fenmelor.calmevik.R.layout.activity_login_bind_phone);
            sKeys.put("layout/activity_login_method_0", com.fenmelor.calmevik.R.layout.activity_login_method);
            sKeys.put("layout/activity_login_xin_0", com.fenmelor.calmevik.R.layout.activity_login_xin);
            sKeys.put("layout/activity_new_ai_subscription_0", com.fenmelor.calmevik.R.layout.activity_new_ai_subscription);
            sKeys.put("layout/activity_order_result_0", com.fenmelor.calmevik.R.layout.activity_order_result);
            sKeys.put("layout/activity_picture_detail_0", com.fenmelor.calmevik.R.layout.activity_picture_detail);
            sKeys.put("layout/activity_points_details_0", com.fenmelor.calmevik.R.layout.activity_points_details);
            sKeys.put("layout/activity_recorder_details_0", com.fenmelor.calmevik.R.layout.activity_recorder_details);
            sKeys.put("layout/activity_recorder_record_0", com.fenmelor.calmevik.R.layout.activity_recorder_record);
            sKeys.put("layout/activity_recording_summary_0", com.fenmelor.calmevik.R.layout.activity_recording_summary);
            sKeys.put("layout/activity_search_earphone_0", com.fenmelor.calmevik.R.layout.activity_search_earphone);
            sKeys.put("layout/activity_search_earphone_new_0", com.fenmelor.calmevik.R.layout.activity_search_earphone_new);
            sKeys.put("layout/activity_shop_address_manage_0", com.fenmelor.calmevik.R.layout.activity_shop_address_manage);
            sKeys.put("layout/activity_shop_classify_commodity_0", com.fenmelor.calmevik.R.layout.activity_shop_classify_commodity);
            sKeys.put("layout/activity_shop_commoditys_0", com.fenmelor.calmevik.R.layout.activity_shop_commoditys);
            sKeys.put("layout/activity_shop_order_0", com.fenmelor.calmevik.R.layout.activity_shop_order);
            sKeys.put("layout/activity_shop_order_confirmation_0", com.fenmelor.calmevik.R.layout.activity_shop_order_confirmation);
            sKeys.put("layout/activity_shop_order_details_0", com.fenmelor.calmevik.R.layout.activity_shop_order_details);
            sKeys.put("layout/activity_shop_search_commodity_0", com.fenmelor.calmevik.R.layout.activity_shop_search_commodity);
            sKeys.put("layout/activity_sleep_clock_music_play_0", com.fenmelor.calmevik.R.layout.activity_sleep_clock_music_play);
            // This key and the next map two folders to the same R.layout id. getLayoutId therefore
            // returns one id for both tags, and the binding class is chosen later by the tag in
            // case 58.
            sKeys.put("layout-sw600dp/activity_sleep_clock_music_play2_0", com.fenmelor.calmevik.R.layout.activity_sleep_clock_music_play2);
            // The default-folder key for the same layout. The order of the two puts does not
            // matter, because the keys differ.
            sKeys.put("layout/activity_sleep_clock_music_play2_0", com.fenmelor.calmevik.R.layout.activity_sleep_clock_music_play2);
            sKeys.put("layout/activity_socket_ai_chat_0", com.fenmelor.calmevik.R.layout.activity_socket_ai_chat);
            sKeys.put("layout/activity_test_0", com.fenmelor.calmevik.R.layout.activity_test);
            sKeys.put("layout/activity_translate_details_0", com.fenmelor.calmevik.R.layout.activity_translate_details);
            sKeys.put("layout/activity_translate_explain_0", com.fenmelor.calmevik.R.layout.activity_translate_explain);
            sKeys.put("layout/activity_translate_record_0", com.fenmelor.calmevik.R.layout.activity_translate_record);
            sKeys.put("layout/activity_voice_wakeup_setting_0", com.fenmelor.calmevik.R.layout.activity_voice_wakeup_setting);
            sKeys.put("layout/activity_withdrawal_0", com.fenmelor.calmevik.R.layout.activity_withdrawal);
            sKeys.put("layout/activity_withdrawal_records_0", com.fenmelor.calmevik.R.layout.activity_withdrawal_records);
            sKeys.put("layout/activity_withdrawal_result_0", com.fenmelor.calmevik.R.layout.activity_withdrawal_result);
            sKeys.put("layout/bottom_sheet_dialog_ai_chat_search_0", com.fenmelor.calmevik.R.layout.bottom_sheet_dialog_ai_chat_search);
            sKeys.put("layout/bottom_sheet_dialog_calmevik_gpt_chat_0", com.fenmelor.calmevik.R.layout.bottom_sheet_dialog_calmevik_gpt_chat);
            sKeys.put("layout/common_coupon_empty_data_0", com.fenmelor.calmevik.R.layout.common_coupon_empty_data);
            sKeys.put("layout/common_empty_data_0", com.fenmelor.calmevik.R.layout.common_empty_data);
            sKeys.put("layout/common_no_network_0", com.fenmelor.calmevik.R.layout.common_no_network);
            sKeys.put("layout/common_not_find_data_0", com.fenmelor.calmevik.R.layout.common_not_find_data);
            sKeys.put("layout/dialog_ai_music_comment_0", com.fenmelor.calmevik.R.layout.dialog_ai_music_comment);
            sKeys.put("layout/dialog_bottom_ai_music_action_0", com.fenmelor.calmevik.R.layout.dialog_bottom_ai_music_action);
            sKeys.put("layout/dialog_bottom_ai_music_creations_0", com.fenmelor.calmevik.R.layout.dialog_bottom_ai_music_creations);
            sKeys.put("layout/dialog_bottom_ai_music_edit_info_0", com.fenmelor.calmevik.R.layout.dialog_bottom_ai_music_edit_info);
            sKeys.put("layout/dialog_bottom_ai_music_my_playlist_0", com.fenmelor.calmevik.R.layout.dialog_bottom_ai_music_my_playlist);
            sKeys.put("layout/dialog_bottom_ai_music_new_collect_0", com.fenmelor.calmevik.R.layout.dialog_bottom_ai_music_new_collect);
            sKeys.put("layout/dialog_buy_cloud_space_0", com.fenmelor.calmevik.R.layout.dialog_buy_cloud_space);
            sKeys.put("layout/dialog_connect_sleep_device_0", com.fenmelor.calmevik.R.layout.dialog_connect_sleep_device);
            sKeys.put("layout/dialog_device_eq_set_0", com.fenmelor.calmevik.R.layout.dialog_device_eq_set);
            sKeys.put("layout/dialog_device_game_mode_set_0", com.fenmelor.calmevik.R.layout.dialog_device_game_mode_set);
            sKeys.put("layout/dialog_ear_mode_0", com.fenmelor.calmevik.R.layout.dialog_ear_mode);
            sKeys.put("layout/dialog_more_action_0", com.fenmelor.calmevik.R.layout.dialog_more_action);
            sKeys.put("layout/dialog_recovery_sleep_0", com.fenmelor.calmevik.R.layout.dialog_recovery_sleep);
            sKeys.put("layout/dialog_reset_getbed_time_0", com.fenmelor.calmevik.R.layout.dialog_reset_getbed_time);
            sKeys.put("layout/dialog_search_earphone_0", com.fenmelor.calmevik.R.layout.dialog_search_earphone);
            sKeys.put("layout/dialog_search_earphone_nav_0", com.fenmelor.calmevik.R.layout.dialog_search_earphone_nav);
            sKeys.put("layout/dialog_set_sleep_clock_0", com.fenmelor.calmevik.R.layout.dialog_set_sleep_clock);
            sKeys.put("layout/dialog_set_sleep_timer_0", com.fenmelor.calmevik.R.layout.dialog_set_sleep_timer);
            sKeys.put("layout/dialog_shop_commodity_0", com.fenmelor.calmevik.R.layout.dialog_shop_commodity);
            sKeys.put("layout/dialog_sleep_clock_music_list_0", com.fenmelor.calmevik.R.layout.dialog_sleep_clock_music_list);
            sKeys.put("layout/dialog_sleep_music_list_0", com.fenmelor.calmevik.R.layout.dialog_sleep_music_list);
            sKeys.put("layout/dialog_vip_card_conversion_0", com.fenmelor.calmevik.R.layout.dialog_vip_card_conversion);
            sKeys.put("layout/dialog_wake_up_0", com.fenmelor.calmevik.R.layout.dialog_wake_up);
            sKeys.put("layout/dialog_warning_0", com.fenmelor.calmevik.R.layout.dialog_warning);
            sKeys.put("layout/frag_clock_music_one_0", com.fenmelor.calmevik.R.layout.frag_clock_music_one);
            sKeys.put("layout/frag_clock_music_two_0", com.fenmelor.calmevik.R.layout.frag_clock_music_two);
            // Keys follow the same order as the internal ids, but the map does not depend on
            // order; only the key strings and values count.
            sKeys.put("layout/fragment_ai_box_children_0", com.fenmelor.calmevik.R.layout.fragment_ai_box_children);
            sKeys.put("layout/fragment_ai_box_control_0", com.fenmelor.calmevik.R.layout.fragment_ai_box_control);
            sKeys.put("layout/fragment_ai_box_music_0", com.fenmelor.calmevik.R.layout.fragment_ai_box_music);
            sKeys.put("layout/fragment_ai_box_sleep_0", com.fenmelor.calmevik.R.layout.fragment_ai_box_sleep);
            sKeys.put("layout/fragment_ai_brain_0", com.fenmelor.calmevik.R.layout.fragment_ai_brain);
            sKeys.put("layout/fragment_ai_brain_summary_content_0", com.fenmelor.calmevik.R.layout.fragment_ai_brain_summary_content);
            sKeys.put("layout/fragment_ai_chat_0", com.fenmelor.calmevik.R.layout.fragment_ai_chat);
            sKeys.put("layout/fragment_ai_chat_tab_0", com.fenmelor.calmevik.R.layout.fragment_ai_chat_tab);
            sKeys.put("layout/fragment_ai_more_function_0", com.fenmelor.calmevik.R.layout.fragment_ai_more_function);
            sKeys.put("layout/fragment_ai_music_local_list_0", com.fenmelor.calmevik.R.layout.fragment_ai_music_local_list);
            sKeys.put("layout/fragment_ai_ring_warning_record_0", com.fenmelor.calmevik.R.layout.fragment_ai_ring_warning_record);
            sKeys.put("layout/fragment_ai_shop_0", com.fenmelor.calmevik.R.layout.fragment_ai_shop);
            sKeys.put("layout/fragment_best_skill_0", com.fenmelor.calmevik.R.layout.fragment_best_skill);
            sKeys.put("layout/fragment_bluetooth_box_alarm_list_0", com.fenmelor.calmevik.R.layout.fragment_bluetooth_box_alarm_list);
            sKeys.put("layout/fragment_bottom_sheet_ai_shop_0", com.fenmelor.calmevik.R.layout.fragment_bottom_sheet_ai_shop);
            sKeys.put("layout/fragment_category_display_0", com.fenmelor.calmevik.R.layout.fragment_category_display);
            sKeys.put("layout/fragment_chat_0", com.fenmelor.calmevik.R.layout.fragment_chat);
            sKeys.put("layout/fragment_common_list_0", com.fenmelor.calmevik.R.layout.fragment_common_list);
            sKeys.put("layout/fragment_connected_0", com.fenmelor.calmevik.R.layout.fragment_connected);
            sKeys.put("layout/fragment_dashboard_0", com.fenmelor.calmevik.R.layout.fragment_dashboard);
            sKeys.put("layout/fragment_device_setting_v2_0", com.fenmelor.calmevik.R.layout.fragment_device_setting_v2);
            sKeys.put("layout/fragment_double_connect_manager_0", com.fenmelor.calmevik.R.layout.fragment_double_connect_manager);
            sKeys.put("layout/fragment_expired_0", com.fenmelor.calmevik.R.layout.fragment_expired);
            sKeys.put("layout/fragment_home_shop_0", com.fenmelor.calmevik.R.layout.fragment_home_shop);
            sKeys.put("layout/fragment_hot_song_show_0", com.fenmelor.calmevik.R.layout.fragment_hot_song_show);
            sKeys.put("layout/fragment_info_0", com.fenmelor.calmevik.R.layout.fragment_info);
            sKeys.put("layout/fragment_key_function_setting_v2_0", com.fenmelor.calmevik.R.layout.fragment_key_function_setting_v2);
            sKeys.put("layout/fragment_me_copy_0", com.fenmelor.calmevik.R.layout.fragment_me_copy);
            sKeys.put("layout/fragment_mine_dynamic_0", com.fenmelor.calmevik.R.layout.fragment_mine_dynamic);
            sKeys.put("layout/fragment_mine_newui_0", com.fenmelor.calmevik.R.layout.fragment_mine_newui);
            sKeys.put("layout/fragment_notify_list_0", com.fenmelor.calmevik.R.layout.fragment_notify_list);
            sKeys.put("layout/fragment_obtain_0", com.fenmelor.calmevik.R.layout.fragment_obtain);
            sKeys.put("layout/fragment_order_list_0", com.fenmelor.calmevik.R.layout.fragment_order_list);
            sKeys.put("layout/fragment_recommend_course_0", com.fenmelor.calmevik.R.layout.fragment_recommend_course);
            sKeys.put("layout/fragment_recommend_course_tab_0", com.fenmelor.calmevik.R.layout.fragment_recommend_course_tab);
            sKeys.put("layout/fragment_reset_photo_0", com.fenmelor.calmevik.R.layout.fragment_reset_photo);
            sKeys.put("layout/fragment_role_calling_0", com.fenmelor.calmevik.R.layout.fragment_role_calling);
            sKeys.put("layout/fragment_role_custom_0", com.fenmelor.calmevik.R.layout.fragment_role_custom);
            sKeys.put("layout/fragment_calmevik_ai_tab_0", com.fenmelor.calmevik.R.layout.fragment_calmevik_ai_tab);
            sKeys.put("layout/fragment_calmevik_home_0", com.fenmelor.calmevik.R.layout.fragment_calmevik_home);
            sKeys.put("layout/fragment_scan_device_0", com.fenmelor.calmevik.R.layout.fragment_scan_device);
            sKeys.put("layout/fragment_scanning_device_0", com.fenmelor.calmevik.R.layout.fragment_scanning_device);
            sKeys.put("layout/fragment_search_music_0", com.fenmelor.calmevik.R.layout.fragment_search_music);
            sKeys.put("layout/fragment_shop_recommend_tab_0", com.fenmelor.calmevik.R.layout.fragment_shop_recommend_tab);
            sKeys.put("layout/fragment_skill_details_0", com.fenmelor.calmevik.R.layout.fragment_skill_details);
            sKeys.put("layout/fragment_sleep_exo_home_page_0", com.fenmelor.calmevik.R.layout.fragment_sleep_exo_home_page);
            sKeys.put("layout/fragment_sleep_home_0", com.fenmelor.calmevik.R.layout.fragment_sleep_home);
            sKeys.put("layout/fragment_sleep_music_end_0", com.fenmelor.calmevik.R.layout.fragment_sleep_music_end);
            sKeys.put("layout/fragment_sleep_musicplay_0", com.fenmelor.calmevik.R.layout.fragment_sleep_musicplay);
            sKeys.put("layout/fragment_sleep_plan_0", com.fenmelor.calmevik.R.layout.fragment_sleep_plan);
            sKeys.put("layout/fragment_sleep_plan_new_0", com.fenmelor.calmevik.R.layout.fragment_sleep_plan_new);
            sKeys.put("layout/fragment_sleep_tips_show_0", com.fenmelor.calmevik.R.layout.fragment_sleep_tips_show);
            sKeys.put("layout/fragment_song_find_0", com.fenmelor.calmevik.R.layout.fragment_song_find);
            sKeys.put("layout/fragment_tools_calssify_0", com.fenmelor.calmevik.R.layout.fragment_tools_calssify);
            sKeys.put("layout/fragment_use_0", com.fenmelor.calmevik.R.layout.fragment_use);
            sKeys.put("layout/fragment_welcome_page3_0", com.fenmelor.calmevik.R.layout.fragment_welcome_page3);
            sKeys.put("layout/fragment_white_noise_0", com.fenmelor.calmevik.R.layout.fragment_white_noise);
            sKeys.put("layout/fragment_white_noise_more_0", com.fenmelor.calmevik.R.layout.fragment_white_noise_more);
            sKeys.put("layout/item_adapter_alarm_0", com.fenmelor.calmevik.R.layout.item_adapter_alarm);
            sKeys.put("layout/item_adapter_alarm_voice_0", com.fenmelor.calmevik.R.layout.item_adapter_alarm_voice);
            sKeys.put("layout/item_adapter_audio_track_0", com.fenmelor.calmevik.R.layout.item_adapter_audio_track);
            sKeys.put("layout/item_adapter_audio_track_delete_0", com.fenmelor.calmevik.R.layout.item_adapter_audio_track_delete);
            sKeys.put("layout/item_adapter_collect_fm_0", com.fenmelor.calmevik.R.layout.item_adapter_collect_fm);
            // This key and the next give the two folders of item_adapter_generate the same value.
            // Case 163 picks the binding class from the tag.
            sKeys.put("layout/item_adapter_generate_0", com.fenmelor.calmevik.R.layout.item_adapter_generate);
            sKeys.put("layout-sw600dp/item_adapter_generate_0", com.fenmelor.calmevik.R.layout.item_adapter_generate);
            sKeys.put("layout/item_adapter_generate_model_0", com.fenmelor.calmevik.R.layout.item_adapter_generate_model);
            sKeys.put("layout/item_adapter_music_style_0", com.fenmelor.calmevik.R.layout.item_adapter_music_style);
            // Same pattern for item_adapter_points. Either tag returns the one R.layout id, which
            // maps to internal id 166.
            sKeys.put("layout-sw600dp/item_adapter_points_0", com.fenmelor.calmevik.R.layout.item_adapter_points);
            sKeys.put("layout/item_adapter_points_0", com.fenmelor.calmevik.R.layout.item_adapter_points);
            sKeys.put("layout/item_adapter_points_center_0", com.fenmelor.calmevik.R.layout.item_adapter_points_center);
            sKeys.put("layout/item_adapter_points_details_0", com.fenmelor.calmevik.R.layout.item_adapter_points_details);
            sKeys.put("layout/item_adapter_points_expired_0", com.fenmelor.calmevik.R.layout.item_adapter_points_expired);
            sKeys.put("layout/item_adapter_points_obtain_0", com.fenmelor.calmevik.R.layout.item_adapter_points_obtain);
            sKeys.put("layout/item_adapter_points_use_0", com.fenmelor.calmevik.R.layout.item_adapter_points_use);
            sKeys.put("layout/item_ai_brain_ask_question_0", com.fenmelor.calmevik.R.layout.item_ai_brain_ask_question);
            sKeys.put("layout/item_ai_brain_search_result_0", com.fenmelor.calmevik.R.layout.item_ai_brain_search_result);
            sKeys.put("layout/item_ai_brain_template_0", com.fenmelor.calmevik.R.layout.item_ai_brain_template);
            sKeys.put("layout/item_ai_chat_0", com.fenmelor.calmevik.R.layout.item_ai_chat);
            sKeys.put("layout/item_ai_chat_coupon_0", com.fenmelor.calmevik.R.layout.item_ai_chat_coupon);
            sKeys.put("layout/item_ai_chat_gpt_0", com.fenmelor.calmevik.R.layout.item_ai_chat_gpt);
            sKeys.put("layout/item_ai_chat_mine_dynamic_0", com.fenmelor.calmevik.R.layout.item_ai_chat_mine_dynamic);
            sKeys.put("layout/item_ai_chat_picture_detail_0", com.fenmelor.calmevik.R.layout.item_ai_chat_picture_detail);
            sKeys.put("layout/item_ai_chat_picture_vip_0", com.fenmelor.calmevik.R.layout.item_ai_chat_picture_vip);
            sKeys.put("layout/item_ai_chat_recommend_couser_tab_0", com.fenmelor.calmevik.R.layout.item_ai_chat_recommend_couser_tab);
            sKeys.put("layout/item_ai_chat_robot_0", com.fenmelor.calmevik.R.layout.item_ai_chat_robot);
            sKeys.put("layout/item_ai_chat_subscription_center_comment_0", com.fenmelor.calmevik.R.layout.item_ai_chat_subscription_center_comment);
            sKeys.put("layout/item_ai_chat_subscription_center_function_0", com.fenmelor.calmevik.R.layout.item_ai_chat_subscription_center_function);
            sKeys.put("layout/item_ai_chat_subscription_center_vip_0", com.fenmelor.calmevik.R.layout.item_ai_chat_subscription_center_vip);
            sKeys.put("layout/item_ai_chat_tab_0", com.fenmelor.calmevik.R.layout.item_ai_chat_tab);
            sKeys.put("layout/item_ai_chat_tab_layout_0", com.fenmelor.calmevik.R.layout.item_ai_chat_tab_layout);
            sKeys.put("layout/item_ai_chat_tab_recent_user_0", com.fenmelor.calmevik.R.layout.item_ai_chat_tab_recent_user);
            sKeys.put("layout/item_ai_function_0", com.fenmelor.calmevik.R.layout.item_ai_function);
            sKeys.put("layout/item_ai_function_list_0", com.fenmelor.calmevik.R.layout.item_ai_function_list);
            sKeys.put("layout/item_ai_master_invitation_0", com.fenmelor.calmevik.R.layout.item_ai_master_invitation);
            sKeys.put("layout/item_ai_more_function_0", com.fenmelor.calmevik.R.layout.item_ai_more_function);
            sKeys.put("layout/item_ai_music_comment_0", com.fenmelor.calmevik.R.layout.item_ai_music_comment);
            sKeys.put("layout/item_ai_recommend_invitation_0", com.fenmelor.calmevik.R.layout.item_ai_recommend_invitation);
            sKeys.put("layout/item_ai_ring_alarm_0", com.fenmelor.calmevik.R.layout.item_ai_ring_alarm);
            sKeys.put("layout/item_ai_shop_more_tool_0", com.fenmelor.calmevik.R.layout.item_ai_shop_more_tool);
            sKeys.put("layout/item_ai_shop_tool_0", com.fenmelor.calmevik.R.layout.item_ai_shop_tool);
            sKeys.put("layout/item_ai_subscription_menu_0", com.fenmelor.calmevik.R.layout.item_ai_subscription_menu);
            sKeys.put("layout/item_ai_translate_0", com.fenmelor.calmevik.R.layout.item_ai_translate);
            sKeys.put("layout/item_audio_translating_record_0", com.fenmelor.calmevik.R.layout.item_audio_translating_record);
            sKeys.put("layout/item_best_skill_0", com.fenmelor.calmevik.R.layout.item_best_skill);
            sKeys.put("layout/item_bluetooth_alarm_0", com.fenmelor.calmevik.R.layout.item_bluetooth_alarm);
            sKeys.put("layout/item_buy_cloud_menu_0", com.fenmelor.calmevik.R.layout.item_buy_cloud_menu);
            sKeys.put("layout/item_buy_order_0", com.fenmelor.calmevik.R.layout.item_buy_order);
            sKeys.put("layout/item_calling_recorder_0", com.fenmelor.calmevik.R.layout.item_calling_recorder);
            sKeys.put("layout/item_chargingbin_category_theme_0", com.fenmelor.calmevik.R.layout.item_chargingbin_category_theme);
            sKeys.put("layout/item_chargingbin_theme_0", com.fenmelor.calmevik.R.layout.item_chargingbin_theme);
            sKeys.put("layout/item_connected_0", com.fenmelor.calmevik.R.layout.item_connected);
            sKeys.put("layout/item_connected_device_0", com.fenmelor.calmevik.R.layout.item_connected_device);
            sKeys.put("layout/item_connected_user_device_0", com.fenmelor.calmevik.R.layout.item_connected_user_device);
            sKeys.put("layout/item_coupons_list_0", com.fenmelor.calmevik.R.layout.item_coupons_list);
            // Both folders of item_details_music_mode map to one id. Case 212 separates them by
            // tag.
            sKeys.put("layout-sw600dp/item_details_music_mode_0", com.fenmelor.calmevik.R.layout.item_details_music_mode);
            sKeys.put("layout/item_details_music_mode_0", com.fenmelor.calmevik.R.layout.item_details_music_mode);
            sKeys.put("layout/item_device_type_0", com.fenmelor.calmevik.R.layout.item_device_type);
            sKeys.put("layout/item_double_device_0", com.fenmelor.calmevik.R.layout.item_double_device);
            sKeys.put("layout/item_find_song_0", com.fenmelor.calmevik.R.layout.item_find_song);
            sKeys.put("layout/item_function_list_0", com.fenmelor.calmevik.R.layout.item_function_list);
            sKeys.put("layout/item_gpt_chat_theme_0", com.fenmelor.calmevik.R.layout.item_gpt_chat_theme);
            sKeys.put("layout/item_help_0", com.fenmelor.calmevik.R.layout.item_help);
            sKeys.put("layout/item_home_shop_0", com.fenmelor.calmevik.R.layout.item_home_shop);
            sKeys.put("layout/item_home_tools_0", com.fenmelor.calmevik.R.layout.item_home_tools);
            sKeys.put("layout/item_hot_song_0", com.fenmelor.calmevik.R.layout.item_hot_song);
            sKeys.put("layout/item_language_gpt_select_0", com.fenmelor.calmevik.R.layout.item_language_gpt_select);
            sKeys.put("layout/item_language_set_0", com.fenmelor.calmevik.R.layout.item_language_set);
            sKeys.put("layout/item_life_suggest_0", com.fenmelor.calmevik.R.layout.item_life_suggest);
            sKeys.put("layout/item_light_setting_0", com.fenmelor.calmevik.R.layout.item_light_setting);
            sKeys.put("layout/item_login_country_code_0", com.fenmelor.calmevik.R.layout.item_login_country_code);
            sKeys.put("layout/item_lrc_show_0", com.fenmelor.calmevik.R.layout.item_lrc_show);
            sKeys.put("layout/item_music_downloading_0", com.fenmelor.calmevik.R.layout.item_music_downloading);
            // Both folders of item_music_mode map to one id, which the static table turns into
            // 229.
            sKeys.put("layout-sw600dp/item_music_mode_0", com.fenmelor.calmevik.R.layout.item_music_mode);
            sKeys.put("layout/item_music_mode_0", com.fenmelor.calmevik.R.layout.item_music_mode);
            sKeys.put("layout/item_my_devices_0", com.fenmelor.calmevik.R.layout.item_my_devices);
            sKeys.put("layout/item_notify_list_0", com.fenmelor.calmevik.R.layout.item_notify_list);
            sKeys.put("layout/item_picture_detail_0", com.fenmelor.calmevik.R.layout.item_picture_detail);
            sKeys.put("layout/item_product_show_0", com.fenmelor.calmevik.R.layout.item_product_show);
            sKeys.put("layout/item_recommend_shop_0", com.fenmelor.calmevik.R.layout.item_recommend_shop);
            sKeys.put("layout/item_record_details_0", com.fenmelor.calmevik.R.layout.item_record_details);
            sKeys.put("layout/item_recorder_record_0", com.fenmelor.calmevik.R.layout.item_recorder_record);
            sKeys.put("layout/item_recording_summary_0", com.fenmelor.calmevik.R.layout.item_recording_summary);
            sKeys.put("layout/item_robot_type_0", com.fenmelor.calmevik.R.layout.item_robot_type);
            sKeys.put("layout/item_role_copy_0", com.fenmelor.calmevik.R.layout.item_role_copy);
            sKeys.put("layout/item_role_voice_0", com.fenmelor.calmevik.R.layout.item_role_voice);
            sKeys.put("layout/item_search_device_list_0", com.fenmelor.calmevik.R.layout.item_search_device_list);
            sKeys.put("layout/item_search_music_0", com.fenmelor.calmevik.R.layout.item_search_music);
            sKeys.put("layout/item_selected_skill_tips_0", com.fenmelor.calmevik.R.layout.item_selected_skill_tips);
            sKeys.put("layout/item_shop_address_0", com.fenmelor.calmevik.R.layout.item_shop_address);
            sKeys.put("layout/item_shop_bottom_menu_0", com.fenmelor.calmevik.R.layout.item_shop_bottom_menu);
            sKeys.put("layout/item_shop_classify_0", com.fenmelor.calmevik.R.layout.item_shop_classify);
            sKeys.put("layout/item_shop_top_menu_0", com.fenmelor.calmevik.R.layout.item_shop_top_menu);
            sKeys.put("layout/item_skill_details_inner_0", com.fenmelor.calmevik.R.layout.item_skill_details_inner);
            sKeys.put("layout/item_skill_details_outer_0", com.fenmelor.calmevik.R.layout.item_skill_details_outer);
            sKeys.put("layout/item_skill_type_0", com.fenmelor.calmevik.R.layout.item_skill_type);
            sKeys.put("layout/item_sleep_music_plan_detail_0", com.fenmelor.calmevik.R.layout.item_sleep_music_plan_detail);
            sKeys.put("layout/item_sleep_option_0", com.fenmelor.calmevik.R.layout.item_sleep_option);
            sKeys.put("layout/item_table_style_0", com.fenmelor.calmevik.R.layout.item_table_style);
            sKeys.put("layout/item_table_top_0", com.fenmelor.calmevik.R.layout.item_table_top);
            sKeys.put("layout/item_to_be_selected_0", com.fenmelor.calmevik.R.layout.item_to_be_selected);
            sKeys.put("layout/item_translate_record_0", com.fenmelor.calmevik.R.layout.item_translate_record);
            sKeys.put("layout/item_voice_assistant_0", com.fenmelor.calmevik.R.layout.item_voice_assistant);
            sKeys.put("layout/item_white_noise_0", com.fenmelor.calmevik.R.layout.item_white_noise);
            sKeys.put("layout/item_white_noise_list_0", com.fenmelor.calmevik.R.layout.item_white_noise_list);
            sKeys.put("layout/item_white_noise_more_0", com.fenmelor.calmevik.R.layout.item_white_noise_more);
            sKeys.put("layout/item_withdrawal_records_0", com.fenmelor.calmevik.R.layout.item_withdrawal_records);
            sKeys.put("layout/layout_ai_brain_export_sheet_0", com.fenmelor.calmevik.R.layout.layout_ai_brain_export_sheet);
            sKeys.put("layout/layout_ai_brain_language_sheet_0", com.fenmelor.calmevik.R.layout.layout_ai_brain_language_sheet);
            sKeys.put("layout/layout_ai_brain_start_analyze_sheet_0", com.fenmelor.calmevik.R.layout.layout_ai_brain_start_analyze_sheet);
            sKeys.put("layout/layout_audio_translating_0", com.fenmelor.calmevik.R.layout.layout_audio_translating);
            sKeys.put("layout/layout_floating_recording_0", com.fenmelor.calmevik.R.layout.layout_floating_recording);
            sKeys.put("layout/layout_music_exclusive_xin_0", com.fenmelor.calmevik.R.layout.layout_music_exclusive_xin);
            sKeys.put("layout/layout_record_cloud_space_sheet_0", com.fenmelor.calmevik.R.layout.layout_record_cloud_space_sheet);
            sKeys.put("layout/music_no_network_0", com.fenmelor.calmevik.R.layout.music_no_network);
            // This is the last of the 275 puts. A layout added without a key here would still bind
            // through getDataBinder, but getLayoutId would return 0 for its tag.
            sKeys.put("layout/scale_image_progress_view_0", com.fenmelor.calmevik.R.layout.scale_image_progress_view);
        }
    }

    //endregion
}
