/*
 * Holds typed references to the container and six text views of the item_ai_chat_coupon layout. It
 * declares no bindable variables, so callers fill the views directly once they have the binding.
 * The binding comes from inflate or bind, which look up the layout by id and delegate to
 * ViewDataBinding.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ItemAiChatCouponBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView txtDescribe;

  @NonNull
  public final TextView txtGet;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtMoneyUnit;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument must be the layout's
   * view of that name, because the fields are final and are set only here.
   */
  protected ItemAiChatCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, TextView txtDescribe, TextView txtGet, TextView txtMoney,
      TextView txtMoneyUnit, TextView txtTime, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.txtDescribe = txtDescribe;
    this.txtGet = txtGet;
    this.txtMoney = txtMoney;
    this.txtMoneyUnit = txtMoneyUnit;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemAiChatCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiChatCouponBinding>inflateInternal(inflater, R.layout.item_ai_chat_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiChatCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not yet attached to
    // any ViewGroup.
    return ViewDataBinding.<ItemAiChatCouponBinding>inflateInternal(inflater, R.layout.item_ai_chat_coupon, null, false, component);
  }

  public static ItemAiChatCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiChatCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_ai_chat_coupon, because the lookup
    // is keyed on that layout id.
    return (ItemAiChatCouponBinding)bind(component, view, R.layout.item_ai_chat_coupon);
  }
}
