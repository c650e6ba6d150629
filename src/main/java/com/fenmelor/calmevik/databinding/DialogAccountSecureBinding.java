/*
 * Binds the dialog_account_secure layout: a FrameLayout root holding four required TextViews for
 * cancel, confirm, a message and a tip. inflate produces the view tree and bind resolves each
 * TextView by id. bind returns a binding only when all four are present, and otherwise throws with
 * the name of the first one missing.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogAccountSecureBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvShowTip;

    /**
     * Only bind calls this, after all four lookups have succeeded.
     */
    private DialogAccountSecureBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
        @NonNull TextView btnConfirm, @NonNull TextView tvMessage, @NonNull TextView tvShowTip) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tvMessage = tvMessage;
        this.tvShowTip = tvShowTip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAccountSecureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAccountSecureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view to parent if requested; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_account_secure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAccountSecureBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Checked in the order btn_cancel, btn_confirm, tv_message, tv_show_tip; if two are
        // missing, only the earlier one is reported.
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_show_tip;
            TextView tvShowTip = ViewBindings.findChildViewById(rootView, id);
            if (tvShowTip == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new DialogAccountSecureBinding((FrameLayout) rootView, btnCancel, btnConfirm,
                tvMessage, tvShowTip);
        }
        // id still holds the lookup that failed just before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
