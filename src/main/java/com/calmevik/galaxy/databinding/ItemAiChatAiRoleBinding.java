/*
 * Declares the binding type for the item_ai_chat_ai_role layout. It holds one public final field
 * per view, five bindable variables and static factories that inflate or attach the layout. A
 * subclass receives the located views through the protected constructor and implements the
 * abstract setters, which store each value in the matching protected field. The getters read those
 * fields back. Callers get an instance from inflate or bind, then call the setters, and the
 * library writes the values into the views on its next binding pass.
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
 * The views are held as final references so callers can reach them without findViewById. Each is
 * filled once in the constructor and never reassigned.
 */
public abstract class ItemAiChatAiRoleBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final BlurView blurViewAnswer;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final FrameLayout flAnswer;

  @NonNull
  public final FrameLayout flAnswerLeft;

  @NonNull
  public final LinearLayout flQuestion;

  @NonNull
  public final LinearLayout flQuestionIv;

  /**
   * This is a ConstraintLayout Group, so setting its visibility changes the visibility of every
   * view the Group references.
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
  public final LinearLayout llAnswerContent;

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
   * The bindable variables are boxed Integers, so they can be null; the subclass decides what a
   * null means when it applies them to views.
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
   * Holds the row's DataDTO. Its send and receive selection flags drive the selected state of the
   * two selection icons.
   */
  @Bindable
  protected GetChatGptUserList.DataDTO mData;

  /**
   * The view arguments are assigned by position to the field of the same name, so a subclass must
   * pass them in exactly this order. _localFieldCount tells the base class how many observable
   * fields to track.
   */
  protected ItemAiChatAiRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, BlurView blurViewAnswer, View bottomDivider, FrameLayout flAnswer,
      FrameLayout flAnswerLeft, LinearLayout flQuestion, LinearLayout flQuestionIv,
      Group groupThinking, AppCompatImageView ivAnswerSelected, ImageView ivCopyAnswer,
      ImageView ivGood, ImageView ivLoading, ImageView ivNetWarn, ImageView ivNetWarnIv,
      ImageView ivNoGood, RoundImageView ivPic, AppCompatImageView ivQuestionSelected,
      ImageView ivShowThinkingContent, LinearLayout llAnswerContent, LinearLayout llGood,
      LinearLayout llNetShow, LinearLayoutCompat llNewConversation, TextView tvDisclaimerTips,
      TextView tvNetTips, AppCompatTextView txtBg, AppCompatTextView txtChatGptAnswer,
      AppCompatTextView txtMyQuestion, AppCompatTextView txtThinking,
      AppCompatTextView txtThinkingContent, View vDivider, View vQuestionLeft, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.blurViewAnswer = blurViewAnswer;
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
    this.llAnswerContent = llAnswerContent;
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
   * The subclass implements this: it stores the value and schedules a rebind. The getter below
   * only returns the stored field and does not touch any view.
   */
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

  public abstract void setData(@Nullable GetChatGptUserList.DataDTO data);

  @Nullable
  public GetChatGptUserList.DataDTO getData() {
    return mData;
  }

  @NonNull
  public static ItemAiChatAiRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null unless the app has
    // registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatAiRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_ai_chat_ai_role and builds the binding for it. With
    // attachToRoot true the new row is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemAiChatAiRoleBinding>inflateInternal(inflater, R.layout.item_ai_chat_ai_role, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiChatAiRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatAiRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the inflater has no parent to build layout params from, so it ignores the
    // layout_ attributes of the root element.
    return ViewDataBinding.<ItemAiChatAiRoleBinding>inflateInternal(inflater, R.layout.item_ai_chat_ai_role, null, false, component);
  }

  public static ItemAiChatAiRoleBinding bind(@NonNull View view) {
    // Binds a view of this layout that is already inflated instead of inflating a new one, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiChatAiRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class bind call takes the layout id so it can build the matching binding; the
    // result is cast to this type.
    return (ItemAiChatAiRoleBinding)bind(component, view, R.layout.item_ai_chat_ai_role);
  }
}
