/*
 * Declares the data-binding holder for the item_best_skill layout: a top image, a classify name
 * and description, three repeated skill blocks each made of a LinearLayout with content, title and
 * try texts, and a more text. The static inflate and bind methods fetch the default
 * DataBindingComponent from DataBindingUtil and pass through ViewDataBinding, which builds the
 * binding for R.layout.item_best_skill. ItemBestSkillBindingImpl in this package extends this
 * class and resolves the views handed to the protected constructor.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ItemBestSkillBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llSkill1;

  @NonNull
  public final LinearLayout llSkill2;

  @NonNull
  public final LinearLayout llSkill3;

  @NonNull
  public final TextView tvClassifyDescribe;

  @NonNull
  public final TextView tvClassifyName;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitleContent1;

  @NonNull
  public final TextView tvTitleContent2;

  @NonNull
  public final TextView tvTitleContent3;

  @NonNull
  public final TextView tvTry1;

  @NonNull
  public final TextView tvTry2;

  @NonNull
  public final TextView tvTry3;

  /**
   * _localFieldCount is the number of observable fields the binding tracks and goes straight to
   * ViewDataBinding; every view argument must already be resolved from the layout, since the
   * fields are final.
   */
  protected ItemBestSkillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTopBg, LinearLayout llSkill1, LinearLayout llSkill2, LinearLayout llSkill3,
      TextView tvClassifyDescribe, TextView tvClassifyName, TextView tvContent1, TextView tvContent2,
      TextView tvContent3, TextView tvMore, TextView tvTitleContent1, TextView tvTitleContent2,
      TextView tvTitleContent3, TextView tvTry1, TextView tvTry2, TextView tvTry3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopBg = ivTopBg;
    this.llSkill1 = llSkill1;
    this.llSkill2 = llSkill2;
    this.llSkill3 = llSkill3;
    this.tvClassifyDescribe = tvClassifyDescribe;
    this.tvClassifyName = tvClassifyName;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvMore = tvMore;
    this.tvTitleContent1 = tvTitleContent1;
    this.tvTitleContent2 = tvTitleContent2;
    this.tvTitleContent3 = tvTitleContent3;
    this.tvTry1 = tvTry1;
    this.tvTry2 = tvTry2;
    this.tvTry3 = tvTry3;
  }

  @NonNull
  public static ItemBestSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default, which may be null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBestSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this layout id; the returned binding
    // already owns the inflated view as its root.
    return ViewDataBinding.<ItemBestSkillBinding>inflateInternal(inflater, R.layout.item_best_skill, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBestSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBestSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the new view gets no parent layout params and stays
    // detached.
    return ViewDataBinding.<ItemBestSkillBinding>inflateInternal(inflater, R.layout.item_best_skill, null, false, component);
  }

  public static ItemBestSkillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBestSkillBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id, so view must be the root of an
    // item_best_skill layout.
    return (ItemBestSkillBinding)bind(component, view, R.layout.item_best_skill);
  }
}
