/*
 * Wraps the item_ai_shop_tool layout for Android data binding, with five view fields fixed when
 * the binding is built: a LinearLayout, a TopRoundedImageView and three TextViews. The static
 * inflate and bind methods differ only in how much they default. The short forms fetch
 * DataBindingUtil.getDefaultComponent(), and the deprecated long forms hand the component and the
 * layout id to ViewDataBinding.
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
import com.fenmelor.calmevik.widget.TopRoundedImageView;

public abstract class ItemAiShopToolBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TopRoundedImageView toolPic;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvUserNumber;

  /**
   * Fields are set once, after the base constructor has stored the component and root.
   */
  protected ItemAiShopToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llText, TopRoundedImageView toolPic, TextView tvAppName, TextView tvDescription,
      TextView tvUserNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llText = llText;
    this.toolPic = toolPic;
    this.tvAppName = tvAppName;
    this.tvDescription = tvDescription;
    this.tvUserNumber = tvUserNumber;
  }

  @NonNull
  public static ItemAiShopToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form that fills in the default component and defers to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiShopToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false still lets it supply layout params while leaving
    // attachment to the caller.
    return ViewDataBinding.<ItemAiShopToolBinding>inflateInternal(inflater, R.layout.item_ai_shop_tool, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiShopToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiShopToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view stays detached.
    return ViewDataBinding.<ItemAiShopToolBinding>inflateInternal(inflater, R.layout.item_ai_shop_tool, null, false, component);
  }

  public static ItemAiShopToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiShopToolBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view by this layout id.
    return (ItemAiShopToolBinding)bind(component, view, R.layout.item_ai_shop_tool);
  }
}
