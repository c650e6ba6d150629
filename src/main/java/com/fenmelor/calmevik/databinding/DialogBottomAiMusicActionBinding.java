/*
 * Declares the abstract data-binding holder for the dialog_bottom_ai_music_action layout, with
 * fields for a thumbnail, a title, a close icon, and LinearLayout, image and text views named for
 * share, download and delete. The static inflate and bind methods delegate to ViewDataBinding,
 * which creates the implementation for this layout and returns it cast to this type. Overloads
 * without a component argument fill it in from DataBindingUtil.getDefaultComponent(). The concrete
 * subclass supplies the views through the protected constructor.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.calmevik.common.widget.RoundImageView;

public abstract class DialogBottomAiMusicActionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final RoundImageView ivThumbnail;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvDownload;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed local fields. The
   * view arguments are stored as given, so a subclass must pass each one in its matching position.
   */
  protected DialogBottomAiMusicActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivClose, AppCompatImageView ivDelete,
      AppCompatImageView ivDownload, AppCompatImageView ivShare, RoundImageView ivThumbnail,
      LinearLayout llDelete, LinearLayout llDownload, LinearLayout llShare,
      AppCompatTextView tvDelete, AppCompatTextView tvDownload, AppCompatTextView tvShare,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivShare = ivShare;
    this.ivThumbnail = ivThumbnail;
    this.llDelete = llDelete;
    this.llDownload = llDownload;
    this.llShare = llShare;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  /**
   * Supplies the default component so callers need not pass one; root may be null when
   * attachToRoot is false.
   */
  @NonNull
  public static DialogBottomAiMusicActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomAiMusicActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, returning the implementation
    // typed through the type parameter.
    return ViewDataBinding.<DialogBottomAiMusicActionBinding>inflateInternal(inflater, R.layout.dialog_bottom_ai_music_action, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomAiMusicActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomAiMusicActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the inflated root gets no layout params from a
    // container.
    return ViewDataBinding.<DialogBottomAiMusicActionBinding>inflateInternal(inflater, R.layout.dialog_bottom_ai_music_action, null, false, component);
  }

  @NonNull
  public static DialogBottomAiMusicActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomAiMusicActionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind(component, view, layoutId) returns a ViewDataBinding for this layout ID,
    // so the result is cast back to this type.
    return (DialogBottomAiMusicActionBinding)bind(component, view, R.layout.dialog_bottom_ai_music_action);
  }
}
