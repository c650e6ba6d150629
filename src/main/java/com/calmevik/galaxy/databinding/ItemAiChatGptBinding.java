/*
 * Declares the binding type for the item_ai_chat_gpt layout: final references to thirteen views,
 * five bindable variables and static inflate and bind factories. A subclass passes the located
 * views through the protected constructor and implements each abstract setter. The getters return
 * the stored fields. Callers create the binding with inflate or bind and then set variables
 * through the setters.
 */
package com.calmevik.galaxy.databinding;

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

import com.calmevik.galaxy.R;
import com.calmevik.galaxy.network.result.GetChatGptUserList;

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
   * Of the five nullable variables, four are Integers whose effect on views is set by the subclass
   * that applies them; mData is the row's DataDTO.
   */
  @Bindable
  protected Integer mVisibility;

  @Bindable
  protected Integer mShowLoading;

  @Bindable
  protected Integer mShowIvPic;

  @Bindable
  protected Integer mShowGptAnswer;

  @Bindable
  protected GetChatGptUserList.DataDTO mData;

  /**
   * The views are assigned by position, so the subclass must pass them in this parameter order.
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  protected ItemAiChatGptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, CardView cardView, FrameLayout flQuestion,
      AppCompatImageView ivChatGptLogo, ImageView ivLoading, AppCompatImageView ivMyLogo,
      AppCompatImageView ivPic, LinearLayoutCompat llNewConversation,
      AppCompatTextView txtChatGptAnswer, AppCompatTextView txtMyQuestion,
      AppCompatTextView txtRobot, TextView txtRobotName, View vDivider) {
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
   * This names a bindable variable. The binding is not a View, so calling it does not by itself
   * change any view's visibility.
   */
  public abstract void setVisibility(@Nullable Integer visibility);

  @Nullable
  public Integer getVisibility() {
    return mVisibility;
  }

  public abstract void setShowLoading(@Nullable Integer showLoading);

  @Nullable
  public Integer getShowLoading() {
    return mShowLoading;
  }

  public abstract void setShowIvPic(@Nullable Integer showIvPic);

  @Nullable
  public Integer getShowIvPic() {
    return mShowIvPic;
  }

  public abstract void setShowGptAnswer(@Nullable Integer showGptAnswer);

  @Nullable
  public Integer getShowGptAnswer() {
    return mShowGptAnswer;
  }

  public abstract void setData(@Nullable GetChatGptUserList.DataDTO data);

  @Nullable
  public GetChatGptUserList.DataDTO getData() {
    return mData;
  }

  @NonNull
  public static ItemAiChatGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app has registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_ai_chat_gpt. With attachToRoot true the row is added to root;
    // otherwise root only supplies layout params.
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
    // With a null root, the inflater ignores the layout_ attributes of the layout's root element.
    return ViewDataBinding.<ItemAiChatGptBinding>inflateInternal(inflater, R.layout.item_ai_chat_gpt, null, false, component);
  }

  public static ItemAiChatGptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiChatGptBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view of this layout that already exists. The base bind call uses the layout id to
    // build the matching binding, which is then cast to this type.
    return (ItemAiChatGptBinding)bind(component, view, R.layout.item_ai_chat_gpt);
  }
}
