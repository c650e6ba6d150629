/*
 * Declares the data-binding contract for the fragment_category_display layout: a back icon, title
 * text, two rounded images, a RecyclerView and a refresh footer, plus four bindable variables. The
 * variables are a view model, a refresh-and-load-more listener, a layout manager and a
 * BaseQuickAdapter. Setters are abstract and left to a subclass, while the getters return the
 * stored fields. The static inflate and bind overloads hand the layout id to ViewDataBinding,
 * which supplies the concrete binding.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.CategoryDisplayViewModel;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;
import com.calmevik.magic_voice.widget.RoundedImageView;

/**
 * Abstract base class; its view fields are assigned once in the constructor from the views found
 * during mapping.
 */
public abstract class FragmentCategoryDisplayBinding extends ViewDataBinding {
  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivNewShopPic;

  @NonNull
  public final RoundedImageView ivTopPic;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final TextView tvTitle;

  /**
   * Backing fields for the four variables; each is null until its setter runs, and each getter
   * returns it as stored.
   */
  @Bindable
  protected CategoryDisplayViewModel mVm;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  /**
   * _localFieldCount is forwarded to ViewDataBinding to size the slots for observed data.
   */
  protected FragmentCategoryDisplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DidoClassicsFooter footer, ImageView ivBack,
      RoundedImageView ivNewShopPic, RoundedImageView ivTopPic, RecyclerView rvHome,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.ivBack = ivBack;
    this.ivNewShopPic = ivNewShopPic;
    this.ivTopPic = ivTopPic;
    this.rvHome = rvHome;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so how a new view model reaches the views is decided by the subclass.
   */
  public abstract void setVm(@Nullable CategoryDisplayViewModel vm);

  @Nullable
  public CategoryDisplayViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract like the other setters; the listener is stored for the binding to use, and
   * getOnRefreshLoadMoreListener returns the last value set.
   */
  public abstract void setOnRefreshLoadMoreListener(
      @Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  @Nullable
  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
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

  @NonNull
  public static FragmentCategoryDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; the variant that takes an explicit component is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step; the cast narrows the result to
    // this type.
    return (FragmentCategoryDisplayBinding)ViewDataBinding.<FragmentCategoryDisplayBinding>inflateInternal(inflater, R.layout.fragment_category_display, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root to a container itself.
    return (FragmentCategoryDisplayBinding)ViewDataBinding.<FragmentCategoryDisplayBinding>inflateInternal(inflater, R.layout.fragment_category_display, null, false, component);
  }

  public static FragmentCategoryDisplayBinding bind(@NonNull View view) {
    // Binds an existing view tree with the default component, without inflating anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind uses this layout id to choose the binding class for the tree.
    return (FragmentCategoryDisplayBinding)bind(component, view, R.layout.fragment_category_display);
  }
}
