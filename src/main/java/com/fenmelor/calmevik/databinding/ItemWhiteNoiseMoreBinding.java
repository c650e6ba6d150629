/*
 * Gives typed access to the item_white_noise_more layout: a card, a background image, a Lottie
 * playing animation, the name text, a use label and a use view, plus one bindable
 * SleepPlayMusicBean variable called data. getData returns mData. setData is abstract, leaving
 * storage and refresh to the subclass. The static inflate and bind overloads create or wrap a tree
 * from R.layout.item_white_noise_more through ViewDataBinding, and the component-less overloads
 * pass DataBindingUtil.getDefaultComponent().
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

import com.airbnb.lottie.LottieAnimationView;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean;

public abstract class ItemWhiteNoiseMoreBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final LottieAnimationView ivPlaying;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView txtUse;

  @NonNull
  public final View vUse;

  /**
   * Backing field for data. It is null until setData stores a bean, and getData returns this
   * reference as is.
   */
  @Bindable
  protected SleepPlayMusicBean mData;

  /**
   * The six views arrive already cast by the subclass. They are stored once as final, non-null
   * fields.
   */
  protected ItemWhiteNoiseMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView ivBg, LottieAnimationView ivPlaying,
      AppCompatTextView tvName, AppCompatTextView txtUse, View vUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivBg = ivBg;
    this.ivPlaying = ivPlaying;
    this.tvName = tvName;
    this.txtUse = txtUse;
    this.vUse = vUse;
  }

  /**
   * A null argument clears the bound bean.
   */
  public abstract void setData(@Nullable SleepPlayMusicBean Data);

  @Nullable
  public SleepPlayMusicBean getData() {
    return mData;
  }

  /**
   * Uses root for layout params and attaches the new tree only when attachToRoot is true.
   */
  @NonNull
  public static ItemWhiteNoiseMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWhiteNoiseMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWhiteNoiseMoreBinding>inflateInternal(inflater, R.layout.item_white_noise_more, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and has no container layout params.
   */
  @NonNull
  public static ItemWhiteNoiseMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWhiteNoiseMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWhiteNoiseMoreBinding>inflateInternal(inflater, R.layout.item_white_noise_more, null, false, component);
  }

  /**
   * Wraps an existing tree, which must come from item_white_noise_more because the lookup is keyed
   * by that layout id.
   */
  public static ItemWhiteNoiseMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWhiteNoiseMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWhiteNoiseMoreBinding)bind(component, view, R.layout.item_white_noise_more);
  }
}
