/*
 * Declares the data-binding class for activity_picture_detail, which exposes a position text view
 * and a ViewPager2 as final fields. Every static inflate and bind method ends in ViewDataBinding,
 * passing this layout id. ViewDataBinding creates the concrete binding, and the result is returned
 * as this abstract type.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.calmevik.R;

public abstract class ActivityPictureDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtPosition;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called by the concrete subclass. The base constructor receives the binding component, the root
   * view and the local field count before the two view fields are stored.
   */
  protected ActivityPictureDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView txtPosition, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtPosition = txtPosition;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil. The deprecated overload below lets
    // a caller pass its own component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPictureDetailBinding>inflateInternal(inflater, R.layout.activity_picture_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPictureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no container, the root is inflated with a null parent and is not attached.
    return ViewDataBinding.<ActivityPictureDetailBinding>inflateInternal(inflater, R.layout.activity_picture_detail, null, false, component);
  }

  public static ActivityPictureDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPictureDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the given view, and the result is
    // cast to this type.
    return (ActivityPictureDetailBinding)bind(component, view, R.layout.activity_picture_detail);
  }
}
