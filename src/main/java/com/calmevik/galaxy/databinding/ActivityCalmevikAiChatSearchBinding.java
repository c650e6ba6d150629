/*
 * Declares the assistant-search layout binding. It holds the five views found in the layout, plus
 * a click listener and an AiChatSearchViewModel that the subclass applies. The inflate overloads
 * without a component pass the default one and end in inflateInternal for this layout, and bind
 * wraps an existing view of that layout. The subclass implements both setters, and each stores its
 * value, flags it and requests a rebind.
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
 * Search bar of the assistant search screen; back, clear and search go to the onClick variable.
 */
public abstract class ActivityCalmevikAiChatSearchBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText editSearch;

  @NonNull
  public final android.widget.FrameLayout flContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBack;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivDelete;

  @NonNull
  public final android.widget.TextView txtSearch;

  /**
   * Holds the listener given through setOnClick; getOnClick returns it, and it is null before any
   * set.
   */
  protected android.view.View.OnClickListener mOnClick;

  /**
   * View model set through setVm; getVm returns it as stored.
   */
  protected com.calmevik.galaxy.ui.chat.view_model.AiChatSearchViewModel mVm;

  /**
   * Receives the views already cast by the subclass from its slot array, in this order.
   */
  protected ActivityCalmevikAiChatSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatEditText editSearch,
      android.widget.FrameLayout flContainer,
      androidx.appcompat.widget.AppCompatImageView ivBack,
      androidx.appcompat.widget.AppCompatImageView ivDelete,
      android.widget.TextView txtSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.txtSearch = txtSearch;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Works like setOnClick but has its own dirty bit.
   */
  public abstract void setVm(@Nullable com.calmevik.galaxy.ui.chat.view_model.AiChatSearchViewModel vm);

  @Nullable
  public com.calmevik.galaxy.ui.chat.view_model.AiChatSearchViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCalmevikAiChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root, attaching when attachToRoot is true, and uses the default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalmevikAiChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCalmevikAiChatSearchBinding>inflateInternal(inflater, R.layout.activity_calmevik_ai_chat_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalmevikAiChatSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalmevikAiChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the root view where it is
    // needed.
    return ViewDataBinding.<ActivityCalmevikAiChatSearchBinding>inflateInternal(inflater, R.layout.activity_calmevik_ai_chat_search, null, false, component);
  }

  public static ActivityCalmevikAiChatSearchBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalmevikAiChatSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCalmevikAiChatSearchBinding)bind(component, view, R.layout.activity_calmevik_ai_chat_search);
  }
}
