/*
 * Holds typed references to the views of the shop order details layout so code can reach them
 * without findViewById. A concrete binding maps the inflated view tree into an array and passes
 * each view to the protected constructor, which stores it in a final field. The static inflate
 * overloads build the view tree and its binding in one step, while bind wraps a view tree that
 * already exists. The shorter overloads only add the default binding component from
 * DataBindingUtil and forward to the longer ones.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.calmevik.common.widget.TitleBar;

/**
 * Abstract because the per-layout update logic lives in a concrete class; callers get instances
 * only through the static inflate and bind methods.
 */
public abstract class ActivityShopOrderDetailsBinding extends ViewDataBinding {
    public final AppCompatTextView button1;

    public final AppCompatTextView button2;

    public final CardView cardAddr;

    public final CardView cardDetail;

    public final CardView cardPayState;

    public final CardView cardPrice;

    public final CardView cardShop;

    /**
     * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
     * references, so the logistics views can be shown or hidden together.
     */
    public final Group groupLogistics;

    public final AppCompatTextView ivCommodityPrice;

    public final AppCompatImageView ivCopy;

    public final AppCompatTextView ivIntegralNumber;

    public final AppCompatImageView ivNext;

    public final AppCompatImageView ivState;

    public final LinearLayout llIncludeOrders;

    public final ConstraintLayout llPayStatus;

    public final TitleBar titleBar;

    public final AppCompatTextView tvAddressDetail;

    public final AppCompatTextView tvCreateTime;

    public final AppCompatTextView tvExpressFee;

    public final AppCompatTextView tvFk;

    public final AppCompatTextView tvFkPrice;

    public final AppCompatTextView tvFkState;

    public final AppCompatTextView tvJz;

    public final AppCompatTextView tvKd;

    public final AppCompatTextView tvLyName;

    public final AppCompatTextView tvName;

    public final AppCompatTextView tvOrderNumber;

    public final AppCompatTextView tvPayTime;

    public final AppCompatTextView tvPhone;

    public final AppCompatTextView tvPrice2;

    public final AppCompatTextView tvShopName;

    public final AppCompatTextView tvTime;

    public final AppCompatTextView tvYf;

    public final View viewLine;

    public final View viewLine2;

    /**
     * Each argument must be the view whose id matches the field of the same name. The parameter
     * order is fixed and the concrete class passes views in exactly this order, so adding or
     * removing a view means changing this signature and its callers together. _localFieldCount
     * tells the base class how many observable fields it tracks.
     */
    protected ActivityShopOrderDetailsBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, AppCompatTextView button1, AppCompatTextView button2, CardView cardAddr,
                                              CardView cardDetail, CardView cardPayState, CardView cardPrice, CardView cardShop,
                                              Group groupLogistics, AppCompatTextView ivCommodityPrice, AppCompatImageView ivCopy, AppCompatTextView ivIntegralNumber,
                                              AppCompatImageView ivNext, AppCompatImageView ivState, LinearLayout llIncludeOrders,
                                              ConstraintLayout llPayStatus, TitleBar titleBar, AppCompatTextView tvAddressDetail, AppCompatTextView tvCreateTime, AppCompatTextView tvExpressFee,
                                              AppCompatTextView tvFk, AppCompatTextView tvFkPrice, AppCompatTextView tvFkState, AppCompatTextView tvJz, AppCompatTextView tvKd,
                                              AppCompatTextView tvLyName, AppCompatTextView tvName, AppCompatTextView tvOrderNumber, AppCompatTextView tvPayTime, AppCompatTextView tvPhone,
                                              AppCompatTextView tvPrice2, AppCompatTextView tvShopName, AppCompatTextView tvTime, AppCompatTextView tvYf, View viewLine,
                                              View viewLine2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button1 = button1;
        this.button2 = button2;
        this.cardAddr = cardAddr;
        this.cardDetail = cardDetail;
        this.cardPayState = cardPayState;
        this.cardPrice = cardPrice;
        this.cardShop = cardShop;
        this.groupLogistics = groupLogistics;
        this.ivCommodityPrice = ivCommodityPrice;
        this.ivCopy = ivCopy;
        this.ivIntegralNumber = ivIntegralNumber;
        this.ivNext = ivNext;
        this.ivState = ivState;
        this.llIncludeOrders = llIncludeOrders;
        this.llPayStatus = llPayStatus;
        this.titleBar = titleBar;
        this.tvAddressDetail = tvAddressDetail;
        this.tvCreateTime = tvCreateTime;
        this.tvExpressFee = tvExpressFee;
        this.tvFk = tvFk;
        this.tvFkPrice = tvFkPrice;
        this.tvFkState = tvFkState;
        this.tvJz = tvJz;
        this.tvKd = tvKd;
        this.tvLyName = tvLyName;
        this.tvName = tvName;
        this.tvOrderNumber = tvOrderNumber;
        this.tvPayTime = tvPayTime;
        this.tvPhone = tvPhone;
        this.tvPrice2 = tvPrice2;
        this.tvShopName = tvShopName;
        this.tvTime = tvTime;
        this.tvYf = tvYf;
        this.viewLine = viewLine;
        this.viewLine2 = viewLine2;
    }

    /**
     * Uses the app-wide default component; with attachToRoot true the new view is added to root,
     * and with false root is used only to build its layout params.
     */
    @NonNull
    public static ActivityShopOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.activity_shop_order_details through the base class, which builds the view
     * tree and returns the binding made for that layout; a component passed here replaces the
     * default one.
     */
    @NonNull
    @Deprecated
    public static ActivityShopOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot,
                                                          @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityShopOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_shop_order_details, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent is given, so the root's layout_ attributes have nothing to resolve against until
     * the view is added to a parent.
     */
    @NonNull
    public static ActivityShopOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShopOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object bindingComponent) {
        // Passes a null root and false so the view stays detached; the caller must add
        // binding.getRoot() to a window or parent itself.
        return ViewDataBinding.<ActivityShopOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_shop_order_details, null, false, bindingComponent);
    }

    /**
     * For a view tree already inflated from this layout, such as one set by setContentView; the
     * view must be that layout's root so the base class can find the child views by their ids.
     */
    public static ActivityShopOrderDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShopOrderDetailsBinding bind(@NonNull View view,
                                                       @Nullable Object bindingComponent) {
        // The base class returns a ViewDataBinding, so the cast is needed; it holds because the
        // layout id selects this layout's binding.
        return (ActivityShopOrderDetailsBinding)bind(bindingComponent, view, R.layout.activity_shop_order_details);
    }
}
