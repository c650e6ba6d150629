/*
 * Declares the typed view fields and bindable variables for the activity_tts_robot layout, and the
 * static ways to obtain a binding for it. The inflate overloads build the view tree from
 * R.layout.activity_tts_robot, while bind attaches to a view already inflated from it; both go
 * through ViewDataBinding to produce the concrete binding. The view model and click listener are
 * only read here, and the abstract setters leave storing them and scheduling a rebind to the
 * subclass.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.calmevik.common.widget.TitleBar;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.ui.tts.view_model.TTSRobotViewModel;
import com.youth.banner.Banner;

public abstract class ActivityTtsRobotBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatEditText etInputTitle;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final Banner robotBanner;

  @NonNull
  public final ConsecutiveScrollerLayout scrollLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCount;

  @Bindable
  protected TTSRobotViewModel mVm;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Subclasses pass the views they located plus the number of observable fields they track. The
   * view fields are final and assigned only here.
   */
  protected ActivityTtsRobotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSubmit, AppCompatEditText etContent, AppCompatEditText etInputTitle,
      LinearLayout llDel, LinearLayout llEdit, LinearLayout llSetting, Banner robotBanner,
      ConsecutiveScrollerLayout scrollLayout, TitleBar titleBar, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.etInputTitle = etInputTitle;
    this.llDel = llDel;
    this.llEdit = llEdit;
    this.llSetting = llSetting;
    this.robotBanner = robotBanner;
    this.scrollLayout = scrollLayout;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
  }

  /**
   * The implementation stores the value in mVm, which getVm returns.
   */
  public abstract void setVm(@Nullable TTSRobotViewModel vm);

  @Nullable
  public TTSRobotViewModel getVm() {
    return mVm;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityTtsRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTtsRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is the binding component the resulting binding is created with.
    return ViewDataBinding.<ActivityTtsRobotBinding>inflateInternal(inflater, R.layout.activity_tts_robot, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTtsRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTtsRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is returned unattached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ActivityTtsRobotBinding>inflateInternal(inflater, R.layout.activity_tts_robot, null, false, component);
  }

  public static ActivityTtsRobotBinding bind(@NonNull View view) {
    // Binds to a view already inflated from activity_tts_robot, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTtsRobotBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTtsRobotBinding)bind(component, view, R.layout.activity_tts_robot);
  }
}
