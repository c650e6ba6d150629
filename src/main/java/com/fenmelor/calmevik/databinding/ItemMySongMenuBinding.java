/*
 * Wraps the item_my_song_menu layout, whose LinearLayout root is its only bound view; inflate
 * builds the tree and bind just checks and casts the root.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenmelor.calmevik.R;

public final class ItemMySongMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemMySongMenuBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMySongMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMySongMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_my_song_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMySongMenuBinding bind(@NonNull View rootView) {
        // With no child ids to look up, the only failure here is a null root, which throws a
        // NullPointerException carrying the text rootView; a root that is not a LinearLayout
        // throws ClassCastException on the next statement.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemMySongMenuBinding((LinearLayout) rootView);
    }
}
