/*
 * Declares the data-binding holder for item_role_voice: a card, a Lottie animation view, an image
 * view ivSet, an inner LinearLayout and a title. Every inflate and bind overload routes to
 * ViewDataBinding with R.layout.item_role_voice. The default component from DataBindingUtil is
 * used unless a deprecated overload takes one explicitly. ItemRoleVoiceBindingImpl fills the
 * fields through the protected constructor.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmelor.calmevik.R;
import com.calmevik.common.appV2.AppV2CardView;

public abstract class ItemRoleVoiceBinding extends ViewDataBinding {

  /**
   * The implementation sets this from the root of the inflated tree, so it is the same view
   * getRoot() returns.
   */
  public final AppV2CardView cardItem;

  public final LottieAnimationView ivPlaying;

  public final ImageView ivSet;

  public final LinearLayout llItem;

  public final TextView tvTitle;

  /**
   * The five views arrive positionally in the order cardItem, ivPlaying, ivSet, llItem, tvTitle,
   * so callers must keep that order or fields get the wrong widgets.
   */
  protected ItemRoleVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppV2CardView cardItem, LottieAnimationView ivPlaying, ImageView ivSet, LinearLayout llItem,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardItem = cardItem;
    this.ivPlaying = ivPlaying;
    this.ivSet = ivSet;
    this.llItem = llItem;
    this.tvTitle = tvTitle;
  }

  public static ItemRoleVoiceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoleVoiceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemRoleVoiceBinding>inflateInternal(inflater, R.layout.item_role_voice, root, attachToRoot, component);
  }

  public static ItemRoleVoiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoleVoiceBinding inflate(LayoutInflater inflater, Object component) {
    // No parent and no attach; the caller must place getRoot() in a hierarchy.
    return ViewDataBinding.<ItemRoleVoiceBinding>inflateInternal(inflater, R.layout.item_role_voice, null, false, component);
  }

  public static ItemRoleVoiceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoleVoiceBinding bind(View view, Object component) {
    return (ItemRoleVoiceBinding)bind(component, view, R.layout.item_role_voice);
  }
}
