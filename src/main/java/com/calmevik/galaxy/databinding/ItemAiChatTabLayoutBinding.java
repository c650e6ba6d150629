/*
 * Binds the item_ai_chat_tab_layout layout, exposing one title TextView and a single bindable
 * variable of type GetChatGptClassifyListResult.DataDTO. getData returns the last value stored in
 * mData, while setData is abstract and the concrete subclass decides how the value reaches the
 * view. The inflate and bind factories all go through ViewDataBinding with this layout id, and
 * they use DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.R;
import com.calmevik.galaxy.network.result.GetChatGptClassifyListResult;

public abstract class ItemAiChatTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected GetChatGptClassifyListResult.DataDTO mData;

  /**
   * The title view is handed in already located and never reassigned.
   */
  protected ItemAiChatTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTitle = txtTitle;
  }

  public abstract void setData(@Nullable GetChatGptClassifyListResult.DataDTO data);

  @Nullable
  public GetChatGptClassifyListResult.DataDTO getData() {
    return mData;
  }

  @NonNull
  public static ItemAiChatTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, and the root joins root only when attachToRoot is true.
    return ViewDataBinding.<ItemAiChatTabLayoutBinding>inflateInternal(inflater, R.layout.item_ai_chat_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiChatTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAiChatTabLayoutBinding>inflateInternal(inflater, R.layout.item_ai_chat_tab_layout, null, false, component);
  }

  public static ItemAiChatTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiChatTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from this layout.
    return (ItemAiChatTabLayoutBinding)bind(component, view, R.layout.item_ai_chat_tab_layout);
  }
}
