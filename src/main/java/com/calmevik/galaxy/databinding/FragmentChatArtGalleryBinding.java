/*
 * Declares the single bound view and four bindable variables of the chat art gallery layout. The
 * view is a RecyclerView, and the variables are the view model, adapter, layout manager and
 * refresh/load-more listener. Getters return the protected fields directly, and
 * FragmentChatArtGalleryBindingImpl supplies the setters. Every static factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_chat_art_gallery.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.galaxy.R;

public abstract class FragmentChatArtGalleryBinding extends ViewDataBinding {
  /**
   * The only view field; assigned once in the constructor and final afterwards.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Getters read these fields as they are, so a stored value is visible before any binding pass
   * runs.
   */
  @Bindable
  protected BaseDidoViewModel mVm;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots to reserve.
   */
  protected FragmentChatArtGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setVm(@Nullable BaseDidoViewModel vm);

  @Nullable
  public BaseDidoViewModel getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setOnRefreshLoadMoreListener(
      @Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  @Nullable
  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true, with the default binding
   * component.
   */
  @NonNull
  public static FragmentChatArtGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatArtGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatArtGalleryBinding>inflateInternal(inflater, R.layout.fragment_chat_art_gallery, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the caller must place the returned root view itself.
   */
  @NonNull
  public static FragmentChatArtGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatArtGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatArtGalleryBinding>inflateInternal(inflater, R.layout.fragment_chat_art_gallery, null, false, component);
  }

  /**
   * The view must have been inflated from R.layout.fragment_chat_art_gallery, since the result is
   * cast to this type.
   */
  public static FragmentChatArtGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatArtGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChatArtGalleryBinding)bind(component, view, R.layout.fragment_chat_art_gallery);
  }
}
