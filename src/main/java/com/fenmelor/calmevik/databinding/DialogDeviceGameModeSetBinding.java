/*
 * Declares the typed base binding for R.layout.dialog_device_game_mode_set and exposes its button
 * as btnGameModeSet. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already inflated. The
 * overloads that take no component fill in DataBindingUtil.getDefaultComponent().
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.calmevik.R;

/**
 * Data binding for R.layout.dialog_device_game_mode_set, with the views its users reach.
 */
public abstract class DialogDeviceGameModeSetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGameModeSet;

  /**
   * _localFieldCount is the number of observable fields the subclass watches.
   * DialogDeviceGameModeSetBindingImpl passes 0.
   */
  protected DialogDeviceGameModeSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGameModeSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGameModeSet = btnGameModeSet;
  }

  @NonNull
  public static DialogDeviceGameModeSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which stays null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogDeviceGameModeSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the returned binding is always for
    // dialog_device_game_mode_set, whatever parent is given.
    return ViewDataBinding.<DialogDeviceGameModeSetBinding>inflateInternal(inflater, R.layout.dialog_device_game_mode_set, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeviceGameModeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogDeviceGameModeSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<DialogDeviceGameModeSetBinding>inflateInternal(inflater, R.layout.dialog_device_game_mode_set, null, false, component);
  }

  public static DialogDeviceGameModeSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogDeviceGameModeSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast to this type. The view should therefore be the root of an
    // inflated dialog_device_game_mode_set layout.
    return (DialogDeviceGameModeSetBinding)bind(component, view, R.layout.dialog_device_game_mode_set);
  }
}
