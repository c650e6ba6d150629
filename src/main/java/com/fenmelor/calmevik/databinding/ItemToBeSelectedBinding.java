/*
 * Declares the data-binding surface of the to-be-selected item: one CheckBox and one bindable data
 * variable. The factories forward the item_to_be_selected layout id to ViewDataBinding, which
 * inflates or binds the view and creates the concrete binding. setData is left abstract so the
 * concrete binding decides how storing the value affects rebinding.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.recorder.GetCallRecordTodoListResult;

public abstract class ItemToBeSelectedBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  /**
   * Holds the last value passed to setData; null until one is set, and may be set back to null.
   */
  @Bindable
  protected GetCallRecordTodoListResult.DataDTO mData;

  /**
   * The checkbox is passed in from the subclass's mapped view array; _localFieldCount is the
   * number of observable fields tracked.
   */
  protected ItemToBeSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }

  /**
   * Returns the stored value as is, with no copy.
   */
  public GetCallRecordTodoListResult.DataDTO getData() {
    return mData;
  }

  public abstract void setData(@Nullable GetCallRecordTodoListResult.DataDTO data);

  @NonNull
  public static ItemToBeSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is used, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemToBeSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one call. A true attachToRoot requires a
    // non-null root.
    return ViewDataBinding.<ItemToBeSelectedBinding>inflateInternal(inflater, R.layout.item_to_be_selected, root, attachToRoot, component);
  }

  @NonNull
  public static ItemToBeSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemToBeSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root is not attached and has no parent-derived layout params yet.
    return ViewDataBinding.<ItemToBeSelectedBinding>inflateInternal(inflater, R.layout.item_to_be_selected, null, false, component);
  }

  public static ItemToBeSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemToBeSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's general result to this type; the view should be the root of
    // item_to_be_selected.
    return (ItemToBeSelectedBinding)bind(component, view, R.layout.item_to_be_selected);
  }
}
