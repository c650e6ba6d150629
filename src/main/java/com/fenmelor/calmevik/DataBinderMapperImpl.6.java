package com.fenmelor.calmevik;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The capacity 270 matches the highest local id used in the group methods.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(270);

  /**
   * Builds the binding for a local id in the last group of 50. The caller has already checked that
   * the tag is non-null.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only local ids 251 to 270 are handled here, and each one needs the exact "layout/<name>_0"
    // tag. Any other tag throws instead of falling back to null.
    switch(internalId) {
      case 251: {
        if ("layout/item_sleep_music_plan_detail_0".equals(tag)) {
          return new ItemSleepMusicPlanDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sleep_music_plan_detail is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/item_sleep_option_0".equals(tag)) {
          return new ItemSleepOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sleep_option is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/item_table_style_0".equals(tag)) {
          return new ItemTableStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_table_style is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/item_table_top_0".equals(tag)) {
          return new ItemTableTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_table_top is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/item_to_be_selected_0".equals(tag)) {
          return new ItemToBeSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_to_be_selected is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/item_translate_record_0".equals(tag)) {
          return new ItemTranslateRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_translate_record is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/item_voice_assistant_0".equals(tag)) {
          return new ItemVoiceAssistantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voice_assistant is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/item_white_noise_0".equals(tag)) {
          return new ItemWhiteNoiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_white_noise is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/item_white_noise_list_0".equals(tag)) {
          return new ItemWhiteNoiseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_white_noise_list is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/item_white_noise_more_0".equals(tag)) {
          return new ItemWhiteNoiseMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_white_noise_more is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/item_withdrawal_records_0".equals(tag)) {
          return new ItemWithdrawalRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_withdrawal_records is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/layout_ai_brain_export_sheet_0".equals(tag)) {
          return new LayoutAiBrainExportSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ai_brain_export_sheet is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/layout_ai_brain_language_sheet_0".equals(tag)) {
          return new LayoutAiBrainLanguageSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ai_brain_language_sheet is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/layout_ai_brain_start_analyze_sheet_0".equals(tag)) {
          return new LayoutAiBrainStartAnalyzeSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ai_brain_start_analyze_sheet is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/layout_audio_translating_0".equals(tag)) {
          return new LayoutAudioTranslatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_audio_translating is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/layout_floating_recording_0".equals(tag)) {
          return new LayoutFloatingRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_floating_recording is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/layout_music_exclusive_xin_0".equals(tag)) {
          return new LayoutMusicExclusiveXinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_music_exclusive_xin is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/layout_record_cloud_space_sheet_0".equals(tag)) {
          return new LayoutRecordCloudSpaceSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_record_cloud_space_sheet is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/music_no_network_0".equals(tag)) {
          return new MusicNoNetworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for music_no_network is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/scale_image_progress_view_0".equals(tag)) {
          return new ScaleImageProgressViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scale_image_progress_view is invalid. Received: " + tag);
      }
    }
    // A local id outside 251 to 270 gets null here, not an exception.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for an unknown key, and local ids start at 1, so 0 means this
    // mapper does not own the layout and null is returned.
    if(localizedLayoutId > 0) {
      // A layout this mapper knows but whose root view has no tag fails loudly. An unknown layout
      // returns null instead.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local layout ids are dispatched in groups of 50 per lookup method.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        case 5: {
          // Every local id from 251 through 270 lands here. The lookup is sized for 270, so no
          // sixth group beyond this one is reached.
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag throws just as in the single-view
      // overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value used for an unknown tag, so callers only need to test
    // for 0.
    if (tag == null) {
      return 0;
    }
    // The null check must come before unboxing. Returning tmpVal straight as an int would throw
    // NullPointerException for an unknown tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The name is returned as stored, with no default supplied here for an id that is missing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 4 matches the four mappers added below. The list is rebuilt on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calmevik.common.DataBinderMapperImpl());
    result.add(new com.calmevik.galaxy.DataBinderMapperImpl());
    result.add(new com.calmevik.magic_voice.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(275);
  }
}
