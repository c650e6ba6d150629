/*
 * Exposes the views of the item_ai_chat_gpt layout (logos, dividers, text views, an image and a
 * loading indicator) along with five bindable variables: one GetChatGptUserList.DataDTO and four
 * Integers. The subclass's binding pass applies showLoading and showIvPic as View visibility
 * codes. The DataDTO supplies the answer text, the image URL and the style label. Callers set the
 * variables through the abstract setters and read them back through the getters. Instances come
 * from the static inflate or bind methods, keyed on the layout id.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.GetChatGptUserList;

public abstract class ItemAiChatGptBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flQuestion;

  @NonNull
  public final AppCompatImageView ivChatGptLogo;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final AppCompatImageView ivMyLogo;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final LinearLayoutCompat llNewConversation;

  @NonNull
  public final AppCompatTextView txtChatGptAnswer;

  @NonNull
  public final AppCompatTextView txtMyQuestion;

  @NonNull
  public final AppCompatTextView txtRobot;

  @NonNull
  public final TextView txtRobotName;

  @NonNull
  public final View vDivider;

  /**
   * Visibility code for ivLoading. A null value unboxes to 0, which is View.VISIBLE, so leaving it
   * unset shows the indicator.
   */
  @Bindable
  protected Integer mShowLoading;

  /**
   * Visibility code that the binding pass applies to ivPic, with the same rule that null becomes
   * 0.
   */
  @Bindable
  protected Integer mShowIvPic;

  @Bindable
  protected Integer mShowGptAnswer;

  /**
   * Source of the answer text, the ivPic image URL and the txtRobot label.
   */
  @Bindable
  protected GetChatGptUserList.DataDTO mData;

  @Bindable
  protected Integer mVisibility;

  /**
   * The thirteen view arguments are stored as final fields and never reassigned, so the references
   * stay valid for the binding's lifetime.
   */
  protected ItemAiChatGptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, CardView cardView, FrameLayout flQuestion, AppCompatImageView ivChatGptLogo,
      ImageView ivLoading, AppCompatImageView ivMyLogo, AppCompatImageView ivPic,
      LinearLayoutCompat llNewConversation, AppCompatTextView txtChatGptAnswer,
      AppCompatTextView txtMyQuestion, AppCompatTextView txtRobot, TextView txtRobotName, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.cardView = cardView;
    this.flQuestion = flQuestion;
    this.ivChatGptLogo = ivChatGptLogo;
    this.ivLoading = ivLoading;
    this.ivMyLogo = ivMyLogo;
    this.ivPic = ivPic;
    this.llNewConversation = llNewConversation;
    this.txtChatGptAnswer = txtChatGptAnswer;
    this.txtMyQuestion = txtMyQuestion;
    this.txtRobot = txtRobot;
    this.txtRobotName = txtRobotName;
    this.vDivider = vDivider;
  }

  /**
   * The implementation stores the value, sets its dirty bit and schedules a rebind.
   */
  public abstract void setShowLoading(@Nullable Integer ShowLoading);

  @Nullable
  public Integer getShowLoading() {
    return mShowLoading;
  }

  public abstract void setShowIvPic(@Nullable Integer ShowIvPic);

  @Nullable
  public Integer getShowIvPic() {
    return mShowIvPic;
  }

  public abstract void setShowGptAnswer(@Nullable Integer ShowGptAnswer);

  @Nullable
  public Integer getShowGptAnswer() {
    return mShowGptAnswer;
  }

  /**
   * Replacing the entry refreshes ivPic, txtChatGptAnswer and txtRobot together on the next pass.
   */
  public abstract void setData(@Nullable GetChatGptUserList.DataDTO Data);

  @Nullable
  public GetChatGptUserList.DataDTO getData() {
    return mData;
  }

  public abstract void setVisibility(@Nullable Integer Visibility);

  @Nullable
  public Integer getVisibility() {
    return mVisibility;
  }

  @NonNull
  public static ItemAiChatGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_ai_chat_gpt through the given component. attachToRoot decides whether root
    // receives the view.
    return ViewDataBinding.<ItemAiChatGptBinding>inflateInternal(inflater, R.layout.item_ai_chat_gpt, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiChatGptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAiChatGptBinding>inflateInternal(inflater, R.layout.item_ai_chat_gpt, null, false, component);
  }

  public static ItemAiChatGptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiChatGptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_ai_chat_gpt.
    return (ItemAiChatGptBinding)bind(component, view, R.layout.item_ai_chat_gpt);
  }
}
