/*
 * Declares the view and variable fields of the assistant search sheet layout and the static ways
 * to build or attach its binding. The constructor assigns the nine view fields once, and they are
 * final. The four protected variable fields hold whatever a subclass's setters store, and the
 * getters read them back. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with layout bottom_sheet_dialog_calmevik_ai_chat_search, using DataBindingUtil's default
 * component when none is passed.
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
 * Assistant search sheet: category tabs and pages, and a result list fed from vm.commonList.
 */
public abstract class BottomSheetDialogCalmevikAiChatSearchBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etSearch;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivDelete;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPic;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llTab;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchRecyclerView;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.TextView txtTitle;

  @NonNull
  public final android.view.View vTop;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Written only by subclass setters. Each getter returns its field as stored, which is null until
   * a setter runs.
   */
  protected android.view.View.OnClickListener mOnClick;

  protected androidx.recyclerview.widget.RecyclerView.LayoutManager mLayoutManager;

  protected com.chad.library.adapter.base.BaseQuickAdapter mAdapter;

  protected com.calmevik.galaxy.ui.chat.view_model.AiChatViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and it is passed
   * straight to ViewDataBinding.
   */
  protected BottomSheetDialogCalmevikAiChatSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatEditText etSearch,
      androidx.appcompat.widget.AppCompatImageView ivDelete,
      androidx.appcompat.widget.AppCompatImageView ivPic,
      androidx.appcompat.widget.LinearLayoutCompat llTab,
      androidx.recyclerview.widget.RecyclerView searchRecyclerView,
      com.google.android.material.tabs.TabLayout tabLayout,
      android.widget.TextView txtTitle,
      android.view.View vTop,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.ivPic = ivPic;
    this.llTab = llTab;
    this.searchRecyclerView = searchRecyclerView;
    this.tabLayout = tabLayout;
    this.txtTitle = txtTitle;
    this.vTop = vTop;
    this.viewPager = viewPager;
  }

  /**
   * In BottomSheetDialogCalmevikAiChatSearchBindingImpl each setter stores the value, sets its
   * dirty bit and requests a rebind, and the other three abstract setters follow the same pattern.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager);

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter adapter);

  @Nullable
  public com.chad.library.adapter.base.BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable com.calmevik.galaxy.ui.chat.view_model.AiChatViewModel vm);

  @Nullable
  public com.calmevik.galaxy.ui.chat.view_model.AiChatViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static BottomSheetDialogCalmevikAiChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogCalmevikAiChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDialogCalmevikAiChatSearchBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_calmevik_ai_chat_search, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDialogCalmevikAiChatSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view is inflated detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogCalmevikAiChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDialogCalmevikAiChatSearchBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_calmevik_ai_chat_search, null, false, component);
  }

  public static BottomSheetDialogCalmevikAiChatSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDialogCalmevikAiChatSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from bottom_sheet_dialog_calmevik_ai_chat_search.
    return (BottomSheetDialogCalmevikAiChatSearchBinding)bind(component, view, R.layout.bottom_sheet_dialog_calmevik_ai_chat_search);
  }
}
