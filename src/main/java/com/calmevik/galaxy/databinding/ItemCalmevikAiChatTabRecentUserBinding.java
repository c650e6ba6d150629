/*
 * Abstract data-binding base for the item_calmevik_ai_chat_tab_recent_user layout. It exposes the
 * layout's CardView and logo image as final fields, and getData returns the item object it holds.
 * Callers get an instance from the static factories. The inflate overloads inflate that layout
 * through inflateInternal, and bind attaches to a view that already holds it. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Storing the item is left to a subclass's
 * setData.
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
 * One recently used assistant card, filled from the data variable.
 */
public abstract class ItemCalmevikAiChatTabRecentUserBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivLogo;

  /**
   * Stays null until setData stores a value; getData returns this same reference.
   */
  protected com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult.DataDTO mData;

  /**
   * The view references are fixed here and never reassigned; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ItemCalmevikAiChatTabRecentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardView,
      androidx.appcompat.widget.AppCompatImageView ivLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivLogo = ivLogo;
  }

  public abstract void setData(@Nullable com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult.DataDTO data);

  @Nullable
  public com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult.DataDTO getData() {
    return mData;
  }

  @NonNull
  public static ItemCalmevikAiChatTabRecentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalmevikAiChatTabRecentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCalmevikAiChatTabRecentUserBinding>inflateInternal(inflater, R.layout.item_calmevik_ai_chat_tab_recent_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCalmevikAiChatTabRecentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalmevikAiChatTabRecentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemCalmevikAiChatTabRecentUserBinding>inflateInternal(inflater, R.layout.item_calmevik_ai_chat_tab_recent_user, null, false, component);
  }

  public static ItemCalmevikAiChatTabRecentUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCalmevikAiChatTabRecentUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCalmevikAiChatTabRecentUserBinding)bind(component, view, R.layout.item_calmevik_ai_chat_tab_recent_user);
  }
}
