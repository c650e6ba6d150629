/*
 * Declares the binding for the newer search-earphone layout. It has the same nine views, the same
 * two bindable values and the same accessors as the binding for the first search layout, tied to
 * its own layout id. The overloads without a component pass the library's default component. Every
 * overload ends in inflateInternal or ViewDataBinding.bind with activity_search_earphone_new, and
 * the result is cast to this type. A subclass supplies the setters, and the getters read the
 * fields those setters write.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.baidu.mapapi.map.MapView;
import com.calmevik.common.base.OnClickEvent;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.search.SearchEarphoneActViewModel;

/**
 * Data binding for R.layout.activity_search_earphone_new, with the views its users reach.
 */
public abstract class ActivitySearchEarphoneNewBinding extends ViewDataBinding {
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView ivPlay;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ConstraintLayout clPlay;

  /**
   * Click handler last given to setOnClick; null until then.
   */
  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * View model last given to setVm; null until then.
   */
  @Bindable
  protected SearchEarphoneActViewModel mVm;

  /**
   * The views arrive found and cast in slot order; _localFieldCount is the number of observed
   * fields passed to the base class.
   */
  protected ActivitySearchEarphoneNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView,
      TextView tvTitle,
      TextView tvTime,
      TextView tvDistance,
      TextView ivPlay,
      TextView tvPlay,
      TextView tvStatus,
      ImageView ivCheck,
      ConstraintLayout clPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.tvDistance = tvDistance;
    this.ivPlay = ivPlay;
    this.tvPlay = tvPlay;
    this.tvStatus = tvStatus;
    this.ivCheck = ivCheck;
    this.clPlay = clPlay;
  }

  /**
   * A subclass supplies the setter, and getOnClick returns what it stored.
   */
  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  /**
   * Same arrangement for the view model, which getVm reads back.
   */
  public abstract void setVm(@Nullable SearchEarphoneActViewModel vm);

  @Nullable
  public SearchEarphoneActViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySearchEarphoneNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component to the three-argument call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchEarphoneNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Only the layout id differs from the first search binding's method, and it decides which
    // concrete binding is built.
    return ViewDataBinding.<ActivitySearchEarphoneNewBinding>inflateInternal(inflater, R.layout.activity_search_earphone_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchEarphoneNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchEarphoneNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the returned root has no parent layout parameters.
    return ViewDataBinding.<ActivitySearchEarphoneNewBinding>inflateInternal(inflater, R.layout.activity_search_earphone_new, null, false, component);
  }

  public static ActivitySearchEarphoneNewBinding bind(@NonNull View view) {
    // Uses the default component for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySearchEarphoneNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view of this layout without inflating anything.
    return (ActivitySearchEarphoneNewBinding)bind(component, view, R.layout.activity_search_earphone_new);
  }
}
