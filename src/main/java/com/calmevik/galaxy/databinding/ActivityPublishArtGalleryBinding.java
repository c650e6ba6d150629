/*
 * Declares the publish screen's typed views and its two variables, onClick and vm, for
 * activity_publish_art_gallery. The setters are abstract, so a subclass stores each value in
 * mOnClick or mVm and decides when it reaches the views. The getters just read those fields back.
 * All inflate and bind overloads route into ViewDataBinding with this one layout id, and the
 * shorter forms use the default binding component.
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
 * Publish form: the picture, its prompt and the publish button; every button goes to onClick.
 */
public abstract class ActivityPublishArtGalleryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnPublish;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etDrawKeyword;

  @NonNull
  public final android.widget.FrameLayout flLoading;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivAddPic;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBack;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivDelete;

  /**
   * One listener serves several views. The listener can only tell which was clicked from the View
   * passed to its onClick.
   */
  protected android.view.View.OnClickListener mOnClick;

  /**
   * Holds the last value given to setVm, and getVm reads it back from here.
   */
  protected com.calmevik.galaxy.ui.art_gallery.view_model.PublishArtGalleryViewModel mVm;

  protected ActivityPublishArtGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnPublish,
      androidx.appcompat.widget.AppCompatEditText etDrawKeyword,
      android.widget.FrameLayout flLoading,
      androidx.appcompat.widget.AppCompatImageView ivAddPic,
      androidx.appcompat.widget.AppCompatImageView ivBack,
      androidx.appcompat.widget.AppCompatImageView ivDelete) {
    // Each view argument must be the matching view from the same inflated layout. No check of that
    // is made here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPublish = btnPublish;
    this.etDrawKeyword = etDrawKeyword;
    this.flLoading = flLoading;
    this.ivAddPic = ivAddPic;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Accepts null, in which case getVm returns null until another value is set.
   */
  public abstract void setVm(@Nullable com.calmevik.galaxy.ui.art_gallery.view_model.PublishArtGalleryViewModel vm);

  @Nullable
  public com.calmevik.galaxy.ui.art_gallery.view_model.PublishArtGalleryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPublishArtGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, the inflater builds layout parameters for the new view from it, even if
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishArtGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishArtGalleryBinding>inflateInternal(inflater, R.layout.activity_publish_art_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishArtGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishArtGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishArtGalleryBinding>inflateInternal(inflater, R.layout.activity_publish_art_gallery, null, false, component);
  }

  public static ActivityPublishArtGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishArtGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_publish_art_gallery, because
    // ViewDataBinding.bind chooses the binding type by that layout id.
    return (ActivityPublishArtGalleryBinding)bind(component, view, R.layout.activity_publish_art_gallery);
  }
}
