/*
 * Declares the typed holder for the activity_box_order_confirm data-binding layout. It has
 * forty-two view fields and two @Bindable variables, a BoxOrderConfirmViewModel and a click
 * listener, that layout expressions can refer to. The class is abstract: setVm and setOnClick have
 * no body here, and the getters simply read the protected fields. The static inflate and bind
 * methods go through ViewDataBinding with a binding component, which defaults to
 * DataBindingUtil.getDefaultComponent(), and cast the result to this type.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.homepage.BoxOrderConfirmViewModel;

public abstract class ActivityBoxOrderConfirmBinding extends ViewDataBinding {
  @Bindable
  protected BoxOrderConfirmViewModel mVm;

  /**
   * The listener variable the layout can reference. getOnClick reads it back, and it is null until
   * a subclass assigns it.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View boxOrderTabView;

  @NonNull
  public final AppCompatButton btnSubmitOrder;

  @NonNull
  public final ConstraintLayout constraintCoupon;

  @NonNull
  public final ConstraintLayout constraintTips;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivCouponNext;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivShowCoupon;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayoutCompat llAlipay;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llNewUserCommodityList;

  @NonNull
  public final LinearLayout llTimeShowView;

  @NonNull
  public final LinearLayoutCompat llWechatlipay;

  @NonNull
  public final RecyclerView recyBoxOrder;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBoxTag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCouponMessage;

  @NonNull
  public final TextView tvDiscountFee;

  @NonNull
  public final TextView tvNewUserTip;

  @NonNull
  public final TextView tvNewUserTitle;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvReceivedTotal;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTradeCount;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final TextView tvYuan;

  @NonNull
  public final TextView txtContinuousDiscount;

  @NonNull
  public final TextView txtContinuousDiscountMoney;

  @NonNull
  public final TextView txtCoupon;

  @NonNull
  public final TextView txtCouponMoney;

  @NonNull
  public final TextView txtExclusive;

  @NonNull
  public final TextView txtTotalCoupon;

  @NonNull
  public final TextView txtTotalCouponMoney;

  /**
   * The fields mix framework and AppCompat types. Each declared type is what the layout must
   * provide for that id.
   */
  @NonNull
  public final AppCompatImageView weAlipay;

  @NonNull
  public final AppCompatTextView weAlipayV;

  @NonNull
  public final AppCompatImageView weAlipayV2;

  /**
   * Protected, so only a subclass can build the holder. _localFieldCount goes to ViewDataBinding,
   * which uses it to size the set of observable local fields it watches. The views are then stored
   * one by one.
   */
  protected ActivityBoxOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View boxOrderTabView, AppCompatButton btnSubmitOrder, ConstraintLayout constraintCoupon,
      ConstraintLayout constraintTips, ImageView ivBack, ImageView ivChecked,
      ImageView ivCouponNext, ImageView ivImg, ImageView ivShowCoupon, LinearLayout llAgreement,
      LinearLayoutCompat llAlipay, LinearLayout llCoupon, LinearLayout llNewUserCommodityList,
      LinearLayout llTimeShowView, LinearLayoutCompat llWechatlipay, RecyclerView recyBoxOrder,
      ScrollView scrollView, TextView tvBoxTag, TextView tvContent, TextView tvCouponMessage,
      TextView tvDiscountFee, TextView tvNewUserTip, TextView tvNewUserTitle, TextView tvPrice2,
      TextView tvReceivedTotal, TextView tvTime, TextView tvTime2, TextView tvTips, TextView tvTitle,
      TextView tvTradeCount, TextView tvUnitPrice, TextView tvYuan, TextView txtContinuousDiscount,
      TextView txtContinuousDiscountMoney, TextView txtCoupon, TextView txtCouponMoney,
      TextView txtExclusive, TextView txtTotalCoupon, TextView txtTotalCouponMoney,
      AppCompatImageView weAlipay, AppCompatTextView weAlipayV, AppCompatImageView weAlipayV2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxOrderTabView = boxOrderTabView;
    this.btnSubmitOrder = btnSubmitOrder;
    this.constraintCoupon = constraintCoupon;
    this.constraintTips = constraintTips;
    this.ivBack = ivBack;
    this.ivChecked = ivChecked;
    this.ivCouponNext = ivCouponNext;
    this.ivImg = ivImg;
    this.ivShowCoupon = ivShowCoupon;
    this.llAgreement = llAgreement;
    this.llAlipay = llAlipay;
    this.llCoupon = llCoupon;
    this.llNewUserCommodityList = llNewUserCommodityList;
    this.llTimeShowView = llTimeShowView;
    this.llWechatlipay = llWechatlipay;
    this.recyBoxOrder = recyBoxOrder;
    this.scrollView = scrollView;
    this.tvBoxTag = tvBoxTag;
    this.tvContent = tvContent;
    this.tvCouponMessage = tvCouponMessage;
    this.tvDiscountFee = tvDiscountFee;
    this.tvNewUserTip = tvNewUserTip;
    this.tvNewUserTitle = tvNewUserTitle;
    this.tvPrice2 = tvPrice2;
    this.tvReceivedTotal = tvReceivedTotal;
    this.tvTime = tvTime;
    this.tvTime2 = tvTime2;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTradeCount = tvTradeCount;
    this.tvUnitPrice = tvUnitPrice;
    this.tvYuan = tvYuan;
    this.txtContinuousDiscount = txtContinuousDiscount;
    this.txtContinuousDiscountMoney = txtContinuousDiscountMoney;
    this.txtCoupon = txtCoupon;
    this.txtCouponMoney = txtCouponMoney;
    this.txtExclusive = txtExclusive;
    this.txtTotalCoupon = txtTotalCoupon;
    this.txtTotalCouponMoney = txtTotalCouponMoney;
    this.weAlipay = weAlipay;
    this.weAlipayV = weAlipayV;
    this.weAlipayV2 = weAlipayV2;
  }

  /**
   * A subclass supplies the body. This class only exposes the current value through getVm.
   */
  public abstract void setVm(@Nullable BoxOrderConfirmViewModel vm);

  @Nullable
  public BoxOrderConfirmViewModel getVm() {
    return mVm;
  }

  /**
   * Also implemented by a subclass. getOnClick returns whatever is in mOnClick at the time.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil. If none has been set, that value
   * is null and the layout binds without a component.
   */
  @NonNull
  public static ActivityBoxOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoxOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_box_order_confirm into root, attaching only when
    // attachToRoot is true, and binds the resulting tree with the given component.
    return ViewDataBinding.<ActivityBoxOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_box_order_confirm, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must still add getRoot() to a
   * container or set it as content.
   */
  @NonNull
  public static ActivityBoxOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoxOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBoxOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_box_order_confirm, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ActivityBoxOrderConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBoxOrderConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for this layout id but returns the
    // general ViewDataBinding type, which is why the cast is needed.
    return (ActivityBoxOrderConfirmBinding)bind(component, view, R.layout.activity_box_order_confirm);
  }
}
