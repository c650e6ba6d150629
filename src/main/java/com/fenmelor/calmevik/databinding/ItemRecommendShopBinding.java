/*
 * Declares the data-binding type for the item_recommend_shop layout, exposing a buy button, a
 * RoundedImageView and three text views. Being abstract, it is never built here: the inflate and
 * bind overloads get an instance from ViewDataBinding for R.layout.item_recommend_shop and return
 * it as this type. Overloads without a component use DataBindingUtil.getDefaultComponent(), while
 * those taking one are deprecated.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.calmevik.magic_voice.widget.RoundedImageView;

public abstract class ItemRecommendShopBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnBuy;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  protected ItemRecommendShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnBuy, RoundedImageView ivPic, TextView tvDetails, TextView tvName,
      TextView tvPrice) {
    // The five views arrive already found; the constructor only stores them after handing the root
    // and local-field count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.ivPic = ivPic;
    this.tvDetails = tvDetails;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemRecommendShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params and the caller adds the view
    // itself.
    return ViewDataBinding.<ItemRecommendShopBinding>inflateInternal(inflater, R.layout.item_recommend_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout root gets no parent-built layout params.
    return ViewDataBinding.<ItemRecommendShopBinding>inflateInternal(inflater, R.layout.item_recommend_shop, null, false, component);
  }

  public static ItemRecommendShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an item_recommend_shop layout, because that layout id selects
    // which binding is created before the cast.
    return (ItemRecommendShopBinding)bind(component, view, R.layout.item_recommend_shop);
  }
}
