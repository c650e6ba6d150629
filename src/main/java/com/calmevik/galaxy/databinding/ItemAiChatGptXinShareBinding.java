/*
 * Binds the item_ai_chat_gpt_xin_share layout: the class holds one reference per child view and
 * three bindable variables. Its static factories either inflate the layout or wrap a view that is
 * already inflated. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, so the concrete subclass
 * decides which variables trigger a rebind and how the views get their values.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.R;
import com.calmevik.galaxy.network.result.GetChatGptUserList;

public abstract class ItemAiChatGptXinShareBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAnswer;

  @NonNull
  public final LinearLayout flQuestion;

  @NonNull
  public final ImageView ivNetWarn;

  @NonNull
  public final AppCompatTextView txtChatGptAnswer;

  @NonNull
  public final AppCompatTextView txtMyQuestion;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vMiddle;

  /**
   * setShowAnswer in the subclass stores this without marking anything dirty, so changing it alone
   * does not redraw the row.
   */
  @Bindable
  protected Integer mShowAnswer;

  /**
   * This is the only variable the subclass marks dirty, and its sendContent becomes the text of
   * txtMyQuestion on the next binding pass.
   */
  @Bindable
  protected GetChatGptUserList.DataDTO mData;

  @Bindable
  protected Integer mShowQuestion;

  /**
   * _localFieldCount is how many observable fields the base class tracks, and the subclass passes
   * 0. The view references arrive already resolved and stay fixed for the binding's life.
   */
  protected ItemAiChatGptXinShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAnswer, LinearLayout flQuestion, ImageView ivNetWarn,
      AppCompatTextView txtChatGptAnswer, AppCompatTextView txtMyQuestion, View vDivider,
      View vMiddle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAnswer = flAnswer;
    this.flQuestion = flQuestion;
    this.ivNetWarn = ivNetWarn;
    this.txtChatGptAnswer = txtChatGptAnswer;
    this.txtMyQuestion = txtMyQuestion;
    this.vDivider = vDivider;
    this.vMiddle = vMiddle;
  }

  public abstract void setShowAnswer(@Nullable Integer showAnswer);

  public abstract void setData(@Nullable GetChatGptUserList.DataDTO data);

  public abstract void setShowQuestion(@Nullable Integer showQuestion);

  @Nullable
  public GetChatGptUserList.DataDTO getData() {
    return mData;
  }

  @Nullable
  public Integer getShowQuestion() {
    return mShowQuestion;
  }

  @Nullable
  public Integer getShowAnswer() {
    return mShowAnswer;
  }

  @NonNull
  public static ItemAiChatGptXinShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component. The new root is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatGptXinShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiChatGptXinShareBinding>inflateInternal(inflater, R.layout.item_ai_chat_gpt_xin_share, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiChatGptXinShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatGptXinShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned detached and the layout params on its XML root element
    // are not applied.
    return ViewDataBinding.<ItemAiChatGptXinShareBinding>inflateInternal(inflater, R.layout.item_ai_chat_gpt_xin_share, null, false, component);
  }

  public static ItemAiChatGptXinShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiChatGptXinShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ItemAiChatGptXinShareBinding)bind(component, view, R.layout.item_ai_chat_gpt_xin_share);
  }
}
