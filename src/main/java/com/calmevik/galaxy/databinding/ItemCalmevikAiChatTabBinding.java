/*
 * Declares the item_calmevik_ai_chat_tab binding, whose only public view field is vDivider, and
 * its GetChatGptClassifyIdListResult.DataDTO variable held in mData. The inflate and bind
 * overloads all resolve through ViewDataBinding with that layout id, using the default component
 * when none is passed. The subclass keeps the picture and the two text views privately and fills
 * them from the data on each rebind, so callers reach them only through setData.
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
 * One assistant row: picture, name and line of the data variable.
 */
public abstract class ItemCalmevikAiChatTabBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View vDivider;

  /**
   * Null until setData is called; getData returns it unchanged.
   */
  protected com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult.DataDTO mData;

  /**
   * Only the divider is passed up, and the other mapped views stay private in the subclass.
   */
  protected ItemCalmevikAiChatTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vDivider = vDivider;
  }

  public abstract void setData(@Nullable com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult.DataDTO data);

  @Nullable
  public com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult.DataDTO getData() {
    return mData;
  }

  @NonNull
  public static ItemCalmevikAiChatTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalmevikAiChatTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCalmevikAiChatTabBinding>inflateInternal(inflater, R.layout.item_calmevik_ai_chat_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCalmevikAiChatTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalmevikAiChatTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached with no parent, so the caller must add the root to a hierarchy.
    return ViewDataBinding.<ItemCalmevikAiChatTabBinding>inflateInternal(inflater, R.layout.item_calmevik_ai_chat_tab, null, false, component);
  }

  public static ItemCalmevikAiChatTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCalmevikAiChatTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCalmevikAiChatTabBinding)bind(component, view, R.layout.item_calmevik_ai_chat_tab);
  }
}
