/*
 * Binds the dialog_add_song_collect layout, giving typed access to its RecyclerView and two
 * TextViews under a ConstraintLayout root. inflate builds the view tree and defers to bind. bind
 * finds each view by id and, instead of returning a partial binding, throws with the resource name
 * of the first missing id.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogAddSongCollectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The list view; no adapter or layout manager is set on it here.
     */
    @NonNull
    public final RecyclerView recyMyCollect;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvTitle;

    private DialogAddSongCollectBinding(@NonNull ConstraintLayout rootView,
        @NonNull RecyclerView recyMyCollect, @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.recyMyCollect = recyMyCollect;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddSongCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddSongCollectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view to parent only when attachToParent is true, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_add_song_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddSongCollectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The order is recy_my_collect, tv_cancel, tv_title; id tracks the view being looked up,
        // so a break leaves it on the missing one.
        missingId: {
            id = R.id.recy_my_collect;
            RecyclerView recyMyCollect = ViewBindings.findChildViewById(rootView, id);
            if (recyMyCollect == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new DialogAddSongCollectBinding((ConstraintLayout) rootView, recyMyCollect,
                tvCancel, tvTitle);
        }
        // Turns the numeric id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
