/*
 * Binds the item_myorder_commodity_new layout: a ConstraintLayout root, a ShapeableImageView and
 * five text views, three of them typed as AppCompatTextView. The static inflate overloads produce
 * the view tree and hand its root to bind. bind finds the six children in order and constructs the
 * holder only when each exists, otherwise throwing a NullPointerException naming the first missing
 * id. Fields are final and set once in the private constructor, so a binding instance always
 * refers to the same views.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMyorderCommodityNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as ShapeableImageView, so the view under iv_order_pic must be that class or a
     * subclass; another ImageView would fail with ClassCastException during bind.
     */
    @NonNull
    public final ShapeableImageView ivOrderPic;

    @NonNull
    public final AppCompatTextView tvCommodityNumber;

    @NonNull
    public final TextView tvOrderCommodityName;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final TextView tvPriceUnser;

    @NonNull
    public final AppCompatTextView tvSpecification;

    private ItemMyorderCommodityNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivOrderPic,
            @NonNull AppCompatTextView tvCommodityNumber,
            @NonNull TextView tvOrderCommodityName, @NonNull AppCompatTextView tvPrice,
            @NonNull TextView tvPriceUnser, @NonNull AppCompatTextView tvSpecification) {
        this.rootView = rootView;
        this.ivOrderPic = ivOrderPic;
        this.tvCommodityNumber = tvCommodityNumber;
        this.tvOrderCommodityName = tvOrderCommodityName;
        this.tvPrice = tvPrice;
        this.tvPriceUnser = tvPriceUnser;
        this.tvSpecification = tvSpecification;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyorderCommodityNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching; the returned root is free for the caller
        // to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyorderCommodityNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attachment happens separately below and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_myorder_commodity_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyorderCommodityNewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each id assignment precedes its lookup, so on break id identifies the first view not
        // found; e.g. a layout lacking tv_price stops at that id and never searches tv_price_unser
        // or tv_specification.
        missingId: {
            id = R.id.iv_order_pic;
            ShapeableImageView ivOrderPic = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderPic == null) {
                break missingId;
            }

            id = R.id.tv_commodity_number;
            AppCompatTextView tvCommodityNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCommodityNumber == null) {
                break missingId;
            }

            id = R.id.tv_order_commodity_name;
            TextView tvOrderCommodityName = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCommodityName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_unser;
            TextView tvPriceUnser = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceUnser == null) {
                break missingId;
            }

            id = R.id.tv_specification;
            AppCompatTextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecification == null) {
                break missingId;
            }

            return new ItemMyorderCommodityNewBinding((ConstraintLayout) rootView, ivOrderPic,
                    tvCommodityNumber, tvOrderCommodityName, tvPrice, tvPriceUnser,
                    tvSpecification);
        }
        // Only reached via break; the resource name lets the exception name the missing id in
        // readable form rather than as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
