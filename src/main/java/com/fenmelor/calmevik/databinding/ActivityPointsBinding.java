/*
 * Holds typed references to the views of the activity_points layout, whose root is a
 * RelativeLayout. The children are an ImageView, four text views, two RecyclerViews, a TabLayout
 * and a ViewPager. Callers get an instance from inflate, or from bind on an existing view. bind
 * resolves the nine children in a fixed order and, at the first absent one, throws a
 * NullPointerException carrying that view's resource name. The fields are final, so the binding
 * keeps referring to the views found when it was built.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenmelor.calmevik.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPointsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView pointsBalance;

  @NonNull
  public final TextView pointsExpired;

  @NonNull
  public final RecyclerView pointsHomeRy;

  @NonNull
  public final RecyclerView pointsRy;

  @NonNull
  public final AppCompatTextView pointsTopUp;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPointsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView pointsBalance, @NonNull TextView pointsExpired,
      @NonNull RecyclerView pointsHomeRy, @NonNull RecyclerView pointsRy,
      @NonNull AppCompatTextView pointsTopUp, @NonNull TabLayout tabLayout,
      @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pointsBalance = pointsBalance;
    this.pointsExpired = pointsExpired;
    this.pointsHomeRy = pointsHomeRy;
    this.pointsRy = pointsRy;
    this.pointsTopUp = pointsTopUp;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached even when a parent is given, so parent only contributes layout
    // params. An attach request then calls parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the id before the lookup, so a break leaves id pointing at the view that
    // was not found. Example: if tabLayout is absent, the six earlier lookups succeed and id
    // equals R.id.tabLayout at the break. tv_title and viewPager are then never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.points_balance;
      TextView pointsBalance = ViewBindings.findChildViewById(rootView, id);
      if (pointsBalance == null) {
        break missingId;
      }

      id = R.id.points_expired;
      TextView pointsExpired = ViewBindings.findChildViewById(rootView, id);
      if (pointsExpired == null) {
        break missingId;
      }

      id = R.id.points_home_ry;
      RecyclerView pointsHomeRy = ViewBindings.findChildViewById(rootView, id);
      if (pointsHomeRy == null) {
        break missingId;
      }

      id = R.id.points_ry;
      RecyclerView pointsRy = ViewBindings.findChildViewById(rootView, id);
      if (pointsRy == null) {
        break missingId;
      }

      id = R.id.points_top_up;
      AppCompatTextView pointsTopUp = ViewBindings.findChildViewById(rootView, id);
      if (pointsTopUp == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // findChildViewById returns a generic type, so the assignment casts to the androidx
      // ViewPager class. A layout element of an unrelated class fails here with a
      // ClassCastException rather than reaching the null check.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root view is cast to RelativeLayout, matching the type getRoot returns.
      return new ActivityPointsBinding((RelativeLayout) rootView, ivBack, pointsBalance,
          pointsExpired, pointsHomeRy, pointsRy, pointsTopUp, tabLayout, tvTitle, viewPager);
    }
    // getResourceName converts the id left by the break into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
