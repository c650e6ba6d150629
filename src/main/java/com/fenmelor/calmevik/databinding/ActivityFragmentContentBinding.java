/*
 * Wraps the inflated activity_fragment_content layout, whose root FrameLayout also serves as the
 * fragment container, so both fields point at the same view. Both inflate overloads end in bind,
 * which only casts the root.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenmelor.calmevik.R;

public final class ActivityFragmentContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivityFragmentContentBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFragmentContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that bind gets the layout root rather than the
        // parent. When attachToParent is true the root is added afterwards, and a null parent then
        // throws.
        View root = inflater.inflate(R.layout.activity_fragment_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFragmentContentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout root is itself the container, so no child lookup happens here; a root that is
        // not a FrameLayout fails with ClassCastException.
        FrameLayout fragmentContainer = (FrameLayout) rootView;

        return new ActivityFragmentContentBinding((FrameLayout) rootView, fragmentContainer);
    }
}
