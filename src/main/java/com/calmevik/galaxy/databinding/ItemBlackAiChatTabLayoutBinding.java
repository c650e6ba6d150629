/*
 * Declares the typed views and the one data variable of the item_black_ai_chat_tab_layout layout.
 * The views are an AppCompatImageView, the LinearLayoutCompat row and a TextView, and the variable
 * is a GetChatGptClassifyListResult.DataDTO held in mData. Callers create the binding through the
 * inflate or bind overloads, which all resolve to ViewDataBinding with that layout id and use the
 * default component when none is given. The subclass implements setData, which stores the value
 * and schedules a rebind that writes its classify name into txtTitle.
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
 * One category tab on the dark theme: an optional picture and the title of the data variable.
 */
public abstract class ItemBlackAiChatTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPic;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llTab;

  @NonNull
  public final android.widget.TextView txtTitle;

  /**
   * Written by setData in the subclass; getData returns the last value set, which is null before
   * any call.
   */
  protected com.calmevik.galaxy.network.result.GetChatGptClassifyListResult.DataDTO mData;

  protected ItemBlackAiChatTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivPic,
      androidx.appcompat.widget.LinearLayoutCompat llTab,
      android.widget.TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.llTab = llTab;
    this.txtTitle = txtTitle;
  }

  /**
   * Setting the variable does not update views at once; the title changes when the scheduled
   * rebind runs.
   */
  public abstract void setData(@Nullable com.calmevik.galaxy.network.result.GetChatGptClassifyListResult.DataDTO data);

  @Nullable
  public com.calmevik.galaxy.network.result.GetChatGptClassifyListResult.DataDTO getData() {
    return mData;
  }

  @NonNull
  public static ItemBlackAiChatTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlackAiChatTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBlackAiChatTabLayoutBinding>inflateInternal(inflater, R.layout.item_black_ai_chat_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBlackAiChatTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlackAiChatTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBlackAiChatTabLayoutBinding>inflateInternal(inflater, R.layout.item_black_ai_chat_tab_layout, null, false, component);
  }

  public static ItemBlackAiChatTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlackAiChatTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding class to build for the view.
    return (ItemBlackAiChatTabLayoutBinding)bind(component, view, R.layout.item_black_ai_chat_tab_layout);
  }
}
