/*
 * Declares the view holder for a member package card: nine public view references, from cardView
 * and constraint down to vDivider, and two bindable variables, the package DataDTO and a Float
 * alpha. Subclasses implement setData and setAlpha to store these values and refresh the views.
 * The static inflate and bind methods create or attach an instance for layout
 * item_ai_chat_subscription_center_vip, and the overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.GetChatgptMemberPackageListResult;
import com.calmevik.common.widget.ObliqueLineTextView;

public abstract class ItemAiChatSubscriptionCenterVipBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final AppCompatImageView ivFlashSale;

  @NonNull
  public final ObliqueLineTextView txtCrossedPrice;

  @NonNull
  public final TextView txtPlusNum;

  @NonNull
  public final AppCompatTextView txtPrice;

  @NonNull
  public final TextView txtQuestionNum;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final View vDivider;

  /**
   * The package being shown; null until setData runs, and it may be set back to null.
   */
  @Bindable
  protected GetChatgptMemberPackageListResult.DataDTO mData;

  /**
   * A boxed Float, so null is a legal value distinct from 0f; how it is applied is left to the
   * subclass's setAlpha.
   */
  @Bindable
  protected Float mAlpha;

  /**
   * The view arguments must arrive in this exact order to match the fields assigned below; some of
   * them share the types TextView and AppCompatTextView, so a swap still compiles.
   */
  protected ItemAiChatSubscriptionCenterVipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ConstraintLayout constraint,
      AppCompatImageView ivFlashSale, ObliqueLineTextView txtCrossedPrice, TextView txtPlusNum,
      AppCompatTextView txtPrice, TextView txtQuestionNum, AppCompatTextView txtTitle, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.constraint = constraint;
    this.ivFlashSale = ivFlashSale;
    this.txtCrossedPrice = txtCrossedPrice;
    this.txtPlusNum = txtPlusNum;
    this.txtPrice = txtPrice;
    this.txtQuestionNum = txtQuestionNum;
    this.txtTitle = txtTitle;
    this.vDivider = vDivider;
  }

  public abstract void setData(@Nullable GetChatgptMemberPackageListResult.DataDTO data);

  @Nullable
  public GetChatgptMemberPackageListResult.DataDTO getData() {
    return mData;
  }

  /**
   * Separate from setData, so the alpha can change without replacing the package.
   */
  public abstract void setAlpha(@Nullable Float alpha);

  @Nullable
  public Float getAlpha() {
    return mAlpha;
  }

  @NonNull
  public static ItemAiChatSubscriptionCenterVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatSubscriptionCenterVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated card is added to root at once.
    return ViewDataBinding.<ItemAiChatSubscriptionCenterVipBinding>inflateInternal(inflater, R.layout.item_ai_chat_subscription_center_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiChatSubscriptionCenterVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatSubscriptionCenterVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no layout params come from a container and the root view stays detached.
    return ViewDataBinding.<ItemAiChatSubscriptionCenterVipBinding>inflateInternal(inflater, R.layout.item_ai_chat_subscription_center_vip, null, false, component);
  }

  public static ItemAiChatSubscriptionCenterVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiChatSubscriptionCenterVipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding built for view to this type, so view should come from the vip layout.
    return (ItemAiChatSubscriptionCenterVipBinding)bind(component, view, R.layout.item_ai_chat_subscription_center_vip);
  }
}
