/*
 * Holds the three views of the AI ring firmware update layout, located once, with no bound
 * variables or observation. inflate inflates the layout, adds it to the parent if asked, and then
 * calls bind. bind looks up each required child by id in a fixed order and throws at the first one
 * that is absent, naming it. getRoot returns the FrameLayout root.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityAiRingFirmwareUpdateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnCheckUpdate;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvCurrentVersionValue;

    private ActivityAiRingFirmwareUpdateBinding(@NonNull FrameLayout rootView,
            @NonNull TextView btnCheckUpdate,
            @NonNull ImageView ivBack,
            @NonNull TextView tvCurrentVersionValue) {
        this.rootView = rootView;
        this.btnCheckUpdate = btnCheckUpdate;
        this.ivBack = ivBack;
        this.tvCurrentVersionValue = tvCurrentVersionValue;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiRingFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiRingFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand afterwards, so bind
        // receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_ai_ring_firmware_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiRingFirmwareUpdateBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this labeled block while id still holds its resource id, so
        // the exception names the first view that is absent.
        missingId: {
            id = R.id.btn_check_update;
            TextView btnCheckUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckUpdate == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_current_version_value;
            TextView tvCurrentVersionValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentVersionValue == null) {
                break missingId;
            }

            // The cast assumes the root of this layout is a FrameLayout.
            return new ActivityAiRingFirmwareUpdateBinding((FrameLayout) rootView, btnCheckUpdate,
                    ivBack, tvCurrentVersionValue);
        }
        // getResourceName turns the numeric id into its package:type/name form for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
