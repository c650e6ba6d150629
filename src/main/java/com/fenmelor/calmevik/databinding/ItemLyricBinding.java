/*
 * Binds the item_lyric layout to typed references for its two text views, tvLyric and tvTime,
 * under a LinearLayout root. Both inflate overloads lead to bind, which looks up each child by id
 * and builds the binding only when both are present.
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

public final class ItemLyricBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView tvLyric;

	@NonNull
	public final TextView tvTime;

	private ItemLyricBinding(@NonNull LinearLayout rootView,
		@NonNull TextView tvLyric,
		@NonNull TextView tvTime) {

		this.rootView = rootView;
		this.tvLyric = tvLyric;
		this.tvTime = tvTime;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemLyricBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull 
	public static ItemLyricBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent, boolean attachToParent) {

		// Passing the parent with attachToRoot false lets it supply layout params without
		// attaching the view, so attaching is done by hand below and attachToParent true needs a
		// non-null parent.
		View _view = inflater.inflate(R.layout.item_lyric, parent, false);
		if (attachToParent) {
			parent.addView(_view);
		}
		return bind(_view);
	}

	@NonNull 
	public static ItemLyricBinding bind(@NonNull View rootView) {
		int id;
		id = R.id.tvLyric;

		TextView tvLyric = ViewBindings.findChildViewById(rootView, id);
		// The nested checks leave id holding the lookup that failed, so the exception names that
		// view: if tvLyric exists but tvTime does not, the message reports R.id.tvTime.
		if(tvLyric != null) {
			id = R.id.tvTime;
			TextView tvTime = ViewBindings.findChildViewById(rootView, id);
			if(tvTime != null) {
				return new ItemLyricBinding((LinearLayout)rootView, tvLyric, tvTime);
			}
		}

		String name = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(name));
	}

}
