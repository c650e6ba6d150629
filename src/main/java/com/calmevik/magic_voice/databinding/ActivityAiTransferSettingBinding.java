/*
 * Data-binding base class for the AI transfer setting screen's layout. It holds a final reference
 * to each view with an id in that layout, set once in the constructor, plus five bindable
 * variables: a click listener, a checked-change listener, the view model, a RecyclerView layout
 * manager and an adapter. The getters here return the stored values, but the setters are abstract,
 * so a concrete subclass stores each value and schedules rebinding. The static inflate and bind
 * methods build an instance through ViewDataBinding for the layout, either by inflating it or by
 * attaching to an existing view.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lihang.ShadowLayout;
import com.calmevik.common.widget.TitleBar;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.ui.importaudio.view_model.AiTransSettingViewModel;
import com.calmevik.magic_voice.widget.MySeekBar;

/**
 * Abstract so that a concrete binding class can supply the setter bodies and the expression
 * evaluation.
 */
public abstract class ActivityAiTransferSettingBinding extends ViewDataBinding {
  /**
   * The view fields are non-null, final and assigned only in the constructor, so they stay fixed
   * for the life of the binding.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout constraintStyle;

  /**
   * A ConstraintLayout Group applies visibility changes to all the views it references at once.
   */
  @NonNull
  public final Group groupHigh;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final MySeekBar mySeekBar;

  @NonNull
  public final RadioButton rbHigh;

  @NonNull
  public final RadioButton rbLow;

  @NonNull
  public final RadioButton rbMedium;

  @NonNull
  public final RadioGroup rgGrade;

  @NonNull
  public final ShadowLayout slContent;

  @NonNull
  public final ShadowLayout slExample;

  @NonNull
  public final ShadowLayout slMedium;

  @NonNull
  public final ShadowLayout slOption;

  @NonNull
  public final ShadowLayout slSave;

  @NonNull
  public final ShadowLayout slStyle;

  @NonNull
  public final ShadowLayout slTextNum;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvGoCustom;

  @NonNull
  public final TextView tvManageStyle;

  @NonNull
  public final TextView tvMsg1;

  @NonNull
  public final TextView tvMsg2;

  @NonNull
  public final TextView tvMsg9;

  @NonNull
  public final AppCompatTextView tvRewrite;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final AppCompatButton txtChooseLanguage;

  /**
   * Bindable variables are protected so the subclass setters can store them; the layout's
   * expressions read them when bindings run.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected CompoundButton.OnCheckedChangeListener mOnCheck;

  @Bindable
  protected AiTransSettingViewModel mVm;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  /**
   * The caller passes in views already located in the inflated layout. _localFieldCount is the
   * number of observable fields ViewDataBinding tracks for this layout.
   */
  protected ActivityAiTransferSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSave, ConstraintLayout constraintStyle, Group groupHigh,
      AppCompatImageView ivDown, MySeekBar mySeekBar, RadioButton rbHigh, RadioButton rbLow,
      RadioButton rbMedium, RadioGroup rgGrade, ShadowLayout slContent, ShadowLayout slExample,
      ShadowLayout slMedium, ShadowLayout slOption, ShadowLayout slSave, ShadowLayout slStyle,
      ShadowLayout slTextNum, TitleBar titleBar, AppCompatTextView tvGoCustom,
      TextView tvManageStyle, TextView tvMsg1, TextView tvMsg2, TextView tvMsg9,
      AppCompatTextView tvRewrite, TextView tvSetting, AppCompatButton txtChooseLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.constraintStyle = constraintStyle;
    this.groupHigh = groupHigh;
    this.ivDown = ivDown;
    this.mySeekBar = mySeekBar;
    this.rbHigh = rbHigh;
    this.rbLow = rbLow;
    this.rbMedium = rbMedium;
    this.rgGrade = rgGrade;
    this.slContent = slContent;
    this.slExample = slExample;
    this.slMedium = slMedium;
    this.slOption = slOption;
    this.slSave = slSave;
    this.slStyle = slStyle;
    this.slTextNum = slTextNum;
    this.titleBar = titleBar;
    this.tvGoCustom = tvGoCustom;
    this.tvManageStyle = tvManageStyle;
    this.tvMsg1 = tvMsg1;
    this.tvMsg2 = tvMsg2;
    this.tvMsg9 = tvMsg9;
    this.tvRewrite = tvRewrite;
    this.tvSetting = tvSetting;
    this.txtChooseLanguage = txtChooseLanguage;
  }

  /**
   * Abstract: the subclass stores the listener and triggers a rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setOnCheck(@Nullable CompoundButton.OnCheckedChangeListener onCheck);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getOnCheck() {
    return mOnCheck;
  }

  public abstract void setVm(@Nullable AiTransSettingViewModel vm);

  @Nullable
  public AiTransSettingViewModel getVm() {
    return mVm;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Uses the default binding component from DataBindingUtil.
   */
  @NonNull
  public static ActivityAiTransferSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiTransferSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding tied to its root view.
    return ViewDataBinding.<ActivityAiTransferSettingBinding>inflateInternal(inflater, R.layout.activity_ai_transfer_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiTransferSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiTransferSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and not attached, layout parameters from a parent are not applied to the
    // inflated root.
    return ViewDataBinding.<ActivityAiTransferSettingBinding>inflateInternal(inflater, R.layout.activity_ai_transfer_setting, null, false, component);
  }

  /**
   * Binds to a view that already holds this layout instead of inflating a new one.
   */
  public static ActivityAiTransferSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiTransferSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding for the view and layout id; the cast assumes the layout is this
    // one.
    return (ActivityAiTransferSettingBinding)bind(component, view, R.layout.activity_ai_transfer_setting);
  }
}
