/*
 * Gives typed access to the container and progress text of isb_indicator under a LinearLayout
 * root. bind looks up the two ids in order and throws a NullPointerException naming the first one
 * missing; inflate builds the tree and passes it to bind.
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

public final class IsbIndicatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout indicatorContainer;

    @NonNull
    public final TextView isbProgress;

    private IsbIndicatorBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout indicatorContainer, @NonNull TextView isbProgress) {
        this.rootView = rootView;
        this.indicatorContainer = indicatorContainer;
        this.isbProgress = isbProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IsbIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IsbIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added only on request; a true flag with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.isb_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IsbIndicatorBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps to the error path with id still holding the missing id.
        missingId: {
            id = R.id.indicator_container;
            // The search covers only the root's descendants, so indicator_container must be a
            // child LinearLayout and not the root itself.
            LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
            if (indicatorContainer == null) {
                break missingId;
            }

            id = R.id.isb_progress;
            TextView isbProgress = ViewBindings.findChildViewById(rootView, id);
            if (isbProgress == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new IsbIndicatorBinding((LinearLayout) rootView, indicatorContainer, isbProgress);
        }
        // If both views are absent, the message names indicator_container, because it is looked up
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
