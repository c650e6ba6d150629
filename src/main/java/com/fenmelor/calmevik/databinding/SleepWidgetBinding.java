/*
 * Wraps the inflated sleep widget layout, a LinearLayout root with two TextViews, so callers reach
 * those views through fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind, which finds each child by id and fails fast with the missing id's
 * resource name. bind can also be called directly on a tree inflated elsewhere.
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

/**
 * Holds references to all views in the Sleep widget layout.
 */
public final class SleepWidgetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout widgetContainer;

    private SleepWidgetBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvContent, @NonNull TextView tvTitle,
            @NonNull LinearLayout widgetContainer) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.widgetContainer = widgetContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SleepWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SleepWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can give the root layout params that suit it.
        // Attaching happens separately below, and with attachToParent true the parent must not be
        // null.
        View root = inflater.inflate(R.layout.sleep_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SleepWidgetBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the first view
        // not found, and the code after the block reports it.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root view itself is the widget container.
            LinearLayout widgetContainer = (LinearLayout) rootView;

            // The same LinearLayout fills both rootView and widgetContainer, so getRoot() and
            // widgetContainer refer to one object.
            return new SleepWidgetBinding(widgetContainer, tvContent, tvTitle, widgetContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
