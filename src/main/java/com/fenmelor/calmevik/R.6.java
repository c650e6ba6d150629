package com.fenmelor.calmevik;

/**
 * This file is an excerpt of the generated resource index class R. It shows only the
 * nested layout group, which maps layout resource names to their integer identifiers.
 */
public final class R {
    public static final class layout {
        public static final int dialog_game_tips=0x7f0d017c;
        public static final int dialog_get_info_pic=0x7f0d017d;
        public static final int dialog_go_customer=0x7f0d017e;
        public static final int dialog_gpt_feedback=0x7f0d017f;
        public static final int dialog_home_show=0x7f0d0180;
        public static final int dialog_immersion_audio=0x7f0d0181;
        public static final int dialog_input_text=0x7f0d0182;
        public static final int dialog_language_select=0x7f0d0183;

        public static final int dialog_long_key_tips=0x7f0d0185;

        public static final int dialog_march_limit=0x7f0d0187;
        public static final int dialog_measure=0x7f0d0188;
        public static final int dialog_membership_rights_dialog=0x7f0d0189;


        public static final int dialog_more_action=0x7f0d018c;
        public static final int dialog_music_play_history=0x7f0d018d;

        public static final int dialog_net_show_v2=0x7f0d018f;

        public static final int dialog_new_msg=0x7f0d0191;
        public static final int dialog_new_user_first_play=0x7f0d0192;
        public static final int dialog_new_user_video=0x7f0d0193;
        public static final int dialog_new_user_weal=0x7f0d0194;

        public static final int dialog_number_picker=0x7f0d0196;
        public static final int dialog_open_box=0x7f0d0197;
        public static final int dialog_open_chat_plus_vip=0x7f0d0198;
        public static final int dialog_open_chat_vip=0x7f0d0199;
        public static final int dialog_open_location=0x7f0d019a;


        public static final int dialog_order_remark=0x7f0d019d;
        public static final int dialog_ota_exit=0x7f0d019e;
        public static final int dialog_out_sleep_test=0x7f0d019f;
        public static final int dialog_pair_device=0x7f0d01a0;
        public static final int dialog_pay_failed=0x7f0d01a1;

        public static final int dialog_play_list=0x7f0d01a3;
        public static final int dialog_player_time_set=0x7f0d01a4;
        public static final int dialog_privacy_agreement=0x7f0d01a5;


        public static final int dialog_recommend_share=0x7f0d01a8;
        public static final int dialog_recovery_sleep=0x7f0d01a9;
        public static final int dialog_reset_getbed_time=0x7f0d01aa;

        public static final int dialog_ring_control_tips=0x7f0d01ac;
        public static final int dialog_robot_select=0x7f0d01ad;

        public static final int dialog_role_voice_setting=0x7f0d01af;


        public static final int dialog_calmevik_ai_chat_share=0x7f0d01b1;

        public static final int dialog_calmevik_ai_history_action=0x7f0d01b3;
        public static final int dialog_calmevik_ai_long_click_input=0x7f0d01b4;
        public static final int dialog_calmevik_ai_long_click_output=0x7f0d01b5;
        public static final int dialog_calmevik_ai_long_click_select_text=0x7f0d01b6;


        public static final int dialog_calmevik_ai_rename=0x7f0d01b8;
        public static final int dialog_calmevik_ai_robot_add_action=0x7f0d01b9;
        public static final int dialog_calmevik_ai_robot_feedback=0x7f0d01ba;
        public static final int dialog_calmevik_ai_todo_time=0x7f0d01bb;
        public static final int dialog_calmevik_ai_todo_year_picker=0x7f0d01bc;

        public static final int dialog_save_data_tips=0x7f0d01bd;
        public static final int dialog_search_earphone=0x7f0d01be;
        public static final int dialog_search_earphone_nav=0x7f0d01bf;

        public static final int dialog_select_language=0x7f0d01c1;
        public static final int dialog_set_sleep_clock=0x7f0d01c2;
        public static final int dialog_set_sleep_timer=0x7f0d01c3;
        public static final int dialog_set_text_size=0x7f0d01c4;


        public static final int dialog_sex_picker=0x7f0d01c6;

        public static final int dialog_share_file=0x7f0d01c8;
        public static final int dialog_share_receive_coupon=0x7f0d01c9;
        public static final int dialog_shop_commodity=0x7f0d01ca;

        public static final int dialog_show_coupon=0x7f0d01cc;

        public static final int dialog_show_tips=0x7f0d01ce;
        public static final int dialog_show_vip_to_shop=0x7f0d01cf;
        public static final int dialog_sleep_clock_music_list=0x7f0d01d0;
        public static final int dialog_sleep_music_list=0x7f0d01d1;
        public static final int dialog_sleep_music_list2=0x7f0d01d2;
        public static final int dialog_sleep_music_share=0x7f0d01d3;
        public static final int dialog_sleep_plan_tips=0x7f0d01d4;
        public static final int dialog_sleep_play_time_set=0x7f0d01d5;
        public static final int dialog_sleep_report_generating=0x7f0d01d6;
        public static final int dialog_sleep_test_result=0x7f0d01d7;
        public static final int dialog_sleep_time=0x7f0d01d8;
        public static final int dialog_sleep_timer_setting2=0x7f0d01d9;
        public static final int dialog_sleep_volume_setting=0x7f0d01da;
        public static final int dialog_sn_binded=0x7f0d01db;
        public static final int dialog_socket_audio_select_language=0x7f0d01dc;
        public static final int dialog_song_pic=0x7f0d01dd;
        public static final int dialog_sport_common_tip=0x7f0d01de;
        public static final int dialog_sport_get_vip=0x7f0d01df;
        public static final int dialog_sport_prepare=0x7f0d01e0;
        public static final int dialog_summary_context_menu=0x7f0d01e1;
        public static final int dialog_switch_broadcast=0x7f0d01e2;
        public static final int dialog_theme_push=0x7f0d01e3;
        public static final int dialog_time_picker=0x7f0d01e4;
        public static final int dialog_tips_show=0x7f0d01e5;
        public static final int dialog_to_service=0x7f0d01e6;


        public static final int dialog_translate_get_language=0x7f0d01e8;
        public static final int dialog_translate_language_selection=0x7f0d01e9;
        public static final int dialog_translate_select_language=0x7f0d01ea;
        public static final int dialog_translating=0x7f0d01eb;


        public static final int dialog_uncode_select=0x7f0d01ee;
        public static final int dialog_unsupport_tts_tip=0x7f0d01ef;
        public static final int dialog_unsupported_device_guide=0x7f0d01f0;
        public static final int dialog_update_progress=0x7f0d01f1;
        public static final int dialog_use_points=0x7f0d01f2;
        public static final int dialog_vip_card_conversion=0x7f0d01f3;
        public static final int dialog_vip_guide_finish=0x7f0d01f4;
        public static final int dialog_voice_wakeup_setting=0x7f0d01f5;
        public static final int dialog_volume_set=0x7f0d01f6;
        public static final int dialog_wake_up=0x7f0d01f7;
        public static final int dialog_warning=0x7f0d01f8;
        public static final int dialog_welcome_guide=0x7f0d01f9;


        public static final int footer_ai_music_collect=0x7f0d0209;
        public static final int frag_clock_music_one=0x7f0d020a;
        public static final int frag_clock_music_two=0x7f0d020b;
        public static final int fragment_ai_box_children=0x7f0d020c;
        public static final int fragment_ai_box_control=0x7f0d020d;
        public static final int fragment_ai_box_music=0x7f0d020e;
        public static final int fragment_ai_box_sleep=0x7f0d020f;
        public static final int fragment_ai_brain=0x7f0d0210;
        public static final int fragment_ai_brain_summary_content=0x7f0d0211;
        public static final int fragment_ai_chat=0x7f0d0212;
        public static final int fragment_ai_chat_tab=0x7f0d0213;
        public static final int fragment_ai_more_function=0x7f0d0214;
        public static final int fragment_ai_music_local_list=0x7f0d0215;
        public static final int fragment_ai_ring_alarm=0x7f0d0216;
        public static final int fragment_ai_ring_alarm_edit=0x7f0d0217;
        public static final int fragment_ai_ring_control=0x7f0d0218;
        public static final int fragment_ai_ring_health_data_priority=0x7f0d0219;
        public static final int fragment_ai_ring_health_data_priority_detail=0x7f0d021a;
        public static final int fragment_ai_ring_keep_alive_setting=0x7f0d021b;
        public static final int fragment_ai_ring_message_notice=0x7f0d021c;
        public static final int fragment_ai_ring_setting=0x7f0d021d;
        public static final int fragment_ai_ring_warning_record=0x7f0d021e;
        public static final int fragment_ai_shop=0x7f0d021f;
        public static final int fragment_ai_song=0x7f0d0220;
        public static final int fragment_all_skill=0x7f0d0221;

        public static final int fragment_audio_play_test=0x7f0d0223;
        public static final int fragment_best_skill=0x7f0d0224;
        public static final int fragment_bluetooth_box_alarm=0x7f0d0225;
        public static final int fragment_bluetooth_box_alarm_list=0x7f0d0226;
        public static final int fragment_bluetooth_box_diss=0x7f0d0227;
        public static final int fragment_bottom_sheet_ai_shop=0x7f0d0228;
        public static final int fragment_category_display=0x7f0d0229;
        public static final int fragment_change_info=0x7f0d022a;
        public static final int fragment_chat=0x7f0d022b;

        public static final int fragment_classification_songs=0x7f0d022d;
        public static final int fragment_classification_songs_details=0x7f0d022e;
        public static final int fragment_common_list=0x7f0d022f;
        public static final int fragment_connect_guider=0x7f0d0230;
        public static final int fragment_connect_help_net=0x7f0d0231;
        public static final int fragment_connected=0x7f0d0232;
        public static final int fragment_dashboard=0x7f0d0233;
        public static final int fragment_day_recommend=0x7f0d0234;
        public static final int fragment_device_call_prompt=0x7f0d0235;
        public static final int fragment_device_guider=0x7f0d0236;
        public static final int fragment_device_info=0x7f0d0237;
        public static final int fragment_device_setting_v2=0x7f0d0238;
        public static final int fragment_device_sleep=0x7f0d0239;
        public static final int fragment_device_video_play=0x7f0d023a;
        public static final int fragment_discover=0x7f0d023b;
        public static final int fragment_double_connect_guider=0x7f0d023c;
        public static final int fragment_double_connect_manager=0x7f0d023d;
        public static final int fragment_empty_device=0x7f0d023e;
        public static final int fragment_eq_set_v2=0x7f0d023f;
        public static final int fragment_expired=0x7f0d0240;
        public static final int fragment_function_setting=0x7f0d0241;

        public static final int fragment_google_pay_test=0x7f0d0243;
        public static final int fragment_h5_page=0x7f0d0244;
        public static final int fragment_home=0x7f0d0245;
        public static final int fragment_home_shop=0x7f0d0246;
        public static final int fragment_homepage=0x7f0d0247;
        public static final int fragment_hot_song_show=0x7f0d0248;
        public static final int fragment_info=0x7f0d0249;
        public static final int fragment_invite=0x7f0d024a;
        public static final int fragment_key_function_setting_v2=0x7f0d024b;
        public static final int fragment_language=0x7f0d024c;
        public static final int fragment_language_set=0x7f0d024d;
        public static final int fragment_life_list_show=0x7f0d024e;
        public static final int fragment_life_suggest=0x7f0d024f;
        public static final int fragment_me=0x7f0d0250;
        public static final int fragment_me_copy=0x7f0d0251;

        public static final int fragment_mine_dynamic=0x7f0d0253;
        public static final int fragment_mine_newui=0x7f0d0254;
        public static final int fragment_music_details=0x7f0d0255;
        public static final int fragment_music_mode=0x7f0d0256;
        public static final int fragment_music_tab=0x7f0d0257;

        public static final int fragment_my_calmevik_ai_calling=0x7f0d025a;
        public static final int fragment_my_calmevik_ai_collect=0x7f0d025b;
        public static final int fragment_my_song_menu=0x7f0d025c;
        public static final int fragment_navigation_ai_music=0x7f0d025d;
        public static final int fragment_navigation_calmevik_ai_robot=0x7f0d025e;
        public static final int fragment_new_eq_set_v2=0x7f0d025f;
        public static final int fragment_new_song=0x7f0d0260;
        public static final int fragment_notifications=0x7f0d0261;
        public static final int fragment_notify_details=0x7f0d0262;
        public static final int fragment_notify_list=0x7f0d0263;
        public static final int fragment_obtain=0x7f0d0264;
        public static final int fragment_order_list=0x7f0d0265;
        public static final int fragment_recommend=0x7f0d0266;
        public static final int fragment_recommend_course=0x7f0d0267;
        public static final int fragment_recommend_course_tab=0x7f0d0268;
        public static final int fragment_reset_photo=0x7f0d0269;
        public static final int fragment_ring_sport_device_guide=0x7f0d026a;
        public static final int fragment_role_calling=0x7f0d026b;
        public static final int fragment_role_copy=0x7f0d026c;
        public static final int fragment_role_custom=0x7f0d026d;
        public static final int fragment_role_voice_set=0x7f0d026e;

        public static final int fragment_calmevik_ai_collect_detail=0x7f0d0273;

        public static final int fragment_calmevik_ai_memory=0x7f0d0275;

        public static final int fragment_calmevik_ai_reply_style=0x7f0d0277;
        public static final int fragment_calmevik_ai_reply_tone=0x7f0d0278;
        public static final int fragment_calmevik_ai_setting=0x7f0d0279;
        public static final int fragment_calmevik_ai_tab=0x7f0d027a;
        public static final int fragment_calmevik_ai_todo=0x7f0d027b;
        public static final int fragment_calmevik_ai_todo_edit=0x7f0d027c;

        public static final int fragment_calmevik_conversation_list=0x7f0d027e;
        public static final int fragment_calmevik_device_display=0x7f0d027f;
        public static final int fragment_calmevik_home=0x7f0d0280;
        public static final int fragment_calmevik_product_type=0x7f0d0281;
        public static final int fragment_scan_device=0x7f0d0282;
        public static final int fragment_scanning_device=0x7f0d0283;
        public static final int fragment_search_music=0x7f0d0284;
        public static final int fragment_secure=0x7f0d0285;
        public static final int fragment_shop_recommend_tab=0x7f0d0286;
        public static final int fragment_skill_details=0x7f0d0287;
        public static final int fragment_skill_tip_details=0x7f0d0288;
        public static final int fragment_sleep_alarm_detail=0x7f0d0289;
        public static final int fragment_sleep_alarm_list=0x7f0d028a;
        public static final int fragment_sleep_appraisal=0x7f0d028b;
        public static final int fragment_sleep_exo_home_page=0x7f0d028c;
        public static final int fragment_sleep_home=0x7f0d028d;
        public static final int fragment_sleep_music_end=0x7f0d028e;
        public static final int fragment_sleep_musicplay=0x7f0d028f;
        public static final int fragment_sleep_plan=0x7f0d0290;
        public static final int fragment_sleep_plan_new=0x7f0d0291;
        public static final int fragment_sleep_tips_show=0x7f0d0292;
        public static final int fragment_song_details=0x7f0d0293;
        public static final int fragment_song_find=0x7f0d0294;
        public static final int fragment_song_recommend=0x7f0d0295;
        public static final int fragment_space_model=0x7f0d0296;
        public static final int fragment_space_music=0x7f0d0297;
        public static final int fragment_space_sport=0x7f0d0298;
        public static final int fragment_space_video=0x7f0d0299;
        public static final int fragment_store=0x7f0d029a;
        public static final int fragment_theme_classification_details=0x7f0d029b;
        public static final int fragment_tips_list=0x7f0d029c;
        public static final int fragment_tools_calssify=0x7f0d029d;
        public static final int fragment_top_songs=0x7f0d029e;
        public static final int fragment_use=0x7f0d029f;
        public static final int fragment_we_media_suggest=0x7f0d02a0;
        public static final int fragment_welcome_page1=0x7f0d02a1;
        public static final int fragment_welcome_page2=0x7f0d02a2;
        public static final int fragment_welcome_page3=0x7f0d02a3;
        public static final int fragment_welcome_page4=0x7f0d02a4;
        public static final int fragment_white_noise=0x7f0d02a5;
        public static final int fragment_white_noise_more=0x7f0d02a6;


        public static final int fragment_youzan=0x7f0d02a7;
        public static final int fragment_zero_wake_voice=0x7f0d02a8;

        public static final int header_view_box_details=0x7f0d02aa;
        public static final int header_view_store=0x7f0d02ab;

        public static final int include_audio_assistant=0x7f0d02af;
        public static final int include_home_small_icon=0x7f0d02b0;
        public static final int include_music_play=0x7f0d02b1;
        public static final int include_noise_control=0x7f0d02b2;
        public static final int include_notice_view=0x7f0d02b3;

        public static final int include_sleep_guide=0x7f0d02b5;
        public static final int include_title=0x7f0d02b6;
        public static final int item_adapter_alarm=0x7f0d02b8;
        public static final int item_adapter_alarm_voice=0x7f0d02b9;
        public static final int item_adapter_audio_track=0x7f0d02ba;
        public static final int item_adapter_audio_track_delete=0x7f0d02bb;
        public static final int item_adapter_audio_track_foot_view=0x7f0d02bc;
        public static final int item_adapter_collect_fm=0x7f0d02bd;
        public static final int item_adapter_generate=0x7f0d02be;
        public static final int item_adapter_generate_model=0x7f0d02bf;
        public static final int item_adapter_music_style=0x7f0d02c0;
        public static final int item_adapter_points=0x7f0d02c1;
        public static final int item_adapter_points_center=0x7f0d02c2;
        public static final int item_adapter_points_details=0x7f0d02c3;
        public static final int item_adapter_points_expired=0x7f0d02c4;
        public static final int item_adapter_points_obtain=0x7f0d02c5;
        public static final int item_adapter_points_use=0x7f0d02c6;
        public static final int item_ai_brain_ask_question=0x7f0d02c7;
        public static final int item_ai_brain_language_option=0x7f0d02c8;
        public static final int item_ai_brain_list=0x7f0d02c9;
        public static final int item_ai_brain_search_result=0x7f0d02ca;
        public static final int item_ai_brain_summary_chapter=0x7f0d02cb;
        public static final int item_ai_brain_summary_speech=0x7f0d02cc;
        public static final int item_ai_brain_summary_todo=0x7f0d02cd;
        public static final int item_ai_brain_template=0x7f0d02ce;
        public static final int item_ai_chat=0x7f0d02cf;

        public static final int item_ai_chat_coupon=0x7f0d02d1;
        public static final int item_ai_chat_gpt=0x7f0d02d2;

        public static final int item_ai_chat_mine_dynamic=0x7f0d02d5;

        public static final int item_ai_chat_picture_detail=0x7f0d02d7;
        public static final int item_ai_chat_picture_vip=0x7f0d02d8;
        public static final int item_ai_chat_recommend_couser_tab=0x7f0d02d9;

        public static final int item_ai_chat_robot=0x7f0d02dd;
        public static final int item_ai_chat_subscription_center_comment=0x7f0d02de;
        public static final int item_ai_chat_subscription_center_function=0x7f0d02df;
        public static final int item_ai_chat_subscription_center_vip=0x7f0d02e0;
        public static final int item_ai_chat_tab=0x7f0d02e1;
        public static final int item_ai_chat_tab_layout=0x7f0d02e2;
        public static final int item_ai_chat_tab_recent_user=0x7f0d02e3;
        public static final int item_ai_function=0x7f0d02e4;
        public static final int item_ai_function_list=0x7f0d02e5;
        public static final int item_ai_master_invitation=0x7f0d02e6;

        public static final int item_ai_more_function=0x7f0d02e8;
        public static final int item_ai_music_collect=0x7f0d02e9;
        public static final int item_ai_music_comment=0x7f0d02ea;
        public static final int item_ai_music_creation=0x7f0d02eb;

        public static final int item_ai_recommend_invitation=0x7f0d02ed;
        public static final int item_ai_ring_alarm=0x7f0d02ee;
        public static final int item_ai_ring_health_data_priority=0x7f0d02ef;
        public static final int item_ai_ring_health_data_priority_detail=0x7f0d02f0;
        public static final int item_ai_ring_message_notice=0x7f0d02f1;
        public static final int item_ai_ring_warning_record=0x7f0d02f2;
        public static final int item_ai_shop_more_tool=0x7f0d02f3;
        public static final int item_ai_shop_tool=0x7f0d02f4;
        public static final int item_ai_subscription_menu=0x7f0d02f5;
        public static final int item_ai_translate=0x7f0d02f6;

        public static final int item_audio_translating_record=0x7f0d02f9;

        public static final int item_banner_open_box=0x7f0d02fb;
        public static final int item_banner_pic_show=0x7f0d02fc;

        public static final int item_banner_select=0x7f0d02fe;
        public static final int item_best_skill=0x7f0d02ff;

        public static final int item_bluetooth_alarm=0x7f0d0301;
        public static final int item_box_details=0x7f0d0302;
        public static final int item_box_order=0x7f0d0303;
        public static final int item_box_order_dialog=0x7f0d0304;
        public static final int item_bubble=0x7f0d0305;
        public static final int item_buy_cloud_menu=0x7f0d0306;
        public static final int item_buy_order=0x7f0d0307;
        public static final int item_calling_recorder=0x7f0d0308;

        public static final int item_category=0x7f0d030a;
        public static final int item_chargingbin_category_theme=0x7f0d030b;
        public static final int item_chargingbin_theme=0x7f0d030c;
        public static final int item_children_recommended_list=0x7f0d030d;

        public static final int item_classification_songs=0x7f0d030f;
        public static final int item_classify=0x7f0d0310;
        public static final int item_classify_box=0x7f0d0311;
        public static final int item_classify_commodity=0x7f0d0312;
        public static final int item_commodity=0x7f0d0313;
        public static final int item_connected=0x7f0d0314;
        public static final int item_connected_device=0x7f0d0315;
        public static final int item_connected_user_device=0x7f0d0316;
        public static final int item_coupon=0x7f0d0317;
        public static final int item_coupon_dialog=0x7f0d0318;
        public static final int item_coupons_list=0x7f0d0319;
        public static final int item_day_recommend=0x7f0d031a;
        public static final int item_details_music_mode=0x7f0d031b;
        public static final int item_device_list=0x7f0d031c;
        public static final int item_device_type=0x7f0d031d;

        public static final int item_device_user_guide_banner=0x7f0d031e;
        public static final int item_dialog_coupon=0x7f0d031f;
        public static final int item_dialog_new_user_commodity=0x7f0d0320;
        public static final int item_double_device=0x7f0d0321;

        public static final int item_eq_layout_v2=0x7f0d0327;

        public static final int item_find_song=0x7f0d0329;
        public static final int item_function_list=0x7f0d032a;
        public static final int item_gpt_chat_theme=0x7f0d032b;

        public static final int item_help=0x7f0d032e;

        public static final int item_home_shop=0x7f0d0331;
        public static final int item_home_tools=0x7f0d0332;
        public static final int item_hot_song=0x7f0d0333;
        public static final int item_include_box=0x7f0d0334;
        public static final int item_language_gpt_select=0x7f0d0335;
        public static final int item_language_list=0x7f0d0336;
        public static final int item_language_select=0x7f0d0337;
        public static final int item_language_set=0x7f0d0338;
        public static final int item_life_suggest=0x7f0d0339;
        public static final int item_light_setting=0x7f0d033a;
        public static final int item_login_country_code=0x7f0d033b;
        public static final int item_logistics_information=0x7f0d033c;

        public static final int item_lrc_show=0x7f0d033d;
        public static final int item_lyric=0x7f0d033e;
        public static final int item_manage_address=0x7f0d0342;

        public static final int item_member_benefit=0x7f0d0346;
        public static final int item_message_assistant=0x7f0d0347;

        public static final int item_message_user=0x7f0d0349;
        public static final int item_more_sleep_plan=0x7f0d034a;
        public static final int item_music_downloading=0x7f0d034b;
        public static final int item_music_local_list=0x7f0d034c;
        public static final int item_music_mode=0x7f0d034d;
        public static final int item_music_play_history=0x7f0d034e;
        public static final int item_music_play_list=0x7f0d034f;

        public static final int item_my_collect=0x7f0d0350;
        public static final int item_my_devices=0x7f0d0351;
        public static final int item_my_order=0x7f0d0352;
        public static final int item_my_pick_up=0x7f0d0353;
        public static final int item_my_song_menu=0x7f0d0354;
        public static final int item_myorder_commodity=0x7f0d0355;
        public static final int item_myorder_commodity_new=0x7f0d0356;
        public static final int item_myorder_logistics_commodity=0x7f0d0357;

        public static final int item_net_show_source_v2=0x7f0d0359;
        public static final int item_notify_list=0x7f0d035a;
        public static final int item_order_commodity=0x7f0d035b;
        public static final int item_order_detail=0x7f0d035c;
        public static final int item_pair_devices=0x7f0d035d;
        public static final int item_picture_detail=0x7f0d035e;
        public static final int item_picture_selector=0x7f0d035f;
        public static final int item_play_list_dialog=0x7f0d0360;
        public static final int item_produce_type=0x7f0d0361;
        public static final int item_product_show=0x7f0d0362;
        public static final int item_recommend_shop=0x7f0d0363;
        public static final int item_recommend_sleep_plan=0x7f0d0364;
        public static final int item_recommended_playlist=0x7f0d0365;
        public static final int item_recommended_playlist_center=0x7f0d0366;
        public static final int item_recommended_songs=0x7f0d0367;
        public static final int item_record_details=0x7f0d0368;
        public static final int item_recorder_record=0x7f0d0369;
        public static final int item_recording_summary=0x7f0d036a;
        public static final int item_ring_sport_device_guide=0x7f0d036b;
        public static final int item_robot_type=0x7f0d036c;
        public static final int item_role_copy=0x7f0d036d;
        public static final int item_role_voice=0x7f0d036e;

        public static final int item_calmevik_ai_collect=0x7f0d0375;
        public static final int item_calmevik_ai_memory=0x7f0d0376;
        public static final int item_calmevik_ai_reply_style=0x7f0d0377;
        public static final int item_calmevik_ai_reply_tone=0x7f0d0378;
        public static final int item_calmevik_ai_robot_bottom_label=0x7f0d0379;
    }
}
