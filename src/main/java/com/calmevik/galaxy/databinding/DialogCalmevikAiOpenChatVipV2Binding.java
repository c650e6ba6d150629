/*
 * Binds the dialog_calmevik_ai_open_chat_vip_v2 layout's views to typed fields. inflate builds the
 * tree and hands the root to bind. bind checks each of six child ids in a fixed order and gives
 * them to the private constructor, which only stores them. Callers then reach the views through
 * the fields and getRoot.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

/**
 * Typed references to the views of the dialog_calmevik_ai_open_chat_vip_v2 layout. The root must be a
 * ConstraintLayout, and layoutCard is a separate nested ConstraintLayout, not the root.
 */
public final class DialogCalmevikAiOpenChatVipV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnOpen;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final ConstraintLayout layoutCard;

    /**
     * The view with id txt_logo must be an ImageView or a subclass; any other class makes bind
     * throw ClassCastException.
     */
    @NonNull
    public final ImageView txtLogo;

    @NonNull
    public final TextView txtPayTip;

    @NonNull
    public final TextView txtTitle;

    private DialogCalmevikAiOpenChatVipV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnOpen, @NonNull AppCompatImageView ivClose,
            @NonNull ConstraintLayout layoutCard, @NonNull ImageView txtLogo,
            @NonNull TextView txtPayTip, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnOpen = btnOpen;
        this.ivClose = ivClose;
        this.layoutCard = layoutCard;
        this.txtLogo = txtLogo;
        this.txtPayTip = txtPayTip;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCalmevikAiOpenChatVipV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment, so the caller must place the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCalmevikAiOpenChatVipV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, if any, only supplies layout params here. The ConstraintLayout root is
        // returned because attaching is left to addView.
        View root = inflater.inflate(R.layout.dialog_calmevik_ai_open_chat_vip_v2, parent, false);
        // A true attachToParent needs a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCalmevikAiOpenChatVipV2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_open;
            AppCompatTextView btnOpen = ViewBindings.findChildViewById(rootView, id);
            if (btnOpen == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // Checked third, so if iv_close is also missing, the error names iv_close and this
            // lookup never runs.
            id = R.id.layout_card;
            ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutCard == null) {
                break missingId;
            }

            id = R.id.txt_logo;
            ImageView txtLogo = ViewBindings.findChildViewById(rootView, id);
            if (txtLogo == null) {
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

            // The root cast comes last, so a root of the wrong type throws ClassCastException only
            // when every child id was found.
            return new DialogCalmevikAiOpenChatVipV2Binding((ConstraintLayout) rootView, btnOpen, ivClose,
                    layoutCard, txtLogo, txtPayTip, txtTitle);
        }
        // Converts the id of the first missing view into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
