/*
 * Gives typed access to the six views of the item_voice_assistant layout, keeping each as a public
 * final field that is set once in the constructor. The inflate overloads build a new view tree
 * from that layout, and the bind overloads wrap a tree that already exists. Both end in
 * ViewDataBinding, which creates the instance keyed by R.layout.item_voice_assistant. Overloads
 * without a component argument forward DataBindingUtil.getDefaultComponent(). No bindable variable
 * is declared here.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class ItemVoiceAssistantBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivChatGptLogo;

  @NonNull
  public final GifImageView ivLoading;

  @NonNull
  public final AppCompatImageView ivMyLogo;

  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  @NonNull
  public final TextView tvContent;

  /**
   * Only subclasses can call this. Every view must already have been found in _root, because each
   * field is final and non-null and is never reassigned.
   */
  protected ItemVoiceAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivChatGptLogo, GifImageView ivLoading, AppCompatImageView ivMyLogo,
      View leftView, View rightView, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChatGptLogo = ivChatGptLogo;
    this.ivLoading = ivLoading;
    this.ivMyLogo = ivMyLogo;
    this.leftView = leftView;
    this.rightView = rightView;
    this.tvContent = tvContent;
  }

  /**
   * Inflates a fresh item_voice_assistant tree and uses root for layout params. The tree is
   * attached to root only when attachToRoot is true.
   */
  @NonNull
  public static ItemVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVoiceAssistantBinding>inflateInternal(inflater, R.layout.item_voice_assistant, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root is detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVoiceAssistantBinding>inflateInternal(inflater, R.layout.item_voice_assistant, null, false, component);
  }

  /**
   * Wraps a view that was already inflated. The lookup is keyed by R.layout.item_voice_assistant,
   * so the view must come from that layout.
   */
  public static ItemVoiceAssistantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoiceAssistantBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVoiceAssistantBinding)bind(component, view, R.layout.item_voice_assistant);
  }
}
