package com.fenmelor.calmevik;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Resolves a binding class for a view from a numeric layout id plus the tag stored on the view's
 * root. This class holds the mapping for ids 151 to 200 in internalGetViewDataBinding3. The id
 * selects the case, and the tag confirms which layout file, and for some layouts which resource
 * folder, the view actually came from.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps internal layout ids 151 to 200 to their generated binding implementations,
    // checking the layout tag of each view and returning null for any other id.
    private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
            int internalId, Object tag) {
        // Each case number is fixed to exactly one layout name. Java rejects duplicate case
        // labels, so an id can never map to two layouts here. If an id and its layout get out of
        // step, the tag check inside the case throws instead of building a binding over the wrong
        // view tree. Adding a layout in this range means adding a case with its own id, its
        // expected tag and its binding class, all three together.
        switch (internalId) {
            case 151: {
                // The literal is the receiver of equals on purpose. A null tag, or a tag object
                // that is not a String, simply fails the match and reaches the throw below instead
                // of raising a NullPointerException. The comparison is exact and case-sensitive.
                // The folder prefix and the trailing _0 are both part of the expected value, so
                // any other prefix or suffix is rejected. Every case in this switch relies on the
                // same pattern.
                if ("layout/fragment_sleep_tips_show_0".equals(tag)) {
                    // A new binding object is created on every call. Nothing in this method caches
                    // or reuses bindings, so two calls for the same view return two separate
                    // instances. The component and the view are passed through unchanged to the
                    // constructor.
                    return new FragmentSleepTipsShowBindingImpl(component, view);
                }
                // A known id with the wrong tag is a hard error and does not fall through to null.
                // It means the view was not inflated from this layout, so a binding built on it
                // would look up views the tree may not contain. A null tag shows up as "null" in
                // the message, which keeps it apart from a tag that is merely misspelled.
                throw new IllegalArgumentException("The tag for fragment_sleep_tips_show is invalid. Received: " + tag);
            }
            case 152: {
                if ("layout/fragment_song_find_0".equals(tag)) {
                    return new FragmentSongFindBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_song_find is invalid. Received: " + tag);
            }
            case 153: {
                if ("layout/fragment_tools_calssify_0".equals(tag)) {
                    return new FragmentToolsCalssifyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tools_calssify is invalid. Received: " + tag);
            }
            case 154: {
                if ("layout/fragment_use_0".equals(tag)) {
                    return new FragmentUseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_use is invalid. Received: " + tag);
            }
            case 155: {
                if ("layout/fragment_welcome_page3_0".equals(tag)) {
                    return new FragmentWelcomePage3BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_welcome_page3 is invalid. Received: " + tag);
            }
            case 156: {
                if ("layout/fragment_white_noise_0".equals(tag)) {
                    return new FragmentWhiteNoiseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_white_noise is invalid. Received: " + tag);
            }
            case 157: {
                if ("layout/fragment_white_noise_more_0".equals(tag)) {
                    return new FragmentWhiteNoiseMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_white_noise_more is invalid. Received: " + tag);
            }
            case 158: {
                if ("layout/item_adapter_alarm_0".equals(tag)) {
                    return new ItemAdapterAlarmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_adapter_alarm is invalid. Received: " + tag);
            }
            case 159: {
                if ("layout/item_adapter_alarm_voice_0".equals(tag)) {
                    return new ItemAdapterAlarmVoiceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_adapter_alarm_voice is invalid. Received: " + tag);
            }
            case 160: {
                if ("layout/item_adapter_audio_track_0".equals(tag)) {
                    return new ItemAdapterAudioTrackBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_adapter_audio_track is invalid. Received: " + tag);
            }
            case 161: {
                if ("layout/item_adapter_audio_track_delete_0".equals(tag)) {
                    return new ItemAdapterAudioTrackDeleteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_adapter_audio_track_delete is invalid. Received: " + tag);
            }
            case 162: {
                if ("layout/item_adapter_collect_fm_0".equals(tag)) {
                    return new ItemAdapterCollectFmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_adapter_collect_fm is invalid. Received: " + tag);
            }
            case 163: {
                if ("layout/item_adapter_generate_0".equals(tag)) {
                    return new ItemAdapterGenerateBindingImpl(component, view);
                }
                if ("layout-sw600dp/item_adapter_generate_0".equals(tag)) {
                    return new ItemAdapterGenerateBindingSw600dpImpl(component, view);
                }
                // Both accepted tags have already failed at this point. Here that covers any
                // folder other than layout and layout-sw600dp, a null tag, and a non-String tag.
                throw new IllegalArgumentException("The tag for item_adapter_generate is invalid. Received: " + tag);
            }
            case 164: {
                if ("layout/item_adapter_generate_model_0".equals(tag)) {
                    return new ItemAdapterGenerateModelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_adapter_generate_model is invalid. Received: " + tag);
            }
            case 165: {
                if ("layout/item_adapter_music_style_0".equals(tag)) {
                    return new ItemAdapterMusicStyleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_adapter_music_style is invalid. Received: " + tag);
            }
            case 166: {
                // This id accepts two tags because item_adapter_generate exists both in the
                // default layout folder and in layout-sw600dp. The tag on the inflated root view
                // records which file was used. A view from the sw600dp file gets
                // ItemAdapterGenerateBindingSw600dpImpl, and any other gets
                // ItemAdapterGenerateBindingImpl. The two tags are distinct strings, so testing
                // the default one first never hides the wider one.
                if ("layout-sw600dp/item_adapter_points_0".equals(tag)) {
                    return new ItemAdapterPointsBindingSw600dpImpl(component, view);
                }
                // This case follows the same two-variant rule as case 163, but tests the sw600dp
                // tag first. The order has no effect on the result. The equals check needs an
                // exact match, so at most one branch can succeed for a given tag. Reordering these
                // checks changes nothing, but dropping either one makes views from that folder
                // throw.
                if ("layout/item_adapter_points_0".equals(tag)) {
                    return new ItemAdapterPointsBindingImpl(component, view);
                }
                // Reached only when neither the layout tag nor the layout-sw600dp tag matched. A
                // view inflated from any other qualifier folder for item_adapter_points ends up
                // here and throws.
                throw new IllegalArgumentException("The tag for item_adapter_points is invalid. Received: " + tag);
            }
            case 167: {
                if ("layout/item_adapter_points_center_0".equals(tag)) {
                    return new ItemAdapterPointsCenterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_adapter_points_center is invalid. Received: " + tag);
            }
            case 168: {
                if ("layout/item_adapter_points_details_0".equals(tag)) {
                    return new ItemAdapterPointsDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_adapter_points_details is invalid. Received: " + tag);
            }
            case 169: {
                if ("layout/item_adapter_points_expired_0".equals(tag)) {
                    return new ItemAdapterPointsExpiredBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_adapter_points_expired is invalid. Received: " + tag);
            }
            case 170: {
                if ("layout/item_adapter_points_obtain_0".equals(tag)) {
                    return new ItemAdapterPointsObtainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_adapter_points_obtain is invalid. Received: " + tag);
            }
            case 171: {
                if ("layout/item_adapter_points_use_0".equals(tag)) {
                    return new ItemAdapterPointsUseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_adapter_points_use is invalid. Received: " + tag);
            }
            case 172: {
                if ("layout/item_ai_brain_ask_question_0".equals(tag)) {
                    return new ItemAiBrainAskQuestionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_brain_ask_question is invalid. Received: " + tag);
            }
            case 173: {
                if ("layout/item_ai_brain_search_result_0".equals(tag)) {
                    return new ItemAiBrainSearchResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_brain_search_result is invalid. Received: " + tag);
            }
            case 174: {
                if ("layout/item_ai_brain_template_0".equals(tag)) {
                    return new ItemAiBrainTemplateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_brain_template is invalid. Received: " + tag);
            }
            case 175: {
                if ("layout/item_ai_chat_0".equals(tag)) {
                    return new ItemAiChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat is invalid. Received: " + tag);
            }
            case 176: {
                if ("layout/item_ai_chat_coupon_0".equals(tag)) {
                    return new ItemAiChatCouponBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat_coupon is invalid. Received: " + tag);
            }
            case 177: {
                if ("layout/item_ai_chat_gpt_0".equals(tag)) {
                    return new ItemAiChatGptBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat_gpt is invalid. Received: " + tag);
            }
            case 178: {
                if ("layout/item_ai_chat_mine_dynamic_0".equals(tag)) {
                    return new ItemAiChatMineDynamicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat_mine_dynamic is invalid. Received: " + tag);
            }
            case 179: {
                if ("layout/item_ai_chat_picture_detail_0".equals(tag)) {
                    return new ItemAiChatPictureDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat_picture_detail is invalid. Received: " + tag);
            }
            case 180: {
                if ("layout/item_ai_chat_picture_vip_0".equals(tag)) {
                    return new ItemAiChatPictureVipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat_picture_vip is invalid. Received: " + tag);
            }
            case 181: {
                if ("layout/item_ai_chat_recommend_couser_tab_0".equals(tag)) {
                    return new ItemAiChatRecommendCouserTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat_recommend_couser_tab is invalid. Received: " + tag);
            }
            case 182: {
                if ("layout/item_ai_chat_robot_0".equals(tag)) {
                    return new ItemAiChatRobotBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat_robot is invalid. Received: " + tag);
            }
            case 183: {
                if ("layout/item_ai_chat_subscription_center_comment_0".equals(tag)) {
                    return new ItemAiChatSubscriptionCenterCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat_subscription_center_comment is invalid. Received: " + tag);
            }
            case 184: {
                if ("layout/item_ai_chat_subscription_center_function_0".equals(tag)) {
                    return new ItemAiChatSubscriptionCenterFunctionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat_subscription_center_function is invalid. Received: " + tag);
            }
            case 185: {
                if ("layout/item_ai_chat_subscription_center_vip_0".equals(tag)) {
                    return new ItemAiChatSubscriptionCenterVipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat_subscription_center_vip is invalid. Received: " + tag);
            }
            case 186: {
                if ("layout/item_ai_chat_tab_0".equals(tag)) {
                    return new ItemAiChatTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat_tab is invalid. Received: " + tag);
            }
            case 187: {
                if ("layout/item_ai_chat_tab_layout_0".equals(tag)) {
                    return new ItemAiChatTabLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat_tab_layout is invalid. Received: " + tag);
            }
            case 188: {
                if ("layout/item_ai_chat_tab_recent_user_0".equals(tag)) {
                    return new ItemAiChatTabRecentUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_chat_tab_recent_user is invalid. Received: " + tag);
            }
            case 189: {
                if ("layout/item_ai_function_0".equals(tag)) {
                    return new ItemAiFunctionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_function is invalid. Received: " + tag);
            }
            case 190: {
                if ("layout/item_ai_function_list_0".equals(tag)) {
                    return new ItemAiFunctionListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_function_list is invalid. Received: " + tag);
            }
            case 191: {
                if ("layout/item_ai_master_invitation_0".equals(tag)) {
                    return new ItemAiMasterInvitationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_master_invitation is invalid. Received: " + tag);
            }
            case 192: {
                if ("layout/item_ai_more_function_0".equals(tag)) {
                    return new ItemAiMoreFunctionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_more_function is invalid. Received: " + tag);
            }
            case 193: {
                if ("layout/item_ai_music_comment_0".equals(tag)) {
                    return new ItemAiMusicCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_music_comment is invalid. Received: " + tag);
            }
            case 194: {
                if ("layout/item_ai_recommend_invitation_0".equals(tag)) {
                    return new ItemAiRecommendInvitationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_recommend_invitation is invalid. Received: " + tag);
            }
            case 195: {
                if ("layout/item_ai_ring_alarm_0".equals(tag)) {
                    return new ItemAiRingAlarmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_ring_alarm is invalid. Received: " + tag);
            }
            case 196: {
                if ("layout/item_ai_shop_more_tool_0".equals(tag)) {
                    return new ItemAiShopMoreToolBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_shop_more_tool is invalid. Received: " + tag);
            }
            case 197: {
                if ("layout/item_ai_shop_tool_0".equals(tag)) {
                    return new ItemAiShopToolBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_shop_tool is invalid. Received: " + tag);
            }
            case 198: {
                if ("layout/item_ai_subscription_menu_0".equals(tag)) {
                    return new ItemAiSubscriptionMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_subscription_menu is invalid. Received: " + tag);
            }
            case 199: {
                if ("layout/item_ai_translate_0".equals(tag)) {
                    return new ItemAiTranslateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_translate is invalid. Received: " + tag);
            }
            case 200: {
                if ("layout/item_audio_translating_record_0".equals(tag)) {
                    return new ItemAudioTranslatingRecordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_audio_translating_record is invalid. Received: " + tag);
            }
        }
        // This line is reached only when internalId is outside 151 to 200. Ids inside that range
        // never return null here: they either return a new binding or throw. So a null result
        // means the id is not handled by this method, never that the tag check failed.
        return null;
    }

}
