/*
 * Declares the data-binding holder for activity_recorder_details: fifteen view references fixed at
 * construction, plus two bindable variables, a click handler and an audio player model. The
 * setters for those variables are abstract, so a subclass decides how a new value reaches the
 * views. The getters only return the last stored value. Every static inflate and bind overload
 * ends in ViewDataBinding with the same layout id, using DataBindingUtil's default component when
 * the caller gives none.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.magic_voice.ui.home.view_model.ExoPlayerAudioModel;

public abstract class ActivityRecorderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSetPlay;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final ConsecutiveScrollerLayout turnResultScroller;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAsrContent;

  @NonNull
  public final AppCompatTextView tvAsrTranslateContent;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvRightTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setOnClick; reading it through getOnClick triggers no binding work.
   */
  @Bindable
  protected OnClickEvent mOnClick;

  @Bindable
  protected ExoPlayerAudioModel mExoViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots this binding may register. The
   * subclass passes 5, one per watched player field.
   */
  protected ActivityRecorderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView, ImageView ivAi, ImageView ivBack, ImageView ivSetPlay, LinearLayout llTitle,
      AppCompatSeekBar seekbar, ConsecutiveScrollerLayout turnResultScroller, TextView tvAddress,
      AppCompatTextView tvAsrContent, AppCompatTextView tvAsrTranslateContent, TextView tvLeftTime,
      TextView tvPhoneNumber, TextView tvRightTime, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.ivAi = ivAi;
    this.ivBack = ivBack;
    this.ivSetPlay = ivSetPlay;
    this.llTitle = llTitle;
    this.seekbar = seekbar;
    this.turnResultScroller = turnResultScroller;
    this.tvAddress = tvAddress;
    this.tvAsrContent = tvAsrContent;
    this.tvAsrTranslateContent = tvAsrTranslateContent;
    this.tvLeftTime = tvLeftTime;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvRightTime = tvRightTime;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * An implementation must store the value and request a rebind. The views only change when the
   * pending bindings run, not during this call.
   */
  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  /**
   * Same contract as setOnClick: storing a model only schedules work, and the seek bar and labels
   * catch up on the next binding pass.
   */
  public abstract void setExoViewModel(@Nullable ExoPlayerAudioModel exoViewModel);

  @Nullable
  public ExoPlayerAudioModel getExoViewModel() {
    return mExoViewModel;
  }

  @NonNull
  public static ActivityRecorderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecorderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, root must not be null, because the layout is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecorderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and hands the root to DataBindingUtil, which builds the
    // binding instance registered for this layout id.
    return ViewDataBinding.<ActivityRecorderDetailsBinding>inflateInternal(inflater, R.layout.activity_recorder_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRecorderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflater does not apply the root element's layout_ attributes; the
    // caller supplies layout params when adding the view.
    return ViewDataBinding.<ActivityRecorderDetailsBinding>inflateInternal(inflater, R.layout.activity_recorder_details, null, false, component);
  }

  @NonNull
  public static ActivityRecorderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecorderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed to the base bind selects this class's concrete
    // subclass.
    return (ActivityRecorderDetailsBinding)bind(component, view, R.layout.activity_recorder_details);
  }
}
