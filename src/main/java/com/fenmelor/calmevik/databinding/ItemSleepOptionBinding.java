/*
 * Gives typed access to the item_sleep_option layout through the data binding library, whose one
 * exposed view is the tvContent text. Because the class is abstract, each static inflate or bind
 * call asks ViewDataBinding to create the concrete binding for this layout id. The shorter
 * overloads supply DataBindingUtil's default component and delegate to the deprecated ones that
 * take the component as an Object.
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

public abstract class ItemSleepOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  protected ItemSleepOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    // super must come first under Java rules. ViewDataBinding receives the component, root and
    // local field count before tvContent is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemSleepOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSleepOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects item_sleep_option. Attaching to root, when asked for, happens inside
    // inflateInternal.
    return ViewDataBinding.<ItemSleepOptionBinding>inflateInternal(inflater, R.layout.item_sleep_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSleepOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the resulting view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSleepOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached and without parent layout parameters. The
    // caller adds getRoot() to its container.
    return ViewDataBinding.<ItemSleepOptionBinding>inflateInternal(inflater, R.layout.item_sleep_option, null, false, component);
  }

  public static ItemSleepOptionBinding bind(@NonNull View view) {
    // Supplies the default component so callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSleepOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from item_sleep_option, since the library picks the
    // binding from that layout id.
    return (ItemSleepOptionBinding)bind(component, view, R.layout.item_sleep_option);
  }
}
