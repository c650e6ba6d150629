/*
 * Declares the profile-screen binding. It keeps eight views found in the layout, from the app bar
 * and avatar to the tab layout and pager, and a click listener that the subclass applies. The
 * inflate overloads without a component pass the default component into inflateInternal for this
 * layout, and bind wraps an existing view of that layout.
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
 * Profile header with avatar and nickname over the tabbed pages; the subscription and edit areas go to onClick.
 */
public abstract class ActivityCalmevikMineBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView civAvatar;

  @NonNull
  public final android.widget.FrameLayout flSubscription;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView txtNickname;

  /**
   * Declared only as View; the subclass gives it the click listener.
   */
  @NonNull
  public final android.view.View vEditData;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager2;

  /**
   * Set by the subclass's setOnClick; getOnClick returns it, and it is null until then.
   */
  protected android.view.View.OnClickListener mOnClick;

  /**
   * Takes the views that the subclass cast from its slot array, in declaration order.
   */
  protected ActivityCalmevikMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBar,
      de.hdodenhof.circleimageview.CircleImageView civAvatar,
      android.widget.FrameLayout flSubscription,
      com.google.android.material.tabs.TabLayout tabLayout,
      android.widget.TextView tvTitle,
      android.widget.TextView txtNickname,
      android.view.View vEditData,
      androidx.viewpager2.widget.ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.civAvatar = civAvatar;
    this.flSubscription = flSubscription;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.txtNickname = txtNickname;
    this.vEditData = vEditData;
    this.viewPager2 = viewPager2;
  }

  /**
   * The subclass stores the listener, flags it and asks for a rebind.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityCalmevikMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root, attached when attachToRoot is true, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalmevikMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCalmevikMineBinding>inflateInternal(inflater, R.layout.activity_calmevik_mine, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalmevikMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalmevikMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must add the returned root itself.
    return ViewDataBinding.<ActivityCalmevikMineBinding>inflateInternal(inflater, R.layout.activity_calmevik_mine, null, false, component);
  }

  public static ActivityCalmevikMineBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalmevikMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the base bind result for this layout, cast to this type.
    return (ActivityCalmevikMineBinding)bind(component, view, R.layout.activity_calmevik_mine);
  }
}
