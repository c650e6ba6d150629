/*
 * Holds typed references to six views of the item_ai_brain_ask_question layout: two
 * AppCompatImageViews, two LinearLayouts and two TextViews. The class is abstract, so nothing here
 * calls new on it. Instead, the static inflate and bind methods pass this layout id to
 * ViewDataBinding, and the data-binding library builds the concrete subclass, which hands the
 * views it found to the protected constructor. The overloads that take no component argument fill
 * in DataBindingUtil.getDefaultComponent().
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ItemAiBrainAskQuestionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivActionCopy;

  @NonNull
  public final AppCompatImageView ivActionRetry;

  @NonNull
  public final LinearLayout layoutAiAnswer;

  @NonNull
  public final LinearLayout layoutUserBubble;

  @NonNull
  public final TextView tvAnswerContent;

  @NonNull
  public final TextView tvQuestionContent;

  /**
   * The concrete binding calls this after it has resolved the views. _bindingComponent, _root and
   * _localFieldCount go to the base class, which sizes its tracking of observed variables from the
   * count, and each view argument is stored as given.
   */
  protected ItemAiBrainAskQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivActionCopy, AppCompatImageView ivActionRetry,
      LinearLayout layoutAiAnswer, LinearLayout layoutUserBubble, TextView tvAnswerContent,
      TextView tvQuestionContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActionCopy = ivActionCopy;
    this.ivActionRetry = ivActionRetry;
    this.layoutAiAnswer = layoutAiAnswer;
    this.layoutUserBubble = layoutUserBubble;
    this.tvAnswerContent = tvAnswerContent;
    this.tvQuestionContent = tvQuestionContent;
  }

  /**
   * root may be null. Passing it lets inflation use the parent's layout parameters, and
   * attachToRoot decides whether the new view is also added to it.
   */
  @NonNull
  public static ItemAiBrainAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiBrainAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiBrainAskQuestionBinding>inflateInternal(inflater, R.layout.item_ai_brain_ask_question, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, the same as passing null and false to the
   * other overloads.
   */
  @NonNull
  public static ItemAiBrainAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiBrainAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAiBrainAskQuestionBinding>inflateInternal(inflater, R.layout.item_ai_brain_ask_question, null, false, component);
  }

  /**
   * Binds to a view already inflated from item_ai_brain_ask_question instead of inflating a new
   * one.
   */
  public static ItemAiBrainAskQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiBrainAskQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, so the cast narrows it to this
    // class.
    return (ItemAiBrainAskQuestionBinding)bind(component, view, R.layout.item_ai_brain_ask_question);
  }
}
