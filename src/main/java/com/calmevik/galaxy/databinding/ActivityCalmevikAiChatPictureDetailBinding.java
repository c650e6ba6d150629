/*
 * Declares the picture-detail layout binding. It holds the five views found in the layout and the
 * click listener that its subclass applies, and it offers inflate and bind factories. The inflate
 * calls without a component pass the default component and end in inflateInternal for this layout.
 * bind casts the result of the base bind for this layout.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.R;

/**
 * Picture pager of a chat with download, save and share buttons, all sent to the onClick variable.
 */
public abstract class ActivityCalmevikAiChatPictureDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivDown;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSavePicture;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivShare;

  @NonNull
  public final android.widget.TextView txtSavePicture;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Written by the subclass's setOnClick, read back by getOnClick and applied in the subclass's
   * executeBindings; it is null until set.
   */
  protected android.view.View.OnClickListener mOnClick;

  /**
   * Stores the views that the subclass cast from its slot array; _localFieldCount tells the base
   * how many observable fields it tracks.
   */
  protected ActivityCalmevikAiChatPictureDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivDown,
      androidx.appcompat.widget.AppCompatImageView ivSavePicture,
      androidx.appcompat.widget.AppCompatImageView ivShare,
      android.widget.TextView txtSavePicture,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDown = ivDown;
    this.ivSavePicture = ivSavePicture;
    this.ivShare = ivShare;
    this.txtSavePicture = txtSavePicture;
    this.viewPager = viewPager;
  }

  /**
   * The subclass stores the listener, sets its dirty bit and asks for a rebind.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityCalmevikAiChatPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; the default binding component is
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalmevikAiChatPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCalmevikAiChatPictureDetailBinding>inflateInternal(inflater, R.layout.activity_calmevik_ai_chat_picture_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalmevikAiChatPictureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalmevikAiChatPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return ViewDataBinding.<ActivityCalmevikAiChatPictureDetailBinding>inflateInternal(inflater, R.layout.activity_calmevik_ai_chat_picture_detail, null, false, component);
  }

  public static ActivityCalmevikAiChatPictureDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalmevikAiChatPictureDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (ActivityCalmevikAiChatPictureDetailBinding)bind(component, view, R.layout.activity_calmevik_ai_chat_picture_detail);
  }
}
