/*
 * Wraps the item_message_user layout, a LinearLayout root with one required text view,
 * tvUserMessage. inflate creates the views and passes the root to bind, which returns a binding
 * only when that child is found.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ItemMessageUserBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView tvUserMessage;

	private ItemMessageUserBinding(@NonNull LinearLayout rootView,
			@NonNull TextView tvUserMessage) {
		this.rootView = rootView;
		this.tvUserMessage = tvUserMessage;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemMessageUserBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemMessageUserBinding inflate(@NonNull LayoutInflater inflater, 
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent gives layout params without attaching, and addView attaches when requested,
		// which needs a non-null parent.
		View root = inflater.inflate(R.layout.item_message_user, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemMessageUserBinding bind(@NonNull View rootView) {
		int id;
		// The labeled block has a single exit: a missing tv_user_message leaves id set to it and
		// falls through to the exception with its resource name.
		missingId: {
			id = R.id.tv_user_message;
			TextView tvUserMessage = ViewBindings.findChildViewById(rootView, id);
			if (tvUserMessage == null) {
				break missingId;
			}

			return new ItemMessageUserBinding((LinearLayout) rootView, tvUserMessage);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
