/*
 * Declares the typed handle for the item_ai_chat_picture_detail layout: it exposes the PhotoView
 * and a bindable GetChatGptUserList.DataDTO, while a subclass supplies setData and the actual
 * binding. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * that layout id, using DataBindingUtil's default component unless one is passed.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.GetChatGptUserList;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class ItemAiChatPictureDetailBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;

  @Bindable
  protected GetChatGptUserList.DataDTO mData;

  protected ItemAiChatPictureDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }

  /**
   * Implementations store the item and schedule a rebind; null is accepted.
   */
  public abstract void setData(@Nullable GetChatGptUserList.DataDTO data);

  @Nullable
  public GetChatGptUserList.DataDTO getData() {
    return mData;
  }

  @NonNull
  public static ItemAiChatPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiChatPictureDetailBinding>inflateInternal(inflater, R.layout.item_ai_chat_picture_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiChatPictureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root view itself.
    return ViewDataBinding.<ItemAiChatPictureDetailBinding>inflateInternal(inflater, R.layout.item_ai_chat_picture_detail, null, false, component);
  }

  public static ItemAiChatPictureDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiChatPictureDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_ai_chat_picture_detail layout for the returned
    // binding to match it.
    return (ItemAiChatPictureDetailBinding)bind(component, view, R.layout.item_ai_chat_picture_detail);
  }
}
