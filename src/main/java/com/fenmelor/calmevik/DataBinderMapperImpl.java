package com.fenmelor.calmevik;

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

/**
 * Turns a layout id plus the tag on a root view into the matching binding class for one of the
 * activity layouts imported above. Ids 1 to 50 run in alphabetical order of layout name. Each id
 * has to stay in step with whatever supplies internalId, or a view gets bound with another
 * layout's binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Builds the binding for an internal layout id after checking the view's layout tag.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case block ends in a return or a throw, so none falls through even without break. A
    // new case must end the same way, or it runs on into the next layout's check.
    switch(internalId) {
      // Each case accepts exactly one tag: "layout/", then the layout name, then "_0". A view
      // tagged for the same layout with any other suffix is rejected.
      case  1: {
        // The literal is the receiver of equals, so a null tag is simply false and goes to the
        // throw instead of raising a NullPointerException. A tag that is not a String also never
        // matches, even if its text would.
        if ("layout/activity_ai_box_0".equals(tag)) {
          return new ActivityAiBoxBindingImpl(component, view);
        }
        // A known id with the wrong tag throws rather than returning null, which keeps it apart
        // from an unknown id. The message names the expected layout and echoes the tag, printing
        // "null" when the view had none.
        throw new IllegalArgumentException("The tag for activity_ai_box is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_ai_brain_ask_question_0".equals(tag)) {
          return new ActivityAiBrainAskQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_brain_ask_question is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_ai_brain_recording_0".equals(tag)) {
          return new ActivityAiBrainRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_brain_recording is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_ai_brain_search_0".equals(tag)) {
          return new ActivityAiBrainSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_brain_search is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_ai_brain_summary_detail_0".equals(tag)) {
          return new ActivityAiBrainSummaryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_brain_summary_detail is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_ai_chat_copy_0".equals(tag)) {
          return new ActivityAiChatCopyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_chat_copy is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_ai_chat_coupon_0".equals(tag)) {
          return new ActivityAiChatCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_chat_coupon is invalid. Received: " + tag);
      }
      // Ids 8 and 9 are two separate layouts with separate binding classes. A view tagged for
      // activity_ai_chat_gpt_xin2 is rejected here and only accepted under id 9.
      case  8: {
        if ("layout/activity_ai_chat_gpt_0".equals(tag)) {
          return new ActivityAiChatGptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_chat_gpt is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_ai_chat_gpt_xin2_0".equals(tag)) {
          return new ActivityAiChatGptXin2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_chat_gpt_xin2 is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_ai_chat_light_0".equals(tag)) {
          return new ActivityAiChatLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_chat_light is invalid. Received: " + tag);
      }
      // Id 11 and id 43 are different picture-detail layouts. Each binding class is built only
      // when its own tag matches.
      case  11: {
        if ("layout/activity_ai_chat_picture_detail_0".equals(tag)) {
          return new ActivityAiChatPictureDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_chat_picture_detail is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_ai_chat_search_0".equals(tag)) {
          return new ActivityAiChatSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_chat_search is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_ai_chat_subscription_center_0".equals(tag)) {
          return new ActivityAiChatSubscriptionCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_chat_subscription_center is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_ai_master_0".equals(tag)) {
          return new ActivityAiMasterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_master is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_ai_music_download_list_0".equals(tag)) {
          return new ActivityAiMusicDownloadListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_music_download_list is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_ai_music_local_list_0".equals(tag)) {
          return new ActivityAiMusicLocalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_music_local_list is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_ai_music_my_0".equals(tag)) {
          return new ActivityAiMusicMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_music_my is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_ai_music_play_list_0".equals(tag)) {
          return new ActivityAiMusicPlayListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_music_play_list is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_ai_recommendation_officer_0".equals(tag)) {
          return new ActivityAiRecommendationOfficerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_recommendation_officer is invalid. Received: " + tag);
      }
      // activity_ai_recorder_details (id 20) and activity_recorder_details (id 45) are distinct
      // layouts with distinct binding classes. Keep their ids and tags paired when editing either
      // one.
      case  20: {
        if ("layout/activity_ai_recorder_details_0".equals(tag)) {
          return new ActivityAiRecorderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_recorder_details is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_ai_role_chat_0".equals(tag)) {
          return new ActivityAiRoleChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_role_chat is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_ai_translate_0".equals(tag)) {
          return new ActivityAiTranslateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_translate is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_audio_translate_details_0".equals(tag)) {
          return new ActivityAudioTranslateDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_translate_details is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_audio_translating_0".equals(tag)) {
          return new ActivityAudioTranslatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_translating is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_audio_translating_record_0".equals(tag)) {
          return new ActivityAudioTranslatingRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_translating_record is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_box_order_confirm_0".equals(tag)) {
          return new ActivityBoxOrderConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_box_order_confirm is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_calling_recording_0".equals(tag)) {
          return new ActivityCallingRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calling_recording is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_commit_ai_recommendation_officer_0".equals(tag)) {
          return new ActivityCommitAiRecommendationOfficerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_commit_ai_recommendation_officer is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/activity_confirm_order_cash_0".equals(tag)) {
          return new ActivityConfirmOrderCashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_order_cash is invalid. Received: " + tag);
      }
      // Only the tag "layout/activity_dialog_0" is accepted here. Any other tag on the view
      // throws, including the tag of a layout shown as a dialog elsewhere.
      case  30: {
        if ("layout/activity_dialog_0".equals(tag)) {
          return new ActivityDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dialog is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/activity_earphone_with_chargingbin_0".equals(tag)) {
          return new ActivityEarphoneWithChargingbinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_earphone_with_chargingbin is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/activity_function_list_0".equals(tag)) {
          return new ActivityFunctionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_function_list is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/activity_get_ai_recommendation_officer_0".equals(tag)) {
          return new ActivityGetAiRecommendationOfficerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_get_ai_recommendation_officer is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/activity_health_scene_0".equals(tag)) {
          return new ActivityHealthSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_health_scene is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/activity_help_and_feedback_0".equals(tag)) {
          return new ActivityHelpAndFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_and_feedback is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/activity_key_function_setting_0".equals(tag)) {
          return new ActivityKeyFunctionSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_key_function_setting is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/activity_login_bind_phone_0".equals(tag)) {
          return new ActivityLoginBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_bind_phone is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/activity_login_method_0".equals(tag)) {
          return new ActivityLoginMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_method is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/activity_login_xin_0".equals(tag)) {
          return new ActivityLoginXinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_xin is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/activity_new_ai_subscription_0".equals(tag)) {
          return new ActivityNewAiSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_ai_subscription is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/activity_order_result_0".equals(tag)) {
          return new ActivityOrderResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_result is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/activity_picture_detail_0".equals(tag)) {
          return new ActivityPictureDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_picture_detail is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/activity_points_details_0".equals(tag)) {
          return new ActivityPointsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_points_details is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/activity_recorder_details_0".equals(tag)) {
          return new ActivityRecorderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recorder_details is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/activity_recorder_record_0".equals(tag)) {
          return new ActivityRecorderRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recorder_record is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/activity_recording_summary_0".equals(tag)) {
          return new ActivityRecordingSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recording_summary is invalid. Received: " + tag);
      }
      // The match is whole-string equality, not a prefix test. "layout/activity_search_earphone_0"
      // therefore never satisfies id 49, and the "_new" tag never satisfies id 48.
      case  48: {
        if ("layout/activity_search_earphone_0".equals(tag)) {
          return new ActivitySearchEarphoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_earphone is invalid. Received: " + tag);
      }
      // Id 49 sorts after id 48 because its name only adds "_new". Adding a layout whose name
      // falls between them shifts the alphabetical numbering of everything after it.
      case  49: {
        if ("layout/activity_search_earphone_new_0".equals(tag)) {
          return new ActivitySearchEarphoneNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_earphone_new is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/activity_shop_address_manage_0".equals(tag)) {
          return new ActivityShopAddressManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_address_manage is invalid. Received: " + tag);
      }
    }
    // Only ids outside 1 to 50, such as 0, negatives or anything above 50, reach this line. Null
    // here means the id is not handled by this method, and the tag is never looked at. Callers
    // must check for null before using the result.
    return null;
  }
}
