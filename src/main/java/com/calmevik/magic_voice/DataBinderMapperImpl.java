/*
 * Maps this module's layout resource ids to binding objects for views inflated from those layouts,
 * and maps tag strings back to layout ids. A layout id is first translated through a static table
 * into a local number from 1 to 31. A switch on that number then checks the root view's tag
 * against the one exact tag string expected for that layout, and either constructs the matching
 * binding class or throws if the tag differs. Two nested tables, each filled on first use, turn
 * tag strings into layout ids and small binding-variable numbers into their names.
 * collectDependencies returns two further mappers from other modules.
 */
package com.calmevik.magic_voice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calmevik.magic_voice.databinding.ActivityAiTransferSettingBindingImpl;
import com.calmevik.magic_voice.databinding.ActivityAudioTransationFileListBindingImpl;
import com.calmevik.magic_voice.databinding.ActivityChooseFileBindingImpl;
import com.calmevik.magic_voice.databinding.ActivityImportFileBindingImpl;
import com.calmevik.magic_voice.databinding.ActivityLandScapeShowMessageBindingImpl;
import com.calmevik.magic_voice.databinding.ActivityMagicVoiceHomeMainBindingImpl;
import com.calmevik.magic_voice.databinding.ActivityMagicVoiceHomeMainCopyBindingImpl;
import com.calmevik.magic_voice.databinding.ActivityMagicVoiceHomeMainCopyNewBindingImpl;
import com.calmevik.magic_voice.databinding.ActivityMagicVoiceNoteBindingImpl;
import com.calmevik.magic_voice.databinding.ActivityMagicVoiceTurnResultBindingImpl;
import com.calmevik.magic_voice.databinding.ActivityOriginalContentBindingImpl;
import com.calmevik.magic_voice.databinding.ActivityTtsContentBindingImpl;
import com.calmevik.magic_voice.databinding.ActivityTtsContentCopyBindingImpl;
import com.calmevik.magic_voice.databinding.ActivityTtsRobotBindingImpl;
import com.calmevik.magic_voice.databinding.CommonTitleBindingImpl;
import com.calmevik.magic_voice.databinding.DialogCustomStyleBindingImpl;
import com.calmevik.magic_voice.databinding.DialogFileNameBindingImpl;
import com.calmevik.magic_voice.databinding.DialogFragmentLayoutAiTranslateBindingImpl;
import com.calmevik.magic_voice.databinding.DialogLoadingBindingImpl;
import com.calmevik.magic_voice.databinding.DialogManageStyleBindingImpl;
import com.calmevik.magic_voice.databinding.DialogRealTimeRecordingToTextBindingImpl;
import com.calmevik.magic_voice.databinding.DialogRewriteLoadingBindingImpl;
import com.calmevik.magic_voice.databinding.DialogRobotSettingBindingImpl;
import com.calmevik.magic_voice.databinding.DialogSelectFileBindingImpl;
import com.calmevik.magic_voice.databinding.DialogTranslateBindingImpl;
import com.calmevik.magic_voice.databinding.DialogTtsSubmitBindingImpl;
import com.calmevik.magic_voice.databinding.DialogTurnConfirmBindingImpl;
import com.calmevik.magic_voice.databinding.ItemMagicVoiceBindingImpl;
import com.calmevik.magic_voice.databinding.ItemMagicVoiceHomeNoteBindingImpl;
import com.calmevik.magic_voice.databinding.ItemTtsFileBindingImpl;
import com.calmevik.magic_voice.databinding.RealTimeRecordingToTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, so every lookup depends only on the static tables below, and any
 * instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 31 with no gaps, and none is 0. SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder relies on that 0 to tell an unknown layout from a known one. A
   * new layout needs the next free number, a put in both tables and a case in the switch.
   */
  private static final int LAYOUT_ACTIVITYAITRANSFERSETTING = 1;

  private static final int LAYOUT_ACTIVITYAUDIOTRANSATIONFILELIST = 2;

  private static final int LAYOUT_ACTIVITYCHOOSEFILE = 3;

  private static final int LAYOUT_ACTIVITYIMPORTFILE = 4;

  private static final int LAYOUT_ACTIVITYLANDSCAPESHOWMESSAGE = 5;

  private static final int LAYOUT_ACTIVITYMAGICVOICEHOMEMAIN = 6;

  private static final int LAYOUT_ACTIVITYMAGICVOICEHOMEMAINCOPY = 7;

  private static final int LAYOUT_ACTIVITYMAGICVOICEHOMEMAINCOPYNEW = 8;

  private static final int LAYOUT_ACTIVITYMAGICVOICENOTE = 9;

  private static final int LAYOUT_ACTIVITYMAGICVOICETURNRESULT = 10;

  private static final int LAYOUT_ACTIVITYORIGINALCONTENT = 11;

  private static final int LAYOUT_ACTIVITYTTSCONTENT = 12;

  private static final int LAYOUT_ACTIVITYTTSCONTENTCOPY = 13;

  private static final int LAYOUT_ACTIVITYTTSROBOT = 14;

  private static final int LAYOUT_COMMONTITLE = 15;

  private static final int LAYOUT_DIALOGCUSTOMSTYLE = 16;

  private static final int LAYOUT_DIALOGFILENAME = 17;

  private static final int LAYOUT_DIALOGFRAGMENTLAYOUTAITRANSLATE = 18;

  private static final int LAYOUT_DIALOGLOADING = 19;

  private static final int LAYOUT_DIALOGMANAGESTYLE = 20;

  private static final int LAYOUT_DIALOGREALTIMERECORDINGTOTEXT = 21;

  private static final int LAYOUT_DIALOGREWRITELOADING = 22;

  private static final int LAYOUT_DIALOGROBOTSETTING = 23;

  private static final int LAYOUT_DIALOGSELECTFILE = 24;

  private static final int LAYOUT_DIALOGTRANSLATE = 25;

  private static final int LAYOUT_DIALOGTTSSUBMIT = 26;

  private static final int LAYOUT_DIALOGTURNCONFIRM = 27;

  private static final int LAYOUT_ITEMMAGICVOICE = 28;

  private static final int LAYOUT_ITEMMAGICVOICEHOMENOTE = 29;

  private static final int LAYOUT_ITEMTTSFILE = 30;

  /**
   * 31 is the highest local number and equals the count of layouts, which is also the initial
   * capacity given to both lookup tables.
   */
  private static final int LAYOUT_REALTIMERECORDINGTOTEXT = 31;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The table is filled
   * once, in the static block when the class is initialised, before any method can read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // For example, R.layout.activity_ai_transfer_setting is stored against 1, so getDataBinder
    // with that id takes the first case of the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_transfer_setting, LAYOUT_ACTIVITYAITRANSFERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_transation_file_list, LAYOUT_ACTIVITYAUDIOTRANSATIONFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_file, LAYOUT_ACTIVITYCHOOSEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_import_file, LAYOUT_ACTIVITYIMPORTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_land_scape_show_message, LAYOUT_ACTIVITYLANDSCAPESHOWMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_magic_voice_home_main, LAYOUT_ACTIVITYMAGICVOICEHOMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_magic_voice_home_main_copy, LAYOUT_ACTIVITYMAGICVOICEHOMEMAINCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_magic_voice_home_main_copy_new, LAYOUT_ACTIVITYMAGICVOICEHOMEMAINCOPYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_magic_voice_note, LAYOUT_ACTIVITYMAGICVOICENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_magic_voice_turn_result, LAYOUT_ACTIVITYMAGICVOICETURNRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_original_content, LAYOUT_ACTIVITYORIGINALCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tts_content, LAYOUT_ACTIVITYTTSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tts_content_copy, LAYOUT_ACTIVITYTTSCONTENTCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tts_robot, LAYOUT_ACTIVITYTTSROBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_title, LAYOUT_COMMONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_style, LAYOUT_DIALOGCUSTOMSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_file_name, LAYOUT_DIALOGFILENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_layout_ai_translate, LAYOUT_DIALOGFRAGMENTLAYOUTAITRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_manage_style, LAYOUT_DIALOGMANAGESTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_time_recording_to_text, LAYOUT_DIALOGREALTIMERECORDINGTOTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rewrite_loading, LAYOUT_DIALOGREWRITELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_robot_setting, LAYOUT_DIALOGROBOTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_file, LAYOUT_DIALOGSELECTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_translate, LAYOUT_DIALOGTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tts_submit, LAYOUT_DIALOGTTSSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_turn_confirm, LAYOUT_DIALOGTURNCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_magic_voice, LAYOUT_ITEMMAGICVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_magic_voice_home_note, LAYOUT_ITEMMAGICVOICEHOMENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tts_file, LAYOUT_ITEMTTSFILE);
    // Thirty-one puts in all, one per local number, so each number from 1 to 31 is stored exactly
    // once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.real_time_recording_to_text, LAYOUT_REALTIMERECORDINGTOTEXT);
  }

  /**
   * Returns null for a layout id this module does not list, and throws RuntimeException if the
   * root view has no tag. Otherwise it either builds the binding or throws
   * IllegalArgumentException. The view must be non-null, since getTag is called on it directly.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table yields 0, which fails the test below and goes straight to the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch so that a missing tag is reported the same way for every
      // layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every number from 1 to 31 has a case, and every case either returns or throws, so a known
      // layout never falls out of the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAITRANSFERSETTING: {
          // The comparison is an exact equals on the whole string, with the literal on the left,
          // so a tag that is not a String compares false. A view tagged
          // "layout/activity_import_file_0" passed with this layout's id ends in the exception
          // below rather than in a binding.
          if("layout/activity_ai_transfer_setting_0".equals(tag)) {
            return new ActivityAiTransferSettingBindingImpl(component, view);
          }
          // The message appends the received tag through string concatenation, so the tag object's
          // toString shows what was actually found.
          throw new IllegalArgumentException("The tag for activity_ai_transfer_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOTRANSATIONFILELIST: {
          if("layout/activity_audio_transation_file_list_0".equals(tag)) {
            return new ActivityAudioTransationFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_transation_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEFILE: {
          if("layout/activity_choose_file_0".equals(tag)) {
            return new ActivityChooseFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMPORTFILE: {
          if("layout/activity_import_file_0".equals(tag)) {
            return new ActivityImportFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_import_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANDSCAPESHOWMESSAGE: {
          if("layout/activity_land_scape_show_message_0".equals(tag)) {
            return new ActivityLandScapeShowMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_land_scape_show_message is invalid. Received: " + tag);
        }
        // Trace: R.layout.activity_magic_voice_home_main maps to 6. If the view's tag is
        // "layout/activity_magic_voice_home_main_0", a new ActivityMagicVoiceHomeMainBindingImpl
        // is built from the component and view. The similarly named layouts at 7 and 8 need their
        // own longer tags and are not accepted here.
        case  LAYOUT_ACTIVITYMAGICVOICEHOMEMAIN: {
          if("layout/activity_magic_voice_home_main_0".equals(tag)) {
            return new ActivityMagicVoiceHomeMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_magic_voice_home_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAGICVOICEHOMEMAINCOPY: {
          if("layout/activity_magic_voice_home_main_copy_0".equals(tag)) {
            return new ActivityMagicVoiceHomeMainCopyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_magic_voice_home_main_copy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAGICVOICEHOMEMAINCOPYNEW: {
          if("layout/activity_magic_voice_home_main_copy_new_0".equals(tag)) {
            return new ActivityMagicVoiceHomeMainCopyNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_magic_voice_home_main_copy_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAGICVOICENOTE: {
          if("layout/activity_magic_voice_note_0".equals(tag)) {
            return new ActivityMagicVoiceNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_magic_voice_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAGICVOICETURNRESULT: {
          if("layout/activity_magic_voice_turn_result_0".equals(tag)) {
            return new ActivityMagicVoiceTurnResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_magic_voice_turn_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORIGINALCONTENT: {
          if("layout/activity_original_content_0".equals(tag)) {
            return new ActivityOriginalContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_original_content is invalid. Received: " + tag);
        }
        // activity_tts_content and activity_tts_content_copy are separate entries, 12 and 13.
        // "layout/activity_tts_content_copy_0" does not equal this case's tag, so a view carrying
        // it is rejected under this id.
        case  LAYOUT_ACTIVITYTTSCONTENT: {
          if("layout/activity_tts_content_0".equals(tag)) {
            return new ActivityTtsContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tts_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTTSCONTENTCOPY: {
          if("layout/activity_tts_content_copy_0".equals(tag)) {
            return new ActivityTtsContentCopyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tts_content_copy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTTSROBOT: {
          if("layout/activity_tts_robot_0".equals(tag)) {
            return new ActivityTtsRobotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tts_robot is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONTITLE: {
          if("layout/common_title_0".equals(tag)) {
            return new CommonTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_title is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMSTYLE: {
          if("layout/dialog_custom_style_0".equals(tag)) {
            return new DialogCustomStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_style is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILENAME: {
          if("layout/dialog_file_name_0".equals(tag)) {
            return new DialogFileNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_file_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTLAYOUTAITRANSLATE: {
          if("layout/dialog_fragment_layout_ai_translate_0".equals(tag)) {
            return new DialogFragmentLayoutAiTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_layout_ai_translate is invalid. Received: " + tag);
        }
        // dialog_loading and dialog_rewrite_loading are distinct layouts with distinct numbers, 19
        // and 22. A view carrying either tag is accepted only under its own layout id.
        case  LAYOUT_DIALOGLOADING: {
          if("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMANAGESTYLE: {
          if("layout/dialog_manage_style_0".equals(tag)) {
            return new DialogManageStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_manage_style is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREALTIMERECORDINGTOTEXT: {
          if("layout/dialog_real_time_recording_to_text_0".equals(tag)) {
            return new DialogRealTimeRecordingToTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_real_time_recording_to_text is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWRITELOADING: {
          if("layout/dialog_rewrite_loading_0".equals(tag)) {
            return new DialogRewriteLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rewrite_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROBOTSETTING: {
          if("layout/dialog_robot_setting_0".equals(tag)) {
            return new DialogRobotSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_robot_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTFILE: {
          if("layout/dialog_select_file_0".equals(tag)) {
            return new DialogSelectFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_file is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRANSLATE: {
          if("layout/dialog_translate_0".equals(tag)) {
            return new DialogTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTTSSUBMIT: {
          if("layout/dialog_tts_submit_0".equals(tag)) {
            return new DialogTtsSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tts_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTURNCONFIRM: {
          if("layout/dialog_turn_confirm_0".equals(tag)) {
            return new DialogTurnConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_turn_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAGICVOICE: {
          if("layout/item_magic_voice_0".equals(tag)) {
            return new ItemMagicVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_magic_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAGICVOICEHOMENOTE: {
          if("layout/item_magic_voice_home_note_0".equals(tag)) {
            return new ItemMagicVoiceHomeNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_magic_voice_home_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTTSFILE: {
          if("layout/item_tts_file_0".equals(tag)) {
            return new ItemTtsFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tts_file is invalid. Received: " + tag);
        }
        // This is the last local number, 31. Each successful call constructs a new binding object;
        // this method keeps no cache.
        case  LAYOUT_REALTIMERECORDINGTOTEXT: {
          if("layout/real_time_recording_to_text_0".equals(tag)) {
            return new RealTimeRecordingToTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for real_time_recording_to_text is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not found, since every known number returns or throws
    // inside the switch.
    return null;
  }

  /**
   * Handles a layout bound from several root views. A null or empty array gives null before any
   * lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method, with 0 again meaning the layout is unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A missing tag throws RuntimeException for a known
      // layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Nothing in this method constructs a binding, so the only outcomes are null or the
    // missing-tag exception above.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: a tag string such as "layout/dialog_loading_0" gives
   * R.layout.dialog_loading, and null or an unlisted string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here triggers initialisation of InnerLayoutIdLookup on first use, so its table
    // is filled before the get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, because returning tmpVal directly for a missing
    // key would raise a NullPointerException instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable number into its name: 18 gives "vm" and 0 gives "_all". Numbers
   * outside 0 to 18 give null, since SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns two mappers in order, first the androidx base adapters mapper and then the common
   * module's mapper. Each call creates a new list and new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calmevik.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable names by number. As a nested class it is initialised only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Nineteen entries, numbered 0 to 18 with no gaps, matching the initial capacity given here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // The names are stored in ascending character order: "_all" sorts first because the
      // underscore precedes lowercase letters, and "vm" sorts last.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "baseDidoViewModel");
      sKeys.put(3, "content");
      sKeys.put(4, "data");
      sKeys.put(5, "isDoc");
      sKeys.put(6, "layoutManager");
      sKeys.put(7, "onCheck");
      sKeys.put(8, "onClick");
      sKeys.put(9, "onRefreshLoadMoreListener");
      sKeys.put(10, "option_adapter");
      sKeys.put(11, "option_layoutManager");
      sKeys.put(12, "resultVm");
      sKeys.put(13, "style");
      sKeys.put(14, "tag_adapter");
      sKeys.put(15, "tag_layoutManager");
      sKeys.put(16, "title");
      sKeys.put(17, "ttsViewModel");
      sKeys.put(18, "vm");
    }
  }

  /**
   * Maps each tag string to its layout id for getLayoutId. Like InnerBrLookup, it is filled on
   * first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds the same 31 layouts as INTERNAL_LAYOUT_ID_LOOKUP. The 31 is only the starting
     * capacity, and the HashMap grows as needed while it is filled.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key is exactly the string getDataBinder compares against for the same layout, so
      // getLayoutId and getDataBinder agree on which tag belongs to which layout.
      sKeys.put("layout/activity_ai_transfer_setting_0", com.calmevik.magic_voice.R.layout.activity_ai_transfer_setting);
      sKeys.put("layout/activity_audio_transation_file_list_0", com.calmevik.magic_voice.R.layout.activity_audio_transation_file_list);
      sKeys.put("layout/activity_choose_file_0", com.calmevik.magic_voice.R.layout.activity_choose_file);
      sKeys.put("layout/activity_import_file_0", com.calmevik.magic_voice.R.layout.activity_import_file);
      sKeys.put("layout/activity_land_scape_show_message_0", com.calmevik.magic_voice.R.layout.activity_land_scape_show_message);
      sKeys.put("layout/activity_magic_voice_home_main_0", com.calmevik.magic_voice.R.layout.activity_magic_voice_home_main);
      sKeys.put("layout/activity_magic_voice_home_main_copy_0", com.calmevik.magic_voice.R.layout.activity_magic_voice_home_main_copy);
      sKeys.put("layout/activity_magic_voice_home_main_copy_new_0", com.calmevik.magic_voice.R.layout.activity_magic_voice_home_main_copy_new);
      sKeys.put("layout/activity_magic_voice_note_0", com.calmevik.magic_voice.R.layout.activity_magic_voice_note);
      sKeys.put("layout/activity_magic_voice_turn_result_0", com.calmevik.magic_voice.R.layout.activity_magic_voice_turn_result);
      sKeys.put("layout/activity_original_content_0", com.calmevik.magic_voice.R.layout.activity_original_content);
      sKeys.put("layout/activity_tts_content_0", com.calmevik.magic_voice.R.layout.activity_tts_content);
      sKeys.put("layout/activity_tts_content_copy_0", com.calmevik.magic_voice.R.layout.activity_tts_content_copy);
      sKeys.put("layout/activity_tts_robot_0", com.calmevik.magic_voice.R.layout.activity_tts_robot);
      sKeys.put("layout/common_title_0", com.calmevik.magic_voice.R.layout.common_title);
      sKeys.put("layout/dialog_custom_style_0", com.calmevik.magic_voice.R.layout.dialog_custom_style);
      sKeys.put("layout/dialog_file_name_0", com.calmevik.magic_voice.R.layout.dialog_file_name);
      sKeys.put("layout/dialog_fragment_layout_ai_translate_0", com.calmevik.magic_voice.R.layout.dialog_fragment_layout_ai_translate);
      sKeys.put("layout/dialog_loading_0", com.calmevik.magic_voice.R.layout.dialog_loading);
      sKeys.put("layout/dialog_manage_style_0", com.calmevik.magic_voice.R.layout.dialog_manage_style);
      sKeys.put("layout/dialog_real_time_recording_to_text_0", com.calmevik.magic_voice.R.layout.dialog_real_time_recording_to_text);
      sKeys.put("layout/dialog_rewrite_loading_0", com.calmevik.magic_voice.R.layout.dialog_rewrite_loading);
      sKeys.put("layout/dialog_robot_setting_0", com.calmevik.magic_voice.R.layout.dialog_robot_setting);
      sKeys.put("layout/dialog_select_file_0", com.calmevik.magic_voice.R.layout.dialog_select_file);
      sKeys.put("layout/dialog_translate_0", com.calmevik.magic_voice.R.layout.dialog_translate);
      sKeys.put("layout/dialog_tts_submit_0", com.calmevik.magic_voice.R.layout.dialog_tts_submit);
      sKeys.put("layout/dialog_turn_confirm_0", com.calmevik.magic_voice.R.layout.dialog_turn_confirm);
      sKeys.put("layout/item_magic_voice_0", com.calmevik.magic_voice.R.layout.item_magic_voice);
      sKeys.put("layout/item_magic_voice_home_note_0", com.calmevik.magic_voice.R.layout.item_magic_voice_home_note);
      sKeys.put("layout/item_tts_file_0", com.calmevik.magic_voice.R.layout.item_tts_file);
      // A layout added here also needs an entry in INTERNAL_LAYOUT_ID_LOOKUP and a switch case.
      // Otherwise its tag resolves to a layout id for which getDataBinder returns null.
      sKeys.put("layout/real_time_recording_to_text_0", com.calmevik.magic_voice.R.layout.real_time_recording_to_text);
    }
  }
}
