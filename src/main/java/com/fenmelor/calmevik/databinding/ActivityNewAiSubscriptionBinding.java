/*
 * Declares the typed binding for the activity_new_ai_subscription layout: eighteen view references
 * fixed at construction, six bindable variables held in protected fields, and static factories
 * that either inflate the layout or wrap a view that is already inflated. Subclasses supply the
 * setters, which store a variable and decide whether to schedule a rebind; the getters here return
 * whatever the last setter stored. The inflate and bind overloads that take no component pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work with the
 * layout id.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.chat.view_model.AiChatSubscriptionCenterViewModel;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.calmevik.common.base.OnClickEvent;

/**
 * Abstract, so a concrete subclass such as ActivityNewAiSubscriptionBindingImpl owns dirty
 * tracking and executeBindings, while callers program against this type.
 */
public abstract class ActivityNewAiSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCoupon;

  @NonNull
  public final ImageView ivToCard;

  @NonNull
  public final ImageView ivVipCheck;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ConsecutiveScrollerLayout scroller;

  @NonNull
  public final TextView tvActionTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvUserDate;

  @NonNull
  public final TextView tvUserNotification;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView txtCoupon;

  @NonNull
  public final View viewBg;

  /**
   * Read by the subclass during a binding pass; it stays null until setVm is called, and getVm
   * returns it unchanged.
   */
  @Bindable
  protected AiChatSubscriptionCenterViewModel mVm;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  /**
   * Exposed through getFunctionAdapter; the subclass in this document stores it without scheduling
   * a rebind, so changing it updates no view.
   */
  @Bindable
  protected BaseQuickAdapter mFunctionAdapter;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * Handled like mFunctionAdapter: the subclass only stores it.
   */
  @Bindable
  protected BaseQuickAdapter mCommentAdapter;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observable registrations; the subclass
   * passes 5, one slot per watched view-model field. The view arguments must arrive in the same
   * order as the field assignments below.
   */
  protected ActivityNewAiSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnPay, FrameLayout flToolbar, AppCompatImageView ivBack,
      AppCompatImageView ivCoupon, ImageView ivToCard, ImageView ivVipCheck, RecyclerView recycler,
      ConsecutiveScrollerLayout scroller, TextView tvActionTime, TextView tvPrice, TextView tvRmb,
      TextView tvTips, AppCompatTextView tvTitle, TextView tvUserDate,
      TextView tvUserNotification, TextView tvVipName, TextView txtCoupon, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.ivCoupon = ivCoupon;
    this.ivToCard = ivToCard;
    this.ivVipCheck = ivVipCheck;
    this.recycler = recycler;
    this.scroller = scroller;
    this.tvActionTime = tvActionTime;
    this.tvPrice = tvPrice;
    this.tvRmb = tvRmb;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvUserDate = tvUserDate;
    this.tvUserNotification = tvUserNotification;
    this.tvVipName = tvVipName;
    this.txtCoupon = txtCoupon;
    this.viewBg = viewBg;
  }

  /**
   * In the subclass shown, this stores the view model and sets its dirty bit, so every view driven
   * by the view model is recomputed on the next pass.
   */
  public abstract void setVm(@Nullable AiChatSubscriptionCenterViewModel vm);

  @Nullable
  public AiChatSubscriptionCenterViewModel getVm() {
    return mVm;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setFunctionAdapter(@Nullable BaseQuickAdapter functionAdapter);

  @Nullable
  public BaseQuickAdapter getFunctionAdapter() {
    return mFunctionAdapter;
  }

  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  public abstract void setCommentAdapter(@Nullable BaseQuickAdapter commentAdapter);

  @Nullable
  public BaseQuickAdapter getCommentAdapter() {
    return mCommentAdapter;
  }

  @NonNull
  public static ActivityNewAiSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a component installed earlier through
    // DataBindingUtil.setDefaultComponent applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewAiSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_new_ai_subscription and returns the binding cast
    // to this type; root also supplies layout parameters for the inflated root view.
    return ViewDataBinding.<ActivityNewAiSubscriptionBinding>inflateInternal(inflater, R.layout.activity_new_ai_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewAiSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewAiSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root is detached and gets no parent layout parameters
    // until it is added to a container.
    return ViewDataBinding.<ActivityNewAiSubscriptionBinding>inflateInternal(inflater, R.layout.activity_new_ai_subscription, null, false, component);
  }

  public static ActivityNewAiSubscriptionBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, for example by setContentView; uses the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewAiSubscriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_new_ai_subscription; the layout id is passed so
    // the lookup can match the view to this layout.
    return (ActivityNewAiSubscriptionBinding)bind(component, view, R.layout.activity_new_ai_subscription);
  }
}
