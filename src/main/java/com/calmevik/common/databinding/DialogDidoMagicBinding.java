/*
 * Gives typed access to six child views of dialog_dido_magic under a CardView root. inflate builds
 * the tree and calls bind, which checks each required id in turn. The first one missing stops the
 * lookup with a NullPointerException naming it, so any returned binding has all six views.
 */
package com.calmevik.common.databinding;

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

import com.calmevik.common.R;

public final class DialogDidoMagicBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatTextView txtCancel;

    @NonNull
    public final AppCompatTextView txtConfirm;

    @NonNull
    public final TextView txtContent;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final View vCenter;

    @NonNull
    public final View vTop;

    private DialogDidoMagicBinding(@NonNull CardView rootView,
            @NonNull AppCompatTextView txtCancel, @NonNull AppCompatTextView txtConfirm,
            @NonNull TextView txtContent, @NonNull TextView txtTitle, @NonNull View vCenter,
            @NonNull View vTop) {
        this.rootView = rootView;
        this.txtCancel = txtCancel;
        this.txtConfirm = txtConfirm;
        this.txtContent = txtContent;
        this.txtTitle = txtTitle;
        this.vCenter = vCenter;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDidoMagicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDidoMagicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added only on request; a true flag with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_dido_magic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDidoMagicBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block turns every failed lookup into one exit, with id still holding the
        // missing id.
        missingId: {
            id = R.id.txt_cancel;
            // The search covers the root's descendants only. A found view of the wrong type throws
            // ClassCastException at this assignment.
            AppCompatTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
            if (txtCancel == null) {
                break missingId;
            }

            id = R.id.txt_confirm;
            AppCompatTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
            if (txtConfirm == null) {
                break missingId;
            }

            id = R.id.txt_content;
            TextView txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.v_center;
            View vCenter = ViewBindings.findChildViewById(rootView, id);
            if (vCenter == null) {
                break missingId;
            }

            id = R.id.v_top;
            View vTop = ViewBindings.findChildViewById(rootView, id);
            if (vTop == null) {
                break missingId;
            }

            // Casting the root to CardView throws ClassCastException if the layout's root is
            // another type.
            return new DialogDidoMagicBinding((CardView) rootView, txtCancel, txtConfirm, txtContent,
                    txtTitle, vCenter, vTop);
        }
        // The message carries the resource name of the first id in lookup order that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
