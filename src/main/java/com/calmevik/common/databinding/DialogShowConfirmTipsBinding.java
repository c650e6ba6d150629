/*
 * Gives typed access to the confirm button and tips text of dialog_show_confirm_tips under a
 * FrameLayout root. bind looks up the two ids in order and throws a NullPointerException naming
 * the first one missing; inflate builds the tree and hands it to bind.
 */
package com.calmevik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.common.R;

public final class DialogShowConfirmTipsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView tvTips;

    private DialogShowConfirmTipsBinding(@NonNull FrameLayout rootView,
            @NonNull TextView btnConfirm, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShowConfirmTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShowConfirmTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added only on request; a true flag with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_show_confirm_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShowConfirmTipsBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the remaining lookup and the return, so the error path runs with id set to
        // the missing id.
        missingId: {
            id = R.id.btn_confirm;
            // Only the root's descendants are searched. A view that is not a TextView throws
            // ClassCastException here.
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new DialogShowConfirmTipsBinding((FrameLayout) rootView, btnConfirm, tvTips);
        }
        // If both views are missing, the message names btn_confirm, because it is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
