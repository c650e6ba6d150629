/*
 * Declares the typed views and the item variable of the item_calmevik_ai_chat_recommend_course
 * layout: an AppCompatImageView, a TextView and an AiTutorialBean held in mItem. The static
 * inflate and bind overloads all resolve through ViewDataBinding with that layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is passed. The generated subclass
 * implements setItem, and its rebind writes the bean's title into txtTitle. The binding itself
 * writes nothing to ivPic.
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
 * One tutorial card: the adapter loads the picture, the item variable gives the title.
 */
public abstract class ItemCalmevikAiChatRecommendCourseBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPic;

  @NonNull
  public final android.widget.TextView txtTitle;

  /**
   * Returned as it is by getItem; it stays null until setItem is called.
   */
  protected com.calmevik.galaxy.bean.AiTutorialBean mItem;

  protected ItemCalmevikAiChatRecommendCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivPic,
      android.widget.TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations store the bean and schedule a rebind, so views change only when that rebind
   * runs.
   */
  public abstract void setItem(@Nullable com.calmevik.galaxy.bean.AiTutorialBean item);

  @Nullable
  public com.calmevik.galaxy.bean.AiTutorialBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCalmevikAiChatRecommendCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalmevikAiChatRecommendCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCalmevikAiChatRecommendCourseBinding>inflateInternal(inflater, R.layout.item_calmevik_ai_chat_recommend_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCalmevikAiChatRecommendCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalmevikAiChatRecommendCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ItemCalmevikAiChatRecommendCourseBinding>inflateInternal(inflater, R.layout.item_calmevik_ai_chat_recommend_course, null, false, component);
  }

  public static ItemCalmevikAiChatRecommendCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCalmevikAiChatRecommendCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCalmevikAiChatRecommendCourseBinding)bind(component, view, R.layout.item_calmevik_ai_chat_recommend_course);
  }
}
