/*
 * Holds direct references to the four required child views of the custom_full_port layout under
 * its ConstraintLayout root. inflate creates the view tree and hands it to bind. bind looks each
 * child up by id and either returns a filled binding or throws, naming the first id it could not
 * find.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class CustomFullPortBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final AppCompatImageView ivOneKeyLogo;

    @NonNull
    public final TextView tvAccessName;

    @NonNull
    public final TextView tvOneKeyWelcome;

    /**
     * Private: instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private CustomFullPortBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
        @NonNull AppCompatImageView ivOneKeyLogo, @NonNull TextView tvAccessName,
        @NonNull TextView tvOneKeyWelcome) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.ivOneKeyLogo = ivOneKeyLogo;
        this.tvAccessName = tvAccessName;
        this.tvOneKeyWelcome = tvOneKeyWelcome;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomFullPortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomFullPortBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view afterwards, so the parent's layout
        // params still apply during inflation; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.custom_full_port, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomFullPortBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in a fixed order, and id is assigned before each one, so if two views are
        // absent only the earlier is reported.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.iv_one_key_logo;
            AppCompatImageView ivOneKeyLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivOneKeyLogo == null) {
                break missingId;
            }

            id = R.id.tv_access_name;
            TextView tvAccessName = ViewBindings.findChildViewById(rootView, id);
            if (tvAccessName == null) {
                break missingId;
            }

            id = R.id.tv_one_key_welcome;
            TextView tvOneKeyWelcome = ViewBindings.findChildViewById(rootView, id);
            if (tvOneKeyWelcome == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type fails here
            // with ClassCastException.
            return new CustomFullPortBinding((ConstraintLayout) rootView, btnBack, ivOneKeyLogo,
                tvAccessName, tvOneKeyWelcome);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
