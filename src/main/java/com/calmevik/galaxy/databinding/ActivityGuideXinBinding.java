/*
 * Finds the three required child views of the activity_guide_xin layout and holds them together
 * with its root, with no data binding variables. inflate creates the view tree and hands it to
 * bind. bind looks up each view by id and fails on the first id it cannot find.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

public final class ActivityGuideXinBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final LinearLayout llIncludeText;

    @NonNull
    public final TextView tvLogin;

    private ActivityGuideXinBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AppCompatImageView ivLogo, @NonNull LinearLayout llIncludeText,
                                    @NonNull TextView tvLogin) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.llIncludeText = llIncludeText;
        this.tvLogin = tvLogin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuideXinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideXinBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // This always inflates without attaching and adds the view afterwards. As a result,
        // attachToParent set to true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_guide_xin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuideXinBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block while id still holds the view that was not
        // found, so the code after the block reports exactly that view.
        missingId:
        {
            id = R.id.iv_logo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ll_include_text;
            LinearLayout llIncludeText = ViewBindings.findChildViewById(rootView, id);
            if (llIncludeText == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            // The cast requires the root of the layout to be a ConstraintLayout.
            return new ActivityGuideXinBinding((ConstraintLayout) rootView, ivLogo,
                    llIncludeText, tvLogin);
        }
        // Using the resource name of the missing id makes the exception message readable instead
        // of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
