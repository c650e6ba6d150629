/*
 * Binds a tab view layout made of an ImageView and a TextView inside a LinearLayout root. The
 * inflate overloads create the tree and call bind. bind resolves iv_pic, then tv_text, and throws
 * a NullPointerException naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/**
 * Holds references to all views in the TabLayout tab view layout.
 */
public final class TablayoutTabViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final TextView tvText;

    private TablayoutTabViewBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivPic, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TablayoutTabViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TablayoutTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params for the
        // root while the tree stays detached until the addView below.
        View root = inflater.inflate(R.layout.tablayout_tab_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TablayoutTabViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout unchecked; both children are already known to be
            // non-null here.
            return new TablayoutTabViewBinding((LinearLayout) rootView, ivPic, tvText);
        }
        // id holds whichever of the two lookups failed; iv_pic is tried first, so it is reported
        // when both are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
