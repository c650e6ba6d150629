/*
 * Holds the single text view of the item_calling_recorder layout. It builds that view either by
 * inflating the layout or by binding to a view that already shows it, and the overloads without a
 * component fill in DataBindingUtil's default before delegating to ViewDataBinding.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ItemCallingRecorderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvShowContext;

  /**
   * tvShowContext arrives already found by the concrete subclass and is stored once.
   * _localFieldCount passes through to ViewDataBinding unchanged.
   */
  protected ItemCallingRecorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvShowContext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvShowContext = tvShowContext;
  }

  @NonNull
  public static ItemCallingRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCallingRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag are forwarded as given. With attachToRoot true, the new row is
    // already added to root on return.
    return ViewDataBinding.<ItemCallingRecorderBinding>inflateInternal(inflater, R.layout.item_calling_recorder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCallingRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCallingRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemCallingRecorderBinding>inflateInternal(inflater, R.layout.item_calling_recorder, null, false, component);
  }

  public static ItemCallingRecorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCallingRecorderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding check that the view came from item_calling_recorder
    // before the result is cast to this type.
    return (ItemCallingRecorderBinding)bind(component, view, R.layout.item_calling_recorder);
  }
}
