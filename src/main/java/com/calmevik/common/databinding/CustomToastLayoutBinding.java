/*
 * Wraps the custom_toast_layout view, whose root is itself the TextView that shows the content.
 * The inflate methods build the view and pass it to bind, which exposes the same view both as the
 * root and as tvToastContent.
 */
package com.calmevik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmevik.common.R;

public final class CustomToastLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvToastContent;

    private CustomToastLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvToastContent) {
        this.rootView = rootView;
        this.tvToastContent = tvToastContent;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and added by hand only when asked. Passing
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.custom_toast_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomToastLayoutBinding bind(@NonNull View rootView) {
        // The check runs at runtime because @NonNull alone does not stop a null argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root and tvToastContent are the same object. If the root is not a TextView,
        // ClassCastException is thrown here.
        TextView tvToastContent = (TextView) rootView;

        return new CustomToastLayoutBinding((TextView) rootView, tvToastContent);
    }
}
