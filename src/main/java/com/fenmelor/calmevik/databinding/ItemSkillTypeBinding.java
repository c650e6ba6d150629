/*
 * Gives typed access to the item_skill_type layout through the data binding library, with its one
 * text view exposed as tvSkillName. The class is abstract, so the static inflate and bind methods
 * get their instance from ViewDataBinding, which builds the concrete binding for this layout id.
 * Each overload without a component argument passes DataBindingUtil's default component on to the
 * overload that takes one.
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

public abstract class ItemSkillTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSkillName;

  protected ItemSkillTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSkillName) {
    // Java requires super to run first. The component, root view and local field count go to
    // ViewDataBinding before the text view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSkillName = tvSkillName;
  }

  @NonNull
  public static ItemSkillTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's root and attachToRoot go through unchanged, so whether the view joins root is
    // decided inside the library call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSkillTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this inflation to item_skill_type. The explicit type argument makes
    // inflateInternal return this binding type without a cast at the call site.
    return ViewDataBinding.<ItemSkillTypeBinding>inflateInternal(inflater, R.layout.item_skill_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSkillTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSkillTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is created detached and without parent layout
    // parameters. The caller must add getRoot() to a container itself.
    return ViewDataBinding.<ItemSkillTypeBinding>inflateInternal(inflater, R.layout.item_skill_type, null, false, component);
  }

  public static ItemSkillTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSkillTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_skill_type, because the library
    // looks up the binding by that layout id.
    return (ItemSkillTypeBinding)bind(component, view, R.layout.item_skill_type);
  }
}
