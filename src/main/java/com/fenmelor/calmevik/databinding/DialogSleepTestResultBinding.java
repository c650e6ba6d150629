/*
 * Binds the sleep test result dialog, a FrameLayout root with fifteen required views: two blur
 * views, continue and exit buttons, a card and a background image, plus five sleep level texts,
 * report and tips texts, and name and description texts. bind resolves every id in a fixed order
 * before constructing anything, so an instance is returned only when all views exist. The first
 * missing id ends the search and is reported by its resource name. inflate only creates the
 * hierarchy and hands it to bind.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

import eightbitlab.com.blurview.BlurView;

/**
 * Holds only final view references. No listeners or text are set here, so callers configure the
 * views after bind.
 */
public final class DialogSleepTestResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurView blurView;

  /**
   * A second, distinct BlurView found by its own id, separate from blurView.
   */
  @NonNull
  public final BlurView blurView2;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * The five level views are separate fields, each with its own id from tv_sleep_level_1 to
   * tv_sleep_level_5.
   */
  @NonNull
  public final TextView tvSleepLevel1;

  @NonNull
  public final TextView tvSleepLevel2;

  @NonNull
  public final TextView tvSleepLevel3;

  @NonNull
  public final TextView tvSleepLevel4;

  @NonNull
  public final TextView tvSleepLevel5;

  @NonNull
  public final TextView tvSleepReport;

  @NonNull
  public final TextView tvSleepTipsDesc;

  /**
   * txtDes and txtName are AppCompatTextView, while the other text fields are plain TextView. A
   * view of a different class under that id fails with ClassCastException when assigned in bind.
   */
  @NonNull
  public final AppCompatTextView txtDes;

  @NonNull
  public final AppCompatTextView txtName;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private DialogSleepTestResultBinding(@NonNull FrameLayout rootView, @NonNull BlurView blurView,
      @NonNull BlurView blurView2, @NonNull TextView btnContinue, @NonNull TextView btnExit,
      @NonNull CardView card, @NonNull AppCompatImageView ivBg, @NonNull TextView tvSleepLevel1,
      @NonNull TextView tvSleepLevel2, @NonNull TextView tvSleepLevel3,
      @NonNull TextView tvSleepLevel4, @NonNull TextView tvSleepLevel5,
      @NonNull TextView tvSleepReport, @NonNull TextView tvSleepTipsDesc,
      @NonNull AppCompatTextView txtDes, @NonNull AppCompatTextView txtName) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.blurView2 = blurView2;
    this.btnContinue = btnContinue;
    this.btnExit = btnExit;
    this.card = card;
    this.ivBg = ivBg;
    this.tvSleepLevel1 = tvSleepLevel1;
    this.tvSleepLevel2 = tvSleepLevel2;
    this.tvSleepLevel3 = tvSleepLevel3;
    this.tvSleepLevel4 = tvSleepLevel4;
    this.tvSleepLevel5 = tvSleepLevel5;
    this.tvSleepReport = tvSleepReport;
    this.tvSleepTipsDesc = tvSleepTipsDesc;
    this.txtDes = txtDes;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. With attachToParent true, addView is then called on
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_sleep_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepTestResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is overwritten before each one, so a break leaves
    // it on the failing view. Example: a layout lacking tv_sleep_level_3 passes the first eight
    // checks and reports tv_sleep_level_3, even if txt_name is missing too.
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.blurView2;
      BlurView blurView2 = ViewBindings.findChildViewById(rootView, id);
      if (blurView2 == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The level views are checked in ascending order, 1 to 5.
      id = R.id.tv_sleep_level_1;
      TextView tvSleepLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepLevel1 == null) {
        break missingId;
      }

      id = R.id.tv_sleep_level_2;
      TextView tvSleepLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepLevel2 == null) {
        break missingId;
      }

      id = R.id.tv_sleep_level_3;
      TextView tvSleepLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepLevel3 == null) {
        break missingId;
      }

      id = R.id.tv_sleep_level_4;
      TextView tvSleepLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepLevel4 == null) {
        break missingId;
      }

      id = R.id.tv_sleep_level_5;
      TextView tvSleepLevel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepLevel5 == null) {
        break missingId;
      }

      id = R.id.tv_sleep_report;
      TextView tvSleepReport = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepReport == null) {
        break missingId;
      }

      id = R.id.tv_sleep_tips_desc;
      TextView tvSleepTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTipsDesc == null) {
        break missingId;
      }

      // The two AppCompat text views are looked up last, only after every plain TextView has been
      // found.
      id = R.id.txt_des;
      AppCompatTextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txt_name;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Many arguments share the TextView
      // type, so a swap would still compile but wire the wrong views.
      return new DialogSleepTestResultBinding((FrameLayout) rootView, blurView, blurView2,
          btnContinue, btnExit, card, ivBg, tvSleepLevel1, tvSleepLevel2, tvSleepLevel3,
          tvSleepLevel4, tvSleepLevel5, tvSleepReport, tvSleepTipsDesc, txtDes, txtName);
    }
    // Turns the failing id into its resource name for the message. The thrown type is
    // NullPointerException, not a resources error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
