/*
 * Abstract data-binding class for the activity_login_method layout, holding two guidelines, one
 * linear layout, three text views and one bindable View.OnClickListener. The static inflate and
 * bind methods obtain instances through ViewDataBinding using the layout resource.
 * ActivityLoginMethodBindingImpl supplies setOnClick, which stores the listener and schedules a
 * rebind that attaches it to the clickable views.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ActivityLoginMethodBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Guideline bottomGuide;

  @NonNull
  public final LinearLayoutCompat llLoginByWechat;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline topGuide;

  @NonNull
  public final AppCompatTextView tvLoginByOther;

  @NonNull
  public final AppCompatTextView tvLoginOneKey;

  @NonNull
  public final AppCompatTextView tvLoginWelcome;

  /**
   * Last listener passed to setOnClick. It is null until set, and getOnClick returns it as it is.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The subclass passes 0 for _localFieldCount because this layout observes no fields; the views
   * are stored as given.
   */
  protected ActivityLoginMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Guideline bottomGuide, LinearLayoutCompat llLoginByWechat,
      androidx.constraintlayout.widget.Guideline topGuide, AppCompatTextView tvLoginByOther,
      AppCompatTextView tvLoginOneKey, AppCompatTextView tvLoginWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuide = bottomGuide;
    this.llLoginByWechat = llLoginByWechat;
    this.topGuide = topGuide;
    this.tvLoginByOther = tvLoginByOther;
    this.tvLoginOneKey = tvLoginOneKey;
    this.tvLoginWelcome = tvLoginWelcome;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and attachToRoot true adds the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login_method and casts the resulting binding to
    // this type.
    return ViewDataBinding.<ActivityLoginMethodBinding>inflateInternal(inflater, R.layout.activity_login_method, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root view itself.
    return ViewDataBinding.<ActivityLoginMethodBinding>inflateInternal(inflater, R.layout.activity_login_method, null, false, component);
  }

  public static ActivityLoginMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from this layout instead of inflating another.
    return (ActivityLoginMethodBinding)bind(component, view, R.layout.activity_login_method);
  }
}
