/*
 * Gives typed access to a list screen's RecyclerView and TitleBar and declares no bindable
 * variables. Instances come from ViewDataBinding for R.layout.activity_ai_chat_model_list, either
 * by inflating the layout or by wrapping a view that already exists.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calmevik.common.widget.TitleBar;
import com.calmevik.galaxy.R;

public abstract class ActivityAiChatModelListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Both views are stored once in final fields and never reassigned. _localFieldCount is passed
   * straight through to ViewDataBinding.
   */
  protected ActivityAiChatModelListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityAiChatModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless the application set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is given, the tree is added to root. The binding still
    // wraps the layout's own root view.
    return ViewDataBinding.<ActivityAiChatModelListBinding>inflateInternal(inflater, R.layout.activity_ai_chat_model_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiChatModelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must place getRoot() into a container itself.
    return ViewDataBinding.<ActivityAiChatModelListBinding>inflateInternal(inflater, R.layout.activity_ai_chat_model_list, null, false, component);
  }

  public static ActivityAiChatModelListBinding bind(@NonNull View view) {
    // Delegates with the default component, so the result matches bind(view, component) called
    // with that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiChatModelListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the implementation. The view must come from
    // activity_ai_chat_model_list for the cast to this type to hold.
    return (ActivityAiChatModelListBinding)bind(component, view, R.layout.activity_ai_chat_model_list);
  }
}
