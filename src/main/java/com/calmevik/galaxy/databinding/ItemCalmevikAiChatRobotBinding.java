/*
 * Declares the item_calmevik_ai_chat_robot binding, which exposes no views as fields and carries
 * one GetStableDiffusionDrawRobotListResult.DataDTO variable in mData. The inflate and bind
 * overloads all route through ViewDataBinding with that layout id, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given. The subclass implements
 * setData, which stores the value and requests a rebind.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.R;

/**
 * One drawing robot row holding its data variable.
 */
public abstract class ItemCalmevikAiChatRobotBinding extends ViewDataBinding {
  protected com.calmevik.galaxy.network.result.GetStableDiffusionDrawRobotListResult.DataDTO mData;

  /**
   * Only the field count is passed, because the subclass maps the root alone and keeps it
   * privately.
   */
  protected ItemCalmevikAiChatRobotBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable com.calmevik.galaxy.network.result.GetStableDiffusionDrawRobotListResult.DataDTO data);

  @Nullable
  public com.calmevik.galaxy.network.result.GetStableDiffusionDrawRobotListResult.DataDTO getData() {
    // Returns the last value given to setData, or null if none was given.
    return mData;
  }

  @NonNull
  public static ItemCalmevikAiChatRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalmevikAiChatRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCalmevikAiChatRobotBinding>inflateInternal(inflater, R.layout.item_calmevik_ai_chat_robot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCalmevikAiChatRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalmevikAiChatRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCalmevikAiChatRobotBinding>inflateInternal(inflater, R.layout.item_calmevik_ai_chat_robot, null, false, component);
  }

  public static ItemCalmevikAiChatRobotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCalmevikAiChatRobotBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, through the static
    // ViewDataBinding.bind.
    return (ItemCalmevikAiChatRobotBinding)bind(component, view, R.layout.item_calmevik_ai_chat_robot);
  }
}
