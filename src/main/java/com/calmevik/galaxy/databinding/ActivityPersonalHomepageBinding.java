/*
 * Declares the typed views and the onClick variable for activity_personal_homepage. The setter is
 * abstract, so a subclass stores the listener and decides when the button receives it. Every
 * inflate and bind overload ends in ViewDataBinding with this one layout id, and the overloads
 * without a component argument use the default binding component. getOnClick returns the stored
 * value, which the button may not have received yet if bindings have not run since the last set.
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
 * Personal home page header over the tabbed pages; the edit button goes to onClick.
 */
public abstract class ActivityPersonalHomepageBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnEditData;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView civAvatar;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView txtNickname;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager2;

  /**
   * Written by the subclass's setOnClick. It is protected so the subclass can read it when it
   * binds.
   */
  protected android.view.View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The view arguments
   * arrive already looked up, in the slot order the subclass maps them.
   */
  protected ActivityPersonalHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBar,
      androidx.appcompat.widget.AppCompatButton btnEditData,
      de.hdodenhof.circleimageview.CircleImageView civAvatar,
      com.google.android.material.tabs.TabLayout tabLayout,
      android.widget.TextView tvTitle,
      android.widget.TextView txtNickname,
      androidx.viewpager2.widget.ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnEditData = btnEditData;
    this.civAvatar = civAvatar;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.txtNickname = txtNickname;
    this.viewPager2 = viewPager2;
  }

  /**
   * The implementation stores the listener and requests a rebind rather than setting it on the
   * button at once.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityPersonalHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it behaves like the four-argument overload called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalHomepageBinding>inflateInternal(inflater, R.layout.activity_personal_homepage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalHomepageBinding>inflateInternal(inflater, R.layout.activity_personal_homepage, null, false, component);
  }

  public static ActivityPersonalHomepageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalHomepageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_personal_homepage, since
    // ViewDataBinding.bind chooses the binding type from the layout id.
    return (ActivityPersonalHomepageBinding)bind(component, view, R.layout.activity_personal_homepage);
  }
}
