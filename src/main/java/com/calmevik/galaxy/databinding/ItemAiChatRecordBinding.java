/*
 * Binds the item_ai_chat_record layout, exposing a RecyclerView and a date TextView and declaring
 * no bindable variables. The factories either inflate the layout or wrap a view already built from
 * it, all through ViewDataBinding with this layout id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.calmevik.galaxy.R;

public abstract class ItemAiChatRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyList;

  @NonNull
  public final TextView tvDate;

  /**
   * Both views arrive already located by the concrete subclass and stay fixed for the binding's
   * life.
   */
  protected ItemAiChatRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyList, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyList = recyList;
    this.tvDate = tvDate;
  }

  @NonNull
  public static ItemAiChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiChatRecordBinding>inflateInternal(inflater, R.layout.item_ai_chat_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiChatRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and the layout params on its XML root
    // element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAiChatRecordBinding>inflateInternal(inflater, R.layout.item_ai_chat_record, null, false, component);
  }

  public static ItemAiChatRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiChatRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view built from this layout, since another layout would not yield this
    // type.
    return (ItemAiChatRecordBinding)bind(component, view, R.layout.item_ai_chat_record);
  }
}
