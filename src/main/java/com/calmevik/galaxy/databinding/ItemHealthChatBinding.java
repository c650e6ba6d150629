/*
 * Binds the item_health_chat layout, a chat row with question and answer parts, thinking text,
 * network warnings and feedback icons. It keeps typed references to the row's views, plus five
 * bindable values: a DataDTO and four Integer flags. Instances come from the static inflate or
 * bind methods, which go through ViewDataBinding with this layout's resource; the variants without
 * a component use DataBindingUtil's default. The setters are abstract, so a subclass decides which
 * values mark views for a rebind, while the getters simply return the stored fields.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lihang.ShadowLayout;
import com.calmevik.common.widget.RoundImageView;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.network.result.GetChatGptUserList;

public abstract class ItemHealthChatBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final ShadowLayout flAnswer;

  @NonNull
  public final FrameLayout flAnswerLeft;

  @NonNull
  public final LinearLayout flQuestion;

  @NonNull
  public final LinearLayout flQuestionIv;

  @NonNull
  public final Group groupThinking;

  @NonNull
  public final AppCompatImageView ivAnswerSelected;

  @NonNull
  public final ImageView ivCopyAnswer;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final LottieAnimationView ivLoading;

  @NonNull
  public final ImageView ivNetWarn;

  @NonNull
  public final ImageView ivNetWarnIv;

  @NonNull
  public final ImageView ivNoGood;

  @NonNull
  public final RoundImageView ivPic;

  @NonNull
  public final AppCompatImageView ivQuestionSelected;

  @NonNull
  public final ImageView ivShowThinkingContent;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llGood;

  @NonNull
  public final LinearLayout llNetShow;

  @NonNull
  public final LinearLayoutCompat llNewConversation;

  @NonNull
  public final TextView tvDisclaimerTips;

  @NonNull
  public final TextView tvNetTips;

  @NonNull
  public final AppCompatTextView txtBg;

  @NonNull
  public final AppCompatTextView txtChatGptAnswer;

  @NonNull
  public final AppCompatTextView txtMyQuestion;

  @NonNull
  public final AppCompatTextView txtThinking;

  @NonNull
  public final AppCompatTextView txtThinkingContent;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vQuestionLeft;

  @NonNull
  public final View viewDivider;

  @Bindable
  protected Integer mShowLoading;

  @Bindable
  protected Integer mShowGptAnswer;

  @Bindable
  protected Integer mShowSelected;

  @Bindable
  protected GetChatGptUserList.DataDTO mData;

  @Bindable
  protected Integer mShowAvatar;

  /**
   * Each argument is stored in the field of the same name; the subclass passes the views in this
   * parameter order, so a change to the order here must be matched there.
   */
  protected ItemHealthChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, View divider, ShadowLayout flAnswer, FrameLayout flAnswerLeft,
      LinearLayout flQuestion, LinearLayout flQuestionIv, Group groupThinking,
      AppCompatImageView ivAnswerSelected, ImageView ivCopyAnswer, ImageView ivGood,
      LottieAnimationView ivLoading, ImageView ivNetWarn, ImageView ivNetWarnIv, ImageView ivNoGood,
      RoundImageView ivPic, AppCompatImageView ivQuestionSelected, ImageView ivShowThinkingContent,
      LinearLayout llAnswer, LinearLayout llGood, LinearLayout llNetShow,
      LinearLayoutCompat llNewConversation, TextView tvDisclaimerTips, TextView tvNetTips,
      AppCompatTextView txtBg, AppCompatTextView txtChatGptAnswer,
      AppCompatTextView txtMyQuestion, AppCompatTextView txtThinking,
      AppCompatTextView txtThinkingContent, View vDivider, View vQuestionLeft, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.divider = divider;
    this.flAnswer = flAnswer;
    this.flAnswerLeft = flAnswerLeft;
    this.flQuestion = flQuestion;
    this.flQuestionIv = flQuestionIv;
    this.groupThinking = groupThinking;
    this.ivAnswerSelected = ivAnswerSelected;
    this.ivCopyAnswer = ivCopyAnswer;
    this.ivGood = ivGood;
    this.ivLoading = ivLoading;
    this.ivNetWarn = ivNetWarn;
    this.ivNetWarnIv = ivNetWarnIv;
    this.ivNoGood = ivNoGood;
    this.ivPic = ivPic;
    this.ivQuestionSelected = ivQuestionSelected;
    this.ivShowThinkingContent = ivShowThinkingContent;
    this.llAnswer = llAnswer;
    this.llGood = llGood;
    this.llNetShow = llNetShow;
    this.llNewConversation = llNewConversation;
    this.tvDisclaimerTips = tvDisclaimerTips;
    this.tvNetTips = tvNetTips;
    this.txtBg = txtBg;
    this.txtChatGptAnswer = txtChatGptAnswer;
    this.txtMyQuestion = txtMyQuestion;
    this.txtThinking = txtThinking;
    this.txtThinkingContent = txtThinkingContent;
    this.vDivider = vDivider;
    this.vQuestionLeft = vQuestionLeft;
    this.viewDivider = viewDivider;
  }

  /**
   * Abstract so the subclass can choose which dirty bit a new value sets before it rebinds.
   */
  public abstract void setShowLoading(@Nullable Integer ShowLoading);

  @Nullable
  public Integer getShowLoading() {
    return mShowLoading;
  }

  public abstract void setShowGptAnswer(@Nullable Integer ShowGptAnswer);

  @Nullable
  public Integer getShowGptAnswer() {
    return mShowGptAnswer;
  }

  public abstract void setShowSelected(@Nullable Integer ShowSelected);

  @Nullable
  public Integer getShowSelected() {
    return mShowSelected;
  }

  public abstract void setData(@Nullable GetChatGptUserList.DataDTO Data);

  @Nullable
  public GetChatGptUserList.DataDTO getData() {
    return mData;
  }

  public abstract void setShowAvatar(@Nullable Integer ShowAvatar);

  @Nullable
  public Integer getShowAvatar() {
    return mShowAvatar;
  }

  @NonNull
  public static ItemHealthChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which the deprecated four-argument overload takes
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHealthChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through as for a normal layout inflation, with this
    // layout's resource selecting the binding type.
    return ViewDataBinding.<ItemHealthChatBinding>inflateInternal(inflater, R.layout.item_health_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHealthChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHealthChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the row to a container
    // itself.
    return ViewDataBinding.<ItemHealthChatBinding>inflateInternal(inflater, R.layout.item_health_chat, null, false, component);
  }

  public static ItemHealthChatBinding bind(@NonNull View view) {
    // Uses the default component, like the three-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHealthChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already holds this layout; the cast expects the view's layout to be
    // item_health_chat.
    return (ItemHealthChatBinding)bind(component, view, R.layout.item_health_chat);
  }
}
