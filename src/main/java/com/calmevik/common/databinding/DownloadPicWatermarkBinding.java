/*
 * Gives typed access to a ConstraintLayout and two image views in download_pic_watermark under a
 * NestedScrollView root. inflate builds the tree and passes it to bind, which looks up the three
 * ids in order and throws a NullPointerException naming the first one absent, so a returned
 * binding has all three views.
 */
package com.calmevik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.common.R;

public final class DownloadPicWatermarkBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout constraint;

    @NonNull
    public final AppCompatImageView ivDownloadCode;

    @NonNull
    public final AppCompatImageView ivPic;

    private DownloadPicWatermarkBinding(@NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout constraint, @NonNull AppCompatImageView ivDownloadCode,
            @NonNull AppCompatImageView ivPic) {
        this.rootView = rootView;
        this.constraint = constraint;
        this.ivDownloadCode = ivDownloadCode;
        this.ivPic = ivPic;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadPicWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadPicWatermarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added only on request; a true flag with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.download_pic_watermark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadPicWatermarkBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks here to the shared error path, leaving id at the id that was
        // missing.
        missingId: {
            id = R.id.constraint;
            // The constraint view must lie below the root, since the search does not match the
            // root's own id. A different type throws ClassCastException.
            ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
            if (constraint == null) {
                break missingId;
            }

            id = R.id.iv_download_code;
            // Both image ids must resolve to AppCompatImageView, or the assignment throws
            // ClassCastException.
            AppCompatImageView ivDownloadCode = ViewBindings.findChildViewById(rootView, id);
            if (ivDownloadCode == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            // The root must be a NestedScrollView, or the cast throws ClassCastException.
            return new DownloadPicWatermarkBinding((NestedScrollView) rootView, constraint,
                    ivDownloadCode, ivPic);
        }
        // The error names the first missing id in the order constraint, iv_download_code, iv_pic.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
