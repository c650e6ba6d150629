/*
 * Holds typed references to twelve views of the fragment_home layout under a FrameLayout root,
 * among them a banner, a RecyclerView, a LinearLayout, a Space and several image and text views.
 * inflate creates the tree from the layout resource and calls bind. bind looks up each child by id
 * in a fixed order and returns a fully filled object, or throws a NullPointerException naming the
 * first id it could not find. The fields are final and public, so callers read the views directly
 * but cannot replace them.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.to.aboomy.pager2banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * If the view found under banner_home is of another class, the implicit cast on assignment in
   * bind throws ClassCastException instead of breaking out; only a missing view is reported by id.
   */
  @NonNull
  public final Banner bannerHome;

  @NonNull
  public final AppCompatButton btnAddDevice;

  @NonNull
  public final ConstraintLayout constrainDevice;

  @NonNull
  public final AppCompatImageView ivAddDevice;

  @NonNull
  public final AppCompatImageView ivHomeLogo;

  /**
   * Typed as ImageView rather than AppCompatImageView, so any ImageView under iv_home_logo2 is
   * accepted.
   */
  @NonNull
  public final ImageView ivHomeLogo2;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final Space paddingSpace;

  @NonNull
  public final RecyclerView recyMyDevice;

  @NonNull
  public final TextView tvMyDevice;

  @NonNull
  public final TextView tvScanTip;

  @NonNull
  public final TextView tvWeather;

  /**
   * Invoked only by bind, once all twelve lookups have returned non-null.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerHome,
      @NonNull AppCompatButton btnAddDevice, @NonNull ConstraintLayout constrainDevice,
      @NonNull AppCompatImageView ivAddDevice, @NonNull AppCompatImageView ivHomeLogo,
      @NonNull ImageView ivHomeLogo2, @NonNull LinearLayout llEmpty, @NonNull Space paddingSpace,
      @NonNull RecyclerView recyMyDevice, @NonNull TextView tvMyDevice,
      @NonNull TextView tvScanTip, @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.bannerHome = bannerHome;
    this.btnAddDevice = btnAddDevice;
    this.constrainDevice = constrainDevice;
    this.ivAddDevice = ivAddDevice;
    this.ivHomeLogo = ivHomeLogo;
    this.ivHomeLogo2 = ivHomeLogo2;
    this.llEmpty = llEmpty;
    this.paddingSpace = paddingSpace;
    this.recyMyDevice = recyMyDevice;
    this.tvMyDevice = tvMyDevice;
    this.tvScanTip = tvScanTip;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. The next step attaches by hand, so the method still returns
    // the binding around the layout root. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each step sets id, then searches; the first null breaks out with id still pointing at that
    // view. For example, a layout lacking only padding_space fails with that name after seven
    // successful lookups.
    missingId: {
      id = R.id.banner_home;
      Banner bannerHome = ViewBindings.findChildViewById(rootView, id);
      if (bannerHome == null) {
        break missingId;
      }

      id = R.id.btn_add_device;
      AppCompatButton btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.constrain_device;
      ConstraintLayout constrainDevice = ViewBindings.findChildViewById(rootView, id);
      if (constrainDevice == null) {
        break missingId;
      }

      id = R.id.iv_add_device;
      AppCompatImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_home_logo;
      AppCompatImageView ivHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLogo == null) {
        break missingId;
      }

      id = R.id.iv_home_logo2;
      ImageView ivHomeLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLogo2 == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.padding_space;
      Space paddingSpace = ViewBindings.findChildViewById(rootView, id);
      if (paddingSpace == null) {
        break missingId;
      }

      id = R.id.recy_my_device;
      RecyclerView recyMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyMyDevice == null) {
        break missingId;
      }

      id = R.id.tv_my_device;
      TextView tvMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDevice == null) {
        break missingId;
      }

      id = R.id.tv_scan_tip;
      TextView tvScanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTip == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // The root's type has not been checked until now, so this cast throws ClassCastException if
      // the view given to bind is not a FrameLayout.
      return new FragmentHomeBinding((FrameLayout) rootView, bannerHome, btnAddDevice,
          constrainDevice, ivAddDevice, ivHomeLogo, ivHomeLogo2, llEmpty, paddingSpace, recyMyDevice,
          tvMyDevice, tvScanTip, tvWeather);
    }
    // Builds the message from the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
