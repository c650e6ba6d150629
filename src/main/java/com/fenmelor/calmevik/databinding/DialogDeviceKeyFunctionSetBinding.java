/*
 * Wraps the inflated dialog_device_key_function_set layout so callers get typed references to its
 * views instead of looking them up by id. Callers either inflate through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up every
 * required child once, stops at the first one missing, and passes them all to the private
 * constructor. The object holds only final view references and no other state, and each view it
 * exposes is the one found in that single lookup pass.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogDeviceKeyFunctionSetBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; getRoot returns it, and llBottomDialogBg
   * refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Twelve options each get an ImageView, a LinearLayout and a TextView sharing a name suffix
   * (AddVoice, Next, Prev and so on); ivDismiss, tvDialogTip and llBottomDialogBg are the only
   * members outside that pattern.
   */
  @NonNull
  public final ImageView ivAddVoice;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivDownVoice;

  @NonNull
  public final ImageView ivLongKeyOff;

  @NonNull
  public final ImageView ivLongKeyOn;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivNoiseControl;

  @NonNull
  public final ImageView ivNull;

  @NonNull
  public final ImageView ivPhoneAi;

  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final ImageView ivCalmevikAi;

  @NonNull
  public final ImageView ivSwitchNoise;

  @NonNull
  public final LinearLayout layoutAddVoice;

  @NonNull
  public final LinearLayout layoutDownVoice;

  @NonNull
  public final LinearLayout layoutLongKeyOff;

  @NonNull
  public final LinearLayout layoutLongKeyOn;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final LinearLayout layoutNoiseControl;

  @NonNull
  public final LinearLayout layoutNull;

  @NonNull
  public final LinearLayout layoutPhoneAi;

  @NonNull
  public final LinearLayout layoutPlayOrPause;

  @NonNull
  public final LinearLayout layoutPrev;

  @NonNull
  public final LinearLayout layoutCalmevikAi;

  @NonNull
  public final LinearLayout layoutSwitchNoise;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llBottomDialogBg;

  @NonNull
  public final TextView tvAddVoice;

  @NonNull
  public final TextView tvDialogTip;

  @NonNull
  public final TextView tvDownVoice;

  @NonNull
  public final TextView tvLongKeyOff;

  @NonNull
  public final TextView tvLongKeyOn;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNoiseControl;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvPhoneAi;

  @NonNull
  public final TextView tvPlayOrPause;

  @NonNull
  public final TextView tvPrev;

  @NonNull
  public final TextView tvCalmevikAi;

  @NonNull
  public final TextView tvSwitchNoise;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores them.
   */
  private DialogDeviceKeyFunctionSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddVoice, @NonNull ImageView ivDismiss, @NonNull ImageView ivDownVoice,
      @NonNull ImageView ivLongKeyOff, @NonNull ImageView ivLongKeyOn, @NonNull ImageView ivNext,
      @NonNull ImageView ivNoiseControl, @NonNull ImageView ivNull, @NonNull ImageView ivPhoneAi,
      @NonNull ImageView ivPlayOrPause, @NonNull ImageView ivPrev, @NonNull ImageView ivCalmevikAi,
      @NonNull ImageView ivSwitchNoise, @NonNull LinearLayout layoutAddVoice,
      @NonNull LinearLayout layoutDownVoice, @NonNull LinearLayout layoutLongKeyOff,
      @NonNull LinearLayout layoutLongKeyOn, @NonNull LinearLayout layoutNext,
      @NonNull LinearLayout layoutNoiseControl, @NonNull LinearLayout layoutNull,
      @NonNull LinearLayout layoutPhoneAi, @NonNull LinearLayout layoutPlayOrPause,
      @NonNull LinearLayout layoutPrev, @NonNull LinearLayout layoutCalmevikAi,
      @NonNull LinearLayout layoutSwitchNoise, @NonNull LinearLayout llBottomDialogBg,
      @NonNull TextView tvAddVoice, @NonNull TextView tvDialogTip, @NonNull TextView tvDownVoice,
      @NonNull TextView tvLongKeyOff, @NonNull TextView tvLongKeyOn, @NonNull TextView tvNext,
      @NonNull TextView tvNoiseControl, @NonNull TextView tvNull, @NonNull TextView tvPhoneAi,
      @NonNull TextView tvPlayOrPause, @NonNull TextView tvPrev, @NonNull TextView tvCalmevikAi,
      @NonNull TextView tvSwitchNoise) {
    this.rootView = rootView;
    this.ivAddVoice = ivAddVoice;
    this.ivDismiss = ivDismiss;
    this.ivDownVoice = ivDownVoice;
    this.ivLongKeyOff = ivLongKeyOff;
    this.ivLongKeyOn = ivLongKeyOn;
    this.ivNext = ivNext;
    this.ivNoiseControl = ivNoiseControl;
    this.ivNull = ivNull;
    this.ivPhoneAi = ivPhoneAi;
    this.ivPlayOrPause = ivPlayOrPause;
    this.ivPrev = ivPrev;
    this.ivCalmevikAi = ivCalmevikAi;
    this.ivSwitchNoise = ivSwitchNoise;
    this.layoutAddVoice = layoutAddVoice;
    this.layoutDownVoice = layoutDownVoice;
    this.layoutLongKeyOff = layoutLongKeyOff;
    this.layoutLongKeyOn = layoutLongKeyOn;
    this.layoutNext = layoutNext;
    this.layoutNoiseControl = layoutNoiseControl;
    this.layoutNull = layoutNull;
    this.layoutPhoneAi = layoutPhoneAi;
    this.layoutPlayOrPause = layoutPlayOrPause;
    this.layoutPrev = layoutPrev;
    this.layoutCalmevikAi = layoutCalmevikAi;
    this.layoutSwitchNoise = layoutSwitchNoise;
    this.llBottomDialogBg = llBottomDialogBg;
    this.tvAddVoice = tvAddVoice;
    this.tvDialogTip = tvDialogTip;
    this.tvDownVoice = tvDownVoice;
    this.tvLongKeyOff = tvLongKeyOff;
    this.tvLongKeyOn = tvLongKeyOn;
    this.tvNext = tvNext;
    this.tvNoiseControl = tvNoiseControl;
    this.tvNull = tvNull;
    this.tvPhoneAi = tvPhoneAi;
    this.tvPlayOrPause = tvPlayOrPause;
    this.tvPrev = tvPrev;
    this.tvCalmevikAi = tvCalmevikAi;
    this.tvSwitchNoise = tvSwitchNoise;
  }

  /**
   * Returns the same object held in llBottomDialogBg; this is the view to add to a window or
   * parent to show the layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent, LayoutInflater has no container
   * to build the root's layout params from.
   */
  @NonNull
  public static DialogDeviceKeyFunctionSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must be non-null, since
   * parent.addView is then called on it directly.
   */
  @NonNull
  public static DialogDeviceKeyFunctionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true, LayoutInflater would return parent rather than
    // the new layout root, and bind would be handed the wrong view. Passing parent still lets the
    // root's layout params be built for that container.
    View root = inflater.inflate(R.layout.dialog_device_key_function_set, parent, false);
    // The view is added before bind runs, so it is already in parent's hierarchy when the binding
    // is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id in a fixed order, and builds the binding only
   * if all 38 are found. rootView must be a LinearLayout, because it is cast to one for both the
   * root field and llBottomDialogBg.
   */
  @NonNull
  public static DialogDeviceKeyFunctionSetBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a single exit for failures: any lookup that returns null breaks out to
    // the code after the block, where id still names that lookup's resource.
    missingId: {
      // id is assigned before each lookup rather than after, so on a break it holds the id that
      // failed, not the last one that succeeded.
      id = R.id.iv_add_voice;
      // ViewBindings.findChildViewById searches rootView's descendants, not rootView itself, so a
      // match on the root's own id does not count. If rootView is not a ViewGroup, this first
      // lookup already fails.
      ImageView ivAddVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddVoice == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.iv_down_voice;
      ImageView ivDownVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivDownVoice == null) {
        break missingId;
      }

      id = R.id.iv_long_key_off;
      ImageView ivLongKeyOff = ViewBindings.findChildViewById(rootView, id);
      if (ivLongKeyOff == null) {
        break missingId;
      }

      id = R.id.iv_long_key_on;
      ImageView ivLongKeyOn = ViewBindings.findChildViewById(rootView, id);
      if (ivLongKeyOn == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_noise_control;
      ImageView ivNoiseControl = ViewBindings.findChildViewById(rootView, id);
      if (ivNoiseControl == null) {
        break missingId;
      }

      id = R.id.iv_null;
      ImageView ivNull = ViewBindings.findChildViewById(rootView, id);
      if (ivNull == null) {
        break missingId;
      }

      id = R.id.iv_phone_ai;
      ImageView ivPhoneAi = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneAi == null) {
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

      id = R.id.iv_calmevik_ai;
      ImageView ivCalmevikAi = ViewBindings.findChildViewById(rootView, id);
      if (ivCalmevikAi == null) {
        break missingId;
      }

      id = R.id.iv_switch_noise;
      ImageView ivSwitchNoise = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchNoise == null) {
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

      id = R.id.layout_long_key_off;
      LinearLayout layoutLongKeyOff = ViewBindings.findChildViewById(rootView, id);
      if (layoutLongKeyOff == null) {
        break missingId;
      }

      id = R.id.layout_long_key_on;
      LinearLayout layoutLongKeyOn = ViewBindings.findChildViewById(rootView, id);
      if (layoutLongKeyOn == null) {
        break missingId;
      }

      id = R.id.layout_next;
      LinearLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layout_noise_control;
      LinearLayout layoutNoiseControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoiseControl == null) {
        break missingId;
      }

      id = R.id.layout_null;
      LinearLayout layoutNull = ViewBindings.findChildViewById(rootView, id);
      if (layoutNull == null) {
        break missingId;
      }

      id = R.id.layout_phone_ai;
      LinearLayout layoutPhoneAi = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneAi == null) {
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

      id = R.id.layout_calmevik_ai;
      LinearLayout layoutCalmevikAi = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalmevikAi == null) {
        break missingId;
      }

      id = R.id.layout_switch_noise;
      LinearLayout layoutSwitchNoise = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchNoise == null) {
        break missingId;
      }

      // Taken from the root instead of by id; a root that is not a LinearLayout throws
      // ClassCastException here, after all image and layout lookups have already passed.
      LinearLayout llBottomDialogBg = (LinearLayout) rootView;

      // The TextView lookups come after the root cast, so a missing TextView is reported only when
      // every ImageView and LinearLayout was found.
      id = R.id.tv_add_voice;
      TextView tvAddVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddVoice == null) {
        break missingId;
      }

      id = R.id.tv_dialog_tip;
      TextView tvDialogTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTip == null) {
        break missingId;
      }

      id = R.id.tv_down_voice;
      TextView tvDownVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvDownVoice == null) {
        break missingId;
      }

      id = R.id.tv_long_key_off;
      TextView tvLongKeyOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLongKeyOff == null) {
        break missingId;
      }

      id = R.id.tv_long_key_on;
      TextView tvLongKeyOn = ViewBindings.findChildViewById(rootView, id);
      if (tvLongKeyOn == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_noise_control;
      TextView tvNoiseControl = ViewBindings.findChildViewById(rootView, id);
      if (tvNoiseControl == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      id = R.id.tv_phone_ai;
      TextView tvPhoneAi = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneAi == null) {
        break missingId;
      }

      id = R.id.tv_play_or_pause;
      TextView tvPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayOrPause == null) {
        break missingId;
      }

      id = R.id.tv_prev;
      TextView tvPrev = ViewBindings.findChildViewById(rootView, id);
      if (tvPrev == null) {
        break missingId;
      }

      id = R.id.tv_calmevik_ai;
      TextView tvCalmevikAi = ViewBindings.findChildViewById(rootView, id);
      if (tvCalmevikAi == null) {
        break missingId;
      }

      id = R.id.tv_switch_noise;
      TextView tvSwitchNoise = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchNoise == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; rootView is cast again for the root
      // field, so root and llBottomDialogBg are the same object.
      return new DialogDeviceKeyFunctionSetBinding((LinearLayout) rootView, ivAddVoice, ivDismiss,
          ivDownVoice, ivLongKeyOff, ivLongKeyOn, ivNext, ivNoiseControl, ivNull, ivPhoneAi,
          ivPlayOrPause, ivPrev, ivCalmevikAi, ivSwitchNoise, layoutAddVoice, layoutDownVoice,
          layoutLongKeyOff, layoutLongKeyOn, layoutNext, layoutNoiseControl, layoutNull,
          layoutPhoneAi, layoutPlayOrPause, layoutPrev, layoutCalmevikAi, layoutSwitchNoise,
          llBottomDialogBg, tvAddVoice, tvDialogTip, tvDownVoice, tvLongKeyOff, tvLongKeyOn, tvNext,
          tvNoiseControl, tvNull, tvPhoneAi, tvPlayOrPause, tvPrev, tvCalmevikAi, tvSwitchNoise);
    }
    // Only the first missing id in lookup order is reported. For example, if every view through
    // tv_add_voice exists but tv_dialog_tip does not, id is R.id.tv_dialog_tip when the block is
    // left, and getResourceName returns it in the form package:id/tv_dialog_tip.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by throwing NullPointerException rather than returning null, so
    // callers never receive a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
