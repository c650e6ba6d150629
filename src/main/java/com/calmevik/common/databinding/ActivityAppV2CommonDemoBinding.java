/*
 * Holds typed references to the views of the activity_app_v2_common_demo layout, whose root is a
 * ScrollView. Both inflate overloads inflate that layout and hand its root to bind, and bind can
 * also be called directly on a root inflated elsewhere. bind looks up fifteen child views by id in
 * a fixed order: twelve TextViews, two AppV2CardViews and one AppV2SegmentSwitchView. It builds an
 * instance only when all fifteen are found, and otherwise throws a NullPointerException naming the
 * first id it could not find. Once built, the references never change.
 */
package com.calmevik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.common.R;
import com.calmevik.common.appV2.AppV2CardView;
import com.calmevik.common.appV2.AppV2SegmentSwitchView;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the layout root
 * through getRoot. Every field is final and is set once by the private constructor.
 */
public final class ActivityAppV2CommonDemoBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, which returns it
   * typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnBottomSheet;

  @NonNull
  public final TextView btnContextMenu;

  @NonNull
  public final TextView btnDoubleDialog;

  @NonNull
  public final TextView btnLoadingConnecting;

  @NonNull
  public final TextView btnLoadingDismiss;

  @NonNull
  public final TextView btnLoadingEngineError;

  @NonNull
  public final TextView btnLoadingError;

  @NonNull
  public final TextView btnLoadingSuccess;

  @NonNull
  public final TextView btnLoadingWarning;

  @NonNull
  public final TextView btnLongToast;

  @NonNull
  public final TextView btnShortToast;

  @NonNull
  public final TextView btnSingleDialog;

  /**
   * The two cards share a type, but bind requires each one under its own id, so losing either id
   * from the layout makes bind throw.
   */
  @NonNull
  public final AppV2CardView cardDefault;

  @NonNull
  public final AppV2CardView cardSelected;

  @NonNull
  public final AppV2SegmentSwitchView segmentSwitch;

  /**
   * Private, so an instance can only come from bind, which has already checked that every argument
   * was found before this runs.
   */
  private ActivityAppV2CommonDemoBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnBottomSheet, @NonNull TextView btnContextMenu,
      @NonNull TextView btnDoubleDialog, @NonNull TextView btnLoadingConnecting,
      @NonNull TextView btnLoadingDismiss, @NonNull TextView btnLoadingEngineError,
      @NonNull TextView btnLoadingError, @NonNull TextView btnLoadingSuccess,
      @NonNull TextView btnLoadingWarning, @NonNull TextView btnLongToast,
      @NonNull TextView btnShortToast, @NonNull TextView btnSingleDialog,
      @NonNull AppV2CardView cardDefault, @NonNull AppV2CardView cardSelected,
      @NonNull AppV2SegmentSwitchView segmentSwitch) {
    this.rootView = rootView;
    this.btnBottomSheet = btnBottomSheet;
    this.btnContextMenu = btnContextMenu;
    this.btnDoubleDialog = btnDoubleDialog;
    this.btnLoadingConnecting = btnLoadingConnecting;
    this.btnLoadingDismiss = btnLoadingDismiss;
    this.btnLoadingEngineError = btnLoadingEngineError;
    this.btnLoadingError = btnLoadingError;
    this.btnLoadingSuccess = btnLoadingSuccess;
    this.btnLoadingWarning = btnLoadingWarning;
    this.btnLongToast = btnLongToast;
    this.btnShortToast = btnShortToast;
    this.btnSingleDialog = btnSingleDialog;
    this.cardDefault = cardDefault;
    this.cardSelected = cardSelected;
    this.segmentSwitch = segmentSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppV2CommonDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflater has no container to resolve the root
    // element's layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppV2CommonDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below, so the inflater returns the
    // layout's own root rather than the parent. A given parent still supplies the layout
    // parameters for that root.
    View root = inflater.inflate(R.layout.activity_app_v2_common_demo, parent, false);
    // When attachToParent is true, parent must not be null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached. A layout that lacks a required id is therefore already
    // added to the parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityAppV2CommonDemoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // A lookup that fails jumps past this labeled block with id still holding the id it failed on.
    // The block cannot end normally, because its last statement is a return.
    missingId: {
      // The lookup order decides which id is reported when several are missing. For example, if
      // both btn_bottom_sheet and card_default are absent, only btn_bottom_sheet is named, because
      // it is checked first.
      id = R.id.btn_bottom_sheet;
      TextView btnBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomSheet == null) {
        break missingId;
      }

      id = R.id.btn_context_menu;
      TextView btnContextMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnContextMenu == null) {
        break missingId;
      }

      id = R.id.btn_double_dialog;
      TextView btnDoubleDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnDoubleDialog == null) {
        break missingId;
      }

      id = R.id.btn_loading_connecting;
      TextView btnLoadingConnecting = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadingConnecting == null) {
        break missingId;
      }

      id = R.id.btn_loading_dismiss;
      TextView btnLoadingDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadingDismiss == null) {
        break missingId;
      }

      id = R.id.btn_loading_engine_error;
      TextView btnLoadingEngineError = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadingEngineError == null) {
        break missingId;
      }

      id = R.id.btn_loading_error;
      TextView btnLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadingError == null) {
        break missingId;
      }

      id = R.id.btn_loading_success;
      TextView btnLoadingSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadingSuccess == null) {
        break missingId;
      }

      id = R.id.btn_loading_warning;
      TextView btnLoadingWarning = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadingWarning == null) {
        break missingId;
      }

      id = R.id.btn_long_toast;
      TextView btnLongToast = ViewBindings.findChildViewById(rootView, id);
      if (btnLongToast == null) {
        break missingId;
      }

      id = R.id.btn_short_toast;
      TextView btnShortToast = ViewBindings.findChildViewById(rootView, id);
      if (btnShortToast == null) {
        break missingId;
      }

      id = R.id.btn_single_dialog;
      TextView btnSingleDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnSingleDialog == null) {
        break missingId;
      }

      id = R.id.card_default;
      AppV2CardView cardDefault = ViewBindings.findChildViewById(rootView, id);
      if (cardDefault == null) {
        break missingId;
      }

      id = R.id.card_selected;
      AppV2CardView cardSelected = ViewBindings.findChildViewById(rootView, id);
      if (cardSelected == null) {
        break missingId;
      }

      id = R.id.segment_switch;
      AppV2SegmentSwitchView segmentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (segmentSwitch == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ScrollView. Any other root type throws
      // ClassCastException here, after all fifteen lookups have succeeded.
      return new ActivityAppV2CommonDemoBinding((ScrollView) rootView, btnBottomSheet,
          btnContextMenu, btnDoubleDialog, btnLoadingConnecting, btnLoadingDismiss,
          btnLoadingEngineError, btnLoadingError, btnLoadingSuccess, btnLoadingWarning, btnLongToast,
          btnShortToast, btnSingleDialog, cardDefault, cardSelected, segmentSwitch);
    }
    // Converts the numeric id into its full resource name (package:type/entry), so the message
    // names the missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned: bind either returns a binding with every view
    // set or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
