/*
 * Gives typed access to the views of dialog_device_key_function_set_v2: six options, each with an
 * ImageView and a LinearLayout sharing a name suffix, plus the root. Both inflate methods end in
 * bind, which looks each view up once in a fixed order, throws on the first one missing, and hands
 * the results to the private constructor.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogDeviceKeyFunctionSetV2Binding implements ViewBinding {
  /**
   * The root that bind received; llBottomDialogBg holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddVoice;

  @NonNull
  public final ImageView ivDownVoice;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivNull;

  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final LinearLayout layoutAddVoice;

  @NonNull
  public final LinearLayout layoutDownVoice;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final LinearLayout layoutNull;

  @NonNull
  public final LinearLayout layoutPlayOrPause;

  @NonNull
  public final LinearLayout layoutPrev;

  /**
   * Set from the root view itself rather than found by id, so it equals what getRoot returns.
   */
  @NonNull
  public final LinearLayout llBottomDialogBg;

  private DialogDeviceKeyFunctionSetV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddVoice, @NonNull ImageView ivDownVoice, @NonNull ImageView ivNext,
      @NonNull ImageView ivNull, @NonNull ImageView ivPlayOrPause, @NonNull ImageView ivPrev,
      @NonNull LinearLayout layoutAddVoice, @NonNull LinearLayout layoutDownVoice,
      @NonNull LinearLayout layoutNext, @NonNull LinearLayout layoutNull,
      @NonNull LinearLayout layoutPlayOrPause, @NonNull LinearLayout layoutPrev,
      @NonNull LinearLayout llBottomDialogBg) {
    this.rootView = rootView;
    this.ivAddVoice = ivAddVoice;
    this.ivDownVoice = ivDownVoice;
    this.ivNext = ivNext;
    this.ivNull = ivNull;
    this.ivPlayOrPause = ivPlayOrPause;
    this.ivPrev = ivPrev;
    this.layoutAddVoice = layoutAddVoice;
    this.layoutDownVoice = layoutDownVoice;
    this.layoutNext = layoutNext;
    this.layoutNull = layoutNull;
    this.layoutPlayOrPause = layoutPlayOrPause;
    this.layoutPrev = layoutPrev;
    this.llBottomDialogBg = llBottomDialogBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static DialogDeviceKeyFunctionSetV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceKeyFunctionSetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned and bound. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_device_key_function_set_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceKeyFunctionSetV2Binding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups, each preceded by setting id, so a break leaves id naming the view that was
    // not found. The lookups search only rootView's descendants, never rootView itself.
    missingId: {
      id = R.id.iv_add_voice;
      ImageView ivAddVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddVoice == null) {
        break missingId;
      }

      id = R.id.iv_down_voice;
      ImageView ivDownVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivDownVoice == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_null;
      ImageView ivNull = ViewBindings.findChildViewById(rootView, id);
      if (ivNull == null) {
        break missingId;
      }

      id = R.id.iv_play_or_pause;
      ImageView ivPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOrPause == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.layout_add_voice;
      LinearLayout layoutAddVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddVoice == null) {
        break missingId;
      }

      id = R.id.layout_down_voice;
      LinearLayout layoutDownVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownVoice == null) {
        break missingId;
      }

      id = R.id.layout_next;
      LinearLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layout_null;
      LinearLayout layoutNull = ViewBindings.findChildViewById(rootView, id);
      if (layoutNull == null) {
        break missingId;
      }

      id = R.id.layout_play_or_pause;
      LinearLayout layoutPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayOrPause == null) {
        break missingId;
      }

      id = R.id.layout_prev;
      LinearLayout layoutPrev = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrev == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException once all
      // twelve lookups have passed.
      LinearLayout llBottomDialogBg = (LinearLayout) rootView;

      return new DialogDeviceKeyFunctionSetV2Binding((LinearLayout) rootView, ivAddVoice,
          ivDownVoice, ivNext, ivNull, ivPlayOrPause, ivPrev, layoutAddVoice, layoutDownVoice,
          layoutNext, layoutNull, layoutPlayOrPause, layoutPrev, llBottomDialogBg);
    }
    // Only the first missing id is reported. If, say, layout_next is absent, the message ends with
    // its resource name in the form package:id/layout_next, and the lookups after it are never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
