/*
 * Gives typed access to the dialog_device_eq_set layout, exposing twelve TextView fields and one
 * bindable click handler. The fields fall into two groups of six, one named with a layout prefix
 * and one with tv, and both groups cover the same six suffixes. Instances come from the inflate
 * overloads for a new tree or from bind for a view that already holds the layout. Overloads
 * without a component delegate with DataBindingUtil's default component. A concrete subclass
 * passes the views to the protected constructor and implements setOnClick, and getOnClick returns
 * the stored handler.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calmevik.common.base.OnClickEvent;
import com.fenmelor.calmevik.R;

/**
 * Data binding for R.layout.dialog_device_eq_set, with the views its users reach.
 */
public abstract class DialogDeviceEqSetBinding extends ViewDataBinding {
  /**
   * The layout-prefixed fields are all typed as TextView. Code that treats them as containers
   * would need the type changed here and in the constructor.
   */
  @NonNull
  public final TextView layoutSsqvp;

  @NonNull
  public final TextView layoutRock;

  @NonNull
  public final TextView layoutPop;

  @NonNull
  public final TextView layoutClassical;

  @NonNull
  public final TextView layoutLyric;

  @NonNull
  public final TextView layoutSoft;

  /**
   * The tv-prefixed fields mirror the six layout-prefixed ones, suffix for suffix.
   */
  @NonNull
  public final TextView tvSsqvp;

  @NonNull
  public final TextView tvRock;

  @NonNull
  public final TextView tvPop;

  @NonNull
  public final TextView tvClassical;

  @NonNull
  public final TextView tvLyric;

  @NonNull
  public final TextView tvSoft;

  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * The subclass must pass the twelve views in exactly this parameter order. Swapping two
   * arguments of the same type would compile but bind the wrong views.
   */
  protected DialogDeviceEqSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView layoutSsqvp,
      TextView layoutRock,
      TextView layoutPop,
      TextView layoutClassical,
      TextView layoutLyric,
      TextView layoutSoft,
      TextView tvSsqvp,
      TextView tvRock,
      TextView tvPop,
      TextView tvClassical,
      TextView tvLyric,
      TextView tvSoft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSsqvp = layoutSsqvp;
    this.layoutRock = layoutRock;
    this.layoutPop = layoutPop;
    this.layoutClassical = layoutClassical;
    this.layoutLyric = layoutLyric;
    this.layoutSoft = layoutSoft;
    this.tvSsqvp = tvSsqvp;
    this.tvRock = tvRock;
    this.tvPop = tvPop;
    this.tvClassical = tvClassical;
    this.tvLyric = tvLyric;
    this.tvSoft = tvSoft;
  }

  /**
   * Implemented by the subclass, which stores the handler and schedules a rebind.
   */
  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogDeviceEqSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which may be null if none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogDeviceEqSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root. A null root means no parent layout
    // params are applied.
    return ViewDataBinding.<DialogDeviceEqSetBinding>inflateInternal(inflater, R.layout.dialog_device_eq_set, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeviceEqSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogDeviceEqSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates a detached tree that the caller must add to a window or parent.
    return ViewDataBinding.<DialogDeviceEqSetBinding>inflateInternal(inflater, R.layout.dialog_device_eq_set, null, false, component);
  }

  public static DialogDeviceEqSetBinding bind(@NonNull View view) {
    // Wraps an existing view by using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogDeviceEqSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view carries this layout id, so that the library creates the
    // matching binding.
    return (DialogDeviceEqSetBinding)bind(component, view, R.layout.dialog_device_eq_set);
  }
}
