/*
 * Declares typed fields for the views of layout_ai_brain_start_analyze_sheet: three LinearLayouts,
 * two value texts each with an image view, the template name and description, a more-template text
 * and a start text. The class is abstract; its inflate and bind methods hand the layout id to the
 * data binding library, which builds the concrete subclass and fills these fields through the
 * protected constructor. The three-argument and one-argument inflate calls each supply the
 * library's default component and end up in the deprecated overloads.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class LayoutAiBrainStartAnalyzeSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutAudioLanguage;

  @NonNull
  public final LinearLayout layoutSummaryLanguage;

  @NonNull
  public final LinearLayout layoutTemplate;

  @NonNull
  public final TextView tvAudioLanguageValue;

  @NonNull
  public final AppCompatImageView tvAudioLanguageValueRight;

  @NonNull
  public final TextView tvMoreTemplate;

  @NonNull
  public final TextView tvStartAiAnalyze;

  @NonNull
  public final TextView tvSummaryLanguageValue;

  @NonNull
  public final AppCompatImageView tvSummaryLanguageValueRight;

  @NonNull
  public final TextView tvTemplateDesc;

  @NonNull
  public final TextView tvTemplateName;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass in
   * this package passes 0, and the view arguments arrive already resolved from the inflated tree.
   */
  protected LayoutAiBrainStartAnalyzeSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutAudioLanguage, LinearLayout layoutSummaryLanguage,
      LinearLayout layoutTemplate, TextView tvAudioLanguageValue,
      AppCompatImageView tvAudioLanguageValueRight, TextView tvMoreTemplate,
      TextView tvStartAiAnalyze, TextView tvSummaryLanguageValue,
      AppCompatImageView tvSummaryLanguageValueRight, TextView tvTemplateDesc,
      TextView tvTemplateName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAudioLanguage = layoutAudioLanguage;
    this.layoutSummaryLanguage = layoutSummaryLanguage;
    this.layoutTemplate = layoutTemplate;
    this.tvAudioLanguageValue = tvAudioLanguageValue;
    this.tvAudioLanguageValueRight = tvAudioLanguageValueRight;
    this.tvMoreTemplate = tvMoreTemplate;
    this.tvStartAiAnalyze = tvStartAiAnalyze;
    this.tvSummaryLanguageValue = tvSummaryLanguageValue;
    this.tvSummaryLanguageValueRight = tvSummaryLanguageValueRight;
    this.tvTemplateDesc = tvTemplateDesc;
    this.tvTemplateName = tvTemplateName;
  }

  @NonNull
  public static LayoutAiBrainStartAnalyzeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * android.databinding library to support backwards compatible APIs.
   */
  @NonNull
  @Deprecated
  public static LayoutAiBrainStartAnalyzeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into the given parent, honoring attachToRoot, and asks
    // the library to create the binding for this layout id; the component may be null.
    return ViewDataBinding.<LayoutAiBrainStartAnalyzeSheetBinding>inflateInternal(inflater, R.layout.layout_ai_brain_start_analyze_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAiBrainStartAnalyzeSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * android.databinding library to support backwards compatible APIs.
   */
  @NonNull
  @Deprecated
  public static LayoutAiBrainStartAnalyzeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and no attachment, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<LayoutAiBrainStartAnalyzeSheetBinding>inflateInternal(inflater, R.layout.layout_ai_brain_start_analyze_sheet, null, false, component);
  }

  /**
   * Uses the component set through DataBindingUtil, which is null when none was set.
   */
  public static LayoutAiBrainStartAnalyzeSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * android.databinding library to support backwards compatible APIs.
   */
  @Deprecated
  public static LayoutAiBrainStartAnalyzeSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class bind looks up the binding for this view and this layout id; the cast relies
    // on that lookup producing this type for layout_ai_brain_start_analyze_sheet.
    return (LayoutAiBrainStartAnalyzeSheetBinding)bind(component, view, R.layout.layout_ai_brain_start_analyze_sheet);
  }
}
