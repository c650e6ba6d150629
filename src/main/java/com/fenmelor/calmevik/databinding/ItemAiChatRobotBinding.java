/*
 * Abstract binding for the item_ai_chat_robot layout that exposes one bindable property, a robot
 * DataDTO in mData. Subclasses must implement setData, and getData returns the stored field. The
 * static inflate and bind overloads follow the usual pattern: those without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to ViewDataBinding.inflateInternal or bind
 * with this layout id.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.GetStableDiffusionDrawRobotListResult;

public abstract class ItemAiChatRobotBinding extends ViewDataBinding {
  /**
   * The field is null until a value is assigned, so getData can return null.
   */
  @Bindable
  protected GetStableDiffusionDrawRobotListResult.DataDTO mData;

  /**
   * No views are exposed as fields, so the constructor only forwards its arguments to the
   * superclass.
   */
  protected ItemAiChatRobotBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Being abstract, this leaves the concrete binding to decide how the value reaches the views.
   */
  public abstract void setData(@Nullable GetStableDiffusionDrawRobotListResult.DataDTO data);

  @Nullable
  public GetStableDiffusionDrawRobotListResult.DataDTO getData() {
    return mData;
  }

  @NonNull
  public static ItemAiChatRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiChatRobotBinding>inflateInternal(inflater, R.layout.item_ai_chat_robot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiChatRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view.
    return ViewDataBinding.<ItemAiChatRobotBinding>inflateInternal(inflater, R.layout.item_ai_chat_robot, null, false, component);
  }

  public static ItemAiChatRobotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiChatRobotBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the superclass bind for this layout id is cast to this type.
    return (ItemAiChatRobotBinding)bind(component, view, R.layout.item_ai_chat_robot);
  }
}
