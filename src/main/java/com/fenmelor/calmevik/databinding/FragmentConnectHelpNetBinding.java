/*
 * Wraps the fragment_connect_help_net layout, a LinearLayout root holding a WebView and a finish
 * text. inflate hands the new root to bind, which looks up both children by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentConnectHelpNetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView myWebview;

    @NonNull
    public final TextView tvFinish;

    private FragmentConnectHelpNetBinding(@NonNull LinearLayout rootView,
            @NonNull WebView myWebview, @NonNull TextView tvFinish) {
        this.rootView = rootView;
        this.myWebview = myWebview;
        this.tvFinish = tvFinish;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConnectHelpNetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConnectHelpNetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to parent by hand only when asked, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_connect_help_net, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConnectHelpNetBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it holds the missing view's id.
        missingId: {
            id = R.id.my_webview;
            WebView myWebview = ViewBindings.findChildViewById(rootView, id);
            if (myWebview == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout root is
            // another type.
            return new FragmentConnectHelpNetBinding((LinearLayout) rootView, myWebview, tvFinish);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
