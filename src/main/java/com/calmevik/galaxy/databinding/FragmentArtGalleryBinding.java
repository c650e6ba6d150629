/*
 * Declares the views and bindable variables of the art gallery fragment layout: three views
 * (footer, recycler view and issue text) and five variables (view model, layout manager,
 * refresh/load-more listener, adapter and click listener). Getters read the protected fields
 * directly. FragmentArtGalleryBindingImpl supplies the abstract setters, which store into those
 * fields. Every static inflate and bind method ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_art_gallery. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;
import com.calmevik.galaxy.R;

public abstract class FragmentArtGalleryBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped views and final afterwards, so a caller can
   * keep the reference for the life of the binding.
   */
  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView txtIssue;

  /**
   * Getters return these fields as they are, so a value set through a setter is readable at once,
   * before the next binding pass pushes it into the views.
   */
  @Bindable
  protected BaseDidoViewModel mVm;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; it goes straight to
   * ViewDataBinding together with the component and root.
   */
  protected FragmentArtGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DidoClassicsFooter footer, RecyclerView recyclerView, AppCompatTextView txtIssue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.recyclerView = recyclerView;
    this.txtIssue = txtIssue;
  }

  public abstract void setVm(@Nullable BaseDidoViewModel vm);

  @Nullable
  public BaseDidoViewModel getVm() {
    return mVm;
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

  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true, using the default binding
   * component.
   */
  @NonNull
  public static FragmentArtGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArtGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentArtGalleryBinding>inflateInternal(inflater, R.layout.fragment_art_gallery, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentArtGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArtGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentArtGalleryBinding>inflateInternal(inflater, R.layout.fragment_art_gallery, null, false, component);
  }

  /**
   * The view must have been inflated from R.layout.fragment_art_gallery, since the result is cast
   * to this type.
   */
  public static FragmentArtGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArtGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentArtGalleryBinding)bind(component, view, R.layout.fragment_art_gallery);
  }
}
