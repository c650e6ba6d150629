/*
 * Declares the typed view fields for a data-binding layout and the static entry points that
 * inflate or bind it. Every inflate and bind overload resolves to ViewDataBinding with this
 * layout's ID and a binding component. The undeprecated overloads supply
 * DataBindingUtil.getDefaultComponent, while the deprecated ones take the component from the
 * caller. DialogFragmentSelectRobotBindingImpl fills the five fields through the protected
 * constructor.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.R;
import com.to.aboomy.pager2banner.Banner;

public abstract class DialogFragmentSelectRobotBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar myProgress;

  @NonNull
  public final TextView tvProgressText;

  /**
   * _localFieldCount is the number of observable fields the base class tracks and is forwarded
   * unchanged; the five views are stored after the base is set up.
   */
  protected DialogFragmentSelectRobotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, FrameLayout flBg, ImageView ivClose, ProgressBar myProgress,
      TextView tvProgressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.flBg = flBg;
    this.ivClose = ivClose;
    this.myProgress = myProgress;
    this.tvProgressText = tvProgressText;
  }

  @NonNull
  public static DialogFragmentSelectRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSelectRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, honouring root and attachToRoot, and returns the
    // binding typed as this class.
    return ViewDataBinding.<DialogFragmentSelectRobotBinding>inflateInternal(inflater, R.layout.dialog_fragment_select_robot, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentSelectRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSelectRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentSelectRobotBinding>inflateInternal(inflater, R.layout.dialog_fragment_select_robot, null, false, component);
  }

  public static DialogFragmentSelectRobotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentSelectRobotBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up a binding for the view using this layout ID, and the result is cast
    // down to this class.
    return (DialogFragmentSelectRobotBinding)bind(component, view, R.layout.dialog_fragment_select_robot);
  }
}
