/*
 * Declares the typed handle for the item_ai_chat_picture_vip layout: it exposes its constraint
 * layout and four text views, and two bindable values, a GetChatgptMemberPackageListResult.DataDTO
 * and a Float alpha. Subclasses implement both setters and the binding itself; the getters only
 * return the stored fields. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with that layout id, using DataBindingUtil's default
 * component unless one is passed.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.GetChatgptMemberPackageListResult;
import com.calmevik.common.widget.ObliqueLineTextView;

public abstract class ItemAiChatPictureVipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ObliqueLineTextView txtCrossedPrice;

  @NonNull
  public final TextView txtPlusNum;

  @NonNull
  public final AppCompatTextView txtPrice;

  @NonNull
  public final AppCompatTextView txtTitle;

  @Bindable
  protected GetChatgptMemberPackageListResult.DataDTO mData;

  @Bindable
  protected Float mAlpha;

  protected ItemAiChatPictureVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraint, ObliqueLineTextView txtCrossedPrice, TextView txtPlusNum,
      AppCompatTextView txtPrice, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.txtCrossedPrice = txtCrossedPrice;
    this.txtPlusNum = txtPlusNum;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations store the item and schedule a rebind; null is accepted.
   */
  public abstract void setData(@Nullable GetChatgptMemberPackageListResult.DataDTO data);

  @Nullable
  public GetChatgptMemberPackageListResult.DataDTO getData() {
    return mData;
  }

  /**
   * Set apart from data, so the same item can be shown with a different alpha without calling
   * setData again.
   */
  public abstract void setAlpha(@Nullable Float alpha);

  @Nullable
  public Float getAlpha() {
    return mAlpha;
  }

  @NonNull
  public static ItemAiChatPictureVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatPictureVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiChatPictureVipBinding>inflateInternal(inflater, R.layout.item_ai_chat_picture_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiChatPictureVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatPictureVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and never attaches, so the caller adds the returned root view itself.
    return ViewDataBinding.<ItemAiChatPictureVipBinding>inflateInternal(inflater, R.layout.item_ai_chat_picture_vip, null, false, component);
  }

  public static ItemAiChatPictureVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiChatPictureVipBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_ai_chat_picture_vip layout for the cast to hold.
    return (ItemAiChatPictureVipBinding)bind(component, view, R.layout.item_ai_chat_picture_vip);
  }
}
