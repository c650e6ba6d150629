/*
 * Binds the item_myorder_commodity layout: a FrameLayout root containing an image, six text views
 * and two plain views held as view1 and view2. Either inflate overload inflates the layout and
 * passes the root to bind. bind resolves all nine children in declaration order and builds the
 * immutable holder only if every one is present. The first absent id ends the search and is
 * reported by name in a NullPointerException, so a returned binding never has a missing field.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ItemMyorderCommodityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivOrderPic;

    @NonNull
    public final TextView tvCommodityNumber;

    @NonNull
    public final TextView tvGoldCount;

    @NonNull
    public final TextView tvOrderCommodityName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceUnser;

    @NonNull
    public final TextView tvSpecification;

    /**
     * Typed as plain View, so the lookup accepts any view class under this id; only its presence
     * is checked.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    private ItemMyorderCommodityBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivOrderPic, @NonNull TextView tvCommodityNumber,
            @NonNull TextView tvGoldCount, @NonNull TextView tvOrderCommodityName,
            @NonNull TextView tvPrice, @NonNull TextView tvPriceUnser,
            @NonNull TextView tvSpecification, @NonNull View view1, @NonNull View view2) {
        this.rootView = rootView;
        this.ivOrderPic = ivOrderPic;
        this.tvCommodityNumber = tvCommodityNumber;
        this.tvGoldCount = tvGoldCount;
        this.tvOrderCommodityName = tvOrderCommodityName;
        this.tvPrice = tvPrice;
        this.tvPriceUnser = tvPriceUnser;
        this.tvSpecification = tvSpecification;
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyorderCommodityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyorderCommodityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the view is attached by addView below when
        // attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_myorder_commodity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyorderCommodityBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Order matters only for the error: e.g. if tv_gold_count and view_2 are both absent, id
        // is left at tv_gold_count when the break happens, so only that name appears and view_2 is
        // never searched.
        missingId: {
            id = R.id.iv_order_pic;
            ImageView ivOrderPic = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderPic == null) {
                break missingId;
            }

            id = R.id.tv_commodity_number;
            TextView tvCommodityNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCommodityNumber == null) {
                break missingId;
            }

            id = R.id.tv_gold_count;
            TextView tvGoldCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGoldCount == null) {
                break missingId;
            }

            id = R.id.tv_order_commodity_name;
            TextView tvOrderCommodityName = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCommodityName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_unser;
            TextView tvPriceUnser = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceUnser == null) {
                break missingId;
            }

            id = R.id.tv_specification;
            TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecification == null) {
                break missingId;
            }

            id = R.id.view_1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view_2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so it must be a FrameLayout; any other root
            // class throws ClassCastException here, after all nine children were found.
            return new ItemMyorderCommodityBinding((FrameLayout) rootView, ivOrderPic,
                    tvCommodityNumber, tvGoldCount, tvOrderCommodityName, tvPrice, tvPriceUnser,
                    tvSpecification, view1, view2);
        }
        // Converts the numeric id to its resource name, a package:type/entry string, so the
        // message is readable; this line runs only after a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
