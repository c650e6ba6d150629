/*
 * Gives typed access to the single title text view of the item_gpt_chat_theme layout, with static
 * factories that inflate a new view tree or bind an existing one. The class exposes no data
 * variable, so callers set the title through tvThemeTitle themselves. Each inflate overload ends
 * in ViewDataBinding.inflateInternal. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemGptChatThemeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvThemeTitle;

  protected ItemGptChatThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvThemeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvThemeTitle = tvThemeTitle;
  }

  @NonNull
  public static ItemGptChatThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGptChatThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root. When it is false, root only
    // supplies layout params and may be null.
    return ViewDataBinding.<ItemGptChatThemeBinding>inflateInternal(inflater, R.layout.item_gpt_chat_theme, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGptChatThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGptChatThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemGptChatThemeBinding>inflateInternal(inflater, R.layout.item_gpt_chat_theme, null, false, component);
  }

  public static ItemGptChatThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGptChatThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated item_gpt_chat_theme layout.
    return (ItemGptChatThemeBinding)bind(component, view, R.layout.item_gpt_chat_theme);
  }
}
