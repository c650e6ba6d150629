/*
 * Gives typed access to the views of the activity_art_gallery_details layout and to two bindable
 * variables: an ArtGalleryBean holding the shown item and one click listener shared by the
 * tappable views. The static inflate and bind factories create or attach the layout through
 * ViewDataBinding and return the concrete subclass the data binding library picks for it. The
 * constructor only stores views that the subclass has already located. The setters are left
 * abstract; the getters read back the protected fields that those setters write.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.R;
import com.calmevik.galaxy.bean.ArtGalleryBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityArtGalleryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivTopShare;

  @NonNull
  public final AppCompatImageView ivZan;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView txtCopyKeyword;

  @NonNull
  public final AppCompatTextView txtKeyword;

  @NonNull
  public final AppCompatTextView txtZanNum;

  @Bindable
  protected ArtGalleryBean mData;

  /**
   * A single listener serves every clickable view, so the handler has to tell them apart by the
   * clicked view's id.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Views are matched by position only, and seven AppCompatImageView parameters sit in a row, so
   * swapping two would still compile but wire the wrong view to the wrong field.
   */
  protected ActivityArtGalleryDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group groupBottom, CircleImageView ivAvatar,
      AppCompatImageView ivBack, AppCompatImageView ivDelete, AppCompatImageView ivDown,
      AppCompatImageView ivPic, AppCompatImageView ivShare, AppCompatImageView ivTopShare,
      AppCompatImageView ivZan, AppCompatTextView tvNickname, AppCompatTextView txtCopyKeyword,
      AppCompatTextView txtKeyword, AppCompatTextView txtZanNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupBottom = groupBottom;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivDown = ivDown;
    this.ivPic = ivPic;
    this.ivShare = ivShare;
    this.ivTopShare = ivTopShare;
    this.ivZan = ivZan;
    this.tvNickname = tvNickname;
    this.txtCopyKeyword = txtCopyKeyword;
    this.txtKeyword = txtKeyword;
    this.txtZanNum = txtZanNum;
  }

  /**
   * In ActivityArtGalleryDetailsBindingImpl this sets dirty bit 0x1 and schedules a rebind rather
   * than updating the views at once.
   */
  public abstract void setData(@Nullable ArtGalleryBean data);

  @Nullable
  public ArtGalleryBean getData() {
    return mData;
  }

  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityArtGalleryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingUtil holds as its default component, which is null unless the app
    // has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArtGalleryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArtGalleryDetailsBinding>inflateInternal(inflater, R.layout.activity_art_gallery_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArtGalleryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root layout params aren't resolved against any
    // container and the view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArtGalleryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityArtGalleryDetailsBinding>inflateInternal(inflater, R.layout.activity_art_gallery_details, null, false, component);
  }

  public static ActivityArtGalleryDetailsBinding bind(@NonNull View view) {
    // The given view must already be the root of an inflated activity_art_gallery_details layout,
    // since the result is cast to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArtGalleryDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityArtGalleryDetailsBinding)bind(component, view, R.layout.activity_art_gallery_details);
  }
}
