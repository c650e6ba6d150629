/*
 * Holds typed references to the views of a layout whose root is a LinearLayout, covering a toolbar
 * frame, a back icon, a language row with a segment switch, a zero-wake row with a NoSwipeSwitch,
 * and two text views. inflate creates the tree and passes it to bind, which resolves all eight
 * children by id in declaration order. If any child is missing, a NullPointerException names its
 * resource id. Unlike the other ViewBinding here, the root is not exposed as a named field, only
 * through getRoot.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.widget.NoSwipeSwitch;
import com.calmevik.common.appV2.AppV2SegmentSwitchView;

public final class FragmentZeroWakeVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLanguageContent;

  @NonNull
  public final LinearLayout llZeroWakeSwitch;

  @NonNull
  public final AppV2SegmentSwitchView segmentSwitchLanguage;

  @NonNull
  public final NoSwipeSwitch switchZeroWakeVoice;

  @NonNull
  public final TextView tvInstructionDesc;

  @NonNull
  public final TextView tvTitle;

  private FragmentZeroWakeVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flToolbar, @NonNull ImageView ivBack,
      @NonNull LinearLayout llLanguageContent, @NonNull LinearLayout llZeroWakeSwitch,
      @NonNull AppV2SegmentSwitchView segmentSwitchLanguage,
      @NonNull NoSwipeSwitch switchZeroWakeVoice, @NonNull TextView tvInstructionDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.llLanguageContent = llLanguageContent;
    this.llZeroWakeSwitch = llZeroWakeSwitch;
    this.segmentSwitchLanguage = segmentSwitchLanguage;
    this.switchZeroWakeVoice = switchZeroWakeVoice;
    this.tvInstructionDesc = tvInstructionDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZeroWakeVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZeroWakeVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent's layout params apply, then adds the view manually. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_zero_wake_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZeroWakeVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id pointing at the view
    // that failed. Later lookups are skipped once one has failed.
    missingId: {
      id = R.id.fl_toolbar;
      FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_language_content;
      LinearLayout llLanguageContent = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageContent == null) {
        break missingId;
      }

      id = R.id.ll_zero_wake_switch;
      LinearLayout llZeroWakeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llZeroWakeSwitch == null) {
        break missingId;
      }

      id = R.id.segment_switch_language;
      AppV2SegmentSwitchView segmentSwitchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (segmentSwitchLanguage == null) {
        break missingId;
      }

      id = R.id.switch_zero_wake_voice;
      NoSwipeSwitch switchZeroWakeVoice = ViewBindings.findChildViewById(rootView, id);
      if (switchZeroWakeVoice == null) {
        break missingId;
      }

      id = R.id.tv_instruction_desc;
      TextView tvInstructionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all eight lookups have succeeded. A root of any
      // other type fails at this cast, not with the missing-view message.
      return new FragmentZeroWakeVoiceBinding((LinearLayout) rootView, flToolbar, ivBack,
          llLanguageContent, llZeroWakeSwitch, segmentSwitchLanguage, switchZeroWakeVoice,
          tvInstructionDesc, tvTitle);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message. An id
    // with no resource would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
