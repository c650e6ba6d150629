/*
 * Gives typed access to the views of the environment configuration layout: three URL edit fields,
 * three radio buttons, back and save controls, and a title. inflate inflates the layout
 * unattached, adds it to the parent when asked, and hands the root to bind. bind looks up each
 * required view by id in a fixed order and builds the binding only if all ten are found. The first
 * missing view ends the search with a NullPointerException naming its resource.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityEnvConfigBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText edtBaseUrl;

    @NonNull
    public final AppCompatEditText edtSocketUrl;

    @NonNull
    public final AppCompatEditText edtSseUrl;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSave;

    @NonNull
    public final AppCompatRadioButton rbPre;

    @NonNull
    public final AppCompatRadioButton rbProd;

    @NonNull
    public final AppCompatRadioButton rbTest;

    @NonNull
    public final AppCompatTextView tvSave;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so instances come only from bind, which calls it after every
     * lookup returned non-null; hence every public field is non-null.
     */
    private ActivityEnvConfigBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatEditText edtBaseUrl, @NonNull AppCompatEditText edtSocketUrl,
            @NonNull AppCompatEditText edtSseUrl, @NonNull ImageView ivBack,
            @NonNull ImageView ivSave, @NonNull AppCompatRadioButton rbPre,
            @NonNull AppCompatRadioButton rbProd, @NonNull AppCompatRadioButton rbTest,
            @NonNull AppCompatTextView tvSave, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.edtBaseUrl = edtBaseUrl;
        this.edtSocketUrl = edtSocketUrl;
        this.edtSseUrl = edtSseUrl;
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.rbPre = rbPre;
        this.rbProd = rbProd;
        this.rbTest = rbTest;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEnvConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no container to build the root's layout parameters
        // from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnvConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding by hand means the result is always the inflated root,
        // never the parent. When attachToParent is true, parent must be non-null or the addView
        // call throws.
        View root = inflater.inflate(R.layout.activity_env_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEnvConfigBinding bind(@NonNull View rootView) {
        // Holds the id being tried, so after a break it still names the view that was missing.
        int id;
        // Any break leaves this block, skipping the return and falling through to the error below.
        missingId: {
            id = R.id.edt_base_url;
            // findChildViewById returns null when no view under rootView has this id, and that
            // null is what triggers the break.
            AppCompatEditText edtBaseUrl = ViewBindings.findChildViewById(rootView, id);
            if (edtBaseUrl == null) {
                break missingId;
            }

            id = R.id.edt_socket_url;
            AppCompatEditText edtSocketUrl = ViewBindings.findChildViewById(rootView, id);
            if (edtSocketUrl == null) {
                break missingId;
            }

            id = R.id.edt_sse_url;
            AppCompatEditText edtSseUrl = ViewBindings.findChildViewById(rootView, id);
            if (edtSseUrl == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_save;
            ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
            if (ivSave == null) {
                break missingId;
            }

            id = R.id.rb_pre;
            AppCompatRadioButton rbPre = ViewBindings.findChildViewById(rootView, id);
            if (rbPre == null) {
                break missingId;
            }

            id = R.id.rb_prod;
            AppCompatRadioButton rbProd = ViewBindings.findChildViewById(rootView, id);
            if (rbProd == null) {
                break missingId;
            }

            id = R.id.rb_test;
            AppCompatRadioButton rbTest = ViewBindings.findChildViewById(rootView, id);
            if (rbTest == null) {
                break missingId;
            }

            id = R.id.tv_save;
            AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivityEnvConfigBinding((LinearLayout) rootView, edtBaseUrl, edtSocketUrl,
                    edtSseUrl, ivBack, ivSave, rbPre, rbProd, rbTest, tvSave, tvTitle);
        }
        // Example: if edt_base_url and edt_socket_url are found but edt_sse_url is not, id still
        // holds R.id.edt_sse_url, and the message ends with its resource name, such as
        // ":id/edt_sse_url".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
