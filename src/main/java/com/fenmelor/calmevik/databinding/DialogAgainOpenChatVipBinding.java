/*
 * Binds the dialog_again_open_chat_vip layout, exposing five required children of its
 * ConstraintLayout root. inflate creates the view tree and passes it to bind. bind resolves the
 * children one at a time and either builds the binding from all five or throws, naming the first
 * id not found.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogAgainOpenChatVipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnOpen;

    /**
     * Typed only as View, so without a cast only View methods are available on it.
     */
    @NonNull
    public final View ivBg;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final TextView txtPayTip;

    @NonNull
    public final TextView txtTitle;

    private DialogAgainOpenChatVipBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatTextView btnOpen, @NonNull View ivBg, @NonNull AppCompatImageView ivClose,
        @NonNull TextView txtPayTip, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnOpen = btnOpen;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.txtPayTip = txtPayTip;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAgainOpenChatVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAgainOpenChatVipBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, then adds the view to parent if asked; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_again_open_chat_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAgainOpenChatVipBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Five lookups run in the order btn_open, iv_bg, iv_close, txt_pay_tip, txt_title; id is
        // assigned before each one, so a break leaves the failing id in it.
        missingId: {
            id = R.id.btn_open;
            AppCompatTextView btnOpen = ViewBindings.findChildViewById(rootView, id);
            if (btnOpen == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            // findChildViewById is generic, so the target type comes from the variable; here it is
            // plain View, while the next lookup expects an AppCompatImageView, and a view of a
            // mismatched class fails with ClassCastException on assignment.
            View ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.txt_pay_tip;
            TextView txtPayTip = ViewBindings.findChildViewById(rootView, id);
            if (txtPayTip == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout.
            return new DialogAgainOpenChatVipBinding((ConstraintLayout) rootView, btnOpen, ivBg,
                ivClose, txtPayTip, txtTitle);
        }
        // Turns the numeric id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
