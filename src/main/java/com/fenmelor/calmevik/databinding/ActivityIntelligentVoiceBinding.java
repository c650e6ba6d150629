/*
 * Finds the six views of the intelligent-voice layout by id and keeps them with the LinearLayout
 * root for the screen to read. Either inflate overload parses the layout and passes its root to
 * bind. bind searches the tree once per field in declaration order and stops at the first id it
 * cannot find. A successful call yields an object with every field set; otherwise an exception is
 * thrown and no object is returned.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenmelor.calmevik.R;

/**
 * View binding for R.layout.activity_intelligent_voice.
 */
public final class ActivityIntelligentVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView voiceInterruptLayout;

  @NonNull
  public final TextView voiceInterruptText;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView voiceSwitch;

  @NonNull
  public final TextView voiceInterruptSwitch;

  private ActivityIntelligentVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv6,
      @NonNull TextView voiceInterruptLayout,
      @NonNull TextView voiceInterruptText,
      @NonNull TextView ivBack,
      @NonNull TextView voiceSwitch,
      @NonNull TextView voiceInterruptSwitch) {
    this.rootView = rootView;
    this.tv6 = tv6;
    this.voiceInterruptLayout = voiceInterruptLayout;
    this.voiceInterruptText = voiceInterruptText;
    this.ivBack = ivBack;
    this.voiceSwitch = voiceSwitch;
    this.voiceInterruptSwitch = voiceInterruptSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntelligentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root comes back detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntelligentVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and added by hand only on request, so bind always gets the
    // layout root; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_intelligent_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntelligentVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The six lookups run in field order; if voice_switch is absent, the first four succeed, the
    // fifth breaks out with id still set to voice_switch, and the message carries that resource
    // name.
    missingId: {
      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.voice_interrupt_layout;
      TextView voiceInterruptLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceInterruptLayout == null) {
        break missingId;
      }

      id = R.id.voice_interrupt_text;
      TextView voiceInterruptText = ViewBindings.findChildViewById(rootView, id);
      if (voiceInterruptText == null) {
        break missingId;
      }

      id = R.id.ivBack;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.voice_switch;
      TextView voiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceSwitch == null) {
        break missingId;
      }

      id = R.id.voice_interrupt_switch;
      TextView voiceInterruptSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceInterruptSwitch == null) {
        break missingId;
      }

      // The cast needs the root of this layout to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityIntelligentVoiceBinding((LinearLayout) rootView, tv6, voiceInterruptLayout, voiceInterruptText, ivBack, voiceSwitch, voiceInterruptSwitch);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
