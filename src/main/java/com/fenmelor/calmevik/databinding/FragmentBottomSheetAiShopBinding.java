/*
 * Declares the data-binding contract for the fragment_bottom_sheet_ai_shop layout: ten view fields
 * plus three bindable variables, a view model, a BaseQuickAdapter and a RecyclerView layout
 * manager. The setters are abstract, so a subclass decides how each variable change reaches the
 * views, while the getters here return the stored values. The static inflate and bind overloads
 * route through ViewDataBinding, which builds the concrete subclass that matches the layout id.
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

/**
 * Abstract base class; callers hold this type, while the fields are filled by the subclass
 * constructor from views found during mapping.
 */
public abstract class FragmentBottomSheetAiShopBinding extends ViewDataBinding {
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

  /**
   * Backing fields for the three variables; each stays null until its setter is called, and the
   * getters below return them unchanged.
   */
  @Bindable
  protected AiShopViewModel mVm;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for data the
   * binding expressions watch.
   */
  protected FragmentBottomSheetAiShopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConsecutiveViewPager aiShopViewPager,
      ConsecutiveScrollerLayout consecutiveView, FrameLayout frameLayout, ImageView ivAiDraw,
      ImageView ivAvatar, RoundedImageView ivBg, RecyclerView recycler, TabLayout tabLayout,
      TextView tvAppDescription, TextView tvAppName) {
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

  /**
   * Implementations store the value, mark it dirty and schedule a rebind, rather than touching
   * views directly.
   */
  public abstract void setVm(@Nullable AiShopViewModel vm);

  @Nullable
  public AiShopViewModel getVm() {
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

  @NonNull
  public static FragmentBottomSheetAiShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; the four-argument form with an explicit
    // component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetAiShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it, returning the subclass chosen for this
    // layout id; the cast narrows it to this type.
    return (FragmentBottomSheetAiShopBinding)ViewDataBinding.<FragmentBottomSheetAiShopBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_ai_shop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomSheetAiShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetAiShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the root's layout_ attributes are not resolved against a
    // parent.
    return (FragmentBottomSheetAiShopBinding)ViewDataBinding.<FragmentBottomSheetAiShopBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_ai_shop, null, false, component);
  }

  public static FragmentBottomSheetAiShopBinding bind(@NonNull View view) {
    // Binds an already inflated view tree with the default component instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSheetAiShopBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id, which picks the binding class for the
    // tree.
    return (FragmentBottomSheetAiShopBinding)bind(component, view, R.layout.fragment_bottom_sheet_ai_shop);
  }
}
