/*
 * Declares the data-binding holder for the activity_order_result layout, with nine typed view
 * references and one bindable click listener. The class is abstract because the subclass
 * implements setOnClick and applies the listener to views. This class only stores the listener in
 * mOnClick and returns it from getOnClick. Every inflate and bind overload routes through
 * ViewDataBinding with the layout id, and uses DataBindingUtil's default component when none is
 * given.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.calmevik.common.widget.TitleBar;

public abstract class ActivityOrderResultBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardSuccess;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvButton1;

  @NonNull
  public final AppCompatTextView tvButton2;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatImageView tvPic;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvResult;

  /**
   * Protected so the subclass can write it; the subclass reads it when applying bindings, and
   * getOnClick returns it.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable local fields the binding
   * tracks.
   */
  protected ActivityOrderResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardSuccess, RecyclerView rvHome, TitleBar titleBar, AppCompatTextView tvButton1,
      AppCompatTextView tvButton2, AppCompatTextView tvDes, AppCompatImageView tvPic,
      AppCompatTextView tvPrice, AppCompatTextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardSuccess = cardSuccess;
    this.rvHome = rvHome;
    this.titleBar = titleBar;
    this.tvButton1 = tvButton1;
    this.tvButton2 = tvButton2;
    this.tvDes = tvDes;
    this.tvPic = tvPic;
    this.tvPrice = tvPrice;
    this.tvResult = tvResult;
  }

  /**
   * Implemented by the subclass, which stores the listener in mOnClick, marks it dirty and
   * requests a rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload below, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaches it when attachToRoot is true, and
    // binds the result.
    return ViewDataBinding.<ActivityOrderResultBinding>inflateInternal(inflater, R.layout.activity_order_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, which matches the one-argument overload above.
    return ViewDataBinding.<ActivityOrderResultBinding>inflateInternal(inflater, R.layout.activity_order_result, null, false, component);
  }

  public static ActivityOrderResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderResultBinding bind(@NonNull 	View view, @Nullable Object component) {
    // bind(component, view, layoutId) returns a general ViewDataBinding for the layout id, and the
    // cast narrows it to this type.
    return (ActivityOrderResultBinding)bind(component, view, R.layout.activity_order_result);
  }
}
