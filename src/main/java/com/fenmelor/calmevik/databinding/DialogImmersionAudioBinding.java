/*
 * Binds the views of the dialog_immersion_audio layout into one object whose final fields give
 * typed access to a confirm button, four image views, four LinearLayouts and three text views.
 * Callers either inflate the layout through an inflate overload or pass an existing root to bind,
 * and both routes end in bind, which looks up each child by ID and builds the instance through the
 * private constructor. The root must be a LinearLayout, and bind also stores it in
 * llBottomDialogBg, so that field and getRoot return the same view.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogImmersionAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSpaceOff;

  @NonNull
  public final ImageView ivSpaceOn;

  /**
   * Not found by ID: bind stores the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llBottomDialogBg;

  @NonNull
  public final LinearLayout llDynamicMode;

  @NonNull
  public final LinearLayout llOffMode;

  @NonNull
  public final LinearLayout llStaticalMode;

  @NonNull
  public final TextView tvModeType;

  @NonNull
  public final TextView tvSpace1;

  @NonNull
  public final TextView tvSpace2;

  /**
   * Private, so bind is the only way to get an instance, and only after every argument has been
   * found non-null.
   */
  private DialogImmersionAudioBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull ImageView ivClose, @NonNull ImageView ivSpaceOff,
      @NonNull ImageView ivSpaceOn, @NonNull LinearLayout llBottomDialogBg,
      @NonNull LinearLayout llDynamicMode, @NonNull LinearLayout llOffMode,
      @NonNull LinearLayout llStaticalMode, @NonNull TextView tvModeType,
      @NonNull TextView tvSpace1, @NonNull TextView tvSpace2) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.ivSpaceOff = ivSpaceOff;
    this.ivSpaceOn = ivSpaceOn;
    this.llBottomDialogBg = llBottomDialogBg;
    this.llDynamicMode = llDynamicMode;
    this.llOffMode = llOffMode;
    this.llStaticalMode = llStaticalMode;
    this.tvModeType = tvModeType;
    this.tvSpace1 = tvSpace1;
    this.tvSpace2 = tvSpace2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImmersionAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached, and the layout_ attributes on the XML root are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImmersionAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the layout root; passing parent still lets it build layout params for the root.
    View root = inflater.inflate(R.layout.dialog_immersion_audio, parent, false);
    // A true attachToParent needs a non-null parent, since the root is then added with
    // parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImmersionAudioBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so a null result breaks out with id still
      // naming that view for the error after the block.
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_space_off;
      ImageView ivSpaceOff = ViewBindings.findChildViewById(rootView, id);
      if (ivSpaceOff == null) {
        break missingId;
      }

      id = R.id.iv_space_on;
      ImageView ivSpaceOn = ViewBindings.findChildViewById(rootView, id);
      if (ivSpaceOn == null) {
        break missingId;
      }

      // No lookup and no id update here; the root is cast and reused, so a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      LinearLayout llBottomDialogBg = (LinearLayout) rootView;

      id = R.id.ll_dynamic_mode;
      LinearLayout llDynamicMode = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicMode == null) {
        break missingId;
      }

      id = R.id.ll_off_mode;
      LinearLayout llOffMode = ViewBindings.findChildViewById(rootView, id);
      if (llOffMode == null) {
        break missingId;
      }

      id = R.id.ll_statical_mode;
      LinearLayout llStaticalMode = ViewBindings.findChildViewById(rootView, id);
      if (llStaticalMode == null) {
        break missingId;
      }

      id = R.id.tv_mode_type;
      TextView tvModeType = ViewBindings.findChildViewById(rootView, id);
      if (tvModeType == null) {
        break missingId;
      }

      id = R.id.tv_space_1;
      TextView tvSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace1 == null) {
        break missingId;
      }

      id = R.id.tv_space_2;
      TextView tvSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace2 == null) {
        break missingId;
      }

      return new DialogImmersionAudioBinding((LinearLayout) rootView, btnConfirm, ivClose,
          ivSpaceOff, ivSpaceOn, llBottomDialogBg, llDynamicMode, llOffMode, llStaticalMode,
          tvModeType, tvSpace1, tvSpace2);
    }
    // getResourceName gives the package:type/entry form, e.g. com.fenmelor.calmevik:id/iv_close
    // when btn_confirm is present but iv_close is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
