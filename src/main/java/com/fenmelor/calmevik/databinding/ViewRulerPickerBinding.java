/*
 * Binds the ruler picker layout: a ConstraintLayout root with a RulerPickerView plus title, cancel
 * and confirm TextViews. inflate builds the tree from R.layout.view_ruler_picker and hands it to
 * bind. bind finds each of the four children by id, stops at the first one missing, and throws a
 * NullPointerException with that id's resource name. A returned binding has every field non-null.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.widget.RulerPickerView;

/**
 * Holds references to all views in the Ruler picker view layout.
 */
public final class ViewRulerPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RulerPickerView rulerPicker;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    private ViewRulerPickerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RulerPickerView rulerPicker, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rulerPicker = rulerPicker;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRulerPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRulerPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for the root's layout params here; attaching is left to the
        // addView below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_ruler_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRulerPickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ruler_picker;
            // The lookup is generic and the cast happens at this assignment. A view with id
            // ruler_picker that is not a RulerPickerView throws ClassCastException instead of the
            // missing-id exception.
            RulerPickerView rulerPicker = ViewBindings.findChildViewById(rootView, id);
            if (rulerPicker == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; all four children are non-null by the time
            // this line runs.
            return new ViewRulerPickerBinding((ConstraintLayout) rootView, rulerPicker, tvCancel,
                    tvConfirm, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
