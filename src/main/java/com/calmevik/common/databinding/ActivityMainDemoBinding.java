/*
 * Holds typed references to the views of the activity_main_demo layout, whose root is a
 * ScrollView. Both inflate overloads inflate that layout and forward its root to bind, and bind
 * can also be called directly on a root built elsewhere. bind looks up fourteen views by id,
 * thirteen Buttons and one TextView, in a fixed order. It returns a binding only when every one is
 * found, and otherwise throws a NullPointerException carrying the name of the first missing id.
 */
package com.calmevik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.common.R;

/**
 * All references are public and final, so callers use them directly and cannot swap a view out
 * after binding.
 */
public final class ActivityMainDemoBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as ScrollView, matching the layout's root element.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This field starts with a capital letter because its name is derived from the resource id as
   * written. For example, R.id.ReadFileTest_Asr becomes ReadFileTestAsr: the underscore is dropped
   * and the next letter is capitalized, while the leading capital stays.
   */
  @NonNull
  public final Button ReadFileTestAsr;

  @NonNull
  public final Button ReadFileTestDenoiseAndAsr;

  @NonNull
  public final Button ReadFileTestZhaiboshu;

  @NonNull
  public final Button asr;

  @NonNull
  public final Button dynamicEntity;

  @NonNull
  public final Button dynamicEntitySayWhenseeing;

  @NonNull
  public final Button interactCertainTime;

  @NonNull
  public final Button interactDemo;

  @NonNull
  public final Button kugouMusic;

  @NonNull
  public final Button offlineTts;

  @NonNull
  public final Button onlineTts;

  @NonNull
  public final Button textNlp;

  @NonNull
  public final TextView txtTimeSpent;

  @NonNull
  public final Button wakeup;

  /**
   * Private, so an instance is only built by bind, after every lookup has returned a non-null
   * view.
   */
  private ActivityMainDemoBinding(@NonNull ScrollView rootView, @NonNull Button ReadFileTestAsr,
      @NonNull Button ReadFileTestDenoiseAndAsr, @NonNull Button ReadFileTestZhaiboshu,
      @NonNull Button asr, @NonNull Button dynamicEntity,
      @NonNull Button dynamicEntitySayWhenseeing, @NonNull Button interactCertainTime,
      @NonNull Button interactDemo, @NonNull Button kugouMusic, @NonNull Button offlineTts,
      @NonNull Button onlineTts, @NonNull Button textNlp, @NonNull TextView txtTimeSpent,
      @NonNull Button wakeup) {
    this.rootView = rootView;
    this.ReadFileTestAsr = ReadFileTestAsr;
    this.ReadFileTestDenoiseAndAsr = ReadFileTestDenoiseAndAsr;
    this.ReadFileTestZhaiboshu = ReadFileTestZhaiboshu;
    this.asr = asr;
    this.dynamicEntity = dynamicEntity;
    this.dynamicEntitySayWhenseeing = dynamicEntitySayWhenseeing;
    this.interactCertainTime = interactCertainTime;
    this.interactDemo = interactDemo;
    this.kugouMusic = kugouMusic;
    this.offlineTts = offlineTts;
    this.onlineTts = onlineTts;
    this.textNlp = textNlp;
    this.txtTimeSpent = txtTimeSpent;
    this.wakeup = wakeup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller attaches the returned root
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root itself. The parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_main_demo, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainDemoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Every failed lookup breaks out of this block, leaving id set to the id that failed. The code
    // after the block turns that id into the error.
    missingId: {
      // Lookups run in the same order as the constructor parameters, so the first missing id in
      // this sequence is the one reported. For example, if both asr and wakeup are absent, the
      // message names asr.
      id = R.id.ReadFileTest_Asr;
      Button ReadFileTestAsr = ViewBindings.findChildViewById(rootView, id);
      if (ReadFileTestAsr == null) {
        break missingId;
      }

      id = R.id.ReadFileTest_DenoiseAndAsr;
      Button ReadFileTestDenoiseAndAsr = ViewBindings.findChildViewById(rootView, id);
      if (ReadFileTestDenoiseAndAsr == null) {
        break missingId;
      }

      id = R.id.ReadFileTest_Zhaiboshu;
      Button ReadFileTestZhaiboshu = ViewBindings.findChildViewById(rootView, id);
      if (ReadFileTestZhaiboshu == null) {
        break missingId;
      }

      id = R.id.asr;
      Button asr = ViewBindings.findChildViewById(rootView, id);
      if (asr == null) {
        break missingId;
      }

      id = R.id.dynamicEntity;
      Button dynamicEntity = ViewBindings.findChildViewById(rootView, id);
      if (dynamicEntity == null) {
        break missingId;
      }

      id = R.id.dynamicEntitySayWhenseeing;
      Button dynamicEntitySayWhenseeing = ViewBindings.findChildViewById(rootView, id);
      if (dynamicEntitySayWhenseeing == null) {
        break missingId;
      }

      id = R.id.interactCertainTime;
      Button interactCertainTime = ViewBindings.findChildViewById(rootView, id);
      if (interactCertainTime == null) {
        break missingId;
      }

      id = R.id.interactDemo;
      Button interactDemo = ViewBindings.findChildViewById(rootView, id);
      if (interactDemo == null) {
        break missingId;
      }

      id = R.id.kugouMusic;
      Button kugouMusic = ViewBindings.findChildViewById(rootView, id);
      if (kugouMusic == null) {
        break missingId;
      }

      id = R.id.offline_tts;
      Button offlineTts = ViewBindings.findChildViewById(rootView, id);
      if (offlineTts == null) {
        break missingId;
      }

      id = R.id.online_tts;
      Button onlineTts = ViewBindings.findChildViewById(rootView, id);
      if (onlineTts == null) {
        break missingId;
      }

      id = R.id.textNlp;
      Button textNlp = ViewBindings.findChildViewById(rootView, id);
      if (textNlp == null) {
        break missingId;
      }

      // The only non-Button view in this binding. It uses the same id, txt_time_spent, as a view
      // in ActivityKugouDemoBinding, but each lookup searches only under its own root.
      id = R.id.txt_time_spent;
      TextView txtTimeSpent = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeSpent == null) {
        break missingId;
      }

      id = R.id.wakeup;
      Button wakeup = ViewBindings.findChildViewById(rootView, id);
      if (wakeup == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ScrollView. A root of any other type
      // throws ClassCastException here, after all fourteen lookups have passed.
      return new ActivityMainDemoBinding((ScrollView) rootView, ReadFileTestAsr,
          ReadFileTestDenoiseAndAsr, ReadFileTestZhaiboshu, asr, dynamicEntity,
          dynamicEntitySayWhenseeing, interactCertainTime, interactDemo, kugouMusic, offlineTts,
          onlineTts, textNlp, txtTimeSpent, wakeup);
    }
    // Converts the failed numeric id into its full resource name, so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
