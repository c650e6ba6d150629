/*
 * Declares the typed view fields and static factories for the table-style item layout, which uses
 * the data binding library rather than plain view binding. Every factory passes the layout id to
 * ViewDataBinding, which inflates or binds the view and creates the concrete binding. The
 * overloads without a component fill in DataBindingUtil's default component. No bindable variables
 * are declared, so callers use only the view fields.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.AudioWaveView;
import com.calmevik.common.widget.RoundImageView;

public abstract class ItemTableStyleBinding extends ViewDataBinding {
  @NonNull
  public final View itemView;

  @NonNull
  public final AudioWaveView ivDef;

  @NonNull
  public final RoundImageView ivStyleIcon;

  @NonNull
  public final FrameLayout llStyleItem;

  @NonNull
  public final TextView tvStyleName;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The view arguments come
   * from the array the subclass maps from the inflated tree, so each field refers to a view
   * already in that tree.
   */
  protected ItemTableStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemView, AudioWaveView ivDef, RoundImageView ivStyleIcon, FrameLayout llStyleItem,
      TextView tvStyleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.ivDef = ivDef;
    this.ivStyleIcon = ivStyleIcon;
    this.llStyleItem = llStyleItem;
    this.tvStyleName = tvStyleName;
  }

  @NonNull
  public static ItemTableStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was last set with DataBindingUtil.setDefaultComponent, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTableStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; the binding's fields still
    // refer to the layout's own views.
    return ViewDataBinding.<ItemTableStyleBinding>inflateInternal(inflater, R.layout.item_table_style, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTableStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTableStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams until
    // the view is added to a parent.
    return ViewDataBinding.<ItemTableStyleBinding>inflateInternal(inflater, R.layout.item_table_style, null, false, component);
  }

  public static ItemTableStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTableStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a general binding type, so the result is cast; the view must be the
    // root of item_table_style.
    return (ItemTableStyleBinding)bind(component, view, R.layout.item_table_style);
  }
}
