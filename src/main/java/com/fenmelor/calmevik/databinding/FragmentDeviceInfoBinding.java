/*
 * View binding for a ConstraintLayout-rooted screen with a back icon, a title and a card of
 * label/value text pairs for account, product serial number, receive time and membership name.
 * inflate parses the layout and passes the root to bind. bind looks up eleven child views by ID
 * and throws on the first missing one. The root is exposed twice, as rootView and as
 * rootConstraintLayout, and both fields hold the same object.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentDeviceInfoBinding implements ViewBinding {

  /**
   * The root ConstraintLayout returned by getRoot; it is the same instance as
   * rootConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDeviceInfoCard;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Refers to the root view itself, not to a child found by ID.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final AppCompatTextView tvAccountLabel;

  @NonNull
  public final AppCompatTextView tvAccountValue;

  @NonNull
  public final AppCompatTextView tvProductSnLabel;

  @NonNull
  public final AppCompatTextView tvProductSnValue;

  @NonNull
  public final AppCompatTextView tvReceiveTimeLabel;

  @NonNull
  public final AppCompatTextView tvReceiveTimeValue;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVipNameLabel;

  @NonNull
  public final AppCompatTextView tvVipNameValue;

  /**
   * Private, so instances come only from bind, which passes the root for both rootView and
   * rootConstraintLayout.
   */
  private FragmentDeviceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeviceInfoCard, @NonNull AppCompatImageView ivBack,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull AppCompatTextView tvAccountLabel,
      @NonNull AppCompatTextView tvAccountValue, @NonNull AppCompatTextView tvProductSnLabel,
      @NonNull AppCompatTextView tvProductSnValue, @NonNull AppCompatTextView tvReceiveTimeLabel,
      @NonNull AppCompatTextView tvReceiveTimeValue, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvVipNameLabel, @NonNull AppCompatTextView tvVipNameValue) {
    this.rootView = rootView;
    this.clDeviceInfoCard = clDeviceInfoCard;
    this.ivBack = ivBack;
    this.rootConstraintLayout = rootConstraintLayout;
    this.tvAccountLabel = tvAccountLabel;
    this.tvAccountValue = tvAccountValue;
    this.tvProductSnLabel = tvProductSnLabel;
    this.tvProductSnValue = tvProductSnValue;
    this.tvReceiveTimeLabel = tvReceiveTimeLabel;
    this.tvReceiveTimeValue = tvReceiveTimeValue;
    this.tvTitle = tvTitle;
    this.tvVipNameLabel = tvVipNameLabel;
    this.tvVipNameValue = tvVipNameValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes that need a parent are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand, so bind always gets the inflated
    // root; a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this block with id holding the failing ID; only a full run of
    // lookups reaches the return inside.
    missingId: {
      // The lookups run in a fixed order, so the first missing view in this order is the one named
      // in the error.
      id = R.id.cl_device_info_card;
      ConstraintLayout clDeviceInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceInfoCard == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast rather than looked up by ID. If the layout's root is not a
      // ConstraintLayout, this throws ClassCastException before any text view is checked.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      // Label and value views are checked in alternating pairs; a missing value view is reported
      // even when its label is present.
      id = R.id.tv_account_label;
      AppCompatTextView tvAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLabel == null) {
        break missingId;
      }

      id = R.id.tv_account_value;
      AppCompatTextView tvAccountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountValue == null) {
        break missingId;
      }

      id = R.id.tv_product_sn_label;
      AppCompatTextView tvProductSnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSnLabel == null) {
        break missingId;
      }

      id = R.id.tv_product_sn_value;
      AppCompatTextView tvProductSnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSnValue == null) {
        break missingId;
      }

      id = R.id.tv_receive_time_label;
      AppCompatTextView tvReceiveTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_receive_time_value;
      AppCompatTextView tvReceiveTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_name_label;
      AppCompatTextView tvVipNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_vip_name_value;
      AppCompatTextView tvVipNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVipNameValue == null) {
        break missingId;
      }

      // rootConstraintLayout fills both the rootView slot and the rootConstraintLayout slot, so
      // getRoot and the public field return the same view.
      return new FragmentDeviceInfoBinding(rootConstraintLayout, clDeviceInfoCard, ivBack,
          rootConstraintLayout, tvAccountLabel, tvAccountValue, tvProductSnLabel, tvProductSnValue,
          tvReceiveTimeLabel, tvReceiveTimeValue, tvTitle, tvVipNameLabel, tvVipNameValue);
    }
    // getResourceName gives the readable package:type/name form of the failing ID for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
