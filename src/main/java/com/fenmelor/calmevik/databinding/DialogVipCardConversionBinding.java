/*
 * Declares the binding type for the dialog_vip_card_conversion layout: a code entry field, two
 * image views and a button, stored in final fields by the protected constructor. It declares no
 * bindable variable, so callers reach the views directly and attach their own listeners. The
 * inflate and bind factories pass this layout's resource id to ViewDataBinding, and the shorter
 * overloads fill in DataBindingUtil's default component.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.calmevik.R;

/**
 * Data binding for R.layout.dialog_vip_card_conversion, with the views its users reach.
 */
public abstract class DialogVipCardConversionBinding extends ViewDataBinding {
  /**
   * The binding never writes to this field, so its text is only what the user or caller puts
   * there.
   */
  @NonNull
  public final EditText etCode;

  /**
   * No listener comes from the binding; the caller has to set one for the close icon to react.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * The button also has no listener from the binding.
   */
  @NonNull
  public final Button btnOpen;

  @NonNull
  public final ImageView ivQrScan;

  /**
   * The arguments arrive in slot order 1 to 4 from the subclass. ivClose and ivQrScan share a
   * type, so swapping them would not be caught at compile time.
   */
  protected DialogVipCardConversionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode,
      ImageView ivClose,
      Button btnOpen,
      ImageView ivQrScan) {
    // The subclass passes a local field count of 0, as nothing observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.ivClose = ivClose;
    this.btnOpen = btnOpen;
    this.ivQrScan = ivQrScan;
  }

  @NonNull
  public static DialogVipCardConversionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogVipCardConversionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters for the
    // inflated view.
    return ViewDataBinding.<DialogVipCardConversionBinding>inflateInternal(inflater, R.layout.dialog_vip_card_conversion, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVipCardConversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogVipCardConversionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<DialogVipCardConversionBinding>inflateInternal(inflater, R.layout.dialog_vip_card_conversion, null, false, component);
  }

  public static DialogVipCardConversionBinding bind(@NonNull View view) {
    // Uses the default component so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogVipCardConversionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_vip_card_conversion.
    return (DialogVipCardConversionBinding)bind(component, view, R.layout.dialog_vip_card_conversion);
  }
}
