/*
 * Gives typed access to the item_sleep_music_plan_detail layout through the data binding library.
 * The layout has an image, a LinearLayoutCompat background, and text views for index, plan name,
 * plan state and duration. The class is abstract, so its static inflate and bind methods pass the
 * layout id to ViewDataBinding, which creates the concrete instance. The overloads without a
 * component forward DataBindingUtil's default component to the overloads that accept one.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ItemSleepMusicPlanDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivShow;

  @NonNull
  public final LinearLayoutCompat llBg;

  @NonNull
  public final AppCompatTextView tvIndex;

  @NonNull
  public final AppCompatTextView tvPlanName;

  @NonNull
  public final AppCompatTextView tvPlanState;

  @NonNull
  public final AppCompatTextView txtDuration;

  protected ItemSleepMusicPlanDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivShow, LinearLayoutCompat llBg,
      AppCompatTextView tvIndex, AppCompatTextView tvPlanName, AppCompatTextView tvPlanState,
      AppCompatTextView txtDuration) {
    // Java requires super to run first, handing the component, root and local field count to
    // ViewDataBinding. The six view fields are then set once; they are final and never change
    // afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShow = ivShow;
    this.llBg = llBg;
    this.tvIndex = tvIndex;
    this.tvPlanName = tvPlanName;
    this.tvPlanState = tvPlanState;
    this.txtDuration = txtDuration;
  }

  @NonNull
  public static ItemSleepMusicPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through untouched, so attaching happens inside the library
    // inflation and not here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSleepMusicPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives this layout id together with the caller's root and attachToRoot.
    // The type argument fixes the result as this binding class.
    return ViewDataBinding.<ItemSleepMusicPlanDetailBinding>inflateInternal(inflater, R.layout.item_sleep_music_plan_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSleepMusicPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSleepMusicPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view has no parent layout parameters and is not attached.
    // The caller must add getRoot() to a container.
    return ViewDataBinding.<ItemSleepMusicPlanDetailBinding>inflateInternal(inflater, R.layout.item_sleep_music_plan_detail, null, false, component);
  }

  public static ItemSleepMusicPlanDetailBinding bind(@NonNull View view) {
    // Forwards the default component, so only the view decides which binding is produced.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSleepMusicPlanDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_sleep_music_plan_detail, because the
    // library resolves the binding by that layout id.
    return (ItemSleepMusicPlanDetailBinding)bind(component, view, R.layout.item_sleep_music_plan_detail);
  }
}
