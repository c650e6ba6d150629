/*
 * Binds the item_my_collect layout to typed fields: a LinearLayout root holding a check image, an
 * order picture and five text views. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each child id in a fixed order and builds the immutable holder only
 * when all seven are found. A missing child stops the lookup and throws a NullPointerException
 * naming the first absent id, so callers get either a fully populated binding or an exception,
 * never a partial one.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ItemMyCollectBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts it to LinearLayout, so a root
     * of any other type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivCheck;

    @NonNull
    public final ImageView ivOrderPic;

    @NonNull
    public final TextView tvDelCollect;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvOrderCommodityName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvShowWindow;

    private ItemMyCollectBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivCheck,
            @NonNull ImageView ivOrderPic, @NonNull TextView tvDelCollect, @NonNull TextView tvNumber,
            @NonNull TextView tvOrderCommodityName, @NonNull TextView tvPrice,
            @NonNull TextView tvShowWindow) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.ivOrderPic = ivOrderPic;
        this.tvDelCollect = tvDelCollect;
        this.tvNumber = tvNumber;
        this.tvOrderCommodityName = tvOrderCommodityName;
        this.tvPrice = tvPrice;
        this.tvShowWindow = tvShowWindow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build layout params from, so the root's
        // layout_ attributes in the XML are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is done separately below, so attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_my_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyCollectBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each lookup assigns id before searching, so breaking out of this block leaves id at the
        // first view not found; e.g. if iv_check is found but iv_order_pic is not, the message
        // names iv_order_pic and the remaining ids are never searched.
        missingId: {
            id = R.id.iv_check;
            AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_order_pic;
            ImageView ivOrderPic = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderPic == null) {
                break missingId;
            }

            id = R.id.tv_del_collect;
            TextView tvDelCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvDelCollect == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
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

            id = R.id.tv_show_window;
            TextView tvShowWindow = ViewBindings.findChildViewById(rootView, id);
            if (tvShowWindow == null) {
                break missingId;
            }

            return new ItemMyCollectBinding((LinearLayout) rootView, ivCheck, ivOrderPic,
                    tvDelCollect, tvNumber, tvOrderCommodityName, tvPrice, tvShowWindow);
        }
        // Reached only through a break; getResourceName turns the int id into its
        // package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
