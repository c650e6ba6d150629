/*
 * Binds the activity_bluetooth_version_info layout to typed fields. inflate builds the view tree
 * and hands it to bind. bind finds four required child views by id and keeps them with the root in
 * one holder whose fields never change. If a view cannot be found, bind throws and names the first
 * id it could not find.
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

public final class ActivityBluetoothVersionInfoBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns so the caller can attach or display it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addAlarm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView versionInfo;

  /**
   * Private, so an instance only comes from bind, after every view has been found non-null.
   */
  private ActivityBluetoothVersionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addAlarm, @NonNull ImageView ivBack, @NonNull TextView tvTitle,
      @NonNull TextView versionInfo) {
    this.rootView = rootView;
    this.addAlarm = addAlarm;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.versionInfo = versionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothVersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and the inflater does not attach. Attaching
    // happens once below, and a true attachToParent needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.activity_bluetooth_version_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in field order. The first absent one ends the labelled block, so only that id
   * is reported even if later ones are also missing.
   */
  @NonNull
  public static ActivityBluetoothVersionInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.version_info;
      TextView versionInfo = ViewBindings.findChildViewById(rootView, id);
      if (versionInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityBluetoothVersionInfoBinding((LinearLayout) rootView, addAlarm, ivBack,
          tvTitle, versionInfo);
    }
    // Example: if iv_back is absent, add_alarm is found and the break leaves id at R.id.iv_back.
    // getResourceName then gives a full name such as com.fenmelor.calmevik:id/iv_back for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
