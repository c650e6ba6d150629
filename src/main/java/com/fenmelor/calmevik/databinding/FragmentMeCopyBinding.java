/*
 * Holds typed references to nineteen views of the fragment_me_copy layout and offers static
 * inflate and bind entry points that return a binding for it. Every entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, each given R.layout.fragment_me_copy.
 * The data binding library then builds a concrete subclass, whose constructor hands the mapped
 * views to the protected constructor here. The overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(), so callers usually need only an inflater or an existing
 * view.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.calmevik.R;

/**
 * Data binding for R.layout.fragment_me_copy, with the views its users reach.
 */
public abstract class FragmentMeCopyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMeIntegral;

  @NonNull
  public final TextView tvMeShop;

  @NonNull
  public final TextView tvInProgressTips;

  @NonNull
  public final TextView tvUnPayTips;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvAllOrder;

  @NonNull
  public final LinearLayout llMeUnPay;

  @NonNull
  public final ProgressBar llMeInProgress;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llCancelOrder;

  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final LinearLayout llOpenRecord;

  @NonNull
  public final LinearLayout llCooperation;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final ImageView ivMeIntegral;

  @NonNull
  public final LinearLayout llMeIntegral;

  /**
   * Takes the views by position and stores each in the field of the same name, so a subclass must
   * pass them in exactly this order. Swapping two arguments of the same type still compiles but
   * wires the wrong view to a field. _localFieldCount goes to ViewDataBinding as the number of
   * observable fields the binding tracks.
   */
  protected FragmentMeCopyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMeIntegral,
      TextView tvMeShop,
      TextView tvInProgressTips,
      TextView tvUnPayTips,
      TextView ivBack,
      LinearLayout llAddress,
      TextView tvPhone,
      TextView tvAllOrder,
      LinearLayout llMeUnPay,
      ProgressBar llMeInProgress,
      LinearLayout llFinish,
      LinearLayout llCancelOrder,
      LinearLayout llWarehouse,
      LinearLayout llOpenRecord,
      LinearLayout llCooperation,
      LinearLayout llCustomer,
      LinearLayout llFeedback,
      ImageView ivMeIntegral,
      LinearLayout llMeIntegral) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMeIntegral = tvMeIntegral;
    this.tvMeShop = tvMeShop;
    this.tvInProgressTips = tvInProgressTips;
    this.tvUnPayTips = tvUnPayTips;
    this.ivBack = ivBack;
    this.llAddress = llAddress;
    this.tvPhone = tvPhone;
    this.tvAllOrder = tvAllOrder;
    this.llMeUnPay = llMeUnPay;
    this.llMeInProgress = llMeInProgress;
    this.llFinish = llFinish;
    this.llCancelOrder = llCancelOrder;
    this.llWarehouse = llWarehouse;
    this.llOpenRecord = llOpenRecord;
    this.llCooperation = llCooperation;
    this.llCustomer = llCustomer;
    this.llFeedback = llFeedback;
    this.ivMeIntegral = ivMeIntegral;
    this.llMeIntegral = llMeIntegral;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root. When it is false, a non-null
   * root only supplies layout parameters for the inflated view.
   */
  @NonNull
  public static FragmentMeCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMeCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Naming the layout id here is what lets the library pick the binding class that matches
    // fragment_me_copy.
    return ViewDataBinding.<FragmentMeCopyBinding>inflateInternal(inflater, R.layout.fragment_me_copy, root, attachToRoot, component);
  }

  /**
   * Passes no parent and no attachment, so the inflated root gets no layout parameters from a
   * container until something adds it to one.
   */
  @NonNull
  public static FragmentMeCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMeCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeCopyBinding>inflateInternal(inflater, R.layout.fragment_me_copy, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_me_copy instead of inflating a new one, using the
   * default component.
   */
  public static FragmentMeCopyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMeCopyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns the general ViewDataBinding type.
    return (FragmentMeCopyBinding)bind(component, view, R.layout.fragment_me_copy);
  }
}
