/*
 * Binds the sleep report generating dialog. Its FrameLayout root doubles as the dialog panel and
 * holds an inner LinearLayout and a SleepReportProgressView. bind needs only two lookups, because
 * flDialogPanel is taken from the root itself. The same object is then stored as both rootView and
 * flDialogPanel.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.dialog.SleepReportProgressView;

public final class DialogSleepReportGeneratingBinding implements ViewBinding {
  /**
   * Same object as flDialogPanel, so getRoot and that field return one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDialogPanel;

  @NonNull
  public final LinearLayout llPanel;

  /**
   * The progress view is required; if it is absent, bind throws.
   */
  @NonNull
  public final SleepReportProgressView progressReport;

  private DialogSleepReportGeneratingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDialogPanel, @NonNull LinearLayout llPanel,
      @NonNull SleepReportProgressView progressReport) {
    this.rootView = rootView;
    this.flDialogPanel = flDialogPanel;
    this.llPanel = llPanel;
    this.progressReport = progressReport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepReportGeneratingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepReportGeneratingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still gives the root parent layout params. Attaching, when asked,
    // goes through addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_sleep_report_generating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepReportGeneratingBinding bind(@NonNull View rootView) {
    int id;
    // Inside the block the root cast comes first, so a root of the wrong type fails with
    // ClassCastException before any id is looked up.
    missingId: {
      // The dialog panel is the root view itself.
      FrameLayout flDialogPanel = (FrameLayout) rootView;

      id = R.id.ll_panel;
      LinearLayout llPanel = ViewBindings.findChildViewById(rootView, id);
      if (llPanel == null) {
        break missingId;
      }

      // Checked after ll_panel, so if both are missing the error names ll_panel.
      id = R.id.progress_report;
      SleepReportProgressView progressReport = ViewBindings.findChildViewById(rootView, id);
      if (progressReport == null) {
        break missingId;
      }

      return new DialogSleepReportGeneratingBinding((FrameLayout) rootView, flDialogPanel, llPanel,
          progressReport);
    }
    // id was set by the last lookup that ran, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
