/*
 * Gives typed access to the views of the app_v2_bottom_sheet_dialog layout: a FrameLayout root, a
 * ShapeBlurView, a scrim view, a drag handle, a sheet panel, a content container, and title and
 * message texts. inflate hands the layout's root to bind. bind resolves each required child by id
 * in a fixed order and throws, naming the first one it cannot find. A returned binding holds only
 * non-null views.
 */
package com.calmevik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.common.R;

import net.center.blurview.ShapeBlurView;

/**
 * V2 底部抽屉弹窗布局（Dialog 模式）。
 *
 * <p>包含遮罩层、模糊层、拖拽把手、内容容器以及标题与正文区域。</p>
 */
public final class AppV2BottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeBlurView blurView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final FrameLayout flSheetContent;

  @NonNull
  public final FrameLayout flSheetPanel;

  @NonNull
  public final TextView tvSheetMessage;

  @NonNull
  public final TextView tvSheetTitle;

  @NonNull
  public final View vDragHandle;

  @NonNull
  public final View vScrim;

  private AppV2BottomSheetDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeBlurView blurView, @NonNull FrameLayout flRoot,
      @NonNull FrameLayout flSheetContent, @NonNull FrameLayout flSheetPanel,
      @NonNull TextView tvSheetMessage, @NonNull TextView tvSheetTitle, @NonNull View vDragHandle,
      @NonNull View vScrim) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.flRoot = flRoot;
    this.flSheetContent = flSheetContent;
    this.flSheetPanel = flSheetPanel;
    this.tvSheetMessage = tvSheetMessage;
    this.tvSheetTitle = tvSheetTitle;
    this.vDragHandle = vDragHandle;
    this.vScrim = vScrim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppV2BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppV2BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent, so bind searches
    // the right tree. Attaching, when asked, happens on the next lines and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.app_v2_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppV2BottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // blurView is checked before the root is cast. A root missing blurView therefore reports
      // that id even if the root is not a FrameLayout.
      id = R.id.blurView;
      ShapeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout flRoot = (FrameLayout) rootView;
      id = R.id.fl_sheet_content;
      FrameLayout flSheetContent = ViewBindings.findChildViewById(rootView, id);
      if (flSheetContent == null) {
        break missingId;
      }

      id = R.id.fl_sheet_panel;
      FrameLayout flSheetPanel = ViewBindings.findChildViewById(rootView, id);
      if (flSheetPanel == null) {
        break missingId;
      }

      id = R.id.tv_sheet_message;
      TextView tvSheetMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetMessage == null) {
        break missingId;
      }

      id = R.id.tv_sheet_title;
      TextView tvSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetTitle == null) {
        break missingId;
      }

      id = R.id.v_drag_handle;
      View vDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (vDragHandle == null) {
        break missingId;
      }

      id = R.id.v_scrim;
      View vScrim = ViewBindings.findChildViewById(rootView, id);
      if (vScrim == null) {
        break missingId;
      }

      return new AppV2BottomSheetDialogBinding((FrameLayout) rootView, blurView, flRoot,
          flSheetContent, flSheetPanel, tvSheetMessage, tvSheetTitle, vDragHandle, vScrim);
    }
    // id still holds the lookup that failed. For example, a missing v_scrim yields a message
    // ending in its resource name, id/v_scrim.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
