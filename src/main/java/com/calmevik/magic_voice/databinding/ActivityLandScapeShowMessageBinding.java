/*
 * Abstract base for the landscape message layout's binding. It keeps the four views with ids as
 * final fields and declares the bindable click listener, whose setter a subclass supplies. The
 * static factories either inflate the layout or wrap a view already inflated from it. Each one
 * passes this layout's id to ViewDataBinding, so callers get back an instance of the concrete
 * binding.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.magic_voice.R;

/**
 * Holds the views of activity_land_scape_show_message that have ids, and the click listener that the back button gets.
 */
public abstract class ActivityLandScapeShowMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackPort;

  @NonNull
  public final TextView tvTransferContent;

  @NonNull
  public final TextView tvTranslateContent;

  @NonNull
  public final TextView txtLandTitle;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The subclass has already found these views, and they are stored once here. _localFieldCount is
   * the number of observable objects the subclass watches, and it is passed straight to
   * ViewDataBinding.
   */
  protected ActivityLandScapeShowMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBackPort, TextView tvTransferContent, TextView tvTranslateContent, TextView txtLandTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackPort = ivBackPort;
    this.tvTransferContent = tvTransferContent;
    this.tvTranslateContent = tvTranslateContent;
    this.txtLandTitle = txtLandTitle;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout params.
   */
  @NonNull
  public static ActivityLandScapeShowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLandScapeShowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLandScapeShowMessageBinding>inflateInternal(inflater, R.layout.activity_land_scape_show_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLandScapeShowMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLandScapeShowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLandScapeShowMessageBinding>inflateInternal(inflater, R.layout.activity_land_scape_show_message, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_land_scape_show_message, or the
   * cast will not hold.
   */
  public static ActivityLandScapeShowMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLandScapeShowMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLandScapeShowMessageBinding)bind(component, view, R.layout.activity_land_scape_show_message);
  }
}
