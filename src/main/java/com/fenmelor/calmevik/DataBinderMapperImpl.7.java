package com.fenmelor.calmevik;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * The shown part of this mapper is a string-to-layout-ID table. Each key is the resource folder, a
 * slash, the layout file name and the suffix "_0". The value is the matching R.layout constant. A
 * lookup must spell the key in exactly this form, since HashMap matches whole strings and returns
 * null for anything else.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    //region Layout Key->ID Table

    /**
     * Lookup table that maps layout keys to layout resource IDs.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The capacity of 275 matches the number of puts in the static block. HashMap rounds it up
         * to a 512-slot table with a 0.75 load factor, giving a resize threshold of 384. The table
         * is therefore never rehashed while it is filled. More than 109 further entries would
         * trigger one resize during class initialisation, so raise this number along with the
         * list.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(275);

        static {
            // The map is written only inside this static initializer. The JVM runs it once, under
            // the class-initialisation lock, the first time InnerLayoutIdLookup is touched.
            // Readers that reach sKeys through the class therefore see every entry already in
            // place. The nested class also defers these 275 puts until the first key lookup, not
            // when DataBinderMapperImpl loads. sKeys itself is an unsynchronized HashMap behind a
            // final reference, so only the reference is fixed. A put from outside this block would
            // not be covered by the initialisation lock and could run alongside lookups on other
            // threads.
            sKeys.put("layout/activity_ai_box_0", com.fenmelor.calmevik.R.layout.activity_ai_box);
            sKeys.put("layout/activity_ai_brain_ask_question_0", com.fenmelor.calmevik.R.layout.activity_ai_brain_ask_question);
            sKeys.put("layout/activity_ai_brain_recording_0", com.fenmelor.calmevik.R.layout.activity_ai_brain_recording);
            sKeys.put("layout/activity_ai_brain_search_0", com.fenmelor.calmevik.R.layout.activity_ai_brain_search);
            sKeys.put("layout/activity_ai_brain_summary_detail_0", com.fenmelor.calmevik.R.layout.activity_ai_brain_summary_detail);
            sKeys.put("layout/activity_ai_chat_copy_0", com.fenmelor.calmevik.R.layout.activity_ai_chat_copy);
            sKeys.put("layout/activity_ai_chat_coupon_0", com.fenmelor.calmevik.R.layout.activity_ai_chat_coupon);
            sKeys.put("layout/activity_ai_chat_gpt_0", com.fenmelor.calmevik.R.layout.activity_ai_chat_gpt);
            // Layouts whose names differ only by a trailing word, like this one and the plain
            // activity_ai_chat_gpt above, are unrelated keys. A lookup does no prefix or fuzzy
            // matching, so each layout needs its own exact entry.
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
            // Both the "layout-sw600dp/" key and the plain "layout/" key map to the same R.layout
            // constant, because a resource ID belongs to the layout name rather than to the
            // folder. A lookup built from a tag carrying the sw600dp folder finds only this entry.
            // Removing it makes that lookup return null even though the plain-folder entry below
            // still exists.
            sKeys.put("layout-sw600dp/activity_sleep_clock_music_play2_0", com.fenmelor.calmevik.R.layout.activity_sleep_clock_music_play2);
            // This is the default-folder twin of the sw600dp key above, and it holds the same ID.
            // The layout exists in both folders, so both tag spellings need an entry.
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
            // Names ending in "_v2" are distinct layouts with their own R.layout constants. The
            // "_0" suffix is appended after the full name, giving "..._v2_0", and it does not
            // replace the version suffix.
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
            sKeys.put("layout/item_adapter_generate_0", com.fenmelor.calmevik.R.layout.item_adapter_generate);
            // Here the plain "layout/" key comes before its "layout-sw600dp/" twin, the reverse of
            // the sleep-clock entry above. The keys differ, so the order of the two puts does not
            // change what either lookup returns. Keep both spellings when renaming the layout, and
            // update the R.layout constant in each.
            sKeys.put("layout-sw600dp/item_adapter_generate_0", com.fenmelor.calmevik.R.layout.item_adapter_generate);
            sKeys.put("layout/item_adapter_generate_model_0", com.fenmelor.calmevik.R.layout.item_adapter_generate_model);
            sKeys.put("layout/item_adapter_music_style_0", com.fenmelor.calmevik.R.layout.item_adapter_music_style);
            // This is a second folder pair that shares one resource ID. A tag from either folder
            // resolves to item_adapter_points, and both keys must stay in step if that layout is
            // renamed or moved.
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
            // This folder pair resolves to item_details_music_mode, which is the same ID for the
            // sw600dp copy and the default copy.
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
            // This folder pair resolves to item_music_mode. Deleting only the sw600dp file still
            // requires deleting this key, or the map will point a tag that no longer occurs at a
            // live ID.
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
            // Entries whose names start with "layout_" still sit in the "layout/" folder, so their
            // keys read "layout/layout_..._0". The folder part and the file name are joined as-is,
            // without removing the repeated word.
            sKeys.put("layout/layout_ai_brain_export_sheet_0", com.fenmelor.calmevik.R.layout.layout_ai_brain_export_sheet);
            sKeys.put("layout/layout_ai_brain_language_sheet_0", com.fenmelor.calmevik.R.layout.layout_ai_brain_language_sheet);
            sKeys.put("layout/layout_ai_brain_start_analyze_sheet_0", com.fenmelor.calmevik.R.layout.layout_ai_brain_start_analyze_sheet);
            sKeys.put("layout/layout_audio_translating_0", com.fenmelor.calmevik.R.layout.layout_audio_translating);
            sKeys.put("layout/layout_floating_recording_0", com.fenmelor.calmevik.R.layout.layout_floating_recording);
            sKeys.put("layout/layout_music_exclusive_xin_0", com.fenmelor.calmevik.R.layout.layout_music_exclusive_xin);
            sKeys.put("layout/layout_record_cloud_space_sheet_0", com.fenmelor.calmevik.R.layout.layout_record_cloud_space_sheet);
            // Each new layout added to the table needs its key and its R.layout constant to name
            // the same file. A mismatch here compiles without complaint, because both are ordinary
            // strings and ints. It would then bind a tag to the wrong layout's ID at run time.
            sKeys.put("layout/music_no_network_0", com.fenmelor.calmevik.R.layout.music_no_network);
            // Every key in this block is distinct, so each put adds one entry and none replaces an
            // earlier one, for 275 in total. If a later put ever repeated a key, HashMap would
            // keep only the last value, and the count would fall below the capacity figure without
            // any error. Entry order has no effect on lookups; the list is kept sorted by layout
            // name only for reading.
            sKeys.put("layout/scale_image_progress_view_0", com.fenmelor.calmevik.R.layout.scale_image_progress_view);
        }
    }

    //endregion
}
