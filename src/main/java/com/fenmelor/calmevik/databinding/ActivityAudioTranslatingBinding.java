/*
 * Declares the data-binding class for the activity_audio_translating layout: nineteen view
 * references plus the binding of an included bottom layout, and two bindable variables, a click
 * listener and a TranslateViewModel. A subclass passes the views to the protected constructor and
 * implements setOnClick and setVm; the getters here return the last stored value, or null before
 * any is set. The static inflate overloads create the layout through ViewDataBinding, and the bind
 * overloads attach to a view already inflated from it, each using the default component unless one
 * is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.floatingwindow.AutoScrollTextView;
import com.fenmelor.calmevik.ui.translate.TranslateViewModel;
import com.lihang.ShadowLayout;

public abstract class ActivityAudioTranslatingBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final View centerView;

  @NonNull
  public final AutoScrollTextView etContent;

  @NonNull
  public final AutoScrollTextView etContentTranslate;

  /**
   * A whole binding object rather than a view, so its own fields reach the views of the included
   * bottom layout.
   */
  @NonNull
  public final LayoutAudioTranslatingBinding includeBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeviceState;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ShadowLayout shadowLayoutBottom;

  @NonNull
  public final ShadowLayout shadowLayoutTop;

  @NonNull
  public final LinearLayout turnResultScroller;

  @NonNull
  public final TextView tvBottomLang;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLeftLanguage;

  @NonNull
  public final TextView tvRightLanguage;

  @NonNull
  public final TextView tvTopLang;

  /**
   * Null until setOnClick runs; nothing in this class attaches the stored listener to a view.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Null until setVm runs; the subclass decides what the model drives.
   */
  @Bindable
  protected TranslateViewModel mVm;

  /**
   * Parameters arrive in the same order as the fields; _localFieldCount sets how many observable
   * fields the subclass watches.
   */
  protected ActivityAudioTranslatingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull View bottomView, @NonNull View centerView,
      @NonNull AutoScrollTextView etContent, @NonNull AutoScrollTextView etContentTranslate,
      @NonNull LayoutAudioTranslatingBinding includeBottom, @NonNull ImageView ivBack,
      @NonNull ImageView ivDeviceState, @NonNull ImageView ivHistory, @NonNull ImageView ivInfo,
      @NonNull ImageView ivSwitch, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llTitle,
      @NonNull ShadowLayout shadowLayoutBottom, @NonNull ShadowLayout shadowLayoutTop,
      @NonNull LinearLayout turnResultScroller, @NonNull TextView tvBottomLang,
      @NonNull TextView tvEmpty, @NonNull TextView tvLeftLanguage, @NonNull TextView tvRightLanguage,
      @NonNull TextView tvTopLang) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.centerView = centerView;
    this.etContent = etContent;
    this.etContentTranslate = etContentTranslate;
    this.includeBottom = includeBottom;
    this.ivBack = ivBack;
    this.ivDeviceState = ivDeviceState;
    this.ivHistory = ivHistory;
    this.ivInfo = ivInfo;
    this.ivSwitch = ivSwitch;
    this.llEmpty = llEmpty;
    this.llTitle = llTitle;
    this.shadowLayoutBottom = shadowLayoutBottom;
    this.shadowLayoutTop = shadowLayoutTop;
    this.turnResultScroller = turnResultScroller;
    this.tvBottomLang = tvBottomLang;
    this.tvEmpty = tvEmpty;
    this.tvLeftLanguage = tvLeftLanguage;
    this.tvRightLanguage = tvRightLanguage;
    this.tvTopLang = tvTopLang;
  }

  /**
   * Abstract, so storing the listener and any rebind that follows happen in the subclass.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setVm(@Nullable TranslateViewModel vm);

  @Nullable
  public TranslateViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAudioTranslatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioTranslatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_audio_translating and returns the binding registered for that layout; when
    // attachToRoot is true the new root is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_audio_translating, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioTranslatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioTranslatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent, the new root receives no layout params from a container.
    return ViewDataBinding.<ActivityAudioTranslatingBinding>inflateInternal(inflater, R.layout.activity_audio_translating, null, false, component);
  }

  public static ActivityAudioTranslatingBinding bind(@NonNull View view) {
    // Binds a view that was already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioTranslatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited three-argument bind returns the general binding type, so the result is cast to
    // this class.
    return (ActivityAudioTranslatingBinding)bind(component, view, R.layout.activity_audio_translating);
  }
}
