/*
 * Declares the view references and the two bindable variables for the chat fragment layout, and
 * leaves the variable setters to a concrete subclass. The static inflate and bind methods pass the
 * layout id to ViewDataBinding, which creates and returns the binding for that layout. The
 * overloads without a component argument use DataBindingUtil's default component.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.chat.view_model.ChatViewModel;
import com.calmevik.common.base.OnClickEvent;

public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatImageView ivSubscribe;

  @NonNull
  public final AppCompatTextView txtAiChat;

  @NonNull
  public final TextView txtAsk;

  /**
   * Typed as a plain View, so callers cannot use it as a TextView without a cast; viewIndex below
   * is typed the same way.
   */
  @NonNull
  public final View txtLocation;

  @NonNull
  public final AppCompatTextView txtMineDynamic;

  @NonNull
  public final AppCompatTextView txtRecommendCourse;

  @NonNull
  public final View viewIndex;

  /**
   * Only the abstract setters in a subclass can write these fields. getOnClick and getVm just read
   * them back, so they return null until a setter has run.
   */
  @Bindable
  protected OnClickEvent mOnClick;

  @Bindable
  protected ChatViewModel mVm;

  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, AppCompatImageView ivSubscribe, AppCompatTextView txtAiChat,
      TextView txtAsk, View txtLocation, AppCompatTextView txtMineDynamic,
      AppCompatTextView txtRecommendCourse, View viewIndex) {
    // _localFieldCount is passed to the base class as the number of observable fields the subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivSubscribe = ivSubscribe;
    this.txtAiChat = txtAiChat;
    this.txtAsk = txtAsk;
    this.txtLocation = txtLocation;
    this.txtMineDynamic = txtMineDynamic;
    this.txtRecommendCourse = txtRecommendCourse;
    this.viewIndex = viewIndex;
  }

  public abstract void setOnClick(@Nullable OnClickEvent OnClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  public abstract void setVm(@Nullable ChatViewModel Vm);

  @Nullable
  public ChatViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_chat and returns the binding built for that layout, typed
    // as this class.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root is detached.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for the view, and the result is
    // cast to this type.
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}
