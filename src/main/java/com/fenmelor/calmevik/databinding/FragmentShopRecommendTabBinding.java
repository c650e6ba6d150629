/*
 * Exposes the views of the shop recommend tab layout as final fields, among them a rounded image
 * view and a rounded texture view. It holds five bindable variables: a view model and two separate
 * pairs of RecyclerView layout manager and quick adapter, one pair unsuffixed and one suffixed
 * Classify. The setters are abstract, so storing values and updating views is left to a subclass,
 * and each getter returns whatever its field holds. The static inflate and bind factories all
 * resolve to the fragment_shop_recommend_tab layout. The component-free overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.RecommendTabViewModel;
import com.calmevik.magic_voice.widget.RoundedImageView;
import com.calmevik.magic_voice.widget.RoundedTextureView;

public abstract class FragmentShopRecommendTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final RecyclerView recyRecommendShop;

  @NonNull
  public final RecyclerView recyShopClassify;

  @NonNull
  public final RoundedTextureView roundedTextureView;

  @NonNull
  public final TextView tvVideoText;

  /**
   * Like every bindable field here, it is null until a setter assigns it.
   */
  @Bindable
  protected RecommendTabViewModel mVm;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  /**
   * A second pair with its own fields and setters, apart from mLayoutManager and mAdapter. A
   * RecyclerView LayoutManager attached to one RecyclerView cannot be attached to another at the
   * same time, so the two pairs need separate instances.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManagerClassify;

  @Bindable
  protected BaseQuickAdapter mAdapterClassify;

  /**
   * Receives views located by the subclass and passes the local field count to ViewDataBinding
   * unchanged.
   */
  protected FragmentShopRecommendTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RoundedImageView ivPic,
      RecyclerView recyRecommendShop, RecyclerView recyShopClassify,
      RoundedTextureView roundedTextureView, TextView tvVideoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.recyRecommendShop = recyRecommendShop;
    this.recyShopClassify = recyShopClassify;
    this.roundedTextureView = roundedTextureView;
    this.tvVideoText = tvVideoText;
  }

  /**
   * Abstract: how the view model reaches the views is decided by the implementing class.
   */
  public abstract void setVm(@Nullable RecommendTabViewModel vm);

  @Nullable
  public RecommendTabViewModel getVm() {
    return mVm;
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

  public abstract void setLayoutManagerClassify(
      @Nullable RecyclerView.LayoutManager layoutManagerClassify);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManagerClassify() {
    return mLayoutManagerClassify;
  }

  public abstract void setAdapterClassify(@Nullable BaseQuickAdapter adapterClassify);

  @Nullable
  public BaseQuickAdapter getAdapterClassify() {
    return mAdapterClassify;
  }

  @NonNull
  public static FragmentShopRecommendTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so the caller need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopRecommendTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the parent for layout parameters and, if attachToRoot is true, receives the
    // inflated view.
    return ViewDataBinding.<FragmentShopRecommendTabBinding>inflateInternal(inflater, R.layout.fragment_shop_recommend_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopRecommendTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopRecommendTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return ViewDataBinding.<FragmentShopRecommendTabBinding>inflateInternal(inflater, R.layout.fragment_shop_recommend_tab, null, false, component);
  }

  public static FragmentShopRecommendTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopRecommendTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast narrows the generic ViewDataBinding
    // result.
    return (FragmentShopRecommendTabBinding)bind(component, view, R.layout.fragment_shop_recommend_tab);
  }
}
