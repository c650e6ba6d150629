/*
 * Gives typed access to the six views of a tab item layout under a LinearLayout root: two
 * LinearLayout containers, number, prefix and suffix labels, and an underline View. inflate builds
 * the tree from R.layout.tab_item_creation and passes it to bind. bind resolves every field before
 * the private constructor runs, so a constructed binding never holds a null view. The fields are
 * final and are set once per bind call.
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
 * Holds references to all views in the Tab item creation layout.
 */
public final class TabItemCreationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTabSuffixContainer;

    @NonNull
    public final LinearLayout llTabTitle;

    @NonNull
    public final TextView tvTabNumber;

    @NonNull
    public final TextView tvTabPrefix;

    @NonNull
    public final TextView tvTabSuffix;

    @NonNull
    public final View vTabUnderline;

    private TabItemCreationBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout llTabSuffixContainer, @NonNull LinearLayout llTabTitle,
            @NonNull TextView tvTabNumber, @NonNull TextView tvTabPrefix,
            @NonNull TextView tvTabSuffix, @NonNull View vTabUnderline) {
        this.rootView = rootView;
        this.llTabSuffixContainer = llTabSuffixContainer;
        this.llTabTitle = llTabTitle;
        this.tvTabNumber = tvTabNumber;
        this.tvTabPrefix = tvTabPrefix;
        this.tvTabSuffix = tvTabSuffix;
        this.vTabUnderline = vTabUnderline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabItemCreationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but attachToParent false gives the root layout params suited
        // to that parent while keeping it detached. The addView below attaches it only on request
        // and then needs a non-null parent.
        View root = inflater.inflate(R.layout.tab_item_creation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemCreationBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and stop at the first miss. If both ll_tab_title and
        // tv_tab_number were absent, id would still hold R.id.ll_tab_title, and only that name is
        // reported.
        missingId: {
            id = R.id.ll_tab_suffix_container;
            LinearLayout llTabSuffixContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTabSuffixContainer == null) {
                break missingId;
            }

            id = R.id.ll_tab_title;
            LinearLayout llTabTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTabTitle == null) {
                break missingId;
            }

            id = R.id.tv_tab_number;
            TextView tvTabNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvTabNumber == null) {
                break missingId;
            }

            id = R.id.tv_tab_prefix;
            TextView tvTabPrefix = ViewBindings.findChildViewById(rootView, id);
            if (tvTabPrefix == null) {
                break missingId;
            }

            id = R.id.tv_tab_suffix;
            TextView tvTabSuffix = ViewBindings.findChildViewById(rootView, id);
            if (tvTabSuffix == null) {
                break missingId;
            }

            id = R.id.v_tab_underline;
            View vTabUnderline = ViewBindings.findChildViewById(rootView, id);
            if (vTabUnderline == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout without a check, so bind expects the root of this
            // layout, and another root type throws ClassCastException here.
            return new TabItemCreationBinding((LinearLayout) rootView, llTabSuffixContainer,
                    llTabTitle, tvTabNumber, tvTabPrefix, tvTabSuffix, vTabUnderline);
        }
        // getResourceName turns the int id into its full package:type/entry resource name, so the
        // message names the view instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
