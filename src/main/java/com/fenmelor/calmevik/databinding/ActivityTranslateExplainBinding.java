/*
 * Declares the four view fields of the activity_translate_explain layout and the static factories
 * that inflate the layout or attach to an existing view. The layout has no bindable variables.
 * Every inflate and bind overload resolves to R.layout.activity_translate_explain and falls back
 * to DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.lihang.ShadowLayout;

public abstract class ActivityTranslateExplainBinding extends ViewDataBinding {

  public final ImageView ivBack;

  public final ShadowLayout slSave;

  public final TextView tvGo;

  public final TextView tvTitle;

  /**
   * The views are handed in once by a subclass after the layout has been walked. _localFieldCount
   * tells the base class how many observer slots to reserve.
   */
  protected ActivityTranslateExplainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ShadowLayout slSave, TextView tvGo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.slSave = slSave;
    this.tvGo = tvGo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityTranslateExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through, so the view is added to root only when root is non-null and
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranslateExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTranslateExplainBinding>inflateInternal(inflater, R.layout.activity_translate_explain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTranslateExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranslateExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and never attaches, so the caller receives a detached view.
    return ViewDataBinding.<ActivityTranslateExplainBinding>inflateInternal(inflater, R.layout.activity_translate_explain, null, false, component);
  }

  public static ActivityTranslateExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTranslateExplainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of an inflated activity_translate_explain
    // layout.
    return (ActivityTranslateExplainBinding)bind(component, view, R.layout.activity_translate_explain);
  }
}
