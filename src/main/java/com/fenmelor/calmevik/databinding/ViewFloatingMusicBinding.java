/*
 * Binds the floating music view layout: a FrameLayout root holding a LinearLayout, two
 * AppCompatImageView close icons, a CircleImageView cover and a ShadowLayout. inflate creates the
 * tree and passes it to bind. bind checks five child ids in a fixed order, casts the root itself,
 * and throws a NullPointerException naming the first missing id. The root is exposed through both
 * getRoot() and the root field, so either one reaches the outer FrameLayout.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.lihang.ShadowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds references to all views in the Floating music view layout.
 */
public final class ViewFloatingMusicBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout floatView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivClose2;

    @NonNull
    public final CircleImageView ivCover;

    /**
     * Same object as rootView and getRoot(); bind assigns both from the same root view.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ShadowLayout shadowLayout;

    private ViewFloatingMusicBinding(
            @NonNull FrameLayout rootView, @NonNull LinearLayout floatView,
            @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivClose2,
            @NonNull CircleImageView ivCover, @NonNull FrameLayout root,
            @NonNull ShadowLayout shadowLayout) {
        this.rootView = rootView;
        this.floatView = floatView;
        this.ivClose = ivClose;
        this.ivClose2 = ivClose2;
        this.ivCover = ivCover;
        this.root = root;
        this.shadowLayout = shadowLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFloatingMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFloatingMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The tree is inflated detached, with the parent only supplying layout params. addView
        // attaches it when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_floating_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFloatingMusicBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every search, so when a break exits this block it still holds the
        // id whose view was null. For example, if floatView and iv_close are found but iv_close_2
        // is not, the message reports iv_close_2.
        missingId: {
            id = R.id.floatView;
            LinearLayout floatView = ViewBindings.findChildViewById(rootView, id);
            if (floatView == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_close_2;
            AppCompatImageView ivClose2 = ViewBindings.findChildViewById(rootView, id);
            if (ivClose2 == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            CircleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            // The root field has no id lookup of its own: it is the root view cast to FrameLayout,
            // which throws ClassCastException for any other root type.
            FrameLayout root = (FrameLayout) rootView;

            id = R.id.shadow_layout;
            ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
            if (shadowLayout == null) {
                break missingId;
            }

            return new ViewFloatingMusicBinding((FrameLayout) rootView, floatView, ivClose, ivClose2,
                    ivCover, root, shadowLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
