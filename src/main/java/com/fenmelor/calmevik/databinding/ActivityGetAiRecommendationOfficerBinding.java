/*
 * Declares the data-binding surface for activity_get_ai_recommendation_officer: four views and one
 * bindable OnClickLongTimeEvent that the generated subclass attaches to the button and the back
 * image. The static inflate and bind overloads all end in ViewDataBinding helpers keyed on that
 * layout ID. They use the default DataBindingComponent unless one is passed.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.calmevik.common.base.OnClickLongTimeEvent;

public abstract class ActivityGetAiRecommendationOfficerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Holds the handler last given to setOnClick; the getter returns it without side effects.
   */
  @Bindable
  protected OnClickLongTimeEvent mOnClick;

  protected ActivityGetAiRecommendationOfficerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnNext, FrameLayout flToolbar,
      AppCompatImageView ivBack, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the handler, flags it dirty and schedules a rebind, so listeners are
   * attached on the next binding pass, not immediately.
   */
  public abstract void setOnClick(@Nullable OnClickLongTimeEvent onClick);

  @Nullable
  public OnClickLongTimeEvent getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityGetAiRecommendationOfficerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetAiRecommendationOfficerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the binding class registered for this layout, and with attachToRoot
    // true it adds the inflated tree to root.
    return ViewDataBinding.<ActivityGetAiRecommendationOfficerBinding>inflateInternal(inflater, R.layout.activity_get_ai_recommendation_officer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetAiRecommendationOfficerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetAiRecommendationOfficerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root stays detached.
    return ViewDataBinding.<ActivityGetAiRecommendationOfficerBinding>inflateInternal(inflater, R.layout.activity_get_ai_recommendation_officer, null, false, component);
  }

  public static ActivityGetAiRecommendationOfficerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetAiRecommendationOfficerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; bind resolves the binding for the layout ID and the
    // result is cast here.
    return (ActivityGetAiRecommendationOfficerBinding)bind(component, view, R.layout.activity_get_ai_recommendation_officer);
  }
}
