/*
 * Gives typed access to the item_white_noise_list layout: a background image, a pause icon, a
 * Lottie playing animation and a name text, plus one bindable SleepPlayMusicBean variable called
 * data. getData returns mData. setData is abstract, leaving it to the subclass to store the bean
 * and schedule a refresh. The static inflate and bind overloads create or wrap a tree from
 * R.layout.item_white_noise_list via ViewDataBinding. Those without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemWhiteNoiseListBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivBg;

  @NonNull
  public final AppCompatImageView ivPause;

  @NonNull
  public final LottieAnimationView ivPlaying;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Backing field for data. It is null until setData stores a bean, and getData returns this
   * reference unchanged.
   */
  @Bindable
  protected SleepPlayMusicBean mData;

  /**
   * The subclass passes in the four views already cast to their types. They are kept as final,
   * non-null fields for the life of the binding.
   */
  protected ItemWhiteNoiseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivBg, AppCompatImageView ivPause, LottieAnimationView ivPlaying,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivPause = ivPause;
    this.ivPlaying = ivPlaying;
    this.tvName = tvName;
  }

  /**
   * Accepts null, which clears the bound bean.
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
  public static ItemWhiteNoiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWhiteNoiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWhiteNoiseListBinding>inflateInternal(inflater, R.layout.item_white_noise_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and carries no container layout params.
   */
  @NonNull
  public static ItemWhiteNoiseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWhiteNoiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWhiteNoiseListBinding>inflateInternal(inflater, R.layout.item_white_noise_list, null, false, component);
  }

  /**
   * Wraps an existing tree. It must have been inflated from item_white_noise_list for the
   * layout-keyed lookup to match.
   */
  public static ItemWhiteNoiseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWhiteNoiseListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWhiteNoiseListBinding)bind(component, view, R.layout.item_white_noise_list);
  }
}
