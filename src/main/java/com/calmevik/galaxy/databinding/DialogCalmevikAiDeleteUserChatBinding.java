/*
 * Binds the dialog_calmevik_ai_delete_user_chat layout's views to typed fields. inflate builds the
 * tree and passes its root to bind, which looks up each child by id and hands them to the private
 * constructor. The instance holds only these references. Two texts are AppCompatTextView and two
 * are plain TextView. The four remaining fields are typed as bare View, so callers get only base
 * View methods on them without a cast.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

/**
 * Typed references to the views of the dialog_calmevik_ai_delete_user_chat layout. The root must be a
 * CardView, and all eight child views must exist for bind to succeed.
 */
public final class DialogCalmevikAiDeleteUserChatBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatTextView txtCancel;

    @NonNull
    public final AppCompatTextView txtConfirm;

    @NonNull
    public final TextView txtContent;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final View vBottom;

    @NonNull
    public final View vCenter;

    @NonNull
    public final View vDivider;

    @NonNull
    public final View vTop;

    private DialogCalmevikAiDeleteUserChatBinding(@NonNull CardView rootView,
            @NonNull AppCompatTextView txtCancel, @NonNull AppCompatTextView txtConfirm,
            @NonNull TextView txtContent, @NonNull TextView txtTitle, @NonNull View vBottom,
            @NonNull View vCenter, @NonNull View vDivider, @NonNull View vTop) {
        this.rootView = rootView;
        this.txtCancel = txtCancel;
        this.txtConfirm = txtConfirm;
        this.txtContent = txtContent;
        this.txtTitle = txtTitle;
        this.vBottom = vBottom;
        this.vCenter = vCenter;
        this.vDivider = vDivider;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCalmevikAiDeleteUserChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment; the caller places the
        // root later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCalmevikAiDeleteUserChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params. Attaching is done separately, so the returned root
        // is the CardView, not the parent.
        View root = inflater.inflate(R.layout.dialog_calmevik_ai_delete_user_chat, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCalmevikAiDeleteUserChatBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in this order, so the error reports the earliest missing id. For
            // example, if txt_cancel and v_top are both absent, only txt_cancel is named.
            id = R.id.txt_cancel;
            AppCompatTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
            if (txtCancel == null) {
                break missingId;
            }

            id = R.id.txt_confirm;
            AppCompatTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
            if (txtConfirm == null) {
                break missingId;
            }

            id = R.id.txt_content;
            TextView txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.v_bottom;
            // Declared as plain View, so any view class with id v_bottom passes. The typed lookups
            // above instead throw ClassCastException on a class mismatch.
            View vBottom = ViewBindings.findChildViewById(rootView, id);
            if (vBottom == null) {
                break missingId;
            }

            id = R.id.v_center;
            View vCenter = ViewBindings.findChildViewById(rootView, id);
            if (vCenter == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            id = R.id.v_top;
            View vTop = ViewBindings.findChildViewById(rootView, id);
            if (vTop == null) {
                break missingId;
            }

            // The root is cast only here, after every child was found. A root that is not a
            // CardView therefore throws ClassCastException instead of the missing-view error.
            return new DialogCalmevikAiDeleteUserChatBinding((CardView) rootView, txtCancel, txtConfirm,
                    txtContent, txtTitle, vBottom, vCenter, vDivider, vTop);
        }
        // id still holds the value set just before the failing lookup. It is turned into its
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
