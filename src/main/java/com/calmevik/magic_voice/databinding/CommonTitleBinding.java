/*
 * Provides the abstract data-binding holder for the common_title layout. It exposes the four
 * title-bar views as final fields, plus two bindable variables, a title string and a click
 * listener, whose setters a concrete subclass implements. Callers get an instance through the
 * static inflate or bind factories, each of which funnels into ViewDataBinding with
 * R.layout.common_title. They then assign title and onClick so the subclass can push them into the
 * views on its next rebind.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.magic_voice.R;

public abstract class CommonTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Backing field read by getTitle; only the subclass setter writes it, so it stays null until
   * setTitle is called.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected View.OnClickListener mOnClick;

  protected CommonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton ivBack, AppCompatImageView ivRight, ConstraintLayout titleBar,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the value and schedules a rebind rather than touching tvTitle directly, so
   * the text changes only when that rebind runs.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default binding component, so callers without a custom component can skip
    // that argument.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CommonTitleBinding>inflateInternal(inflater, R.layout.common_title, parent, attachToParent, component);
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false yields a detached root that the caller must add to a
    // hierarchy itself.
    return ViewDataBinding.<CommonTitleBinding>inflateInternal(inflater, R.layout.common_title, null, false, component);
  }

  @NonNull
  public static CommonTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static CommonTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The library lookup is keyed by R.layout.common_title and returns the base type, so the
    // result is narrowed with a cast.
    return (CommonTitleBinding)bind(component, view, R.layout.common_title);
  }
}
