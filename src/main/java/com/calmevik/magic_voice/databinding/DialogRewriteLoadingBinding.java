/*
 * Abstract base for the rewrite loading dialog's binding. It keeps the blur view and the ok text
 * as final fields and declares a bindable click listener, which a subclass writes through
 * setOnClick. Static factories inflate dialog_rewrite_loading or wrap a view already inflated from
 * it. Each passes the layout id to ViewDataBinding, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.magic_voice.R;
import eightbitlab.com.blurview.BlurView;

/**
 * Holds the views of dialog_rewrite_loading that have ids, and the click listener that the ok button gets.
 */
public abstract class DialogRewriteLoadingBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final TextView btnOk;

  /**
   * Only the subclass setter writes this field, and getOnClick returns it as is, which is null
   * until it is set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected DialogRewriteLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, BlurView blurView, TextView btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.btnOk = btnOk;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout params.
   */
  @NonNull
  public static DialogRewriteLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewriteLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRewriteLoadingBinding>inflateInternal(inflater, R.layout.dialog_rewrite_loading, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds the root view itself.
   */
  @NonNull
  public static DialogRewriteLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewriteLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRewriteLoadingBinding>inflateInternal(inflater, R.layout.dialog_rewrite_loading, null, false, component);
  }

  /**
   * The view must be the root of dialog_rewrite_loading for the cast to hold.
   */
  public static DialogRewriteLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewriteLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRewriteLoadingBinding)bind(component, view, R.layout.dialog_rewrite_loading);
  }
}
