/*
 * Declares the data-binding base type for activity_help_and_feedback, with four LinearLayout rows
 * and a TitleBar as public final fields. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Those counterparts hand
 * the layout id to ViewDataBinding, so the object returned is whichever binding the library
 * creates for that layout.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.calmevik.common.widget.TitleBar;

public abstract class ActivityHelpAndFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAiCustomer;

  @NonNull
  public final LinearLayout llConnect;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Called with the views already found. _localFieldCount tells ViewDataBinding how many
   * observable slots to reserve.
   */
  protected ActivityHelpAndFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llAiCustomer, LinearLayout llConnect,
      LinearLayout llCustomer, LinearLayout llQuestion, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAiCustomer = llAiCustomer;
    this.llConnect = llConnect;
    this.llCustomer = llCustomer;
    this.llQuestion = llQuestion;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component, which may be null if none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityHelpAndFeedbackBinding>inflateInternal(inflater, R.layout.activity_help_and_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return ViewDataBinding.<ActivityHelpAndFeedbackBinding>inflateInternal(inflater, R.layout.activity_help_and_feedback, null, false, component);
  }

  /**
   * For a view inflated elsewhere from this layout, using the default component.
   */
  public static ActivityHelpAndFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityHelpAndFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by layout id and casts the result to this type.
    return (ActivityHelpAndFeedbackBinding)bind(component, view, R.layout.activity_help_and_feedback);
  }
}
