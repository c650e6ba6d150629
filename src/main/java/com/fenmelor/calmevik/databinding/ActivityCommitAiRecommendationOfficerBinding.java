/*
 * Declares the data binding for the activity_commit_ai_recommendation_officer layout. It holds
 * five view references and one bindable click-listener variable. Writing that variable is left to
 * a subclass, and the Impl class in this package is one such subclass. The static inflate and bind
 * methods pass this layout's id to ViewDataBinding. The overloads that are not deprecated supply
 * DataBindingUtil's default component.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ActivityCommitAiRecommendationOfficerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCommit;

  @NonNull
  public final AppCompatEditText etInputCode;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount tells the base class how many observable fields it should track; the Impl
   * subclass passes 0.
   */
  protected ActivityCommitAiRecommendationOfficerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCommit, AppCompatEditText etInputCode,
      FrameLayout flToolbar, AppCompatImageView ivBack, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.etInputCode = etInputCode;
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the listener, mark it dirty, and schedule a rebind; the view only picks
   * it up on the next binding pass.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityCommitAiRecommendationOfficerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommitAiRecommendationOfficerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ActivityCommitAiRecommendationOfficerBinding>inflateInternal(inflater, R.layout.activity_commit_ai_recommendation_officer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommitAiRecommendationOfficerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommitAiRecommendationOfficerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The same as the four-argument form, with the parent fixed to null and attachment fixed to
    // false.
    return ViewDataBinding.<ActivityCommitAiRecommendationOfficerBinding>inflateInternal(inflater, R.layout.activity_commit_ai_recommendation_officer, null, false, component);
  }

  public static ActivityCommitAiRecommendationOfficerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommitAiRecommendationOfficerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast is needed to narrow it to this type.
    return (ActivityCommitAiRecommendationOfficerBinding)bind(component, view, R.layout.activity_commit_ai_recommendation_officer);
  }
}
