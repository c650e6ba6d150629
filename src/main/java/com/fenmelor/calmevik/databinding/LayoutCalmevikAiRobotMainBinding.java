/*
 * Gives callers of layout_calmevik_ai_robot_main one object that holds its root ConstraintLayout
 * and 29 views found inside it by id. inflate(inflater) delegates to inflate(inflater, parent,
 * attach), which inflates the layout, optionally adds it to parent, and hands the root to bind;
 * code that already holds the view tree calls bind directly. bind checks the ids in a fixed order
 * and throws a NullPointerException naming the first absent one. Once built, an instance only
 * hands out its final fields, so no calls on it must come in any order.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.widget.CalmevikAiSelectionHandleOverlayView;
import com.lihang.ShadowLayout;
import com.calmevik.common.widget.RoundImageView;

/**
 * Typed references to the views of layout_calmevik_ai_robot_main. They are looked up once in bind and
 * kept in final fields. Every field is required: bind builds no instance if any view is absent, so
 * no field is ever null. The references do not follow later changes to the view tree.
 */
public final class LayoutCalmevikAiRobotMainBinding implements ViewBinding {
  /**
   * Only readable through getRoot; it holds the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First id checked in bind, so a root with no searchable children, such as a view that is not a
   * ViewGroup, is reported under et_ask_input.
   */
  @NonNull
  public final EditText etAskInput;

  @NonNull
  public final FrameLayout flDeviceState;

  /**
   * Typed as RoundImageView, so the view under iv_add_pic must be of that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundImageView ivAddPic;

  @NonNull
  public final ImageView ivAskBarAdd;

  @NonNull
  public final ImageView ivAskBarBreak;

  @NonNull
  public final ImageView ivAskBarSend;

  @NonNull
  public final ImageView ivAskInputAdd;

  @NonNull
  public final ImageView ivChangeEditTextHeight;

  @NonNull
  public final ImageView ivClosePic;

  @NonNull
  public final ImageView ivDeepDown;

  @NonNull
  public final ImageView ivDeviceCenter;

  @NonNull
  public final ImageView ivOpenDrawer;

  @NonNull
  public final ImageView ivSendTextToWeb;

  @NonNull
  public final FrameLayout layoutAskBar;

  @NonNull
  public final FrameLayout layoutAskInput;

  @NonNull
  public final FrameLayout layoutAskInputPic;

  @NonNull
  public final LinearLayout layoutBottomBar;

  @NonNull
  public final LinearLayout layoutBottomInput;

  /**
   * A RecyclerView, not a layout container, found by id layout_bottom_label.
   */
  @NonNull
  public final RecyclerView layoutBottomLabel;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Not found by id: bind fills it by casting the root, because the child search never matches the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout layoutCalmevikAiRobotMain;

  @NonNull
  public final LinearLayout layoutTopBar;

  @NonNull
  public final RecyclerView rvCalmevikAiContent;

  @NonNull
  public final TextView tvAddDeviceDesc;

  @NonNull
  public final TextView tvAddDeviceTitle;

  @NonNull
  public final TextView tvAskBarHint;

  @NonNull
  public final TextView tvDeviceBattery;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Typed as ShadowLayout from com.lihang; the view under view_dot must be of that class.
   */
  @NonNull
  public final ShadowLayout viewDot;

  /**
   * A class from this project's own widget package; bind requires an instance of it under
   * view_output_selection_handles.
   */
  @NonNull
  public final CalmevikAiSelectionHandleOverlayView viewOutputSelectionHandles;

  /**
   * Private, so bind is the only way to build an instance; the arguments are stored as given, with
   * no checks of their own.
   */
  private LayoutCalmevikAiRobotMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAskInput, @NonNull FrameLayout flDeviceState,
      @NonNull RoundImageView ivAddPic, @NonNull ImageView ivAskBarAdd,
      @NonNull ImageView ivAskBarBreak, @NonNull ImageView ivAskBarSend,
      @NonNull ImageView ivAskInputAdd, @NonNull ImageView ivChangeEditTextHeight,
      @NonNull ImageView ivClosePic, @NonNull ImageView ivDeepDown,
      @NonNull ImageView ivDeviceCenter, @NonNull ImageView ivOpenDrawer,
      @NonNull ImageView ivSendTextToWeb, @NonNull FrameLayout layoutAskBar,
      @NonNull FrameLayout layoutAskInput, @NonNull FrameLayout layoutAskInputPic,
      @NonNull LinearLayout layoutBottomBar, @NonNull LinearLayout layoutBottomInput,
      @NonNull RecyclerView layoutBottomLabel, @NonNull LinearLayout layoutContent,
      @NonNull ConstraintLayout layoutCalmevikAiRobotMain, @NonNull LinearLayout layoutTopBar,
      @NonNull RecyclerView rvCalmevikAiContent, @NonNull TextView tvAddDeviceDesc,
      @NonNull TextView tvAddDeviceTitle, @NonNull TextView tvAskBarHint,
      @NonNull TextView tvDeviceBattery, @NonNull TextView tvDeviceName, @NonNull ShadowLayout viewDot,
      @NonNull CalmevikAiSelectionHandleOverlayView viewOutputSelectionHandles) {
    this.rootView = rootView;
    this.etAskInput = etAskInput;
    this.flDeviceState = flDeviceState;
    this.ivAddPic = ivAddPic;
    this.ivAskBarAdd = ivAskBarAdd;
    this.ivAskBarBreak = ivAskBarBreak;
    this.ivAskBarSend = ivAskBarSend;
    this.ivAskInputAdd = ivAskInputAdd;
    this.ivChangeEditTextHeight = ivChangeEditTextHeight;
    this.ivClosePic = ivClosePic;
    this.ivDeepDown = ivDeepDown;
    this.ivDeviceCenter = ivDeviceCenter;
    this.ivOpenDrawer = ivOpenDrawer;
    this.ivSendTextToWeb = ivSendTextToWeb;
    this.layoutAskBar = layoutAskBar;
    this.layoutAskInput = layoutAskInput;
    this.layoutAskInputPic = layoutAskInputPic;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutBottomInput = layoutBottomInput;
    this.layoutBottomLabel = layoutBottomLabel;
    this.layoutContent = layoutContent;
    this.layoutCalmevikAiRobotMain = layoutCalmevikAiRobotMain;
    this.layoutTopBar = layoutTopBar;
    this.rvCalmevikAiContent = rvCalmevikAiContent;
    this.tvAddDeviceDesc = tvAddDeviceDesc;
    this.tvAddDeviceTitle = tvAddDeviceTitle;
    this.tvAskBarHint = tvAskBarHint;
    this.tvDeviceBattery = tvDeviceBattery;
    this.tvDeviceName = tvDeviceName;
    this.viewDot = viewDot;
    this.viewOutputSelectionHandles = viewOutputSelectionHandles;
  }

  /**
   * The ConstraintLayout return type, narrower than View, lets callers use the root's own methods
   * without a cast, for example when passing it to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_* attributes from the XML have no LayoutParams to go
   * into, and the view is left unattached for the caller to place.
   */
  @NonNull
  public static LayoutCalmevikAiRobotMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, addView is called on it.
   */
  @NonNull
  public static LayoutCalmevikAiRobotMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: with true, LayoutInflater returns the parent rather than the
    // inflated view, and bind needs the layout's own root. A non-null parent still supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.layout_calmevik_ai_robot_main, parent, false);
    // Adding by hand gives the same tree as attachToRoot true; it runs before bind, so a failing
    // bind leaves the view already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout or a tree with the same ids and types; views are
   * searched among its descendants only.
   */
  @NonNull
  public static LayoutCalmevikAiRobotMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every break out of this block lands after it with id still holding the lookup that failed;
    // the only normal exit is the return inside it.
    missingId: {
      id = R.id.et_ask_input;
      // The generic result is cast to the declared type at this assignment, so a view with this id
      // but another class throws ClassCastException here instead of the missing-view error.
      EditText etAskInput = ViewBindings.findChildViewById(rootView, id);
      if (etAskInput == null) {
        break missingId;
      }

      id = R.id.fl_device_state;
      FrameLayout flDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (flDeviceState == null) {
        break missingId;
      }

      id = R.id.iv_add_pic;
      RoundImageView ivAddPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPic == null) {
        break missingId;
      }

      id = R.id.iv_ask_bar_add;
      ImageView ivAskBarAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAskBarAdd == null) {
        break missingId;
      }

      id = R.id.iv_ask_bar_break;
      ImageView ivAskBarBreak = ViewBindings.findChildViewById(rootView, id);
      if (ivAskBarBreak == null) {
        break missingId;
      }

      id = R.id.iv_ask_bar_send;
      ImageView ivAskBarSend = ViewBindings.findChildViewById(rootView, id);
      if (ivAskBarSend == null) {
        break missingId;
      }

      id = R.id.iv_ask_input_add;
      ImageView ivAskInputAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAskInputAdd == null) {
        break missingId;
      }

      id = R.id.iv_change_edit_text_height;
      ImageView ivChangeEditTextHeight = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeEditTextHeight == null) {
        break missingId;
      }

      id = R.id.iv_close_pic;
      ImageView ivClosePic = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePic == null) {
        break missingId;
      }

      id = R.id.iv_deep_down;
      ImageView ivDeepDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDeepDown == null) {
        break missingId;
      }

      id = R.id.iv_device_center;
      ImageView ivDeviceCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceCenter == null) {
        break missingId;
      }

      id = R.id.iv_open_drawer;
      ImageView ivOpenDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenDrawer == null) {
        break missingId;
      }

      id = R.id.iv_send_text_to_web;
      ImageView ivSendTextToWeb = ViewBindings.findChildViewById(rootView, id);
      if (ivSendTextToWeb == null) {
        break missingId;
      }

      id = R.id.layout_ask_bar;
      FrameLayout layoutAskBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAskBar == null) {
        break missingId;
      }

      id = R.id.layout_ask_input;
      FrameLayout layoutAskInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutAskInput == null) {
        break missingId;
      }

      id = R.id.layout_ask_input_pic;
      FrameLayout layoutAskInputPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutAskInputPic == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bar;
      LinearLayout layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.layout_bottom_input;
      LinearLayout layoutBottomInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomInput == null) {
        break missingId;
      }

      id = R.id.layout_bottom_label;
      RecyclerView layoutBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomLabel == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, after 20 lookups have passed; a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      ConstraintLayout layoutCalmevikAiRobotMain = (ConstraintLayout) rootView;

      id = R.id.layout_top_bar;
      LinearLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.rv_calmevik_ai_content;
      RecyclerView rvCalmevikAiContent = ViewBindings.findChildViewById(rootView, id);
      if (rvCalmevikAiContent == null) {
        break missingId;
      }

      id = R.id.tv_add_device_desc;
      TextView tvAddDeviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceDesc == null) {
        break missingId;
      }

      id = R.id.tv_add_device_title;
      TextView tvAddDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_ask_bar_hint;
      TextView tvAskBarHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAskBarHint == null) {
        break missingId;
      }

      id = R.id.tv_device_battery;
      TextView tvDeviceBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBattery == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.view_dot;
      ShadowLayout viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.view_output_selection_handles;
      CalmevikAiSelectionHandleOverlayView viewOutputSelectionHandles = ViewBindings.findChildViewById(rootView, id);
      if (viewOutputSelectionHandles == null) {
        break missingId;
      }

      // Both casts apply to the same object, so getRoot() and layoutCalmevikAiRobotMain always refer
      // to one view.
      return new LayoutCalmevikAiRobotMainBinding((ConstraintLayout) rootView, etAskInput,
          flDeviceState, ivAddPic, ivAskBarAdd, ivAskBarBreak, ivAskBarSend, ivAskInputAdd,
          ivChangeEditTextHeight, ivClosePic, ivDeepDown, ivDeviceCenter, ivOpenDrawer,
          ivSendTextToWeb, layoutAskBar, layoutAskInput, layoutAskInputPic, layoutBottomBar,
          layoutBottomInput, layoutBottomLabel, layoutContent, layoutCalmevikAiRobotMain, layoutTopBar,
          rvCalmevikAiContent, tvAddDeviceDesc, tvAddDeviceTitle, tvAskBarHint, tvDeviceBattery,
          tvDeviceName, viewDot, viewOutputSelectionHandles);
    }
    // Example: if iv_ask_bar_break is absent, lookups stop there, id holds R.id.iv_ask_bar_break,
    // and the message ends with the name in package:id/iv_ask_bar_break form; later views are
    // never checked, so only the first absent one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind declares nothing and a broken layout fails here rather
    // than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
