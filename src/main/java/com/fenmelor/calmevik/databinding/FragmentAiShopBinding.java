/*
 * Declares the views and bindable variables of the fragment_ai_shop layout, along with the static
 * entry points that create a binding. inflate builds the views from the layout, and bind attaches
 * to views that are already inflated. Getters read the protected fields, while the setters are
 * abstract and left to the concrete subclass. In FragmentAiShopBindingImpl, those setters also
 * mark the binding dirty and request a rebind.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.fenmelor.calmevik.newui.aishop.AiShopViewModel;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.android.material.tabs.TabLayout;
import com.calmevik.magic_voice.widget.RoundedImageView;

public abstract class FragmentAiShopBinding extends ViewDataBinding {
  @NonNull
  public final ConsecutiveViewPager aiShopViewPager;

  @NonNull
  public final ConsecutiveScrollerLayout consecutiveView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivAiDraw;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RoundedImageView ivBg;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAppDescription;

  @NonNull
  public final TextView tvAppName;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected AiShopViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observed fields to track. The view arguments
   * arrive already cast from the bindings array.
   */
  protected FragmentAiShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConsecutiveViewPager aiShopViewPager, ConsecutiveScrollerLayout consecutiveView,
      FrameLayout frameLayout, ImageView ivAiDraw, ImageView ivAvatar, RoundedImageView ivBg,
      RecyclerView recycler, TabLayout tabLayout, TextView tvAppDescription, TextView tvAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiShopViewPager = aiShopViewPager;
    this.consecutiveView = consecutiveView;
    this.frameLayout = frameLayout;
    this.ivAiDraw = ivAiDraw;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.recycler = recycler;
    this.tabLayout = tabLayout;
    this.tvAppDescription = tvAppDescription;
    this.tvAppName = tvAppName;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setAdapter(@Nullable BaseQuickAdapter Adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable AiShopViewModel Vm);

  @Nullable
  public AiShopViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component. attachToParent follows the LayoutInflater rule, and parent
   * still supplies layout params when it is false.
   */
  @NonNull
  public static FragmentAiShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.fragment_ai_shop and returns the binding the library creates for its root
    // view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ai_shop, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentAiShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is returned detached and receives no parent
    // layout params.
    return ViewDataBinding.<FragmentAiShopBinding>inflateInternal(inflater, R.layout.fragment_ai_shop, null, false, component);
  }

  /**
   * For a view already inflated from fragment_ai_shop; the binding is obtained with the default
   * component.
   */
  public static FragmentAiShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_ai_shop.
    return (FragmentAiShopBinding)bind(component, view, R.layout.fragment_ai_shop);
  }
}
