/*
 * Turns layout resource ids and root-view tags into ViewDataBinding objects for 66 layouts, and
 * answers the reverse lookups that the androidx data binding runtime asks a DataBinderMapper for.
 * A layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a dense internal number from 1 to
 * 66. getDataBinder then picks one of two switch methods by buckets of 50, and the chosen method
 * builds the binding only if the view's tag matches the expected "layout/<name>_0" string.
 * getLayoutId goes the other way, from such a tag to the resource id, through InnerLayoutIdLookup,
 * and convertBrIdToString names variable ids through InnerBrLookup. All tables are static and
 * filled once by static initializers, so instances carry no state of their own.
 */
package com.calmevik.galaxy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.databinding.ActivityAiChatBindingImpl;
import com.calmevik.galaxy.databinding.ActivityAiChatGptXinBindingImpl;
import com.calmevik.galaxy.databinding.ActivityAiChatModelListBindingImpl;
import com.calmevik.galaxy.databinding.ActivityAichatRecordListBindingImpl;
import com.calmevik.galaxy.databinding.ActivityArtGalleryDetailsBindingImpl;
import com.calmevik.galaxy.databinding.ActivityCreativeDrawingBindingImpl;
import com.calmevik.galaxy.databinding.ActivityCreativeDrawingResultBindingImpl;
import com.calmevik.galaxy.databinding.ActivityDrawPictureDemoDetailBindingImpl;
import com.calmevik.galaxy.databinding.ActivityDrawingRecordBindingImpl;
import com.calmevik.galaxy.databinding.ActivityEditDataBindingImpl;
import com.calmevik.galaxy.databinding.ActivityEditNickNameBindingImpl;
import com.calmevik.galaxy.databinding.ActivityGalaxyCreativeDrawingResultBindingImpl;
import com.calmevik.galaxy.databinding.ActivityHealthChatGptBindingImpl;
import com.calmevik.galaxy.databinding.ActivityLoginXinBindingImpl;
import com.calmevik.galaxy.databinding.ActivityPersonalHomepageBindingImpl;
import com.calmevik.galaxy.databinding.ActivityPublishArtGalleryBindingImpl;
import com.calmevik.galaxy.databinding.ActivityRecommendCourseDetailBindingImpl;
import com.calmevik.galaxy.databinding.ActivityCalmevikAiChatPictureDetailBindingImpl;
import com.calmevik.galaxy.databinding.ActivityCalmevikAiChatSearchBindingImpl;
import com.calmevik.galaxy.databinding.ActivityCalmevikMineBindingImpl;
import com.calmevik.galaxy.databinding.ActivitySettingBindingImpl;
import com.calmevik.galaxy.databinding.BottomSheetDialogCalmevikAiChatSearchBindingImpl;
import com.calmevik.galaxy.databinding.DialogFragmentSelectRobotBindingImpl;
import com.calmevik.galaxy.databinding.FragmentArtGalleryBindingImpl;
import com.calmevik.galaxy.databinding.FragmentChatArtGalleryBindingImpl;
import com.calmevik.galaxy.databinding.FragmentGalaxyChatBindingImpl;
import com.calmevik.galaxy.databinding.FragmentMineBindingImpl;
import com.calmevik.galaxy.databinding.FragmentMyCollectionBindingImpl;
import com.calmevik.galaxy.databinding.FragmentMyPublishBindingImpl;
import com.calmevik.galaxy.databinding.FragmentRoomBindingImpl;
import com.calmevik.galaxy.databinding.FragmentCalmevikAiChatBindingImpl;
import com.calmevik.galaxy.databinding.FragmentCalmevikAiChatTabBindingImpl;
import com.calmevik.galaxy.databinding.FragmentCalmevikAiRecommendCourseBindingImpl;
import com.calmevik.galaxy.databinding.FragmentCalmevikArtGalleryBindingImpl;
import com.calmevik.galaxy.databinding.ItemAiChatAiRoleBindingImpl;
import com.calmevik.galaxy.databinding.ItemAiChatGptBindingImpl;
import com.calmevik.galaxy.databinding.ItemAiChatGptXinBindingImpl;
import com.calmevik.galaxy.databinding.ItemAiChatGptXinShareBindingImpl;
import com.calmevik.galaxy.databinding.ItemAiChatRecord2BindingImpl;
import com.calmevik.galaxy.databinding.ItemAiChatRecordBindingImpl;
import com.calmevik.galaxy.databinding.ItemAiChatRecordDetailsBindingImpl;
import com.calmevik.galaxy.databinding.ItemAiChatTabLayoutBindingImpl;
import com.calmevik.galaxy.databinding.ItemArtGalleryBindingImpl;
import com.calmevik.galaxy.databinding.ItemBannerRobotSelectBindingImpl;
import com.calmevik.galaxy.databinding.ItemBlackAiChatTabLayoutBindingImpl;
import com.calmevik.galaxy.databinding.ItemCanvasScaleBindingImpl;
import com.calmevik.galaxy.databinding.ItemDrawDemoBindingImpl;
import com.calmevik.galaxy.databinding.ItemDrawResultBindingImpl;
import com.calmevik.galaxy.databinding.ItemDrawStyleBindingImpl;
import com.calmevik.galaxy.databinding.ItemDrawingRecordBindingImpl;
import com.calmevik.galaxy.databinding.ItemEditDataBindingImpl;
import com.calmevik.galaxy.databinding.ItemEquityActivityBindingImpl;
import com.calmevik.galaxy.databinding.ItemHealthChatBindingImpl;
import com.calmevik.galaxy.databinding.ItemHitAdapterBindingImpl;
import com.calmevik.galaxy.databinding.ItemHomeHotRoomBindingImpl;
import com.calmevik.galaxy.databinding.ItemLoginCountryCodeBindingImpl;
import com.calmevik.galaxy.databinding.ItemNetSearchBindingImpl;
import com.calmevik.galaxy.databinding.ItemRoomBindingImpl;
import com.calmevik.galaxy.databinding.ItemCalmevikAiChatPictureDetailBindingImpl;
import com.calmevik.galaxy.databinding.ItemCalmevikAiChatRecommendCourseBindingImpl;
import com.calmevik.galaxy.databinding.ItemCalmevikAiChatRobotBindingImpl;
import com.calmevik.galaxy.databinding.ItemCalmevikAiChatTabBindingImpl;
import com.calmevik.galaxy.databinding.ItemCalmevikAiChatTabRecentUserBindingImpl;
import com.calmevik.galaxy.databinding.ItemSettingBindingImpl;
import com.calmevik.galaxy.databinding.ItemShowFaceBindingImpl;
import com.calmevik.galaxy.databinding.CalmevikAiCommonNotFindDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout must appear consistently in four places: an internal constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a case in the switch method for its bucket, and an
 * InnerLayoutIdLookup entry whose key equals the string that case compares. If these disagree, one
 * direction of lookup fails while the other still works, for example getLayoutId resolving a tag
 * that getDataBinder then rejects.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 and never use 0, because SparseIntArray.get returns 0 for a missing
   * key and getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYAICHAT = 1;

  private static final int LAYOUT_ACTIVITYAICHATGPTXIN = 2;

  private static final int LAYOUT_ACTIVITYAICHATMODELLIST = 3;

  private static final int LAYOUT_ACTIVITYAICHATRECORDLIST = 4;

  private static final int LAYOUT_ACTIVITYARTGALLERYDETAILS = 5;

  private static final int LAYOUT_ACTIVITYCREATIVEDRAWING = 6;

  private static final int LAYOUT_ACTIVITYCREATIVEDRAWINGRESULT = 7;

  private static final int LAYOUT_ACTIVITYDRAWINGRECORD = 9;

  /**
   * Declared after id 9, but the ids follow the order of the lookup entries:
   * activity_draw_picture_demo_detail is 8 and activity_drawing_record is 9. The code relies only
   * on each id being unique and within 1..66, not on declaration order.
   */
  private static final int LAYOUT_ACTIVITYDRAWPICTUREDEMODETAIL = 8;

  private static final int LAYOUT_ACTIVITYEDITDATA = 10;

  private static final int LAYOUT_ACTIVITYEDITNICKNAME = 11;

  private static final int LAYOUT_ACTIVITYGALAXYCREATIVEDRAWINGRESULT = 12;

  private static final int LAYOUT_ACTIVITYHEALTHCHATGPT = 13;

  private static final int LAYOUT_ACTIVITYLOGINXIN = 14;

  private static final int LAYOUT_ACTIVITYPERSONALHOMEPAGE = 15;

  private static final int LAYOUT_ACTIVITYPUBLISHARTGALLERY = 16;

  private static final int LAYOUT_ACTIVITYRECOMMENDCOURSEDETAIL = 17;

  private static final int LAYOUT_ACTIVITYSANAGAICHATPICTUREDETAIL = 18;

  private static final int LAYOUT_ACTIVITYSANAGAICHATSEARCH = 19;

  private static final int LAYOUT_ACTIVITYSANAGMINE = 20;

  private static final int LAYOUT_ACTIVITYSETTING = 21;

  private static final int LAYOUT_BOTTOMSHEETDIALOGSANAGAICHATSEARCH = 22;

  private static final int LAYOUT_DIALOGFRAGMENTSELECTROBOT = 23;

  private static final int LAYOUT_FRAGMENTARTGALLERY = 24;

  private static final int LAYOUT_FRAGMENTCHATARTGALLERY = 25;

  private static final int LAYOUT_FRAGMENTGALAXYCHAT = 26;

  private static final int LAYOUT_FRAGMENTMINE = 27;

  private static final int LAYOUT_FRAGMENTMYCOLLECTION = 28;

  private static final int LAYOUT_FRAGMENTMYPUBLISH = 29;

  private static final int LAYOUT_FRAGMENTROOM = 30;

  private static final int LAYOUT_FRAGMENTSANAGAICHAT = 31;

  private static final int LAYOUT_FRAGMENTSANAGAICHATTAB = 32;

  private static final int LAYOUT_FRAGMENTSANAGAIRECOMMENDCOURSE = 33;

  private static final int LAYOUT_FRAGMENTSANAGARTGALLERY = 34;

  private static final int LAYOUT_ITEMAICHATAIROLE = 35;

  private static final int LAYOUT_ITEMAICHATGPT = 36;

  private static final int LAYOUT_ITEMAICHATGPTXIN = 37;

  private static final int LAYOUT_ITEMAICHATGPTXINSHARE = 38;

  private static final int LAYOUT_ITEMAICHATRECORD = 39;

  private static final int LAYOUT_ITEMAICHATRECORD2 = 40;

  private static final int LAYOUT_ITEMAICHATRECORDDETAILS = 41;

  private static final int LAYOUT_ITEMAICHATTABLAYOUT = 42;

  private static final int LAYOUT_ITEMARTGALLERY = 43;

  private static final int LAYOUT_ITEMBANNERROBOTSELECT = 44;

  private static final int LAYOUT_ITEMBLACKAICHATTABLAYOUT = 45;

  private static final int LAYOUT_ITEMCANVASSCALE = 46;

  private static final int LAYOUT_ITEMDRAWDEMO = 47;

  /**
   * Id 50 is the highest id that internalGetViewDataBinding0 handles, because (50 - 1) / 50 = 0.
   * If any layout is renumbered past 50, its case must move to the other switch method.
   */
  private static final int LAYOUT_ITEMDRAWINGRECORD = 50;

  private static final int LAYOUT_ITEMDRAWRESULT = 48;

  private static final int LAYOUT_ITEMDRAWSTYLE = 49;

  /**
   * First id of the second bucket: (51 - 1) / 50 = 1, so its case lives in
   * internalGetViewDataBinding1 rather than in the first switch.
   */
  private static final int LAYOUT_ITEMEDITDATA = 51;

  private static final int LAYOUT_ITEMEQUITYACTIVITY = 52;

  private static final int LAYOUT_ITEMHEALTHCHAT = 53;

  private static final int LAYOUT_ITEMHITADAPTER = 54;

  private static final int LAYOUT_ITEMHOMEHOTROOM = 55;

  private static final int LAYOUT_ITEMLOGINCOUNTRYCODE = 56;

  private static final int LAYOUT_ITEMNETSEARCH = 57;

  private static final int LAYOUT_ITEMROOM = 58;

  private static final int LAYOUT_ITEMSANAGAICHATPICTUREDETAIL = 59;

  private static final int LAYOUT_ITEMSANAGAICHATRECOMMENDCOURSE = 60;

  private static final int LAYOUT_ITEMSANAGAICHATROBOT = 61;

  private static final int LAYOUT_ITEMSANAGAICHATTAB = 62;

  private static final int LAYOUT_ITEMSANAGAICHATTABRECENTUSER = 63;

  private static final int LAYOUT_ITEMSETTING = 64;

  private static final int LAYOUT_ITEMSHOWFACE = 65;

  /**
   * Highest internal id. The capacity of 66 given to both lookup tables equals this count. A new
   * layout would take 67, which gives (67 - 1) / 50 = 1 and belongs in internalGetViewDataBinding1
   * up to id 100. Id 101 would give bucket 2, which getDataBinder has no case for, so the call
   * would return null.
   */
  private static final int LAYOUT_SANAGAICOMMONNOTFINDDATA = 66;

  /**
   * Keyed by R.layout resource id, with the internal id as the value. The 66 is only an initial
   * size; put grows the array if more entries are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(66);

  static {
    // Runs once during class initialization, so the table is complete before any getDataBinder
    // call can read it. If an entry here had no matching switch case, the bucket method would fall
    // through and return null instead of throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_chat, LAYOUT_ACTIVITYAICHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_chat_gpt_xin, LAYOUT_ACTIVITYAICHATGPTXIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_chat_model_list, LAYOUT_ACTIVITYAICHATMODELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aichat_record_list, LAYOUT_ACTIVITYAICHATRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_art_gallery_details, LAYOUT_ACTIVITYARTGALLERYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creative_drawing, LAYOUT_ACTIVITYCREATIVEDRAWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creative_drawing_result, LAYOUT_ACTIVITYCREATIVEDRAWINGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_draw_picture_demo_detail, LAYOUT_ACTIVITYDRAWPICTUREDEMODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drawing_record, LAYOUT_ACTIVITYDRAWINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_data, LAYOUT_ACTIVITYEDITDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_nick_name, LAYOUT_ACTIVITYEDITNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_galaxy_creative_drawing_result, LAYOUT_ACTIVITYGALAXYCREATIVEDRAWINGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_chat_gpt, LAYOUT_ACTIVITYHEALTHCHATGPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_xin, LAYOUT_ACTIVITYLOGINXIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_homepage, LAYOUT_ACTIVITYPERSONALHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_art_gallery, LAYOUT_ACTIVITYPUBLISHARTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recommend_course_detail, LAYOUT_ACTIVITYRECOMMENDCOURSEDETAIL);
    // A constant is tied to a layout only through these put calls. The constant's spelling plays
    // no part in any lookup; the pairing made here decides which binding class is built.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calmevik_ai_chat_picture_detail, LAYOUT_ACTIVITYSANAGAICHATPICTUREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calmevik_ai_chat_search, LAYOUT_ACTIVITYSANAGAICHATSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calmevik_mine, LAYOUT_ACTIVITYSANAGMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_calmevik_ai_chat_search, LAYOUT_BOTTOMSHEETDIALOGSANAGAICHATSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_select_robot, LAYOUT_DIALOGFRAGMENTSELECTROBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_art_gallery, LAYOUT_FRAGMENTARTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_art_gallery, LAYOUT_FRAGMENTCHATARTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_galaxy_chat, LAYOUT_FRAGMENTGALAXYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_collection, LAYOUT_FRAGMENTMYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_publish, LAYOUT_FRAGMENTMYPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room, LAYOUT_FRAGMENTROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calmevik_ai_chat, LAYOUT_FRAGMENTSANAGAICHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calmevik_ai_chat_tab, LAYOUT_FRAGMENTSANAGAICHATTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calmevik_ai_recommend_course, LAYOUT_FRAGMENTSANAGAIRECOMMENDCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calmevik_art_gallery, LAYOUT_FRAGMENTSANAGARTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_chat_ai_role, LAYOUT_ITEMAICHATAIROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_chat_gpt, LAYOUT_ITEMAICHATGPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_chat_gpt_xin, LAYOUT_ITEMAICHATGPTXIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_chat_gpt_xin_share, LAYOUT_ITEMAICHATGPTXINSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_chat_record, LAYOUT_ITEMAICHATRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_chat_record_2, LAYOUT_ITEMAICHATRECORD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_chat_record_details, LAYOUT_ITEMAICHATRECORDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_chat_tab_layout, LAYOUT_ITEMAICHATTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_art_gallery, LAYOUT_ITEMARTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_robot_select, LAYOUT_ITEMBANNERROBOTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_black_ai_chat_tab_layout, LAYOUT_ITEMBLACKAICHATTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_canvas_scale, LAYOUT_ITEMCANVASSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_draw_demo, LAYOUT_ITEMDRAWDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_draw_result, LAYOUT_ITEMDRAWRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_draw_style, LAYOUT_ITEMDRAWSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawing_record, LAYOUT_ITEMDRAWINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_data, LAYOUT_ITEMEDITDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_equity_activity, LAYOUT_ITEMEQUITYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_chat, LAYOUT_ITEMHEALTHCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hit_adapter, LAYOUT_ITEMHITADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_hot_room, LAYOUT_ITEMHOMEHOTROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_login_country_code, LAYOUT_ITEMLOGINCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_net_search, LAYOUT_ITEMNETSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room, LAYOUT_ITEMROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calmevik_ai_chat_picture_detail, LAYOUT_ITEMSANAGAICHATPICTUREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calmevik_ai_chat_recommend_course, LAYOUT_ITEMSANAGAICHATRECOMMENDCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calmevik_ai_chat_robot, LAYOUT_ITEMSANAGAICHATROBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calmevik_ai_chat_tab, LAYOUT_ITEMSANAGAICHATTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calmevik_ai_chat_tab_recent_user, LAYOUT_ITEMSANAGAICHATTABRECENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting, LAYOUT_ITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_show_face, LAYOUT_ITEMSHOWFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calmevik_ai_common_not_find_data, LAYOUT_SANAGAICOMMONNOTFINDDATA);
  }

  /**
   * Builds the binding for internal ids 1 through 50. Each case accepts only the exact tag string
   * for its layout. Any other tag throws IllegalArgumentException naming the layout and the tag
   * received, so a view inflated from another layout is never wrapped in the wrong binding class.
   * The tag is non-null here because getDataBinder checks it before dispatching.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId comes from INTERNAL_LAYOUT_ID_LOOKUP and has already been bucketed, so in
    // practice it matches one of the cases below.
    switch(internalId) {
      // Internal id 1, reached when getDataBinder receives R.layout.activity_ai_chat. The root
      // view must then carry exactly the tag "layout/activity_ai_chat_0".
      case  LAYOUT_ACTIVITYAICHAT: {
        // The string literal is the receiver of equals, so a tag of another type simply compares
        // false and reaches the throw instead of raising ClassCastException.
        if ("layout/activity_ai_chat_0".equals(tag)) {
          // Receives the component passed into getDataBinder, which may be null, and the tagged
          // root view. Nothing is cached, so each call creates a new binding object.
          return new ActivityAiChatBindingImpl(component, view);
        }
        // The message concatenates the received tag through its toString, so it shows what the
        // view actually carried, such as the tag of a different layout.
        throw new IllegalArgumentException("The tag for activity_ai_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAICHATGPTXIN: {
        if ("layout/activity_ai_chat_gpt_xin_0".equals(tag)) {
          return new ActivityAiChatGptXinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_chat_gpt_xin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAICHATMODELLIST: {
        if ("layout/activity_ai_chat_model_list_0".equals(tag)) {
          return new ActivityAiChatModelListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_chat_model_list is invalid. Received: " + tag);
      }
      // The resource name is activity_aichat_record_list, with no underscore between ai and chat.
      // The tag literal here and the key in InnerLayoutIdLookup must keep that same spelling.
      case  LAYOUT_ACTIVITYAICHATRECORDLIST: {
        if ("layout/activity_aichat_record_list_0".equals(tag)) {
          return new ActivityAichatRecordListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_aichat_record_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARTGALLERYDETAILS: {
        if ("layout/activity_art_gallery_details_0".equals(tag)) {
          return new ActivityArtGalleryDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_art_gallery_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATIVEDRAWING: {
        if ("layout/activity_creative_drawing_0".equals(tag)) {
          return new ActivityCreativeDrawingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_creative_drawing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATIVEDRAWINGRESULT: {
        if ("layout/activity_creative_drawing_result_0".equals(tag)) {
          return new ActivityCreativeDrawingResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_creative_drawing_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRAWPICTUREDEMODETAIL: {
        if ("layout/activity_draw_picture_demo_detail_0".equals(tag)) {
          return new ActivityDrawPictureDemoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_draw_picture_demo_detail is invalid. Received: " + tag);
      }
      // Internal id 9. The switch matches by value, so its position after the case for id 8 has no
      // effect on which branch runs.
      case  LAYOUT_ACTIVITYDRAWINGRECORD: {
        if ("layout/activity_drawing_record_0".equals(tag)) {
          return new ActivityDrawingRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drawing_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITDATA: {
        if ("layout/activity_edit_data_0".equals(tag)) {
          return new ActivityEditDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITNICKNAME: {
        if ("layout/activity_edit_nick_name_0".equals(tag)) {
          return new ActivityEditNickNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_nick_name is invalid. Received: " + tag);
      }
      // Internal id 12: (12 - 1) / 50 = 0, so this layout's binding is always built in this
      // method.
      case  LAYOUT_ACTIVITYGALAXYCREATIVEDRAWINGRESULT: {
        if ("layout/activity_galaxy_creative_drawing_result_0".equals(tag)) {
          return new ActivityGalaxyCreativeDrawingResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_galaxy_creative_drawing_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEALTHCHATGPT: {
        if ("layout/activity_health_chat_gpt_0".equals(tag)) {
          return new ActivityHealthChatGptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_health_chat_gpt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINXIN: {
        if ("layout/activity_login_xin_0".equals(tag)) {
          return new ActivityLoginXinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_xin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALHOMEPAGE: {
        if ("layout/activity_personal_homepage_0".equals(tag)) {
          return new ActivityPersonalHomepageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_homepage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISHARTGALLERY: {
        if ("layout/activity_publish_art_gallery_0".equals(tag)) {
          return new ActivityPublishArtGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_art_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECOMMENDCOURSEDETAIL: {
        if ("layout/activity_recommend_course_detail_0".equals(tag)) {
          return new ActivityRecommendCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recommend_course_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSANAGAICHATPICTUREDETAIL: {
        if ("layout/activity_calmevik_ai_chat_picture_detail_0".equals(tag)) {
          return new ActivityCalmevikAiChatPictureDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calmevik_ai_chat_picture_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSANAGAICHATSEARCH: {
        if ("layout/activity_calmevik_ai_chat_search_0".equals(tag)) {
          return new ActivityCalmevikAiChatSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calmevik_ai_chat_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSANAGMINE: {
        if ("layout/activity_calmevik_mine_0".equals(tag)) {
          return new ActivityCalmevikMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calmevik_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      // Dialog and bottom-sheet layouts take the same path as activities and fragments. Only the
      // layout id and the root tag decide which binding is constructed.
      case  LAYOUT_BOTTOMSHEETDIALOGSANAGAICHATSEARCH: {
        if ("layout/bottom_sheet_dialog_calmevik_ai_chat_search_0".equals(tag)) {
          return new BottomSheetDialogCalmevikAiChatSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_calmevik_ai_chat_search is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTSELECTROBOT: {
        if ("layout/dialog_fragment_select_robot_0".equals(tag)) {
          return new DialogFragmentSelectRobotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_select_robot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTGALLERY: {
        if ("layout/fragment_art_gallery_0".equals(tag)) {
          return new FragmentArtGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_art_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATARTGALLERY: {
        if ("layout/fragment_chat_art_gallery_0".equals(tag)) {
          return new FragmentChatArtGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_art_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALAXYCHAT: {
        if ("layout/fragment_galaxy_chat_0".equals(tag)) {
          return new FragmentGalaxyChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_galaxy_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYCOLLECTION: {
        if ("layout/fragment_my_collection_0".equals(tag)) {
          return new FragmentMyCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPUBLISH: {
        if ("layout/fragment_my_publish_0".equals(tag)) {
          return new FragmentMyPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_publish is invalid. Received: " + tag);
      }
      // fragment_room (30) and item_room (58) are separate layouts with separate tags. A view
      // tagged for one cannot be bound as the other; the tag check throws in that case.
      case  LAYOUT_FRAGMENTROOM: {
        if ("layout/fragment_room_0".equals(tag)) {
          return new FragmentRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSANAGAICHAT: {
        if ("layout/fragment_calmevik_ai_chat_0".equals(tag)) {
          return new FragmentCalmevikAiChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calmevik_ai_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSANAGAICHATTAB: {
        if ("layout/fragment_calmevik_ai_chat_tab_0".equals(tag)) {
          return new FragmentCalmevikAiChatTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calmevik_ai_chat_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSANAGAIRECOMMENDCOURSE: {
        if ("layout/fragment_calmevik_ai_recommend_course_0".equals(tag)) {
          return new FragmentCalmevikAiRecommendCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calmevik_ai_recommend_course is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSANAGARTGALLERY: {
        if ("layout/fragment_calmevik_art_gallery_0".equals(tag)) {
          return new FragmentCalmevikArtGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calmevik_art_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAICHATAIROLE: {
        if ("layout/item_ai_chat_ai_role_0".equals(tag)) {
          return new ItemAiChatAiRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_chat_ai_role is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAICHATGPT: {
        if ("layout/item_ai_chat_gpt_0".equals(tag)) {
          return new ItemAiChatGptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_chat_gpt is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAICHATGPTXIN: {
        if ("layout/item_ai_chat_gpt_xin_0".equals(tag)) {
          return new ItemAiChatGptXinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_chat_gpt_xin is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAICHATGPTXINSHARE: {
        if ("layout/item_ai_chat_gpt_xin_share_0".equals(tag)) {
          return new ItemAiChatGptXinShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_chat_gpt_xin_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAICHATRECORD: {
        if ("layout/item_ai_chat_record_0".equals(tag)) {
          return new ItemAiChatRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_chat_record is invalid. Received: " + tag);
      }
      // The expected tag is "layout/item_ai_chat_record_2_0": the trailing _0 follows the full
      // layout name, including the layout's own _2.
      case  LAYOUT_ITEMAICHATRECORD2: {
        if ("layout/item_ai_chat_record_2_0".equals(tag)) {
          return new ItemAiChatRecord2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_chat_record_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAICHATRECORDDETAILS: {
        if ("layout/item_ai_chat_record_details_0".equals(tag)) {
          return new ItemAiChatRecordDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_chat_record_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAICHATTABLAYOUT: {
        if ("layout/item_ai_chat_tab_layout_0".equals(tag)) {
          return new ItemAiChatTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_chat_tab_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARTGALLERY: {
        if ("layout/item_art_gallery_0".equals(tag)) {
          return new ItemArtGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_art_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNERROBOTSELECT: {
        if ("layout/item_banner_robot_select_0".equals(tag)) {
          return new ItemBannerRobotSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_robot_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLACKAICHATTABLAYOUT: {
        if ("layout/item_black_ai_chat_tab_layout_0".equals(tag)) {
          return new ItemBlackAiChatTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_black_ai_chat_tab_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCANVASSCALE: {
        if ("layout/item_canvas_scale_0".equals(tag)) {
          return new ItemCanvasScaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_canvas_scale is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAWDEMO: {
        if ("layout/item_draw_demo_0".equals(tag)) {
          return new ItemDrawDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_draw_demo is invalid. Received: " + tag);
      }
      // Ids 48 and 49 lie between item_draw_demo (47) and item_drawing_record (50), both here and
      // in INTERNAL_LAYOUT_ID_LOOKUP. The constants are declared in a different order, which the
      // switch ignores.
      case  LAYOUT_ITEMDRAWRESULT: {
        if ("layout/item_draw_result_0".equals(tag)) {
          return new ItemDrawResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_draw_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAWSTYLE: {
        if ("layout/item_draw_style_0".equals(tag)) {
          return new ItemDrawStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_draw_style is invalid. Received: " + tag);
      }
      // Internal id 50, the last one this method serves. An entry added to this bucket would need
      // an id below 51.
      case  LAYOUT_ITEMDRAWINGRECORD: {
        if ("layout/item_drawing_record_0".equals(tag)) {
          return new ItemDrawingRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drawing_record is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here, such as 51..66 passed in directly. getDataBinder
    // never routes those ids here because it buckets them first.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 through 66, using the same rule of matching the tag or
   * throwing as internalGetViewDataBinding0. getDataBinder sends an id here when (internalId - 1)
   * / 50 equals 1. New layouts numbered 67 to 100 also belong in this method.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // The tag literal must match the key in InnerLayoutIdLookup exactly; otherwise getLayoutId
      // and this check disagree about the same layout.
      case  LAYOUT_ITEMEDITDATA: {
        if ("layout/item_edit_data_0".equals(tag)) {
          return new ItemEditDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_data is invalid. Received: " + tag);
      }
      // Internal id 52: (52 - 1) / 50 = 1, which is why this case sits in the second switch.
      case  LAYOUT_ITEMEQUITYACTIVITY: {
        if ("layout/item_equity_activity_0".equals(tag)) {
          return new ItemEquityActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_equity_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEALTHCHAT: {
        if ("layout/item_health_chat_0".equals(tag)) {
          return new ItemHealthChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_health_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHITADAPTER: {
        if ("layout/item_hit_adapter_0".equals(tag)) {
          return new ItemHitAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hit_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEHOTROOM: {
        if ("layout/item_home_hot_room_0".equals(tag)) {
          return new ItemHomeHotRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_hot_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOGINCOUNTRYCODE: {
        if ("layout/item_login_country_code_0".equals(tag)) {
          return new ItemLoginCountryCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_login_country_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNETSEARCH: {
        if ("layout/item_net_search_0".equals(tag)) {
          return new ItemNetSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_net_search is invalid. Received: " + tag);
      }
      // Internal id 58, traced as (58 - 1) / 50 = 1.
      case  LAYOUT_ITEMROOM: {
        if ("layout/item_room_0".equals(tag)) {
          return new ItemRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSANAGAICHATPICTUREDETAIL: {
        if ("layout/item_calmevik_ai_chat_picture_detail_0".equals(tag)) {
          return new ItemCalmevikAiChatPictureDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calmevik_ai_chat_picture_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSANAGAICHATRECOMMENDCOURSE: {
        if ("layout/item_calmevik_ai_chat_recommend_course_0".equals(tag)) {
          return new ItemCalmevikAiChatRecommendCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calmevik_ai_chat_recommend_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSANAGAICHATROBOT: {
        if ("layout/item_calmevik_ai_chat_robot_0".equals(tag)) {
          return new ItemCalmevikAiChatRobotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calmevik_ai_chat_robot is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSANAGAICHATTAB: {
        if ("layout/item_calmevik_ai_chat_tab_0".equals(tag)) {
          return new ItemCalmevikAiChatTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calmevik_ai_chat_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSANAGAICHATTABRECENTUSER: {
        if ("layout/item_calmevik_ai_chat_tab_recent_user_0".equals(tag)) {
          return new ItemCalmevikAiChatTabRecentUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calmevik_ai_chat_tab_recent_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTING: {
        if ("layout/item_setting_0".equals(tag)) {
          return new ItemSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
      }
      // Internal id 65. Only one more id follows in this bucket.
      case  LAYOUT_ITEMSHOWFACE: {
        if ("layout/item_show_face_0".equals(tag)) {
          return new ItemShowFaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_show_face is invalid. Received: " + tag);
      }
      // Internal id 66, the highest one. Its resource, tag and binding class follow the same
      // pattern as every other case.
      case  LAYOUT_SANAGAICOMMONNOTFINDDATA: {
        if ("layout/calmevik_ai_common_not_find_data_0".equals(tag)) {
          return new CalmevikAiCommonNotFindDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calmevik_ai_common_not_find_data is invalid. Received: " + tag);
      }
    }
    // Ids 1..50 and anything above 66 have no case in this switch and fall through to here.
    return null;
  }

  /**
   * Returns the binding for a layout with a single root view, or null when layoutId is not one of
   * the 66 layouts listed above. For a known layout, a root view without a tag throws
   * RuntimeException, and a tag naming another layout makes the bucket method throw
   * IllegalArgumentException. For example, internal id 37 gives (37 - 1) / 50 = 0 and goes to
   * internalGetViewDataBinding0, while 58 gives 57 / 50 = 1 and goes to
   * internalGetViewDataBinding1.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for an unknown resource id, and no layout here uses 0, so this
    // test is the membership check.
    if(internalId > 0) {
      // Read once and passed down, so the null check and the bucket method's equals test see the
      // same object.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups ids into blocks of 50: 1..50 become 0 and 51..100 become 1.
      // Subtracting 1 first places id 50 in bucket 0; without it, 50 / 50 = 1 would send id 50 to
      // the second method, which has no case for it.
      int inherited_internal_id = (internalId-1) / 50; 
      // Only buckets 0 and 1 have cases. Any larger bucket leaves the switch and ends at the final
      // return null.
      switch(inherited_internal_id) {
        case (0) : {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case (1) : {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Also the result for any layout id this module does not know, which is how such a layout is
    // reported back to the caller.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views. This mapper builds no binding
   * through this path. For a known layoutId it only checks that the first view carries a tag, then
   * returns null. A null or empty array returns null before any lookup, so views[0] is never read
   * out of range.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same test as the single-view overload: 0 means the layout is unknown.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // check for tag
      if(views[0].getTag() == null) {
        // A missing tag on the first view is still an error here, as in the single-view overload,
        // even though no binding is built afterwards.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag, such as "layout/item_room_0", to its R.layout id. Returns
   * 0, which Android never assigns as a resource id, for a null tag or for any tag that is not a
   * key in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here means a null tag never reaches the map. The first real access to
    // InnerLayoutIdLookup.sKeys below is what triggers that holder's static initializer.
    if (tag == null) {
      return 0;
    }
    // Kept as a boxed Integer because returning the get result directly would unbox null and throw
    // NullPointerException for an unknown tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding variable id from InnerBrLookup. For any id outside 0..29 it
   * returns null, which SparseArray.get yields for a missing key; unlike getLayoutId, no default
   * value is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and fills its table. Later calls only read it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers consulted for layouts and ids that this one does not know. This module
   * adds the base adapters mapper first and the com.calmevik.common mapper second.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each call creates fresh instances of both dependency mappers, and this method keeps no
    // reference to them.
    result.add(new com.calmevik.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built when sKeys is first touched, which only convertBrIdToString
   * does. Java's class-initialization rules run that fill once and make the finished table visible
   * to every thread that reads it later. Keys are variable ids 0..29 and values are the variable
   * names.
   */
  private static class InnerBrLookup {
    /**
     * Sized for exactly the 30 ids put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // Id 0 is _all, the data binding entry that stands for all variables at once rather than a
      // single one.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "adapter_demo");
      sKeys.put(3, "baseDidoViewModel");
      sKeys.put(4, "canvas_adapter");
      sKeys.put(5, "canvas_layoutManager");
      sKeys.put(6, "data");
      sKeys.put(7, "hit_adapter");
      sKeys.put(8, "hit_layoutManager");
      sKeys.put(9, "hot_room_adapter");
      sKeys.put(10, "hot_room_layoutManager");
      sKeys.put(11, "isText2Img");
      sKeys.put(12, "item");
      sKeys.put(13, "layoutManager");
      sKeys.put(14, "layoutManager_demo");
      sKeys.put(15, "onClick");
      sKeys.put(16, "onRefreshLoadMoreListener");
      sKeys.put(17, "recent_user_adapter");
      sKeys.put(18, "recent_user_layoutManager");
      sKeys.put(19, "room_adapter");
      sKeys.put(20, "room_layoutManager");
      sKeys.put(21, "showAnswer");
      sKeys.put(22, "showAvatar");
      sKeys.put(23, "showGptAnswer");
      sKeys.put(24, "showIvPic");
      sKeys.put(25, "showLoading");
      sKeys.put(26, "showQuestion");
      sKeys.put(27, "showSelected");
      sKeys.put(28, "visibility");
      // The highest id. A new variable would take 30 or above and needs an entry here for
      // convertBrIdToString to return its name instead of null.
      sKeys.put(29, "vm");
    }
  }

  /**
   * Holder for the map from tag to resource id, read only by getLayoutId and built on first use in
   * the same way as InnerBrLookup. Its keys are the strings the switch cases compare against, so
   * each key and its case literal must stay identical for a tag to resolve in both directions.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 66 up to a 128-slot table with a resize threshold of 96 at the
     * default load factor of 0.75, so the 66 entries below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

    static {
      // Values are the R.layout ids of this package, the same constants used as keys in
      // INTERNAL_LAYOUT_ID_LOOKUP. A tag therefore maps back to the id that getDataBinder accepts
      // for it.
      sKeys.put("layout/activity_ai_chat_0", com.calmevik.galaxy.R.layout.activity_ai_chat);
      sKeys.put("layout/activity_ai_chat_gpt_xin_0", com.calmevik.galaxy.R.layout.activity_ai_chat_gpt_xin);
      sKeys.put("layout/activity_ai_chat_model_list_0", com.calmevik.galaxy.R.layout.activity_ai_chat_model_list);
      sKeys.put("layout/activity_aichat_record_list_0", com.calmevik.galaxy.R.layout.activity_aichat_record_list);
      sKeys.put("layout/activity_art_gallery_details_0", com.calmevik.galaxy.R.layout.activity_art_gallery_details);
      sKeys.put("layout/activity_creative_drawing_0", com.calmevik.galaxy.R.layout.activity_creative_drawing);
      sKeys.put("layout/activity_creative_drawing_result_0", com.calmevik.galaxy.R.layout.activity_creative_drawing_result);
      sKeys.put("layout/activity_draw_picture_demo_detail_0", com.calmevik.galaxy.R.layout.activity_draw_picture_demo_detail);
      sKeys.put("layout/activity_drawing_record_0", com.calmevik.galaxy.R.layout.activity_drawing_record);
      sKeys.put("layout/activity_edit_data_0", com.calmevik.galaxy.R.layout.activity_edit_data);
      sKeys.put("layout/activity_edit_nick_name_0", com.calmevik.galaxy.R.layout.activity_edit_nick_name);
      sKeys.put("layout/activity_galaxy_creative_drawing_result_0", com.calmevik.galaxy.R.layout.activity_galaxy_creative_drawing_result);
      sKeys.put("layout/activity_health_chat_gpt_0", com.calmevik.galaxy.R.layout.activity_health_chat_gpt);
      sKeys.put("layout/activity_login_xin_0", com.calmevik.galaxy.R.layout.activity_login_xin);
      sKeys.put("layout/activity_personal_homepage_0", com.calmevik.galaxy.R.layout.activity_personal_homepage);
      sKeys.put("layout/activity_publish_art_gallery_0", com.calmevik.galaxy.R.layout.activity_publish_art_gallery);
      sKeys.put("layout/activity_recommend_course_detail_0", com.calmevik.galaxy.R.layout.activity_recommend_course_detail);
      sKeys.put("layout/activity_calmevik_ai_chat_picture_detail_0", com.calmevik.galaxy.R.layout.activity_calmevik_ai_chat_picture_detail);
      sKeys.put("layout/activity_calmevik_ai_chat_search_0", com.calmevik.galaxy.R.layout.activity_calmevik_ai_chat_search);
      sKeys.put("layout/activity_calmevik_mine_0", com.calmevik.galaxy.R.layout.activity_calmevik_mine);
      sKeys.put("layout/activity_setting_0", com.calmevik.galaxy.R.layout.activity_setting);
      sKeys.put("layout/bottom_sheet_dialog_calmevik_ai_chat_search_0", com.calmevik.galaxy.R.layout.bottom_sheet_dialog_calmevik_ai_chat_search);
      sKeys.put("layout/dialog_fragment_select_robot_0", com.calmevik.galaxy.R.layout.dialog_fragment_select_robot);
      sKeys.put("layout/fragment_art_gallery_0", com.calmevik.galaxy.R.layout.fragment_art_gallery);
      sKeys.put("layout/fragment_chat_art_gallery_0", com.calmevik.galaxy.R.layout.fragment_chat_art_gallery);
      sKeys.put("layout/fragment_galaxy_chat_0", com.calmevik.galaxy.R.layout.fragment_galaxy_chat);
      sKeys.put("layout/fragment_mine_0", com.calmevik.galaxy.R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_collection_0", com.calmevik.galaxy.R.layout.fragment_my_collection);
      sKeys.put("layout/fragment_my_publish_0", com.calmevik.galaxy.R.layout.fragment_my_publish);
      sKeys.put("layout/fragment_room_0", com.calmevik.galaxy.R.layout.fragment_room);
      sKeys.put("layout/fragment_calmevik_ai_chat_0", com.calmevik.galaxy.R.layout.fragment_calmevik_ai_chat);
      sKeys.put("layout/fragment_calmevik_ai_chat_tab_0", com.calmevik.galaxy.R.layout.fragment_calmevik_ai_chat_tab);
      sKeys.put("layout/fragment_calmevik_ai_recommend_course_0", com.calmevik.galaxy.R.layout.fragment_calmevik_ai_recommend_course);
      sKeys.put("layout/fragment_calmevik_art_gallery_0", com.calmevik.galaxy.R.layout.fragment_calmevik_art_gallery);
      sKeys.put("layout/item_ai_chat_ai_role_0", com.calmevik.galaxy.R.layout.item_ai_chat_ai_role);
      sKeys.put("layout/item_ai_chat_gpt_0", com.calmevik.galaxy.R.layout.item_ai_chat_gpt);
      sKeys.put("layout/item_ai_chat_gpt_xin_0", com.calmevik.galaxy.R.layout.item_ai_chat_gpt_xin);
      sKeys.put("layout/item_ai_chat_gpt_xin_share_0", com.calmevik.galaxy.R.layout.item_ai_chat_gpt_xin_share);
      sKeys.put("layout/item_ai_chat_record_0", com.calmevik.galaxy.R.layout.item_ai_chat_record);
      sKeys.put("layout/item_ai_chat_record_2_0", com.calmevik.galaxy.R.layout.item_ai_chat_record_2);
      sKeys.put("layout/item_ai_chat_record_details_0", com.calmevik.galaxy.R.layout.item_ai_chat_record_details);
      sKeys.put("layout/item_ai_chat_tab_layout_0", com.calmevik.galaxy.R.layout.item_ai_chat_tab_layout);
      sKeys.put("layout/item_art_gallery_0", com.calmevik.galaxy.R.layout.item_art_gallery);
      sKeys.put("layout/item_banner_robot_select_0", com.calmevik.galaxy.R.layout.item_banner_robot_select);
      sKeys.put("layout/item_black_ai_chat_tab_layout_0", com.calmevik.galaxy.R.layout.item_black_ai_chat_tab_layout);
      sKeys.put("layout/item_canvas_scale_0", com.calmevik.galaxy.R.layout.item_canvas_scale);
      sKeys.put("layout/item_draw_demo_0", com.calmevik.galaxy.R.layout.item_draw_demo);
      sKeys.put("layout/item_draw_result_0", com.calmevik.galaxy.R.layout.item_draw_result);
      sKeys.put("layout/item_draw_style_0", com.calmevik.galaxy.R.layout.item_draw_style);
      sKeys.put("layout/item_drawing_record_0", com.calmevik.galaxy.R.layout.item_drawing_record);
      sKeys.put("layout/item_edit_data_0", com.calmevik.galaxy.R.layout.item_edit_data);
      sKeys.put("layout/item_equity_activity_0", com.calmevik.galaxy.R.layout.item_equity_activity);
      sKeys.put("layout/item_health_chat_0", com.calmevik.galaxy.R.layout.item_health_chat);
      sKeys.put("layout/item_hit_adapter_0", com.calmevik.galaxy.R.layout.item_hit_adapter);
      sKeys.put("layout/item_home_hot_room_0", com.calmevik.galaxy.R.layout.item_home_hot_room);
      sKeys.put("layout/item_login_country_code_0", com.calmevik.galaxy.R.layout.item_login_country_code);
      sKeys.put("layout/item_net_search_0", com.calmevik.galaxy.R.layout.item_net_search);
      sKeys.put("layout/item_room_0", com.calmevik.galaxy.R.layout.item_room);
      sKeys.put("layout/item_calmevik_ai_chat_picture_detail_0", com.calmevik.galaxy.R.layout.item_calmevik_ai_chat_picture_detail);
      sKeys.put("layout/item_calmevik_ai_chat_recommend_course_0", com.calmevik.galaxy.R.layout.item_calmevik_ai_chat_recommend_course);
      sKeys.put("layout/item_calmevik_ai_chat_robot_0", com.calmevik.galaxy.R.layout.item_calmevik_ai_chat_robot);
      sKeys.put("layout/item_calmevik_ai_chat_tab_0", com.calmevik.galaxy.R.layout.item_calmevik_ai_chat_tab);
      sKeys.put("layout/item_calmevik_ai_chat_tab_recent_user_0", com.calmevik.galaxy.R.layout.item_calmevik_ai_chat_tab_recent_user);
      sKeys.put("layout/item_setting_0", com.calmevik.galaxy.R.layout.item_setting);
      sKeys.put("layout/item_show_face_0", com.calmevik.galaxy.R.layout.item_show_face);
      // Last of the 66 entries, matching internal id 66 and the final case of
      // internalGetViewDataBinding1.
      sKeys.put("layout/calmevik_ai_common_not_find_data_0", com.calmevik.galaxy.R.layout.calmevik_ai_common_not_find_data);
    }
  }
}
