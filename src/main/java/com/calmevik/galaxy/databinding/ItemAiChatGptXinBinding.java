/*
 * Declares the view fields and layout variables shared by a row binding with question, answer,
 * thinking and network-warning areas, plus the static factories that create it. The constructor
 * receives each view already found by the subclass and keeps it in a public final field, so
 * callers reach views without findViewById. The five @Bindable fields hold the layout variables.
 * Their setters are abstract, so the subclass decides which of them mark dirty bits and ask for a
 * rebind, while the getters here only return the stored value. inflate builds a new view tree from
 * the layout resource and returns its binding; bind attaches to a tree that already exists.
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

import com.calmevik.common.widget.RoundImageView;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.network.result.GetChatGptUserList;

import eightbitlab.com.blurview.BlurView;

/**
 * Holds state only; the subclass supplies the setters and the executeBindings logic that moves
 * variable values into views.
 */
public abstract class ItemAiChatGptXinBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout flAnswer;

  @NonNull
  public final FrameLayout flAnswerLeft;

  @NonNull
  public final LinearLayout flQuestion;

  @NonNull
  public final LinearLayout flQuestionIv;

  /**
   * This is a ConstraintLayout Group, so changing its visibility changes every view it references.
   */
  @NonNull
  public final Group groupThinking;

  @NonNull
  public final AppCompatImageView ivAnswerSelected;

  @NonNull
  public final ImageView ivCopyAnswer;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final ImageView ivLoading;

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

  /**
   * Written by the subclass's setData and read both by getData and by the subclass's binding pass.
   */
  @Bindable
  protected GetChatGptUserList.DataDTO mData;

  /**
   * The Integer variables stay nullable here. A null becomes 0 only when the subclass unboxes it
   * for a view.
   */
  @Bindable
  protected Integer mShowLoading;

  @Bindable
  protected Integer mShowGptAnswer;

  @Bindable
  protected Integer mShowAvatar;

  @Bindable
  protected Integer mShowSelected;

  /**
   * _localFieldCount is the number of observable fields the parent tracks, and the subclass passes
   * 0. Many parameters share a type, for example several ImageView in a row, so a reordering would
   * compile yet wire the wrong view to a field.
   */
  protected ItemAiChatGptXinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, View bottomDivider, LinearLayout flAnswer, FrameLayout flAnswerLeft,
      LinearLayout flQuestion, LinearLayout flQuestionIv, Group groupThinking,
      AppCompatImageView ivAnswerSelected, ImageView ivCopyAnswer, ImageView ivGood,
      ImageView ivLoading, ImageView ivNetWarn, ImageView ivNetWarnIv, ImageView ivNoGood,
      RoundImageView ivPic, AppCompatImageView ivQuestionSelected, ImageView ivShowThinkingContent,
      LinearLayout llGood, LinearLayout llNetShow, LinearLayoutCompat llNewConversation,
      TextView tvDisclaimerTips, TextView tvNetTips, AppCompatTextView txtBg,
      AppCompatTextView txtChatGptAnswer, AppCompatTextView txtMyQuestion,
      AppCompatTextView txtThinking, AppCompatTextView txtThinkingContent, View vDivider,
      View vQuestionLeft, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.bottomDivider = bottomDivider;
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
   * Abstract so each subclass controls whether storing the value also marks a dirty bit.
   */
  public abstract void setData(@Nullable GetChatGptUserList.DataDTO data);

  /**
   * Returns the last value passed to setData, or null before any call.
   */
  @Nullable
  public GetChatGptUserList.DataDTO getData() {
    return mData;
  }

  public abstract void setShowLoading(@Nullable Integer showLoading);

  @Nullable
  public Integer getShowLoading() {
    return mShowLoading;
  }

  public abstract void setShowGptAnswer(@Nullable Integer showGptAnswer);

  @Nullable
  public Integer getShowGptAnswer() {
    return mShowGptAnswer;
  }

  public abstract void setShowAvatar(@Nullable Integer showAvatar);

  @Nullable
  public Integer getShowAvatar() {
    return mShowAvatar;
  }

  public abstract void setShowSelected(@Nullable Integer showSelected);

  @Nullable
  public Integer getShowSelected() {
    return mShowSelected;
  }

  /**
   * Uses the default binding component and delegates to the four-argument overload.
   */
  @NonNull
  public static ItemAiChatGptXinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false the parent supplies only layout params, and the caller adds the
   * returned root itself.
   */
  @NonNull
  @Deprecated
  public static ItemAiChatGptXinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiChatGptXinBinding>inflateInternal(inflater, R.layout.item_ai_chat_gpt_xin, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no parent layout params until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ItemAiChatGptXinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatGptXinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAiChatGptXinBinding>inflateInternal(inflater, R.layout.item_ai_chat_gpt_xin, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from this layout, and uses the default binding component.
   */
  public static ItemAiChatGptXinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiChatGptXinBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; the cast fails if the view belongs to another
    // layout.
    return (ItemAiChatGptXinBinding)bind(component, view, R.layout.item_ai_chat_gpt_xin);
  }
}
