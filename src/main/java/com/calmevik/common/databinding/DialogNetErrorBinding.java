/*
 * Gives typed access to the confirm button and message text of dialog_net_error under a
 * LinearLayout root. bind looks up the two ids in order and throws a NullPointerException naming
 * the first one absent; inflate builds the tree and passes it to bind.
 */
package com.calmevik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.common.R;

public final class DialogNetErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnNetErrorConfirm;

    @NonNull
    public final TextView tvNetErrorMessage;

    private DialogNetErrorBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnNetErrorConfirm, @NonNull TextView tvNetErrorMessage) {
        this.rootView = rootView;
        this.btnNetErrorConfirm = btnNetErrorConfirm;
        this.tvNetErrorMessage = tvNetErrorMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNetErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added only on request; a true flag with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_net_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNetErrorBinding bind(@NonNull View rootView) {
        int id;
        // A break lands after the block, with id still holding the id that was not found.
        missingId: {
            id = R.id.btn_net_error_confirm;
            // Only the root's descendants are searched. A found view that is not a TextView throws
            // ClassCastException here.
            TextView btnNetErrorConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnNetErrorConfirm == null) {
                break missingId;
            }

            id = R.id.tv_net_error_message;
            TextView tvNetErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvNetErrorMessage == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new DialogNetErrorBinding((LinearLayout) rootView, btnNetErrorConfirm,
                    tvNetErrorMessage);
        }
        // The message names btn_net_error_confirm if both views are missing, because it is looked
        // up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
