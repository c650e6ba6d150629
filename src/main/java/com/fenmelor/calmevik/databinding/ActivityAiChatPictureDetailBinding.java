/*
 * Gives typed access to five views of the activity_ai_chat_picture_detail layout, namely a
 * ViewPager2, a text view and three image views, plus one bindable click handler. Instances come
 * from the static inflate or bind methods. setOnClick is abstract, so a subclass decides how the
 * handler reaches the views.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.calmevik.R;
import com.calmevik.common.base.OnClickEvent;

public abstract class ActivityAiChatPictureDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivSavePicture;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatTextView txtSavePicture;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Null until setOnClick runs; getOnClick only reads it.
   */
  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * Views must be passed in this order; the constructor only stores the references and does no
   * view work.
   */
  protected ActivityAiChatPictureDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivDown, AppCompatImageView ivSavePicture,
      AppCompatImageView ivShare, AppCompatTextView txtSavePicture, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDown = ivDown;
    this.ivSavePicture = ivSavePicture;
    this.ivShare = ivShare;
    this.txtSavePicture = txtSavePicture;
    this.viewPager = viewPager;
  }

  public abstract void setOnClick(@Nullable OnClickEvent OnClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  /**
   * Forwards the default component; the four-argument overload performs the inflation into root.
   */
  @NonNull
  public static ActivityAiChatPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiChatPictureDetailBinding>inflateInternal(inflater, R.layout.activity_ai_chat_picture_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiChatPictureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller has to place the returned root view.
    return ViewDataBinding.<ActivityAiChatPictureDetailBinding>inflateInternal(inflater, R.layout.activity_ai_chat_picture_detail, null, false, component);
  }

  public static ActivityAiChatPictureDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view; the cast assumes it came from activity_ai_chat_picture_detail.
   */
  @Deprecated
  public static ActivityAiChatPictureDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAiChatPictureDetailBinding)bind(component, view, R.layout.activity_ai_chat_picture_detail);
  }
}
