/*
 * Declares the data-binding class for the item_skill_details_outer layout, which pairs a title
 * TextView with a nested RecyclerView. No bindable variables are declared, so instances only give
 * typed access to these two views. The inflate and bind overloads all route to
 * ViewDataBinding.inflateInternal or bind with this layout id, filling in the default component
 * when none is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;

public abstract class ItemSkillDetailsOuterBinding extends ViewDataBinding {
  /**
   * The nested list view in this item. Its adapter and items are set by the caller, not by this
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerViewInner;

  @NonNull
  public final TextView tvTitleContent;

  /**
   * Called by the implementing subclass with views it has already located. _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected ItemSkillDetailsOuterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewInner, TextView tvTitleContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewInner = recyclerViewInner;
    this.tvTitleContent = tvTitleContent;
  }

  @NonNull
  public static ItemSkillDetailsOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the caller's root and attachToRoot go through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSkillDetailsOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding object, typed by the generic
    // argument.
    return ViewDataBinding.<ItemSkillDetailsOuterBinding>inflateInternal(inflater, R.layout.item_skill_details_outer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSkillDetailsOuterBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: the view is inflated detached, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSkillDetailsOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is returned unattached and without
    // container layout params.
    return ViewDataBinding.<ItemSkillDetailsOuterBinding>inflateInternal(inflater, R.layout.item_skill_details_outer, null, false, component);
  }

  public static ItemSkillDetailsOuterBinding bind(@NonNull View view) {
    // Expects a view tree that came from item_skill_details_outer; binds it with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSkillDetailsOuterBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the inherited bind check the view before the result is cast to
    // this type.
    return (ItemSkillDetailsOuterBinding)bind(component, view, R.layout.item_skill_details_outer);
  }
}
