/*
 * Declares typed view references and four bindable inputs for the shop classify commodity layout:
 * a view model, a refresh and load-more listener, a RecyclerView layout manager and an adapter.
 * Setters are abstract and getters return the stored field as is;
 * ActivityShopClassifyCommodityBindingImpl implements the setters and pushes the values into the
 * refresh layout and rv. Overloads without a component use DataBindingUtil's default one and end
 * in inflateInternal or bind with R.layout.activity_shop_classify_commodity.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopClassifyCommodityViewModel;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.TitleBar;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;

public abstract class ActivityShopClassifyCommodityBinding extends ViewDataBinding {
  /**
   * The subclass watches six observables read from this view model; setting a new one moves those
   * registrations to its fields on the next pass.
   */
  @Bindable
  protected ShopClassifyCommodityViewModel mVm;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  /**
   * Raw BaseQuickAdapter type, so the item type is not checked when the subclass hands it the view
   * model's list.
   */
  @Bindable
  protected BaseQuickAdapter mAdapter;

  public final DidoClassicsFooter footer;

  public final RecyclerView rv;

  public final TitleBar titleBar;

  /**
   * The subclass passes 6 as _localFieldCount, one slot per view model observable, and supplies
   * footer, rv and titleBar from its mapped array.
   */
  protected ActivityShopClassifyCommodityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DidoClassicsFooter footer, RecyclerView rv, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  public abstract void setVm(ShopClassifyCommodityViewModel Vm);

  public abstract void setOnRefreshLoadMoreListener(
      OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener);

  public abstract void setLayoutManager(RecyclerView.LayoutManager LayoutManager);

  public abstract void setAdapter(BaseQuickAdapter Adapter);

  public ShopClassifyCommodityViewModel getVm() {
    return mVm;
  }

  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * With attachToRoot false, root only supplies layout params.
   */
  public static ActivityShopClassifyCommodityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopClassifyCommodityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityShopClassifyCommodityBinding>inflateInternal(inflater, R.layout.activity_shop_classify_commodity, root, attachToRoot, component);
  }

  public static ActivityShopClassifyCommodityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopClassifyCommodityBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityShopClassifyCommodityBinding>inflateInternal(inflater, R.layout.activity_shop_classify_commodity, null, false, component);
  }

  /**
   * The view must come from activity_shop_classify_commodity, since the result is cast to this
   * type.
   */
  public static ActivityShopClassifyCommodityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopClassifyCommodityBinding bind(View view, Object component) {
    return (ActivityShopClassifyCommodityBinding)bind(component, view, R.layout.activity_shop_classify_commodity);
  }
}
