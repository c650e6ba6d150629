/*
 * Holds typed handles to the ask-question layout's views and provides static factories that
 * inflate the layout or attach to an existing view of it. The protected constructor stores each
 * handle once in a final field. The class declares no bindable variables. Every factory without a
 * component argument forwards the default component to its sibling. Every path ends in
 * inflateInternal or bind with the same layout resource, so callers get an instance of this type
 * for that layout.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;

/**
 * Abstract, so instances come only from the factories below, which return a concrete subclass
 * supplied by the data binding runtime.
 */
public abstract class ActivityAiBrainAskQuestionBinding extends ViewDataBinding {
  @NonNull
  public final EditText etQuestionInput;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutInputContainer;

  @NonNull
  public final LinearLayout layoutMockQuestions;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final TextView tvEmptyDesc;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The views are stored without checks, so
   * the caller must pass them in exactly this order. Several share a type: swapping ivBack and
   * ivClear would still compile but wire the wrong views.
   */
  protected ActivityAiBrainAskQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etQuestionInput, AppCompatImageView ivBack,
      AppCompatImageView ivClear, AppCompatImageView ivSend, LinearLayout layoutEmpty,
      LinearLayout layoutInputContainer, LinearLayout layoutMockQuestions, RecyclerView rvQuestion,
      TextView tvEmptyDesc, TextView tvEmptyTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etQuestionInput = etQuestionInput;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivSend = ivSend;
    this.layoutEmpty = layoutEmpty;
    this.layoutInputContainer = layoutInputContainer;
    this.layoutMockQuestions = layoutMockQuestions;
    this.rvQuestion = rvQuestion;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAiBrainAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ai_brain_ask_question, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAiBrainAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout params but the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityAiBrainAskQuestionBinding>inflateInternal(inflater, R.layout.activity_ai_brain_ask_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiBrainAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ai_brain_ask_question, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAiBrainAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.<ActivityAiBrainAskQuestionBinding>inflateInternal(inflater, R.layout.activity_ai_brain_ask_question, null, false, component);
  }

  public static ActivityAiBrainAskQuestionBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAiBrainAskQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_ai_brain_ask_question, since that
    // resource id is what the runtime binds against.
    return (ActivityAiBrainAskQuestionBinding)bind(component, view, R.layout.activity_ai_brain_ask_question);
  }
}
