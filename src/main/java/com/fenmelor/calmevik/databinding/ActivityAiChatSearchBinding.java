/*
 * Declares the views of the AI chat search layout as public final fields, plus two bindable
 * variables, vm and onClick. Their setters are left to a subclass, and the getters just return the
 * protected fields. Every static inflate and bind overload funnels into ViewDataBinding with
 * R.layout.activity_ai_chat_search. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.chat.view_model.AiChatSearchViewModel;
import com.calmevik.common.base.OnClickEvent;

public abstract class ActivityAiChatSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayoutCompat llSearch;

  /**
   * Written only by the subclass's setVm; read by executeBindings there and by getVm here.
   */
  @Bindable
  protected AiChatSearchViewModel mVm;

  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * Stores the views handed in by the subclass; _localFieldCount tells the base class how many
   * observable slots to track.
   */
  protected ActivityAiChatSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editSearch, FrameLayout flContainer, ImageView ivBack,
      AppCompatImageView ivDelete, AppCompatImageView ivSearch, LinearLayoutCompat llSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views update
   * on the next binding pass.
   */
  public abstract void setVm(@Nullable AiChatSearchViewModel vm);

  @Nullable
  public AiChatSearchViewModel getVm() {
    return mVm;
  }

  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  /**
   * Inflates a fresh instance of the layout; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityAiChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiChatSearchBinding>inflateInternal(inflater, R.layout.activity_ai_chat_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityAiChatSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiChatSearchBinding>inflateInternal(inflater, R.layout.activity_ai_chat_search, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  @NonNull
  public static ActivityAiChatSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_ai_chat_search.
    return (ActivityAiChatSearchBinding)bind(component, view, R.layout.activity_ai_chat_search);
  }
}
