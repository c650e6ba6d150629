/*
 * Declares typed references for the views of the item_music_downloading layout on top of the data
 * binding library's ViewDataBinding. Each inflate and bind overload settles on a binding
 * component, taking DataBindingUtil.getDefaultComponent() when none is given. It then hands the
 * layout id to ViewDataBinding, which creates the concrete binding. The constructor only stores
 * the views it receives, and the concrete subclass supplies swipeLayout from the root slot.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

public abstract class ItemMusicDownloadingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageButton ivDelete;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final EasySwipeMenuLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * _localFieldCount is the number of observable fields tracked by the binding, and the concrete
   * subclass passes 0.
   */
  protected ItemMusicDownloadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, ImageButton ivDelete, AppCompatImageView ivStatus, ProgressBar pb,
      LinearLayout right, EasySwipeMenuLayout swipeLayout, AppCompatTextView tvProgress,
      AppCompatTextView tvTip, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivDelete = ivDelete;
    this.ivStatus = ivStatus;
    this.pb = pb;
    this.right = right;
    this.swipeLayout = swipeLayout;
    this.tvProgress = tvProgress;
    this.tvTip = tvTip;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemMusicDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so one installed with DataBindingUtil.setDefaultComponent
    // applies without being passed in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_music_downloading and binds it, and it also handles
    // attaching from attachToRoot, unlike the plain view binding classes that call addView
    // themselves.
    return ViewDataBinding.<ItemMusicDownloadingBinding>inflateInternal(inflater, R.layout.item_music_downloading, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMusicDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the new view is neither attached nor given parent layout params.
    return ViewDataBinding.<ItemMusicDownloadingBinding>inflateInternal(inflater, R.layout.item_music_downloading, null, false, component);
  }

  public static ItemMusicDownloadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMusicDownloadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the library's bind with this layout id and casts the result, which holds only
    // for a view inflated from item_music_downloading.
    return (ItemMusicDownloadingBinding)bind(component, view, R.layout.item_music_downloading);
  }
}
