/*
 * Declares the views of the AI chat subscription center layout as public final fields. It also
 * declares six bindable variables: a layout manager, three BaseQuickAdapter slots (adapter,
 * functionAdapter, commentAdapter), onClick and vm. The setters are abstract, so the concrete
 * binding decides how each value reaches the views and when a rebind runs; the getters just return
 * the protected fields. The static inflate and bind overloads all end in ViewDataBinding with
 * R.layout.activity_ai_chat_subscription_center. The short forms supply
 * DataBindingUtil.getDefaultComponent() as the component.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.chat.view_model.AiChatSubscriptionCenterViewModel;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.widget.ObliqueLineTextView;

/**
 * Callers reach views through these fields rather than findViewById; each field is set once in the
 * constructor and is final, so it cannot be reassigned.
 */
public abstract class ActivityAiChatSubscriptionCenterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOpen;

  @NonNull
  public final ConstraintLayout constraintEquityCard;

  @NonNull
  public final ConstraintLayout constraintGoldPlus;

  @NonNull
  public final ConstraintLayout constraintIcAiRecommendationOfficer;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCoupon;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final LinearLayoutCompat llVipDate;

  /**
   * This class does not tie the three adapter variables or the layout manager to any of these five
   * lists.
   */
  @NonNull
  public final RecyclerView recyclerViewComment;

  @NonNull
  public final RecyclerView recyclerViewFunction;

  @NonNull
  public final RecyclerView recyclerViewGalaxyVip;

  @NonNull
  public final RecyclerView recyclerViewPicVip;

  @NonNull
  public final RecyclerView recyclerViewVip;

  @NonNull
  public final ConsecutiveScrollerLayout scroller;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView txtAgreement;

  @NonNull
  public final TextView txtCoupon;

  @NonNull
  public final ObliqueLineTextView txtCrossedPrice;

  @NonNull
  public final AppCompatTextView txtNoVip;

  @NonNull
  public final TextView txtPlusNum;

  @NonNull
  public final AppCompatTextView txtPrice;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final TextView txtVipName;

  @NonNull
  public final View vGoldPlus;

  @NonNull
  public final View vVipBottom;

  @NonNull
  public final View viewBg;

  /**
   * Holds the value last stored through setLayoutManager, and is null until one is set.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  /**
   * BaseQuickAdapter is used as a raw type, so adapters of any item type fit without casts; the
   * same holds for the two adapter fields below.
   */
  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected BaseQuickAdapter mFunctionAdapter;

  @Bindable
  protected BaseQuickAdapter mCommentAdapter;

  @Bindable
  protected OnClickEvent mOnClick;

  @Bindable
  protected AiChatSubscriptionCenterViewModel mVm;

  /**
   * The subclass passes the views in the order of this parameter list, and each one is copied into
   * its same-named field. _localFieldCount is forwarded so the base class can size its observable
   * slots.
   */
  protected ActivityAiChatSubscriptionCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnOpen, ConstraintLayout constraintEquityCard,
      ConstraintLayout constraintGoldPlus, ConstraintLayout constraintIcAiRecommendationOfficer,
      FrameLayout flToolbar, AppCompatImageView ivBack, AppCompatImageView ivCoupon,
      AppCompatImageView ivTop, ImageView ivVipBg, LinearLayoutCompat llVipDate,
      RecyclerView recyclerViewComment, RecyclerView recyclerViewFunction,
      RecyclerView recyclerViewGalaxyVip, RecyclerView recyclerViewPicVip,
      RecyclerView recyclerViewVip, ConsecutiveScrollerLayout scroller, AppCompatTextView tvTitle,
      TextView txtAgreement, TextView txtCoupon, ObliqueLineTextView txtCrossedPrice,
      AppCompatTextView txtNoVip, TextView txtPlusNum, AppCompatTextView txtPrice,
      AppCompatTextView txtTitle, TextView txtVipName, View vGoldPlus, View vVipBottom, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpen = btnOpen;
    this.constraintEquityCard = constraintEquityCard;
    this.constraintGoldPlus = constraintGoldPlus;
    this.constraintIcAiRecommendationOfficer = constraintIcAiRecommendationOfficer;
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.ivCoupon = ivCoupon;
    this.ivTop = ivTop;
    this.ivVipBg = ivVipBg;
    this.llVipDate = llVipDate;
    this.recyclerViewComment = recyclerViewComment;
    this.recyclerViewFunction = recyclerViewFunction;
    this.recyclerViewGalaxyVip = recyclerViewGalaxyVip;
    this.recyclerViewPicVip = recyclerViewPicVip;
    this.recyclerViewVip = recyclerViewVip;
    this.scroller = scroller;
    this.tvTitle = tvTitle;
    this.txtAgreement = txtAgreement;
    this.txtCoupon = txtCoupon;
    this.txtCrossedPrice = txtCrossedPrice;
    this.txtNoVip = txtNoVip;
    this.txtPlusNum = txtPlusNum;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
    this.txtVipName = txtVipName;
    this.vGoldPlus = vGoldPlus;
    this.vVipBottom = vVipBottom;
    this.viewBg = viewBg;
  }

  /**
   * Left to the concrete binding; getLayoutManager returns whatever that binding stored in
   * mLayoutManager.
   */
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

  public abstract void setFunctionAdapter(@Nullable BaseQuickAdapter functionAdapter);

  @Nullable
  public BaseQuickAdapter getFunctionAdapter() {
    return mFunctionAdapter;
  }

  public abstract void setCommentAdapter(@Nullable BaseQuickAdapter commentAdapter);

  @Nullable
  public BaseQuickAdapter getCommentAdapter() {
    return mCommentAdapter;
  }

  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  /**
   * As with the other setters, storing the value and rebinding are up to the subclass; getVm only
   * reads mVm.
   */
  public abstract void setVm(@Nullable AiChatSubscriptionCenterViewModel vm);

  @Nullable
  public AiChatSubscriptionCenterViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates into root only when attachToRoot is true; otherwise root just supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityAiChatSubscriptionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is typed Object; the non-deprecated overloads pass the default
   * component here.
   */
  @NonNull
  @Deprecated
  public static ActivityAiChatSubscriptionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiChatSubscriptionCenterBinding>inflateInternal(inflater, R.layout.activity_ai_chat_subscription_center, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which leaves the caller to attach getRoot().
   */
  @NonNull
  public static ActivityAiChatSubscriptionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatSubscriptionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiChatSubscriptionCenterBinding>inflateInternal(inflater, R.layout.activity_ai_chat_subscription_center, null, false, component);
  }

  /**
   * Binds an existing view of this layout instead of inflating a new one.
   */
  @NonNull
  public static ActivityAiChatSubscriptionCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatSubscriptionCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_ai_chat_subscription_center.
    return (ActivityAiChatSubscriptionCenterBinding)bind(component, view, R.layout.activity_ai_chat_subscription_center);
  }
}
