/*
 * Declares the binding type for the AI more-function layout. It exposes a back icon, a
 * RecyclerView and a title TextView as final public fields and has no bindable variables. The
 * constructor passes the root, component and observable count to ViewDataBinding and keeps the
 * three views supplied by the subclass. The inflate and bind overloads without a component use
 * DataBindingUtil's default component and end in inflateInternal or bind with
 * R.layout.fragment_ai_more_function.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;

public abstract class FragmentAiMoreFunctionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvMoreFunction;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already located in the inflated tree, and _localFieldCount sizes the listener
   * slots.
   */
  protected FragmentAiMoreFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, RecyclerView rvMoreFunction, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvMoreFunction = rvMoreFunction;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentAiMoreFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use the <code>DataBindingUtil</code> class to
   * retrieve the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentAiMoreFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentAiMoreFunctionBinding>inflateInternal(inflater, R.layout.fragment_ai_more_function, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAiMoreFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAiMoreFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view detached.
    return ViewDataBinding.<FragmentAiMoreFunctionBinding>inflateInternal(inflater, R.layout.fragment_ai_more_function, null, false, component);
  }

  @NonNull
  public static FragmentAiMoreFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAiMoreFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_ai_more_function layout.
    return (FragmentAiMoreFunctionBinding)bind(component, view, R.layout.fragment_ai_more_function);
  }
}
