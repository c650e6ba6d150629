/*
 * Binds the item_ai_chat layout, a single title TextView, to one
 * GetChatGptClassifyListResult.DataDTO entry. Callers get an instance from the static inflate or
 * bind methods, which resolve the layout id and delegate to ViewDataBinding. The concrete subclass
 * implements setData and the binding pass.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.GetChatGptClassifyListResult;

public abstract class ItemAiChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtTitle;

  /**
   * Backing field for the data variable. Only setData in the subclass writes it, and getData
   * returns it as it is.
   */
  @Bindable
  protected GetChatGptClassifyListResult.DataDTO mData;

  protected ItemAiChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTitle = txtTitle;
  }

  public abstract void setData(@Nullable GetChatGptClassifyListResult.DataDTO Data);

  @Nullable
  public GetChatGptClassifyListResult.DataDTO getData() {
    return mData;
  }

  /**
   * Passes on the default DataBindingComponent. With attachToRoot false, the root only supplies
   * layout params and does not receive the view.
   */
  @NonNull
  public static ItemAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiChatBinding>inflateInternal(inflater, R.layout.item_ai_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAiChatBinding>inflateInternal(inflater, R.layout.item_ai_chat, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast in the overload below assumes the view came
   * from item_ai_chat.
   */
  public static ItemAiChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAiChatBinding)bind(component, view, R.layout.item_ai_chat);
  }
}
