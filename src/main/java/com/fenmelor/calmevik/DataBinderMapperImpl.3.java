package com.fenmelor.calmevik;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps numeric layout ids to the binding classes imported above. Each binding is built from the
 * given component and the already inflated root view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Picks the view-binding implementation for a layout, based on its numeric id
   * and the tag it was inflated with, and returns null when the id is unknown.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The ids handled here run without gaps from 101 to 150, one per layout, in the same
    // alphabetical order as the layout names. Any id outside that range falls through to the null
    // return below rather than throwing.
    switch(internalId) {
      // Every case follows the same rule. The tag must equal "layout/<layout name>_0" exactly, or
      // an IllegalArgumentException is thrown instead of returning null. So a known id with a
      // wrong tag is a hard error, while an unknown id is not.
      case 101: {
        // The literal is the receiver of equals, so a null tag gives false and reaches the throw
        // below instead of a NullPointerException. A tag that is not a String can never match
        // either.
        if ("layout/fragment_ai_box_control_0".equals(tag)) {
          return new FragmentAiBoxControlBindingImpl(component, view);
        }
        // String concatenation prints a null tag as "null", so the message always shows what was
        // received. The name in the message is the layout name without the "layout/" prefix and
        // "_0" suffix.
        throw new IllegalArgumentException("The tag for fragment_ai_box_control is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/fragment_ai_box_music_0".equals(tag)) {
          return new FragmentAiBoxMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_box_music is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_ai_box_sleep_0".equals(tag)) {
          return new FragmentAiBoxSleepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_box_sleep is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_ai_brain_0".equals(tag)) {
          return new FragmentAiBrainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_brain is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_ai_brain_summary_content_0".equals(tag)) {
          return new FragmentAiBrainSummaryContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_brain_summary_content is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/fragment_ai_chat_0".equals(tag)) {
          return new FragmentAiChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_chat is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_ai_chat_tab_0".equals(tag)) {
          return new FragmentAiChatTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_chat_tab is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_ai_more_function_0".equals(tag)) {
          return new FragmentAiMoreFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_more_function is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_ai_music_local_list_0".equals(tag)) {
          return new FragmentAiMusicLocalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_music_local_list is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_ai_ring_warning_record_0".equals(tag)) {
          return new FragmentAiRingWarningRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_ring_warning_record is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_ai_shop_0".equals(tag)) {
          return new FragmentAiShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_shop is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/fragment_best_skill_0".equals(tag)) {
          return new FragmentBestSkillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_best_skill is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/fragment_bluetooth_box_alarm_list_0".equals(tag)) {
          return new FragmentBluetoothBoxAlarmListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bluetooth_box_alarm_list is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/fragment_bottom_sheet_ai_shop_0".equals(tag)) {
          return new FragmentBottomSheetAiShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_ai_shop is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/fragment_category_display_0".equals(tag)) {
          return new FragmentCategoryDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_display is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/fragment_common_list_0".equals(tag)) {
          return new FragmentCommonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_list is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/fragment_connected_0".equals(tag)) {
          return new FragmentConnectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connected is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_device_setting_v2_0".equals(tag)) {
          return new FragmentDeviceSettingV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_setting_v2 is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/fragment_double_connect_manager_0".equals(tag)) {
          return new FragmentDoubleConnectManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_double_connect_manager is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/fragment_expired_0".equals(tag)) {
          return new FragmentExpiredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_expired is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/fragment_home_shop_0".equals(tag)) {
          return new FragmentHomeShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_shop is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/fragment_hot_song_show_0".equals(tag)) {
          return new FragmentHotSongShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hot_song_show is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/fragment_info_0".equals(tag)) {
          return new FragmentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/fragment_key_function_setting_v2_0".equals(tag)) {
          return new FragmentKeyFunctionSettingV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_key_function_setting_v2 is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/fragment_me_copy_0".equals(tag)) {
          return new FragmentMeCopyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me_copy is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/fragment_mine_dynamic_0".equals(tag)) {
          return new FragmentMineDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_dynamic is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/fragment_mine_newui_0".equals(tag)) {
          return new FragmentMineNewuiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_newui is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/fragment_notify_list_0".equals(tag)) {
          return new FragmentNotifyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notify_list is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/fragment_obtain_0".equals(tag)) {
          return new FragmentObtainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_obtain is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/fragment_order_list_0".equals(tag)) {
          return new FragmentOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/fragment_recommend_course_0".equals(tag)) {
          return new FragmentRecommendCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_course is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/fragment_recommend_course_tab_0".equals(tag)) {
          return new FragmentRecommendCourseTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_course_tab is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/fragment_reset_photo_0".equals(tag)) {
          return new FragmentResetPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_photo is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/fragment_role_calling_0".equals(tag)) {
          return new FragmentRoleCallingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_role_calling is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/fragment_role_custom_0".equals(tag)) {
          return new FragmentRoleCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_role_custom is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/fragment_calmevik_ai_tab_0".equals(tag)) {
          return new FragmentCalmevikAiTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calmevik_ai_tab is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/fragment_calmevik_home_0".equals(tag)) {
          return new FragmentCalmevikHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calmevik_home is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/fragment_scan_device_0".equals(tag)) {
          return new FragmentScanDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_device is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/fragment_scanning_device_0".equals(tag)) {
          return new FragmentScanningDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scanning_device is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/fragment_search_music_0".equals(tag)) {
          return new FragmentSearchMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_music is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/fragment_shop_recommend_tab_0".equals(tag)) {
          return new FragmentShopRecommendTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_recommend_tab is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/fragment_skill_details_0".equals(tag)) {
          return new FragmentSkillDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_skill_details is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/fragment_sleep_exo_home_page_0".equals(tag)) {
          return new FragmentSleepExoHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_exo_home_page is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/fragment_sleep_home_0".equals(tag)) {
          return new FragmentSleepHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_home is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/fragment_sleep_music_end_0".equals(tag)) {
          return new FragmentSleepMusicEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_music_end is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/fragment_sleep_musicplay_0".equals(tag)) {
          return new FragmentSleepMusicplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_musicplay is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/fragment_sleep_plan_0".equals(tag)) {
          return new FragmentSleepPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_plan is invalid. Received: " + tag);
      }
      // 150 is the highest id covered here. A layout whose id is not listed as a case gets null,
      // not a binding or an error.
      case 150: {
        if ("layout/fragment_sleep_plan_new_0".equals(tag)) {
          return new FragmentSleepPlanNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_plan_new is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 150. Every handled id either returns a binding or
    // throws, so null here always means the id is not one of these layouts.
    return null;
  }
}
