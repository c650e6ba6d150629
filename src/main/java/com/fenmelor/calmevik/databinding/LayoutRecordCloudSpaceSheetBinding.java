/*
 * Declares the typed view fields for the cloud-space purchase sheet: four cards with size and
 * price labels each, an old price, a buy action, a buy price and an agreement label. The class is
 * abstract; the document's LayoutRecordCloudSpaceSheetBindingImpl fills these fields from its
 * bindings array. The inflate overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the component-taking versions, which call
 * ViewDataBinding.inflateInternal with this layout's resource id. bind casts the binding that
 * ViewDataBinding resolves for this layout id on the given view.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class LayoutRecordCloudSpaceSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutCloudSpaceCard1;

  @NonNull
  public final LinearLayout layoutCloudSpaceCard2;

  @NonNull
  public final LinearLayout layoutCloudSpaceCard3;

  @NonNull
  public final LinearLayout layoutCloudSpaceCard4;

  @NonNull
  public final TextView tvCloudAgreement;

  /**
   * Despite the tv prefix this field is a LinearLayout, so callers treat it as a container, not as
   * text.
   */
  @NonNull
  public final LinearLayout tvCloudBuyAction;

  @NonNull
  public final TextView tvCloudBuyPrice;

  @NonNull
  public final TextView tvCloudOldPrice;

  @NonNull
  public final TextView tvCloudSpacePrice1;

  @NonNull
  public final TextView tvCloudSpacePrice2;

  @NonNull
  public final TextView tvCloudSpacePrice3;

  @NonNull
  public final TextView tvCloudSpacePrice4;

  @NonNull
  public final TextView tvCloudSpaceSize1;

  @NonNull
  public final TextView tvCloudSpaceSize2;

  @NonNull
  public final TextView tvCloudSpaceSize3;

  @NonNull
  public final TextView tvCloudSpaceSize4;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the Impl in this
   * document passes 0.
   */
  protected LayoutRecordCloudSpaceSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutCloudSpaceCard1, LinearLayout layoutCloudSpaceCard2,
      LinearLayout layoutCloudSpaceCard3, LinearLayout layoutCloudSpaceCard4,
      TextView tvCloudAgreement, LinearLayout tvCloudBuyAction, TextView tvCloudBuyPrice,
      TextView tvCloudOldPrice, TextView tvCloudSpacePrice1, TextView tvCloudSpacePrice2,
      TextView tvCloudSpacePrice3, TextView tvCloudSpacePrice4, TextView tvCloudSpaceSize1,
      TextView tvCloudSpaceSize2, TextView tvCloudSpaceSize3, TextView tvCloudSpaceSize4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCloudSpaceCard1 = layoutCloudSpaceCard1;
    this.layoutCloudSpaceCard2 = layoutCloudSpaceCard2;
    this.layoutCloudSpaceCard3 = layoutCloudSpaceCard3;
    this.layoutCloudSpaceCard4 = layoutCloudSpaceCard4;
    this.tvCloudAgreement = tvCloudAgreement;
    this.tvCloudBuyAction = tvCloudBuyAction;
    this.tvCloudBuyPrice = tvCloudBuyPrice;
    this.tvCloudOldPrice = tvCloudOldPrice;
    this.tvCloudSpacePrice1 = tvCloudSpacePrice1;
    this.tvCloudSpacePrice2 = tvCloudSpacePrice2;
    this.tvCloudSpacePrice3 = tvCloudSpacePrice3;
    this.tvCloudSpacePrice4 = tvCloudSpacePrice4;
    this.tvCloudSpaceSize1 = tvCloudSpaceSize1;
    this.tvCloudSpaceSize2 = tvCloudSpaceSize2;
    this.tvCloudSpaceSize3 = tvCloudSpaceSize3;
    this.tvCloudSpaceSize4 = tvCloudSpaceSize4;
  }

  @NonNull
  public static LayoutRecordCloudSpaceSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component each call, so a component set later through DataBindingUtil is
    // picked up.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecordCloudSpaceSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed on unchanged, so with true the inflated view is attached to root.
    return ViewDataBinding.<LayoutRecordCloudSpaceSheetBinding>inflateInternal(inflater, R.layout.layout_record_cloud_space_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecordCloudSpaceSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecordCloudSpaceSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the sheet's root gets no parent layout
    // parameters.
    return ViewDataBinding.<LayoutRecordCloudSpaceSheetBinding>inflateInternal(inflater, R.layout.layout_record_cloud_space_sheet, null, false, component);
  }

  public static LayoutRecordCloudSpaceSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecordCloudSpaceSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id through the data-binding library, then casts the
    // result to this type.
    return (LayoutRecordCloudSpaceSheetBinding)bind(component, view, R.layout.layout_record_cloud_space_sheet);
  }
}
