/*
 * Binds the system permission layout, exposing its 26 required child views as final public fields
 * beside the LinearLayout root. inflate builds the tree from activity_system_permission and hands
 * it to bind. bind looks up each view by id in a fixed order and either builds the holder through
 * the private constructor or throws a NullPointerException naming the first id it could not find.
 * The seven numbered icon and text pairs and the other labels are only found and held here;
 * nothing in this class sets their content.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivitySystemPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * addAlarm and ivBack are plain ImageView fields, so bind accepts any ImageView subclass under
   * those ids.
   */
  @NonNull
  public final ImageView addAlarm;

  @NonNull
  public final ImageView ivBack;

  /**
   * A nested LinearLayout found under the id layout. It is distinct from rootView, which is the
   * tree's root and is reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView permissionDingweiTv;

  @NonNull
  public final ImageView permissionIv1;

  @NonNull
  public final ImageView permissionIv2;

  @NonNull
  public final ImageView permissionIv3;

  @NonNull
  public final ImageView permissionIv4;

  @NonNull
  public final ImageView permissionIv5;

  @NonNull
  public final ImageView permissionIv6;

  @NonNull
  public final ImageView permissionIv7;

  @NonNull
  public final TextView permissionLanyaTv;

  @NonNull
  public final TextView permissionMkfTv;

  /**
   * permission_tv1 to permission_tv7 are held as AppCompatTextView while the other labels are
   * plain TextView. bind assigns each lookup straight to its field type, so a view of another
   * class under one of these ids throws ClassCastException in bind.
   */
  @NonNull
  public final AppCompatTextView permissionTv1;

  @NonNull
  public final AppCompatTextView permissionTv2;

  @NonNull
  public final AppCompatTextView permissionTv3;

  @NonNull
  public final AppCompatTextView permissionTv4;

  @NonNull
  public final AppCompatTextView permissionTv5;

  @NonNull
  public final AppCompatTextView permissionTv6;

  @NonNull
  public final AppCompatTextView permissionTv7;

  @NonNull
  public final TextView permissionTzAccessTv;

  @NonNull
  public final TextView permissionTzTv;

  @NonNull
  public final TextView permissionXjTv;

  @NonNull
  public final TextView permissionZpTv;

  @NonNull
  public final TextView sysPer;

  @NonNull
  public final TextView tvTitle;

  private ActivitySystemPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addAlarm, @NonNull ImageView ivBack, @NonNull LinearLayout layout,
      @NonNull TextView permissionDingweiTv, @NonNull ImageView permissionIv1,
      @NonNull ImageView permissionIv2, @NonNull ImageView permissionIv3,
      @NonNull ImageView permissionIv4, @NonNull ImageView permissionIv5,
      @NonNull ImageView permissionIv6, @NonNull ImageView permissionIv7,
      @NonNull TextView permissionLanyaTv, @NonNull TextView permissionMkfTv,
      @NonNull AppCompatTextView permissionTv1, @NonNull AppCompatTextView permissionTv2,
      @NonNull AppCompatTextView permissionTv3, @NonNull AppCompatTextView permissionTv4,
      @NonNull AppCompatTextView permissionTv5, @NonNull AppCompatTextView permissionTv6,
      @NonNull AppCompatTextView permissionTv7, @NonNull TextView permissionTzAccessTv,
      @NonNull TextView permissionTzTv, @NonNull TextView permissionXjTv,
      @NonNull TextView permissionZpTv, @NonNull TextView sysPer, @NonNull TextView tvTitle) {
    // Only stores references; no view is read or changed, so building a binding has no effect on
    // the UI.
    this.rootView = rootView;
    this.addAlarm = addAlarm;
    this.ivBack = ivBack;
    this.layout = layout;
    this.permissionDingweiTv = permissionDingweiTv;
    this.permissionIv1 = permissionIv1;
    this.permissionIv2 = permissionIv2;
    this.permissionIv3 = permissionIv3;
    this.permissionIv4 = permissionIv4;
    this.permissionIv5 = permissionIv5;
    this.permissionIv6 = permissionIv6;
    this.permissionIv7 = permissionIv7;
    this.permissionLanyaTv = permissionLanyaTv;
    this.permissionMkfTv = permissionMkfTv;
    this.permissionTv1 = permissionTv1;
    this.permissionTv2 = permissionTv2;
    this.permissionTv3 = permissionTv3;
    this.permissionTv4 = permissionTv4;
    this.permissionTv5 = permissionTv5;
    this.permissionTv6 = permissionTv6;
    this.permissionTv7 = permissionTv7;
    this.permissionTzAccessTv = permissionTzAccessTv;
    this.permissionTzTv = permissionTzTv;
    this.permissionXjTv = permissionXjTv;
    this.permissionZpTv = permissionZpTv;
    this.sysPer = sysPer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, now typed as LinearLayout, for a caller to set as
    // content or add to a parent.
    return rootView;
  }

  @NonNull
  public static ActivitySystemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater whatever attachToParent is, so that bind always receives the
    // layout's own root rather than parent. Attaching is done by hand afterwards and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.activity_system_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow the field order and stop at the first null, so only one id is ever reported.
    // If permission_iv3 and sys_per are both absent, the message names permission_iv3.
    missingId: {
      id = R.id.add_alarm;
      ImageView addAlarm = ViewBindings.findChildViewById(rootView, id);
      if (addAlarm == null) {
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

      id = R.id.permission_dingwei_tv;
      TextView permissionDingweiTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionDingweiTv == null) {
        break missingId;
      }

      // The seven icon ids are checked in ascending order, iv1 through iv7, before any of the
      // numbered text views.
      id = R.id.permission_iv1;
      ImageView permissionIv1 = ViewBindings.findChildViewById(rootView, id);
      if (permissionIv1 == null) {
        break missingId;
      }

      id = R.id.permission_iv2;
      ImageView permissionIv2 = ViewBindings.findChildViewById(rootView, id);
      if (permissionIv2 == null) {
        break missingId;
      }

      id = R.id.permission_iv3;
      ImageView permissionIv3 = ViewBindings.findChildViewById(rootView, id);
      if (permissionIv3 == null) {
        break missingId;
      }

      id = R.id.permission_iv4;
      ImageView permissionIv4 = ViewBindings.findChildViewById(rootView, id);
      if (permissionIv4 == null) {
        break missingId;
      }

      id = R.id.permission_iv5;
      ImageView permissionIv5 = ViewBindings.findChildViewById(rootView, id);
      if (permissionIv5 == null) {
        break missingId;
      }

      id = R.id.permission_iv6;
      ImageView permissionIv6 = ViewBindings.findChildViewById(rootView, id);
      if (permissionIv6 == null) {
        break missingId;
      }

      id = R.id.permission_iv7;
      ImageView permissionIv7 = ViewBindings.findChildViewById(rootView, id);
      if (permissionIv7 == null) {
        break missingId;
      }

      id = R.id.permission_lanya_tv;
      TextView permissionLanyaTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionLanyaTv == null) {
        break missingId;
      }

      id = R.id.permission_mkf_tv;
      TextView permissionMkfTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionMkfTv == null) {
        break missingId;
      }

      // The numbered text views come after the two labels above. Each found view is assigned to
      // AppCompatTextView, so the class check happens here too.
      id = R.id.permission_tv1;
      AppCompatTextView permissionTv1 = ViewBindings.findChildViewById(rootView, id);
      if (permissionTv1 == null) {
        break missingId;
      }

      id = R.id.permission_tv2;
      AppCompatTextView permissionTv2 = ViewBindings.findChildViewById(rootView, id);
      if (permissionTv2 == null) {
        break missingId;
      }

      id = R.id.permission_tv3;
      AppCompatTextView permissionTv3 = ViewBindings.findChildViewById(rootView, id);
      if (permissionTv3 == null) {
        break missingId;
      }

      id = R.id.permission_tv4;
      AppCompatTextView permissionTv4 = ViewBindings.findChildViewById(rootView, id);
      if (permissionTv4 == null) {
        break missingId;
      }

      id = R.id.permission_tv5;
      AppCompatTextView permissionTv5 = ViewBindings.findChildViewById(rootView, id);
      if (permissionTv5 == null) {
        break missingId;
      }

      id = R.id.permission_tv6;
      AppCompatTextView permissionTv6 = ViewBindings.findChildViewById(rootView, id);
      if (permissionTv6 == null) {
        break missingId;
      }

      id = R.id.permission_tv7;
      AppCompatTextView permissionTv7 = ViewBindings.findChildViewById(rootView, id);
      if (permissionTv7 == null) {
        break missingId;
      }

      // The last six lookups are plain TextView labels, ending with tv_title; reaching the return
      // means every one of the 26 ids resolved.
      id = R.id.permission_tz_access_tv;
      TextView permissionTzAccessTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionTzAccessTv == null) {
        break missingId;
      }

      id = R.id.permission_tz_tv;
      TextView permissionTzTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionTzTv == null) {
        break missingId;
      }

      id = R.id.permission_xj_tv;
      TextView permissionXjTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionXjTv == null) {
        break missingId;
      }

      id = R.id.permission_zp_tv;
      TextView permissionZpTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionZpTv == null) {
        break missingId;
      }

      id = R.id.sys_per;
      TextView sysPer = ViewBindings.findChildViewById(rootView, id);
      if (sysPer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout's root is one; any other root type
      // throws ClassCastException here even when all children were found.
      return new ActivitySystemPermissionBinding((LinearLayout) rootView, addAlarm, ivBack, layout,
          permissionDingweiTv, permissionIv1, permissionIv2, permissionIv3, permissionIv4,
          permissionIv5, permissionIv6, permissionIv7, permissionLanyaTv, permissionMkfTv,
          permissionTv1, permissionTv2, permissionTv3, permissionTv4, permissionTv5, permissionTv6,
          permissionTv7, permissionTzAccessTv, permissionTzTv, permissionXjTv, permissionZpTv,
          sysPer, tvTitle);
    }
    // getResourceName turns the int id back into its package:type/name string for the message. It
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since a complete pass returns inside the labeled block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
