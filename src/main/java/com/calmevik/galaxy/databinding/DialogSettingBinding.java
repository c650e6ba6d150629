/*
 * Binds the dialog_setting layout's CardView root and its four children to typed fields. inflate
 * builds the tree and passes the root to bind. bind finds each child by id and stops at the first
 * one missing; otherwise it builds the binding through the private constructor.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

/**
 * Holds only view references. Each field is set once in the constructor and never reassigned.
 */
public final class DialogSettingBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatTextView txtCancel;

    @NonNull
    public final AppCompatTextView txtConfirm;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final View vDivider;

    private DialogSettingBinding(@NonNull CardView rootView, @NonNull AppCompatTextView txtCancel,
            @NonNull AppCompatTextView txtConfirm, @NonNull TextView txtTitle,
            @NonNull View vDivider) {
        this.rootView = rootView;
        this.txtCancel = txtCancel;
        this.txtConfirm = txtConfirm;
        this.txtTitle = txtTitle;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root's layout params come from whatever adds it
        // later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_setting, parent, false);
        // A true attachToParent needs a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The order decides which id the error names. For example, with txt_cancel and
            // txt_title both missing, the message shows txt_cancel.
            id = R.id.txt_cancel;
            AppCompatTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
            if (txtCancel == null) {
                break missingId;
            }

            id = R.id.txt_confirm;
            AppCompatTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
            if (txtConfirm == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // A root that is not a CardView throws ClassCastException here, after all four
            // children were found.
            return new DialogSettingBinding((CardView) rootView, txtCancel, txtConfirm, txtTitle,
                    vDivider);
        }
        // Builds the readable resource name of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
