/*
 * Exposes the views of the table-top layout, a default-mode header with an icon, a wave view and a
 * label, through the data binding library. Each inflate and bind overload forwards the
 * item_table_top layout id to ViewDataBinding, which creates the concrete binding. The overloads
 * without a component use DataBindingUtil's default component. No bindable variables are declared.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.AudioWaveView;

public abstract class ItemTableTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDefIcon;

  @NonNull
  public final AudioWaveView ivDefTop;

  @NonNull
  public final ConstraintLayout layoutDef;

  @NonNull
  public final TextView tvDefMode;

  /**
   * The subclass supplies the views it mapped from the inflated layout, with 0 as the observable
   * field count.
   */
  protected ItemTableTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDefIcon, AudioWaveView ivDefTop, ConstraintLayout layoutDef, TextView tvDefMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDefIcon = ivDefIcon;
    this.ivDefTop = ivDefTop;
    this.layoutDef = layoutDef;
    this.tvDefMode = tvDefMode;
  }

  @NonNull
  public static ItemTableTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTableTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_table_top and binds it in one step. When attachToRoot is true,
    // root must be a non-null parent.
    return ViewDataBinding.<ItemTableTopBinding>inflateInternal(inflater, R.layout.item_table_top, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTableTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTableTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view somewhere to show
    // it.
    return ViewDataBinding.<ItemTableTopBinding>inflateInternal(inflater, R.layout.item_table_top, null, false, component);
  }

  public static ItemTableTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTableTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general return type to this binding; the view passed in
    // should be the root of item_table_top.
    return (ItemTableTopBinding)bind(component, view, R.layout.item_table_top);
  }
}
