/*
 * Wraps the custom_tab_item layout, whose LinearLayout root must contain a TextView with id
 * tab_tv; inflate builds the view tree and bind checks for and captures that one view.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class CustomTabItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tabTv;

    private CustomTabItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tabTv) {
        this.rootView = rootView;
        this.tabTv = tabTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTabItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, then adds the view to parent only when asked; parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.custom_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomTabItemBinding bind(@NonNull View rootView) {
        int id = R.id.tab_tv;
        TextView tabTv = ViewBindings.findChildViewById(rootView, id);
        // With a single required view, no labelled block is needed; a failed lookup throws at once
        // with the resource name.
        if (tabTv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must itself be a LinearLayout, or the cast throws.
        return new CustomTabItemBinding((LinearLayout) rootView, tabTv);
    }
}
