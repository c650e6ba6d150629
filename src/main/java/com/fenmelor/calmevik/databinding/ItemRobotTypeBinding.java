/*
 * Declares the data-binding holder for item_robot_type with one text view field. Every inflate and
 * bind overload funnels into ViewDataBinding's inflateInternal or bind with
 * R.layout.item_robot_type. The short overloads supply DataBindingUtil's default component, and
 * the deprecated ones accept an explicit component.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ItemRobotTypeBinding extends ViewDataBinding {

  public final TextView tvRobotTypeName;

  protected ItemRobotTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRobotTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRobotTypeName = tvRobotTypeName;
  }

  public static ItemRobotTypeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes attachToRoot through unchanged, so inflateInternal adds the view to root only when
    // asked.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRobotTypeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemRobotTypeBinding>inflateInternal(inflater, R.layout.item_robot_type, root, attachToRoot, component);
  }

  public static ItemRobotTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRobotTypeBinding inflate(LayoutInflater inflater, Object component) {
    // No parent and no attach: the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ItemRobotTypeBinding>inflateInternal(inflater, R.layout.item_robot_type, null, false, component);
  }

  public static ItemRobotTypeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRobotTypeBinding bind(View view, Object component) {
    // ViewDataBinding.bind resolves the binding for this layout ID; the cast to this type relies
    // on that layout mapping.
    return (ItemRobotTypeBinding)bind(component, view, R.layout.item_robot_type);
  }
}
