/*
 * Data-binding class for the fragment_sleep_exo_home_page layout that holds two views, ivImg and
 * the SurfaceView textureView. The class is abstract, so every inflate and bind overload goes
 * through ViewDataBinding with the layout ID, and ViewDataBinding builds and returns the concrete
 * instance. The non-deprecated overloads fill in DataBindingUtil's default component.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class FragmentSleepExoHomePageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final SurfaceView textureView;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding, then keeps the
   * two views handed in by the subclass.
   */
  protected FragmentSleepExoHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivImg, SurfaceView textureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.textureView = textureView;
  }

  @NonNull
  public static FragmentSleepExoHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepExoHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSleepExoHomePageBinding>inflateInternal(inflater, R.layout.fragment_sleep_exo_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSleepExoHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepExoHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root is returned detached.
    return ViewDataBinding.<FragmentSleepExoHomePageBinding>inflateInternal(inflater, R.layout.fragment_sleep_exo_home_page, null, false, component);
  }

  public static FragmentSleepExoHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepExoHomePageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general binding for the layout ID, hence the cast
    // to this type.
    return (FragmentSleepExoHomePageBinding)bind(component, view, R.layout.fragment_sleep_exo_home_page);
  }
}
