/*
 * Binds the item_ai_chat_record_details layout, holding references to twelve child views: two
 * dividers, question and answer containers, two round avatar images, a selection icon and the
 * question and answer texts. No bindable variables are declared, and the subclass's binding pass
 * writes nothing into these views. Inflation and wrapping run through ViewDataBinding with this
 * layout id, and DataBindingUtil.getDefaultComponent() is used when the caller gives no component.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemAiChatRecordDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final FrameLayout flAnswer;

  @NonNull
  public final FrameLayout flAnswerLeft;

  @NonNull
  public final LinearLayout flQuestion;

  @NonNull
  public final FrameLayout flQuestionEnd;

  @NonNull
  public final CircleImageView ivChatGptLogo;

  @NonNull
  public final CircleImageView ivMyLogo;

  @NonNull
  public final AppCompatImageView ivQuestionSelected;

  @NonNull
  public final AppCompatTextView txtChatGptAnswer;

  @NonNull
  public final AppCompatTextView txtMyQuestion;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vQuestionLeft;

  /**
   * The argument order must match the slot order the subclass reads from its bindings array.
   * Swapping two views of the same type, such as two of the FrameLayouts or the two
   * CircleImageViews, would compile yet wire the wrong view.
   */
  protected ItemAiChatRecordDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomDivider, FrameLayout flAnswer, FrameLayout flAnswerLeft,
      LinearLayout flQuestion, FrameLayout flQuestionEnd, CircleImageView ivChatGptLogo,
      CircleImageView ivMyLogo, AppCompatImageView ivQuestionSelected,
      AppCompatTextView txtChatGptAnswer, AppCompatTextView txtMyQuestion, View vDivider,
      View vQuestionLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.flAnswer = flAnswer;
    this.flAnswerLeft = flAnswerLeft;
    this.flQuestion = flQuestion;
    this.flQuestionEnd = flQuestionEnd;
    this.ivChatGptLogo = ivChatGptLogo;
    this.ivMyLogo = ivMyLogo;
    this.ivQuestionSelected = ivQuestionSelected;
    this.txtChatGptAnswer = txtChatGptAnswer;
    this.txtMyQuestion = txtMyQuestion;
    this.vDivider = vDivider;
    this.vQuestionLeft = vQuestionLeft;
  }

  @NonNull
  public static ItemAiChatRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, and attachToRoot decides whether the new root is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiChatRecordDetailsBinding>inflateInternal(inflater, R.layout.item_ai_chat_record_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiChatRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned detached.
    return ViewDataBinding.<ItemAiChatRecordDetailsBinding>inflateInternal(inflater, R.layout.item_ai_chat_record_details, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one.
   */
  public static ItemAiChatRecordDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiChatRecordDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from this layout.
    return (ItemAiChatRecordDetailsBinding)bind(component, view, R.layout.item_ai_chat_record_details);
  }
}
