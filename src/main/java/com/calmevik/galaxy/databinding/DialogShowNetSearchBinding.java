/*
 * Binds the dialog_show_net_search layout's views to typed fields. inflate builds the tree and
 * hands the root to bind, which checks two child ids and otherwise builds the binding. The root
 * must be a LinearLayout, and layoutContext is that root itself.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

public final class DialogShowNetSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, because bind casts the root into this field rather than looking up
     * a child.
     */
    @NonNull
    public final LinearLayout layoutContext;

    @NonNull
    public final RecyclerView recyView;

    @NonNull
    public final TextView tvTitle;

    private DialogShowNetSearchBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutContext, @NonNull RecyclerView recyView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.layoutContext = layoutContext;
        this.recyView = recyView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShowNetSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShowNetSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_show_net_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after addView, so a missing view throws only after the root is already
        // attached.
        return bind(root);
    }

    @NonNull
    public static DialogShowNetSearchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Cast before any lookup, so a root of another type throws ClassCastException before
            // recy_view is searched for.
            LinearLayout layoutContext = (LinearLayout) rootView;

            id = R.id.recy_view;
            RecyclerView recyView = ViewBindings.findChildViewById(rootView, id);
            if (recyView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView and layoutContext receive the same reference.
            return new DialogShowNetSearchBinding((LinearLayout) rootView, layoutContext, recyView,
                    tvTitle);
        }
        // If both lookups would fail, the message names recy_view, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
