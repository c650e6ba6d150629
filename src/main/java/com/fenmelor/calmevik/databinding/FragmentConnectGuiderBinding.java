/*
 * Wraps the fragment_connect_guider layout, whose LinearLayout root holds a toolbar frame, a back
 * icon, two right-hand title icons, their container and a title text. Both inflate overloads end
 * in bind, which looks up the six child views by id. It then either returns a binding holding them
 * or throws, naming the first id it could not find.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentConnectGuiderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flToolbar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivTitleRight1;

    @NonNull
    public final ImageView ivTitleRight2;

    @NonNull
    public final LinearLayout llTitleRight;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * every view is present.
     */
    private FragmentConnectGuiderBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flToolbar, @NonNull ImageView ivBack,
            @NonNull ImageView ivTitleRight1, @NonNull ImageView ivTitleRight2,
            @NonNull LinearLayout llTitleRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flToolbar = flToolbar;
        this.ivBack = ivBack;
        this.ivTitleRight1 = ivTitleRight1;
        this.ivTitleRight2 = ivTitleRight2;
        this.llTitleRight = llTitleRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConnectGuiderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConnectGuiderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout's own root,
        // which bind needs. Because the view is attached afterwards by hand, attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_connect_guider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConnectGuiderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this labelled block
        // leaves id set to the first missing view, which the code after the block turns into the
        // error message.
        missingId: {
            id = R.id.fl_toolbar;
            FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
            if (flToolbar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_title_right_1;
            ImageView ivTitleRight1 = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleRight1 == null) {
                break missingId;
            }

            id = R.id.iv_title_right_2;
            ImageView ivTitleRight2 = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleRight2 == null) {
                break missingId;
            }

            id = R.id.ll_title_right;
            LinearLayout llTitleRight = ViewBindings.findChildViewById(rootView, id);
            if (llTitleRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of any other type throws
            // ClassCastException here.
            return new FragmentConnectGuiderBinding((LinearLayout) rootView, flToolbar, ivBack,
                    ivTitleRight1, ivTitleRight2, llTitleRight, tvTitle);
        }
        // The name has the form "package:id/entry", for example "com.fenmelor.calmevik:id/tv_title".
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups stop at the first gap, so only one missing id is reported even when several
        // views are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
