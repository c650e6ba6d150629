/*
 * Binds the views of the activity_ota layout into one object of typed final references, with a
 * RelativeLayout as the root. Either inflate overload inflates the layout and hands it to bind,
 * and bind can also take an existing tree. bind resolves 16 required children in a fixed order,
 * beginning with the CircularProgressBars view under the ProgressBar id. Only when every lookup
 * succeeds does it build the binding through the private constructor. Otherwise it throws with the
 * resource name of the first view it could not find.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.ota.CircularProgressBars;

/**
 * Instances come only from bind, and every field is final, so each reference is set once and never
 * null in a constructed binding.
 */
public final class ActivityOtaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A CircularProgressBars view from the ota package, looked up under the id R.id.ProgressBar with
   * the same capitalisation as the field.
   */
  @NonNull
  public final CircularProgressBars ProgressBar;

  @NonNull
  public final ImageView addAlarm;

  @NonNull
  public final ImageView downFail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView otaTvLevel;

  @NonNull
  public final AppCompatTextView otaUpdate;

  @NonNull
  public final ImageView pushRestart;

  @NonNull
  public final ImageView pushSuccess;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView updateData;

  @NonNull
  public final TextView updateTv1;

  @NonNull
  public final TextView updateTv2;

  @NonNull
  public final TextView updateTv3;

  @NonNull
  public final TextView updateTv4;

  /**
   * Private, so it is reached only after bind has found all 16 views; it stores references and
   * does no checking.
   */
  private ActivityOtaBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressBars ProgressBar, @NonNull ImageView addAlarm,
      @NonNull ImageView downFail, @NonNull ImageView ivBack, @NonNull LinearLayout layout,
      @NonNull LinearLayout layout2, @NonNull TextView otaTvLevel,
      @NonNull AppCompatTextView otaUpdate, @NonNull ImageView pushRestart,
      @NonNull ImageView pushSuccess, @NonNull TextView tvTitle, @NonNull TextView updateData,
      @NonNull TextView updateTv1, @NonNull TextView updateTv2, @NonNull TextView updateTv3,
      @NonNull TextView updateTv4) {
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
    this.addAlarm = addAlarm;
    this.downFail = downFail;
    this.ivBack = ivBack;
    this.layout = layout;
    this.layout2 = layout2;
    this.otaTvLevel = otaTvLevel;
    this.otaUpdate = otaUpdate;
    this.pushRestart = pushRestart;
    this.pushSuccess = pushSuccess;
    this.tvTitle = tvTitle;
    this.updateData = updateData;
    this.updateTv1 = updateTv1;
    this.updateTv2 = updateTv2;
    this.updateTv3 = updateTv3;
    this.updateTv4 = updateTv4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root element's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout root itself comes back, not the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_ota, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtaBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the id of the view that
    // could not be found.
    int id;
    // Each step records its id, searches the descendants of rootView and breaks on null. The order
    // is fixed, so if both ProgressBar and update_tv4 are missing, only ProgressBar is reported.
    missingId: {
      id = R.id.ProgressBar;
      CircularProgressBars ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.add_alarm;
      ImageView addAlarm = ViewBindings.findChildViewById(rootView, id);
      if (addAlarm == null) {
        break missingId;
      }

      id = R.id.down_fail;
      ImageView downFail = ViewBindings.findChildViewById(rootView, id);
      if (downFail == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.ota_tv_level;
      TextView otaTvLevel = ViewBindings.findChildViewById(rootView, id);
      if (otaTvLevel == null) {
        break missingId;
      }

      id = R.id.ota_update;
      AppCompatTextView otaUpdate = ViewBindings.findChildViewById(rootView, id);
      if (otaUpdate == null) {
        break missingId;
      }

      id = R.id.push_restart;
      ImageView pushRestart = ViewBindings.findChildViewById(rootView, id);
      if (pushRestart == null) {
        break missingId;
      }

      id = R.id.push_success;
      ImageView pushSuccess = ViewBindings.findChildViewById(rootView, id);
      if (pushSuccess == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.update_data;
      TextView updateData = ViewBindings.findChildViewById(rootView, id);
      if (updateData == null) {
        break missingId;
      }

      id = R.id.update_tv1;
      TextView updateTv1 = ViewBindings.findChildViewById(rootView, id);
      if (updateTv1 == null) {
        break missingId;
      }

      id = R.id.update_tv2;
      TextView updateTv2 = ViewBindings.findChildViewById(rootView, id);
      if (updateTv2 == null) {
        break missingId;
      }

      id = R.id.update_tv3;
      TextView updateTv3 = ViewBindings.findChildViewById(rootView, id);
      if (updateTv3 == null) {
        break missingId;
      }

      id = R.id.update_tv4;
      TextView updateTv4 = ViewBindings.findChildViewById(rootView, id);
      if (updateTv4 == null) {
        break missingId;
      }

      // Reached only when all 16 lookups succeeded.
      return new ActivityOtaBinding((RelativeLayout) rootView, ProgressBar, addAlarm, downFail,
          ivBack, layout, layout2, otaTvLevel, otaUpdate, pushRestart, pushSuccess, tvTitle,
          updateData, updateTv1, updateTv2, updateTv3, updateTv4);
    }
    // getResourceName expands the numeric id into package:type/entry form, so a missing
    // push_success is reported by a name ending in id/push_success.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout that lacks any required view fails at bind time rather
    // than later, when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
