/*
 * Holds the views of the item_warehouse layout, whose root is a LinearLayout, using plain view
 * binding with no variables or rebinding. Both inflate overloads funnel into bind. bind looks up
 * the six child views by id in a fixed order and builds the object only when all of them are
 * present. A missing view stops the lookup at the first gap and raises a NullPointerException that
 * names that id. A layout edit that drops or renames one of these ids therefore fails at bind
 * time, not later when a field is used.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ItemWarehouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelPay;

  @NonNull
  public final AppCompatButton btnContinuePay;

  @NonNull
  public final TextView ivOrderTip;

  @NonNull
  public final LinearLayout llIncludeOrders;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvPayState;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemWarehouseBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancelPay, @NonNull AppCompatButton btnContinuePay,
      @NonNull TextView ivOrderTip, @NonNull LinearLayout llIncludeOrders,
      @NonNull TextView tvOrderCreateTime, @NonNull TextView tvPayState) {
    this.rootView = rootView;
    this.btnCancelPay = btnCancelPay;
    this.btnContinuePay = btnContinuePay;
    this.ivOrderTip = ivOrderTip;
    this.llIncludeOrders = llIncludeOrders;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvPayState = tvPayState;
  }

  /**
   * Returns the view passed to bind, cast to LinearLayout, which is the inflated item root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root carries no layout params from
   * a container.
   */
  @NonNull
  public static ItemWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that LayoutInflater returns the item root itself rather than the
    // parent; attaching is then done by hand. When attachToParent is true, parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_warehouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since it is cast at the end. Any other root type throws
   * ClassCastException once all six child ids have been found.
   */
  @NonNull
  public static ItemWarehouseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_cancel_pay;
      AppCompatButton btnCancelPay = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPay == null) {
        break missingId;
      }

      id = R.id.btn_continue_pay;
      AppCompatButton btnContinuePay = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuePay == null) {
        break missingId;
      }

      id = R.id.iv_order_tip;
      TextView ivOrderTip = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderTip == null) {
        break missingId;
      }

      id = R.id.ll_include_orders;
      LinearLayout llIncludeOrders = ViewBindings.findChildViewById(rootView, id);
      if (llIncludeOrders == null) {
        break missingId;
      }

      id = R.id.tv_order_create_time;
      TextView tvOrderCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_state;
      TextView tvPayState = ViewBindings.findChildViewById(rootView, id);
      if (tvPayState == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, because each failed lookup breaks out of the
      // labeled block and skips this return.
      return new ItemWarehouseBinding((LinearLayout) rootView, btnCancelPay, btnContinuePay,
          ivOrderTip, llIncludeOrders, tvOrderCreateTime, tvPayState);
    }
    // Example: if btn_continue_pay is absent, id still holds R.id.btn_continue_pay at the break.
    // getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
