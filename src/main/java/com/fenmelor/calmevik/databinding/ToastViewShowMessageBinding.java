/*
 * Binds a layout whose FrameLayout root holds a single message TextView. inflate builds the tree
 * and calls bind, which looks up tv_show_bt_message. bind either returns a binding that holds that
 * view or throws a NullPointerException carrying that id's resource name.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/**
 * Holds references to all views in the Toast view showing message layout.
 */
public final class ToastViewShowMessageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvShowBtMessage;

    private ToastViewShowMessageBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView tvShowBtMessage) {
        this.rootView = rootView;
        this.tvShowBtMessage = tvShowBtMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastViewShowMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastViewShowMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.toast_view_show_message, parent, false);
        // addView is reached only with attachToParent true, and then parent must be non-null. The
        // inflate(inflater) overload passes null and false, which leaves the root detached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastViewShowMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_show_bt_message;
            TextView tvShowBtMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvShowBtMessage == null) {
                break missingId;
            }

            // With one required child, the labeled block can break only on tv_show_bt_message. The
            // root cast expects a FrameLayout.
            return new ToastViewShowMessageBinding((FrameLayout) rootView, tvShowBtMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
