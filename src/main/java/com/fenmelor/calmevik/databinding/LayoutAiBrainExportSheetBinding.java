package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

/**
 * Abstract data-binding holder for layout_ai_brain_export_sheet. It exposes the PDF and Word
 * export rows and the dialog title, all set once in the constructor.
 */
public abstract class LayoutAiBrainExportSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutExportPdf;

  @NonNull
  public final LinearLayout layoutExportWord;

  @NonNull
  public final TextView tvExportDialogTitle;

  protected LayoutAiBrainExportSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutExportPdf, LinearLayout layoutExportWord,
      TextView tvExportDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutExportPdf = layoutExportPdf;
    this.layoutExportWord = layoutExportWord;
    this.tvExportDialogTitle = tvExportDialogTitle;
  }

  @NonNull
  public static LayoutAiBrainExportSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which may be null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * android.databinding library to support backwards compatible APIs.
   */
  @NonNull
  @Deprecated
  public static LayoutAiBrainExportSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id passed here decides the binding that comes back; root may be null.
    return ViewDataBinding.<LayoutAiBrainExportSheetBinding>inflateInternal(inflater, R.layout.layout_ai_brain_export_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAiBrainExportSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * android.databinding library to support backwards compatible APIs.
   */
  @NonNull
  @Deprecated
  public static LayoutAiBrainExportSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAiBrainExportSheetBinding>inflateInternal(inflater, R.layout.layout_ai_brain_export_sheet, null, false, component);
  }

  public static LayoutAiBrainExportSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * android.databinding library to support backwards compatible APIs.
   */
  @Deprecated
  public static LayoutAiBrainExportSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated layout_ai_brain_export_sheet. The layout id selects the
    // binding, and the result is cast to this type.
    return (LayoutAiBrainExportSheetBinding)bind(component, view, R.layout.layout_ai_brain_export_sheet);
  }
}
