/*
 * Declares the data-binding contract for activity_earphone_with_chargingbin: twenty-five views and
 * one bindable click listener. The views are two image views, three progress bars, nine
 * LinearLayout rows, a Space, two switches and eight text views. A subclass implements setOnClick
 * to store the listener and rebind. The static inflate and bind methods obtain the view tree
 * through ViewDataBinding for this layout and return it typed as this class. The view fields are
 * final and assigned once in the constructor, so they refer to the same views for the binding's
 * life.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ActivityEarphoneWithChargingbinBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar chargingbinProgressBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDevicePic;

  @NonNull
  public final ProgressBar lProgressBar;

  @NonNull
  public final LinearLayout llAiTranscriptionModel;

  @NonNull
  public final LinearLayout llAiTranscriptionModelInser;

  @NonNull
  public final LinearLayout llEqSet;

  @NonNull
  public final LinearLayout llFindDevice;

  @NonNull
  public final LinearLayout llGameModel;

  @NonNull
  public final LinearLayout llGotoChargingbin;

  @NonNull
  public final LinearLayout llKeyFunctionSet;

  @NonNull
  public final LinearLayout llSpeakTranslationModel;

  @NonNull
  public final LinearLayout llSpeakTranslationModelInser;

  @NonNull
  public final ProgressBar rProgressBar;

  @NonNull
  public final Space spaceGameModel;

  @NonNull
  public final Switch switchAiTranscription;

  @NonNull
  public final Switch switchSpeakTranslation;

  @NonNull
  public final TextView tvAiTranscription;

  @NonNull
  public final TextView tvAiTranscriptionText;

  @NonNull
  public final TextView tvChargingbinBattery;

  @NonNull
  public final TextView tvEnterTranslate;

  @NonNull
  public final TextView tvLBattery;

  @NonNull
  public final TextView tvRBattery;

  @NonNull
  public final TextView tvSpeakTranslationText;

  @NonNull
  public final TextView tvTitle;

  /**
   * The only bindable variable; it stays null until setOnClick runs, and getOnClick returns
   * whatever was last stored.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Receives the views in the same order as the fields. Swapping two arguments of the same type,
   * such as lProgressBar and rProgressBar, would still compile but wire each field to the wrong
   * view.
   */
  protected ActivityEarphoneWithChargingbinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar chargingbinProgressBar, ImageView ivBack,
      ImageView ivDevicePic, ProgressBar lProgressBar, LinearLayout llAiTranscriptionModel,
      LinearLayout llAiTranscriptionModelInser, LinearLayout llEqSet, LinearLayout llFindDevice,
      LinearLayout llGameModel, LinearLayout llGotoChargingbin, LinearLayout llKeyFunctionSet,
      LinearLayout llSpeakTranslationModel, LinearLayout llSpeakTranslationModelInser,
      ProgressBar rProgressBar, Space spaceGameModel, Switch switchAiTranscription,
      Switch switchSpeakTranslation, TextView tvAiTranscription, TextView tvAiTranscriptionText,
      TextView tvChargingbinBattery, TextView tvEnterTranslate, TextView tvLBattery,
      TextView tvRBattery, TextView tvSpeakTranslationText, TextView tvTitle) {
    // Registers the binding with ViewDataBinding before the view fields are set; _localFieldCount
    // sizes its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.chargingbinProgressBar = chargingbinProgressBar;
    this.ivBack = ivBack;
    this.ivDevicePic = ivDevicePic;
    this.lProgressBar = lProgressBar;
    this.llAiTranscriptionModel = llAiTranscriptionModel;
    this.llAiTranscriptionModelInser = llAiTranscriptionModelInser;
    this.llEqSet = llEqSet;
    this.llFindDevice = llFindDevice;
    this.llGameModel = llGameModel;
    this.llGotoChargingbin = llGotoChargingbin;
    this.llKeyFunctionSet = llKeyFunctionSet;
    this.llSpeakTranslationModel = llSpeakTranslationModel;
    this.llSpeakTranslationModelInser = llSpeakTranslationModelInser;
    this.rProgressBar = rProgressBar;
    this.spaceGameModel = spaceGameModel;
    this.switchAiTranscription = switchAiTranscription;
    this.switchSpeakTranslation = switchSpeakTranslation;
    this.tvAiTranscription = tvAiTranscription;
    this.tvAiTranscriptionText = tvAiTranscriptionText;
    this.tvChargingbinBattery = tvChargingbinBattery;
    this.tvEnterTranslate = tvEnterTranslate;
    this.tvLBattery = tvLBattery;
    this.tvRBattery = tvRBattery;
    this.tvSpeakTranslationText = tvSpeakTranslationText;
    this.tvTitle = tvTitle;
  }

  /**
   * Subclasses must write the listener to mOnClick so that getOnClick stays in step with what the
   * views received.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityEarphoneWithChargingbinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form uses the default binding component from DataBindingUtil, which is
    // null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEarphoneWithChargingbinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only lends
    // layout parameters and the caller attaches getRoot later.
    return ViewDataBinding.<ActivityEarphoneWithChargingbinBinding>inflateInternal(inflater, R.layout.activity_earphone_with_chargingbin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEarphoneWithChargingbinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEarphoneWithChargingbinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEarphoneWithChargingbinBinding>inflateInternal(inflater, R.layout.activity_earphone_with_chargingbin, null, false, component);
  }

  public static ActivityEarphoneWithChargingbinBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as one set through setContentView; the
    // result is narrowed to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEarphoneWithChargingbinBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityEarphoneWithChargingbinBinding)bind(component, view, R.layout.activity_earphone_with_chargingbin);
  }
}
