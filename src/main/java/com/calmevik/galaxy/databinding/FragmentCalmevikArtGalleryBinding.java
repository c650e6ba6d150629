/*
 * Declares the art gallery fragment's binding type. It holds non-null references to nine views and
 * four bindable variables: a layout manager, an adapter, an ArtGalleryViewModel and a
 * refresh/load-more listener. The setters are abstract, while the getters return the stored
 * fields. Every static inflate and bind method resolves to R.layout.fragment_calmevik_art_gallery,
 * and the overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.ui.art_gallery.view_model.ArtGalleryViewModel;

import eightbitlab.com.blurview.BlurView;

public abstract class FragmentCalmevikArtGalleryBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final AppCompatImageView ivArtGalleryPublish;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vTop;

  /**
   * Each bindable field is null until its setter is called, and the getters below return it with
   * no null check.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected ArtGalleryViewModel mVm;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  /**
   * _localFieldCount is the number of observable slots the concrete binding tracks; the views
   * arrive already cast, in the order of this parameter list.
   */
  protected FragmentCalmevikArtGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, FrameLayout flToolbar, DidoClassicsFooter footer,
      AppCompatImageView ivArtGalleryPublish, ImageView ivBack, RecyclerView recyclerView,
      ConsecutiveScrollerLayout scrollerLayout, TextView tvTitle, FrameLayout vTop) {
    // The base class must be built first, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.flToolbar = flToolbar;
    this.footer = footer;
    this.ivArtGalleryPublish = ivArtGalleryPublish;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.scrollerLayout = scrollerLayout;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable ArtGalleryViewModel vm);

  @Nullable
  public ArtGalleryViewModel getVm() {
    return mVm;
  }

  public abstract void setOnRefreshLoadMoreListener(@Nullable
      OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  @Nullable
  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  @NonNull
  public static FragmentCalmevikArtGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCalmevikArtGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; root also supplies the layout
    // params for the inflated root element.
    return ViewDataBinding.<FragmentCalmevikArtGalleryBinding>inflateInternal(inflater, R.layout.fragment_calmevik_art_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalmevikArtGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCalmevikArtGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater ignores the layout_ attributes of the XML root element until
    // the view is added to a parent.
    return ViewDataBinding.<FragmentCalmevikArtGalleryBinding>inflateInternal(inflater, R.layout.fragment_calmevik_art_gallery, null, false, component);
  }

  @NonNull
  public static FragmentCalmevikArtGalleryBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCalmevikArtGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_calmevik_art_gallery, or the binding lookup does not
    // produce this type.
    return (FragmentCalmevikArtGalleryBinding)bind(component, view, R.layout.fragment_calmevik_art_gallery);
  }
}
