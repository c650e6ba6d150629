/*
 * Holds the views of one feature entry, an icon plus title and content text views, and the
 * AiChatFunctionBean that a subclass renders into them. The static inflate and bind helpers tie
 * instances to layout item_ai_chat_subscription_center_function. The overloads without a component
 * supply DataBindingUtil's default component.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.bean.AiChatFunctionBean;

public abstract class ItemAiChatSubscriptionCenterFunctionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  /**
   * May be null; set only through the subclass's setData, which also marks the binding dirty.
   */
  @Bindable
  protected AiChatFunctionBean mData;

  /**
   * The fields are final and set once here, so a view reference never changes for the life of the
   * binding.
   */
  protected ItemAiChatSubscriptionCenterFunctionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView txtContent, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  public abstract void setData(@Nullable AiChatFunctionBean data);

  @Nullable
  public AiChatFunctionBean getData() {
    return mData;
  }

  @NonNull
  public static ItemAiChatSubscriptionCenterFunctionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root supplies layout params and becomes the parent
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatSubscriptionCenterFunctionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAiChatSubscriptionCenterFunctionBinding>inflateInternal(inflater, R.layout.item_ai_chat_subscription_center_function, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiChatSubscriptionCenterFunctionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatSubscriptionCenterFunctionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the view detached, so the caller must attach getRoot
    // itself.
    return ViewDataBinding.<ItemAiChatSubscriptionCenterFunctionBinding>inflateInternal(inflater, R.layout.item_ai_chat_subscription_center_function, null, false, component);
  }

  public static ItemAiChatSubscriptionCenterFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiChatSubscriptionCenterFunctionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (ItemAiChatSubscriptionCenterFunctionBinding)bind(component, view, R.layout.item_ai_chat_subscription_center_function);
  }
}
