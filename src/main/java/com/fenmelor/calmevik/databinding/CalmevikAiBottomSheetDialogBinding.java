/*
 * Binds the calmevik_ai_bottom_sheet_dialog layout to typed fields: its root plus four required
 * children. Inflation builds the view tree and hands its root to bind. bind looks up each child by
 * id in a fixed order and either returns a binding or throws, naming the first id it could not
 * find. The root must be a FrameLayout, and it is exposed both through getRoot and as flRoot.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

import net.center.blurview.ShapeBlurView;

public final class CalmevikAiBottomSheetDialogBinding implements ViewBinding {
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
  public final View vScrim;

  private CalmevikAiBottomSheetDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeBlurView blurView, @NonNull FrameLayout flRoot,
      @NonNull FrameLayout flSheetContent, @NonNull FrameLayout flSheetPanel,
      @NonNull View vScrim) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.flRoot = flRoot;
    this.flSheetContent = flSheetContent;
    this.flSheetPanel = flSheetPanel;
    this.vScrim = vScrim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalmevikAiBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalmevikAiBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root; attachToRoot stays false
    // so inflate returns this layout's own root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.calmevik_ai_bottom_sheet_dialog, parent, false);
    // attachToParent true requires a non-null parent, since the root is added to it by hand here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalmevikAiBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.blurView;
      ShapeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      // flRoot is the root itself, taken by cast rather than looked up, so flRoot and getRoot()
      // return the same view.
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

      id = R.id.v_scrim;
      View vScrim = ViewBindings.findChildViewById(rootView, id);
      if (vScrim == null) {
        break missingId;
      }

      return new CalmevikAiBottomSheetDialogBinding((FrameLayout) rootView, blurView, flRoot,
          flSheetContent, flSheetPanel, vScrim);
    }
    // Reached only through a break, so id holds the lookup that failed and the later lookups never
    // ran; if fl_sheet_panel is absent, for example, blurView and fl_sheet_content were found,
    // v_scrim was never checked, and the message ends with fl_sheet_panel's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
