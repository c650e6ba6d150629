/*
 * Gives typed access to the views of the shop commodity search layout and declares four bindable
 * values for it: a list adapter, a layout manager, a refresh and load-more listener, and a view
 * model. The protected constructor receives the views found in the inflated tree, including a
 * nested binding for the included empty-view layout. Setters are abstract; getters return the
 * protected field, which stays null until it is assigned. Static inflate and bind overloads create
 * or attach a binding for R.layout.activity_shop_search_commodity, using the default component
 * when none is given.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopClassifyCommodityViewModel;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;
import com.calmevik.common.widget.refresh.DidoSmartRefreshLayout;

public abstract class ActivityShopSearchCommodityBinding extends ViewDataBinding {

    public final AppCompatEditText edtSearch;

    public final DidoClassicsFooter footer;

    /**
     * A binding of its own for the included layout, so its views are reached through
     * includeEmptyView rather than directly.
     */
    public final LayoutEmptyViewSearchBinding includeEmptyView;

    public final LinearLayoutCompat llSearch;

    public final RecyclerView rv;

    public final DidoSmartRefreshLayout smartRefresh;

    public final TextView tvCancel;

    @Bindable
    protected BaseQuickAdapter mAdapter;

    @Bindable
    protected RecyclerView.LayoutManager mLayoutManager;

    @Bindable
    protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

    @Bindable
    protected ShopClassifyCommodityViewModel mVm;

    /**
     * Views must be passed in this exact order; includeEmptyView is already a binding object, not
     * a view.
     */
    protected ActivityShopSearchCommodityBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatEditText edtSearch,
            DidoClassicsFooter footer,
            LayoutEmptyViewSearchBinding includeEmptyView,
            LinearLayoutCompat llSearch,
            RecyclerView rv,
            DidoSmartRefreshLayout smartRefresh,
            TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.footer = footer;
        this.includeEmptyView = includeEmptyView;
        this.llSearch = llSearch;
        this.rv = rv;
        this.smartRefresh = smartRefresh;
        this.tvCancel = tvCancel;
    }

    /**
     * Abstract, so storing the adapter and scheduling a rebind are left to the concrete class;
     * null is allowed.
     */
    public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

    @Nullable
    public ShopClassifyCommodityViewModel getVm() {
        return mVm;
    }

    public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

    public abstract void setVm(@Nullable ShopClassifyCommodityViewModel vm);

    @Nullable
    public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
        return mOnRefreshLoadMoreListener;
    }

    @Nullable
    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public abstract void setOnRefreshLoadMoreListener(
            @Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

    @Nullable
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the view is not added to it.
     */
    @NonNull
    public static ActivityShopSearchCommodityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShopSearchCommodityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The base class inflates the layout and returns the binding made for it.
        return ViewDataBinding.<ActivityShopSearchCommodityBinding>inflateInternal(inflater, R.layout.activity_shop_search_commodity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShopSearchCommodityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShopSearchCommodityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent: the view is returned detached, and its root layout_ attributes are not
        // resolved until it is added somewhere.
        return ViewDataBinding.<ActivityShopSearchCommodityBinding>inflateInternal(inflater, R.layout.activity_shop_search_commodity, null, false, bindingComponent);
    }

    /**
     * The view must be the root of an already inflated activity_shop_search_commodity layout.
     */
    public static ActivityShopSearchCommodityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShopSearchCommodityBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ActivityShopSearchCommodityBinding) bind(bindingComponent, view, R.layout.activity_shop_search_commodity);
    }
}
