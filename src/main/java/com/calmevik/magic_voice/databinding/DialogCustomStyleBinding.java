/*
 * Provides the abstract data-binding holder for the dialog_custom_style layout. It exposes nine
 * views as final fields and two bindable variables, a click listener and a ContentBean named
 * style. A subclass implements the setters and fills the edit fields from the bean on rebind.
 * Callers create an instance through the inflate or bind factories, which all resolve to
 * R.layout.dialog_custom_style, and then set the variables.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.bean.ContentBean;

import eightbitlab.com.blurview.BlurView;

public abstract class DialogCustomStyleBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final TextView btnEnsure;

  @NonNull
  public final AppCompatEditText edtContent;

  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShadowLayout slChooseStyle;

  @NonNull
  public final ShadowLayout slCreate;

  @NonNull
  public final ShadowLayout slName;

  @NonNull
  public final TextView tvMsg4;

  /**
   * Null until setOnClick runs; getOnClick only returns this field.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The bean whose values fill the two edit fields; a null bean passes null text to both on the
   * next rebind.
   */
  @Bindable
  protected ContentBean mStyle;

  protected DialogCustomStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, TextView btnEnsure, AppCompatEditText edtContent,
      AppCompatEditText edtName, AppCompatImageView ivClose, ShadowLayout slChooseStyle,
      ShadowLayout slCreate, ShadowLayout slName, TextView tvMsg4) {
    // _localFieldCount is the number of observable fields the subclass watches; the concrete class
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.btnEnsure = btnEnsure;
    this.edtContent = edtContent;
    this.edtName = edtName;
    this.ivClose = ivClose;
    this.slChooseStyle = slChooseStyle;
    this.slCreate = slCreate;
    this.slName = slName;
    this.tvMsg4 = tvMsg4;
  }

  /**
   * The subclass stores the listener and schedules a rebind; the click handlers change only when
   * that rebind runs.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * The subclass stores the bean and schedules a rebind; the edit fields change only when that
   * rebind runs, not inside this call.
   */
  public abstract void setStyle(@Nullable ContentBean Style);

  @Nullable
  public ContentBean getStyle() {
    return mStyle;
  }

  @NonNull
  public static DialogCustomStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Overload for a custom binding component; attachToParent true adds the root to parent.
    return ViewDataBinding.<DialogCustomStyleBinding>inflateInternal(inflater, R.layout.dialog_custom_style, parent, attachToParent, component);
  }

  @NonNull
  public static DialogCustomStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and no attach, so the root comes back
    // detached.
    return ViewDataBinding.<DialogCustomStyleBinding>inflateInternal(inflater, R.layout.dialog_custom_style, null, false, component);
  }

  @NonNull
  public static DialogCustomStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static DialogCustomStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding returned by the library; the view must come from
    // dialog_custom_style.
    return (DialogCustomStyleBinding)bind(component, view, R.layout.dialog_custom_style);
  }
}
