package com.fenmelor.calmevik;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps layout ids and root view tags to the generated binding classes of this package. Every
 * branch either builds a new binding from the given component and view or throws. No instance is
 * cached or reused, so each call returns a fresh object.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps an internal layout id to the matching generated binding, checking the view's tag first.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The tag is taken as given and is not read from the view here. It must be the tag of the view
    // passed in for the check to mean anything. Cases run one per layout from 51 to 100, and each
    // id must stay paired with the tag string and binding class of the same layout. A duplicate id
    // does not compile. Swapping two ids makes every inflation of those two layouts throw, because
    // each view's tag would be checked against the other layout's string.
    switch(internalId) {
          case 51: {
            // The literal is the receiver of equals, so a null tag compares false and reaches the
            // exception below instead of failing with a NullPointerException. The match is exact:
            // the folder prefix, the layout name and the "_0" suffix must all agree, as in
            // "layout/activity_shop_classify_commodity_0". A tag that differs only in case or
            // suffix is rejected.
            if ("layout/activity_shop_classify_commodity_0".equals(tag)) {
              return new ActivityShopClassifyCommodityBindingImpl(component, view);
            }
            // A known id with an unexpected tag is an error, not a fallthrough to null. This stops
            // a view whose tag belongs to another layout from being bound with this layout's
            // class. For example, a view tagged "layout/activity_shop_order_0" passed with id 51
            // throws here rather than becoming an ActivityShopClassifyCommodityBindingImpl. The
            // received tag is appended to the message, so a null tag shows as "Received: null".
            throw new IllegalArgumentException("The tag for activity_shop_classify_commodity is invalid. Received: " + tag);
          }
          case  52: {
            if ("layout/activity_shop_commoditys_0".equals(tag)) {
              return new ActivityShopCommoditysBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_shop_commoditys is invalid. Received: " + tag);
          }
          // Ids 53, 54 and 55 are three separate layouts whose names share a prefix. The tags are
          // compared whole, so "activity_shop_order_0" never matches the confirmation or details
          // layouts.
          case  53: {
            if ("layout/activity_shop_order_0".equals(tag)) {
              return new ActivityShopOrderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_shop_order is invalid. Received: " + tag);
          }
          case  54: {
            if ("layout/activity_shop_order_confirmation_0".equals(tag)) {
              return new ActivityShopOrderConfirmationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_shop_order_confirmation is invalid. Received: " + tag);
          }
          case  55: {
            if ("layout/activity_shop_order_details_0".equals(tag)) {
              return new ActivityShopOrderDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_shop_order_details is invalid. Received: " + tag);
          }
          case  56: {
            if ("layout/activity_shop_search_commodity_0".equals(tag)) {
              return new ActivityShopSearchCommodityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_shop_search_commodity is invalid. Received: " + tag);
          }
          case  57: {
            if ("layout/activity_sleep_clock_music_play_0".equals(tag)) {
              return new ActivitySleepClockMusicPlayBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_sleep_clock_music_play is invalid. Received: " + tag);
          }
          case  58: {
            // Case 58 is the only id here with two layout variants. Both resource folders share
            // one internal id, and the tag alone decides which binding class is built. A view
            // inflated from the sw600dp folder carries the "layout-sw600dp/" prefix and gets the
            // Sw600dp binding. The two checks are exact matches on different strings, so their
            // order does not change the result. Each variant still needs its own branch, or views
            // from that folder are rejected.
            if ("layout-sw600dp/activity_sleep_clock_music_play2_0".equals(tag)) {
              return new ActivitySleepClockMusicPlay2BindingSw600dpImpl(component, view);
            }
            // This is the default-folder variant of the same layout. It shares id 58 with the
            // branch above but constructs the plain binding class rather than the Sw600dp one.
            if ("layout/activity_sleep_clock_music_play2_0".equals(tag)) {
              return new ActivitySleepClockMusicPlay2BindingImpl(component, view);
            }
            // Reached when the tag matches neither variant of id 58, including a null tag. The
            // message names the layout but not which folder was expected.
            throw new IllegalArgumentException("The tag for activity_sleep_clock_music_play2 is invalid. Received: " + tag);
          }
          case  59: {
            if ("layout/activity_socket_ai_chat_0".equals(tag)) {
              return new ActivitySocketAiChatBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_socket_ai_chat is invalid. Received: " + tag);
          }
          case  60: {
            if ("layout/activity_test_0".equals(tag)) {
              return new ActivityTestBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
          }
          case  61: {
            if ("layout/activity_translate_details_0".equals(tag)) {
              return new ActivityTranslateDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_translate_details is invalid. Received: " + tag);
          }
          case  62: {
            if ("layout/activity_translate_explain_0".equals(tag)) {
              return new ActivityTranslateExplainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_translate_explain is invalid. Received: " + tag);
          }
          case  63: {
            if ("layout/activity_translate_record_0".equals(tag)) {
              return new ActivityTranslateRecordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_translate_record is invalid. Received: " + tag);
          }
          case  64: {
            if ("layout/activity_voice_wakeup_setting_0".equals(tag)) {
              return new ActivityVoiceWakeupSettingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_voice_wakeup_setting is invalid. Received: " + tag);
          }
          case  65: {
            if ("layout/activity_withdrawal_0".equals(tag)) {
              return new ActivityWithdrawalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
          }
          // The withdrawal layouts are likewise told apart only by the full tag string. The
          // "_records" and "_result" tags differ from "layout/activity_withdrawal_0" and cannot
          // satisfy case 65.
          case  66: {
            if ("layout/activity_withdrawal_records_0".equals(tag)) {
              return new ActivityWithdrawalRecordsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_withdrawal_records is invalid. Received: " + tag);
          }
          case  67: {
            if ("layout/activity_withdrawal_result_0".equals(tag)) {
              return new ActivityWithdrawalResultBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_withdrawal_result is invalid. Received: " + tag);
          }
          case  68: {
            if ("layout/bottom_sheet_dialog_ai_chat_search_0".equals(tag)) {
              return new BottomSheetDialogAiChatSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_dialog_ai_chat_search is invalid. Received: " + tag);
          }
          case  69: {
            if ("layout/bottom_sheet_dialog_calmevik_gpt_chat_0".equals(tag)) {
              return new BottomSheetDialogCalmevikGptChatBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_dialog_calmevik_gpt_chat is invalid. Received: " + tag);
          }
          // The common_* layouts use the same single-tag check as the screens above. They have no
          // folder variants, so any tag other than the one literal throws.
          case  70: {
            if ("layout/common_coupon_empty_data_0".equals(tag)) {
              return new CommonCouponEmptyDataBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for common_coupon_empty_data is invalid. Received: " + tag);
          }
          case  71: {
            if ("layout/common_empty_data_0".equals(tag)) {
              return new CommonEmptyDataBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for common_empty_data is invalid. Received: " + tag);
          }
          case  72: {
            if ("layout/common_no_network_0".equals(tag)) {
              return new CommonNoNetworkBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for common_no_network is invalid. Received: " + tag);
          }
          case  73: {
            if ("layout/common_not_find_data_0".equals(tag)) {
              return new CommonNotFindDataBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for common_not_find_data is invalid. Received: " + tag);
          }
          case  74: {
            if ("layout/dialog_ai_music_comment_0".equals(tag)) {
              return new DialogAiMusicCommentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_ai_music_comment is invalid. Received: " + tag);
          }
          case  75: {
            if ("layout/dialog_bottom_ai_music_action_0".equals(tag)) {
              return new DialogBottomAiMusicActionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_bottom_ai_music_action is invalid. Received: " + tag);
          }
          case  76: {
            if ("layout/dialog_bottom_ai_music_creations_0".equals(tag)) {
              return new DialogBottomAiMusicCreationsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_bottom_ai_music_creations is invalid. Received: " + tag);
          }
          case  77: {
            if ("layout/dialog_bottom_ai_music_edit_info_0".equals(tag)) {
              return new DialogBottomAiMusicEditInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_bottom_ai_music_edit_info is invalid. Received: " + tag);
          }
          case  78: {
            if ("layout/dialog_bottom_ai_music_my_playlist_0".equals(tag)) {
              return new DialogBottomAiMusicMyPlaylistBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_bottom_ai_music_my_playlist is invalid. Received: " + tag);
          }
          case  79: {
            if ("layout/dialog_bottom_ai_music_new_collect_0".equals(tag)) {
              return new DialogBottomAiMusicNewCollectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_bottom_ai_music_new_collect is invalid. Received: " + tag);
          }
          case  80: {
            if ("layout/dialog_buy_cloud_space_0".equals(tag)) {
              return new DialogBuyCloudSpaceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_buy_cloud_space is invalid. Received: " + tag);
          }
          case  81: {
            if ("layout/dialog_connect_sleep_device_0".equals(tag)) {
              return new DialogConnectSleepDeviceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_connect_sleep_device is invalid. Received: " + tag);
          }
          case  82: {
            if ("layout/dialog_device_eq_set_0".equals(tag)) {
              return new DialogDeviceEqSetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_device_eq_set is invalid. Received: " + tag);
          }
          case  83: {
            if ("layout/dialog_device_game_mode_set_0".equals(tag)) {
              return new DialogDeviceGameModeSetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_device_game_mode_set is invalid. Received: " + tag);
          }
          case  84: {
            if ("layout/dialog_ear_mode_0".equals(tag)) {
              return new DialogEarModeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_ear_mode is invalid. Received: " + tag);
          }
          case  85: {
            if ("layout/dialog_more_action_0".equals(tag)) {
              return new DialogMoreActionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_more_action is invalid. Received: " + tag);
          }
          case  86: {
            if ("layout/dialog_recovery_sleep_0".equals(tag)) {
              return new DialogRecoverySleepBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_recovery_sleep is invalid. Received: " + tag);
          }
          case  87: {
            if ("layout/dialog_reset_getbed_time_0".equals(tag)) {
              return new DialogResetGetbedTimeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_reset_getbed_time is invalid. Received: " + tag);
          }
          // Ids 88 and 89 differ only by the "_nav" suffix in their tags. A view from one layout
          // passed with the other's id throws rather than binding.
          case  88: {
            if ("layout/dialog_search_earphone_0".equals(tag)) {
              return new DialogSearchEarphoneBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_search_earphone is invalid. Received: " + tag);
          }
          case  89: {
            if ("layout/dialog_search_earphone_nav_0".equals(tag)) {
              return new DialogSearchEarphoneNavBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_search_earphone_nav is invalid. Received: " + tag);
          }
          case  90: {
            if ("layout/dialog_set_sleep_clock_0".equals(tag)) {
              return new DialogSetSleepClockBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_set_sleep_clock is invalid. Received: " + tag);
          }
          case  91: {
            if ("layout/dialog_set_sleep_timer_0".equals(tag)) {
              return new DialogSetSleepTimerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_set_sleep_timer is invalid. Received: " + tag);
          }
          case  92: {
            if ("layout/dialog_shop_commodity_0".equals(tag)) {
              return new DialogShopCommodityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_shop_commodity is invalid. Received: " + tag);
          }
          case  93: {
            if ("layout/dialog_sleep_clock_music_list_0".equals(tag)) {
              return new DialogSleepClockMusicListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_sleep_clock_music_list is invalid. Received: " + tag);
          }
          case  94: {
            if ("layout/dialog_sleep_music_list_0".equals(tag)) {
              return new DialogSleepMusicListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_sleep_music_list is invalid. Received: " + tag);
          }
          case  95: {
            if ("layout/dialog_vip_card_conversion_0".equals(tag)) {
              return new DialogVipCardConversionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_vip_card_conversion is invalid. Received: " + tag);
          }
          case  96: {
            if ("layout/dialog_wake_up_0".equals(tag)) {
              return new DialogWakeUpBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_wake_up is invalid. Received: " + tag);
          }
          case  97: {
            if ("layout/dialog_warning_0".equals(tag)) {
              return new DialogWarningBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_warning is invalid. Received: " + tag);
          }
          case  98: {
            if ("layout/frag_clock_music_one_0".equals(tag)) {
              return new FragClockMusicOneBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for frag_clock_music_one is invalid. Received: " + tag);
          }
          case  99: {
            if ("layout/frag_clock_music_two_0".equals(tag)) {
              return new FragClockMusicTwoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for frag_clock_music_two is invalid. Received: " + tag);
          }
          case  100: {
            // fragment_ai_box_children is the last case at id 100. Any id above it, like any id
            // below 51, skips the switch and returns null.
            if ("layout/fragment_ai_box_children_0".equals(tag)) {
              return new FragmentAiBoxChildrenBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_ai_box_children is invalid. Received: " + tag);
          }
    }
    // Ids outside 51 through 100 match no case and end here with null rather than an exception. A
    // null result therefore means only that the id is not in this range. A known id with a wrong
    // tag always throws instead.
    return null;
  }

}
