/*
 * Gives typed access to the five views of the item_ai_shop_more_tool layout under Android data
 * binding, and holds each as a final field set at construction. Every static factory settles on a
 * binding component, by default DataBindingUtil.getDefaultComponent(). It passes that component
 * and the layout id to ViewDataBinding, which inflates or binds and returns the binding mapped to
 * that id.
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

public abstract class ItemAiShopMoreToolBinding extends ViewDataBinding {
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
   * View references are assigned once here, and the first three arguments go to ViewDataBinding
   * unchanged.
   */
  protected ItemAiShopMoreToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemAiShopMoreToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reuses the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiShopMoreToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root lends layout params and becomes the parent only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemAiShopMoreToolBinding>inflateInternal(inflater, R.layout.item_ai_shop_more_tool, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiShopMoreToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiShopMoreToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false attach gives a detached view without parent layout params.
    return ViewDataBinding.<ItemAiShopMoreToolBinding>inflateInternal(inflater, R.layout.item_ai_shop_more_tool, null, false, component);
  }

  public static ItemAiShopMoreToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiShopMoreToolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime mapping this layout id to this binding type, so view should
    // come from this layout.
    return (ItemAiShopMoreToolBinding)bind(component, view, R.layout.item_ai_shop_more_tool);
  }
}
