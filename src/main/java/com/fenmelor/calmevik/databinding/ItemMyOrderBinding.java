/*
 * Binds the item_my_order layout: a LinearLayout root with two AppCompatButtons, a TextView held
 * as ivOrderTip, a nested LinearLayout llIncludeOrders and two more text views. inflate builds the
 * view tree and passes its root to bind. bind resolves the six children in declaration order and
 * either returns a holder with all of them or throws a NullPointerException naming the first
 * missing id.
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

public final class ItemMyOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnCancelPay;

    @NonNull
    public final AppCompatButton btnContinuePay;

    @NonNull
    public final TextView ivOrderTip;

    /**
     * Exposed as a LinearLayout rather than a leaf view, so callers get a ViewGroup they can add
     * children to or clear.
     */
    @NonNull
    public final LinearLayout llIncludeOrders;

    @NonNull
    public final TextView tvOrderCreateTime;

    @NonNull
    public final TextView tvPayState;

    private ItemMyOrderBinding(@NonNull LinearLayout rootView,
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

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater uses parent only for layout params; the
        // addView below attaches when asked and needs parent to be non-null then.
        View root = inflater.inflate(R.layout.item_my_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyOrderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Labelled block: every failed lookup breaks here with id still holding the id just
        // searched; e.g. with both buttons present and iv_order_tip absent, the exception names
        // iv_order_tip and ll_include_orders is never looked up.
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
            // The lookup is generic on the receiving variable's type, so a view with this id that
            // is not a TextView fails with ClassCastException rather than the missing-view error.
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

            return new ItemMyOrderBinding((LinearLayout) rootView, btnCancelPay, btnContinuePay,
                    ivOrderTip, llIncludeOrders, tvOrderCreateTime, tvPayState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
