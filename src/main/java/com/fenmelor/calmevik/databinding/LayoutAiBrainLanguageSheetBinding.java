package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;

/**
 * Abstract data-binding holder for layout_ai_brain_language_sheet. Its only exposed view is the
 * RecyclerView of languages, set once in the constructor.
 */
public abstract class LayoutAiBrainLanguageSheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLanguageList;

  protected LayoutAiBrainLanguageSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvLanguageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLanguageList = rvLanguageList;
  }

  @NonNull
  public static LayoutAiBrainLanguageSheetBinding inflate(@NonNull LayoutInflater inflater,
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
  public static LayoutAiBrainLanguageSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id passed here decides the binding that comes back; root may be null.
    return ViewDataBinding.<LayoutAiBrainLanguageSheetBinding>inflateInternal(inflater, R.layout.layout_ai_brain_language_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAiBrainLanguageSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout params from the XML are not resolved against any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * android.databinding library to support backwards compatible APIs.
   */
  @NonNull
  @Deprecated
  public static LayoutAiBrainLanguageSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAiBrainLanguageSheetBinding>inflateInternal(inflater, R.layout.layout_ai_brain_language_sheet, null, false, component);
  }

  public static LayoutAiBrainLanguageSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * android.databinding library to support backwards compatible APIs.
   */
  @Deprecated
  public static LayoutAiBrainLanguageSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated layout_ai_brain_language_sheet; the layout id selects
    // the binding class.
    return (LayoutAiBrainLanguageSheetBinding)bind(component, view, R.layout.layout_ai_brain_language_sheet);
  }
}
