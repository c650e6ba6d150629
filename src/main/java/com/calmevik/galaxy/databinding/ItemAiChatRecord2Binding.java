/*
 * Binds the item_ai_chat_record_2 layout, exposing its single TextView and declaring no bindable
 * variables. The inflate overloads and bind all go through ViewDataBinding with this layout id,
 * using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.R;

public abstract class ItemAiChatRecord2Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * _localFieldCount is passed to the base class as the number of observable fields to track.
   */
  protected ItemAiChatRecord2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemAiChatRecord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatRecord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding, and the root is added to root only if attachToRoot is true.
    return ViewDataBinding.<ItemAiChatRecord2Binding>inflateInternal(inflater, R.layout.item_ai_chat_record_2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiChatRecord2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatRecord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached.
    return ViewDataBinding.<ItemAiChatRecord2Binding>inflateInternal(inflater, R.layout.item_ai_chat_record_2, null, false, component);
  }

  public static ItemAiChatRecord2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiChatRecord2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from this layout.
    return (ItemAiChatRecord2Binding)bind(component, view, R.layout.item_ai_chat_record_2);
  }
}
