package com.fenmelor.calmevik;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Turns inflated item-layout views into their generated binding objects. This part covers only the
 * item_* layouts with internal ids 201 to 250. Each id maps to one binding class, except ids 212
 * and 229, which map to two.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps an internal layout id and the view's tag to the matching generated item binding,
   * or returns null when the id is not handled here.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Ids run without gaps from 201 to 250, one per item layout in alphabetical order of layout
    // name. A new layout needs its own case, tag string and constructor. Java rejects a repeated
    // case label at compile time, so two layouts cannot share an id here.
    switch(internalId) {
      // The case number and the tag string must stay in step. A view tagged for a different layout
      // under this id is rejected, not remapped to the layout its tag names.
      case 201: {
        // The literal is the receiver of equals, so a null tag yields false. It then ends in the
        // IllegalArgumentException with "Received: null", not a NullPointerException. Every case
        // here keeps the same rule: the tag must match the expected string exactly, or the method
        // throws before any binding is built.
        if (!"layout/item_best_skill_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_best_skill is invalid. Received: " + tag);
        }
        // A new binding is built on the given view and component on every call. This method keeps
        // no instance and hands back none twice.
        return new ItemBestSkillBindingImpl(component, view);
      }
      case 202: {
        if (!"layout/item_bluetooth_alarm_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_bluetooth_alarm is invalid. Received: " + tag);
        }
        return new ItemBluetoothAlarmBindingImpl(component, view);
      }
      case 203: {
        if (!"layout/item_buy_cloud_menu_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_buy_cloud_menu is invalid. Received: " + tag);
        }
        return new ItemBuyCloudMenuBindingImpl(component, view);
      }
      case 204: {
        if (!"layout/item_buy_order_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_buy_order is invalid. Received: " + tag);
        }
        return new ItemBuyOrderBindingImpl(component, view);
      }
      case 205: {
        if (!"layout/item_calling_recorder_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_calling_recorder is invalid. Received: " + tag);
        }
        return new ItemCallingRecorderBindingImpl(component, view);
      }
      case 206: {
        if (!"layout/item_chargingbin_category_theme_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_chargingbin_category_theme is invalid. Received: " + tag);
        }
        return new ItemChargingbinCategoryThemeBindingImpl(component, view);
      }
      case 207: {
        if (!"layout/item_chargingbin_theme_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_chargingbin_theme is invalid. Received: " + tag);
        }
        return new ItemChargingbinThemeBindingImpl(component, view);
      }
      case 208: {
        if (!"layout/item_connected_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_connected is invalid. Received: " + tag);
        }
        return new ItemConnectedBindingImpl(component, view);
      }
      case 209: {
        if (!"layout/item_connected_device_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_connected_device is invalid. Received: " + tag);
        }
        return new ItemConnectedDeviceBindingImpl(component, view);
      }
      case 210: {
        if (!"layout/item_connected_user_device_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_connected_user_device is invalid. Received: " + tag);
        }
        return new ItemConnectedUserDeviceBindingImpl(component, view);
      }
      case 211: {
        if (!"layout/item_coupons_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_coupons_list is invalid. Received: " + tag);
        }
        return new ItemCouponsListBindingImpl(component, view);
      }
      case 212: {
        // Ids 212 and 229 use one layout id for both the default layout and its layout-sw600dp
        // variant, so the tag alone picks the binding class. This sw600dp test must run before the
        // default-tag check below. If the order were reversed, a view from the sw600dp folder
        // would fail that check and throw instead of getting its own binding.
        if ("layout-sw600dp/item_details_music_mode_0".equals(tag)) {
          return new ItemDetailsMusicModeBindingSw600dpImpl(component, view);
        }
        // This line is reached only when the tag was not the sw600dp one. Any value other than the
        // default tag, null included, is rejected here.
        if (!"layout/item_details_music_mode_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_details_music_mode is invalid. Received: " + tag);
        }
        return new ItemDetailsMusicModeBindingImpl(component, view);
      }
      case 213: {
        if (!"layout/item_device_type_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_device_type is invalid. Received: " + tag);
        }
        return new ItemDeviceTypeBindingImpl(component, view);
      }
      case 214: {
        if (!"layout/item_double_device_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_double_device is invalid. Received: " + tag);
        }
        return new ItemDoubleDeviceBindingImpl(component, view);
      }
      case 215: {
        if (!"layout/item_find_song_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_find_song is invalid. Received: " + tag);
        }
        return new ItemFindSongBindingImpl(component, view);
      }
      case 216: {
        if (!"layout/item_function_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_function_list is invalid. Received: " + tag);
        }
        return new ItemFunctionListBindingImpl(component, view);
      }
      case 217: {
        if (!"layout/item_gpt_chat_theme_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_gpt_chat_theme is invalid. Received: " + tag);
        }
        return new ItemGptChatThemeBindingImpl(component, view);
      }
      case 218: {
        if (!"layout/item_help_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_help is invalid. Received: " + tag);
        }
        return new ItemHelpBindingImpl(component, view);
      }
      case 219: {
        if (!"layout/item_home_shop_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_home_shop is invalid. Received: " + tag);
        }
        return new ItemHomeShopBindingImpl(component, view);
      }
      case 220: {
        if (!"layout/item_home_tools_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_home_tools is invalid. Received: " + tag);
        }
        return new ItemHomeToolsBindingImpl(component, view);
      }
      case 221: {
        if (!"layout/item_hot_song_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_hot_song is invalid. Received: " + tag);
        }
        return new ItemHotSongBindingImpl(component, view);
      }
      case 222: {
        if (!"layout/item_language_gpt_select_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_language_gpt_select is invalid. Received: " + tag);
        }
        return new ItemLanguageGptSelectBindingImpl(component, view);
      }
      case 223: {
        if (!"layout/item_language_set_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_language_set is invalid. Received: " + tag);
        }
        return new ItemLanguageSetBindingImpl(component, view);
      }
      case 224: {
        if (!"layout/item_life_suggest_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_life_suggest is invalid. Received: " + tag);
        }
        return new ItemLifeSuggestBindingImpl(component, view);
      }
      case 225: {
        if (!"layout/item_light_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_light_setting is invalid. Received: " + tag);
        }
        return new ItemLightSettingBindingImpl(component, view);
      }
      case 226: {
        if (!"layout/item_login_country_code_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_login_country_code is invalid. Received: " + tag);
        }
        return new ItemLoginCountryCodeBindingImpl(component, view);
      }
      case 227: {
        if (!"layout/item_lrc_show_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_lrc_show is invalid. Received: " + tag);
        }
        return new ItemLrcShowBindingImpl(component, view);
      }
      case 228: {
        if (!"layout/item_music_downloading_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_music_downloading is invalid. Received: " + tag);
        }
        return new ItemMusicDownloadingBindingImpl(component, view);
      }
      case 229: {
        // Same two-variant rule as item_details_music_mode: the sw600dp tag is tested first, then
        // the default tag, and anything else throws.
        if ("layout-sw600dp/item_music_mode_0".equals(tag)) {
          return new ItemMusicModeBindingSw600dpImpl(component, view);
        }
        if (!"layout/item_music_mode_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_music_mode is invalid. Received: " + tag);
        }
        return new ItemMusicModeBindingImpl(component, view);
      }
      case 230: {
        if (!"layout/item_my_devices_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_my_devices is invalid. Received: " + tag);
        }
        return new ItemMyDevicesBindingImpl(component, view);
      }
      case 231: {
        if (!"layout/item_notify_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_notify_list is invalid. Received: " + tag);
        }
        return new ItemNotifyListBindingImpl(component, view);
      }
      case 232: {
        if (!"layout/item_picture_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_picture_detail is invalid. Received: " + tag);
        }
        return new ItemPictureDetailBindingImpl(component, view);
      }
      case 233: {
        if (!"layout/item_product_show_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_product_show is invalid. Received: " + tag);
        }
        return new ItemProductShowBindingImpl(component, view);
      }
      case 234: {
        if (!"layout/item_recommend_shop_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_recommend_shop is invalid. Received: " + tag);
        }
        return new ItemRecommendShopBindingImpl(component, view);
      }
      case 235: {
        if (!"layout/item_record_details_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_record_details is invalid. Received: " + tag);
        }
        return new ItemRecordDetailsBindingImpl(component, view);
      }
      case 236: {
        if (!"layout/item_recorder_record_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_recorder_record is invalid. Received: " + tag);
        }
        return new ItemRecorderRecordBindingImpl(component, view);
      }
      case 237: {
        if (!"layout/item_recording_summary_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_recording_summary is invalid. Received: " + tag);
        }
        return new ItemRecordingSummaryBindingImpl(component, view);
      }
      case 238: {
        if (!"layout/item_robot_type_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_robot_type is invalid. Received: " + tag);
        }
        return new ItemRobotTypeBindingImpl(component, view);
      }
      case 239: {
        if (!"layout/item_role_copy_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_role_copy is invalid. Received: " + tag);
        }
        return new ItemRoleCopyBindingImpl(component, view);
      }
      case 240: {
        if (!"layout/item_role_voice_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_role_voice is invalid. Received: " + tag);
        }
        return new ItemRoleVoiceBindingImpl(component, view);
      }
      case 241: {
        if (!"layout/item_search_device_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_device_list is invalid. Received: " + tag);
        }
        return new ItemSearchDeviceListBindingImpl(component, view);
      }
      case 242: {
        if (!"layout/item_search_music_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_music is invalid. Received: " + tag);
        }
        return new ItemSearchMusicBindingImpl(component, view);
      }
      case 243: {
        if (!"layout/item_selected_skill_tips_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_selected_skill_tips is invalid. Received: " + tag);
        }
        return new ItemSelectedSkillTipsBindingImpl(component, view);
      }
      case 244: {
        if (!"layout/item_shop_address_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_shop_address is invalid. Received: " + tag);
        }
        return new ItemShopAddressBindingImpl(component, view);
      }
      case 245: {
        if (!"layout/item_shop_bottom_menu_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_shop_bottom_menu is invalid. Received: " + tag);
        }
        return new ItemShopBottomMenuBindingImpl(component, view);
      }
      case 246: {
        if (!"layout/item_shop_classify_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_shop_classify is invalid. Received: " + tag);
        }
        return new ItemShopClassifyBindingImpl(component, view);
      }
      case 247: {
        if (!"layout/item_shop_top_menu_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_shop_top_menu is invalid. Received: " + tag);
        }
        return new ItemShopTopMenuBindingImpl(component, view);
      }
      case 248: {
        if (!"layout/item_skill_details_inner_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_skill_details_inner is invalid. Received: " + tag);
        }
        return new ItemSkillDetailsInnerBindingImpl(component, view);
      }
      case 249: {
        if (!"layout/item_skill_details_outer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_skill_details_outer is invalid. Received: " + tag);
        }
        return new ItemSkillDetailsOuterBindingImpl(component, view);
      }
      case 250: {
        if (!"layout/item_skill_type_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_skill_type is invalid. Received: " + tag);
        }
        return new ItemSkillTypeBindingImpl(component, view);
      }
      // Any id outside 201 to 250, including 0 and negative values, falls through to null without
      // reading the tag. Only a handled id with a wrong tag is an error.
      default:
        return null;
    }
  }
}
