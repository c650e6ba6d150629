/*
 * Abstract binding for the activity_choose_file layout: it holds four views from that layout and
 * offers static inflate and bind factories. Each factory ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.activity_choose_file, and a subclass supplies the concrete binding.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.calmevik.common.widget.TitleBar;
import com.calmevik.magic_voice.R;

public abstract class ActivityChooseFileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final ShadowLayout slLang;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Receives views already located in the layout, while _localFieldCount tells the base class how
   * many observable slots to reserve.
   */
  protected ActivityChooseFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll2, LinearLayout ll3, ShadowLayout slLang, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.slLang = slLang;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityChooseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, DataBindingUtil's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseFileBinding>inflateInternal(inflater, R.layout.activity_choose_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityChooseFileBinding>inflateInternal(inflater, R.layout.activity_choose_file, null, false, component);
  }

  public static ActivityChooseFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base-class bind for this layout id is cast to this type.
    return (ActivityChooseFileBinding)bind(component, view, R.layout.activity_choose_file);
  }
}
