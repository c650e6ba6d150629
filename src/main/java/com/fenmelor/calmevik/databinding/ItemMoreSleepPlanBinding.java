/*
 * Binds the item_more_sleep_plan layout, whose root is a CardView rather than a LinearLayout, to
 * typed fields for a ShapeableImageView, two AppCompatImageViews and an AppCompatTextView. inflate
 * builds the tree from the layout and hands it to bind. bind looks up the four children in order
 * and returns a binding only when all of them exist. Otherwise it throws with the name of the
 * first missing id.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMoreSleepPlanBinding implements ViewBinding {

	/**
	 * getRoot returns this as a CardView, so callers get the card type without casting.
	 */
	@NonNull
	private final CardView rootView;

	@NonNull
	public final ShapeableImageView ivBg;

	@NonNull
	public final AppCompatImageView ivIsVip;

	@NonNull
	public final AppCompatImageView ivNext;

	@NonNull
	public final AppCompatTextView txtName;

	private ItemMoreSleepPlanBinding(@NonNull CardView rootView, @NonNull ShapeableImageView ivBg,
			@NonNull AppCompatImageView ivIsVip, @NonNull AppCompatImageView ivNext,
			@NonNull AppCompatTextView txtName) {
		this.rootView = rootView;
		this.ivBg = ivBg;
		this.ivIsVip = ivIsVip;
		this.ivNext = ivNext;
		this.txtName = txtName;
	}

	@Override
	@NonNull
	public CardView getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemMoreSleepPlanBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemMoreSleepPlanBinding inflate(@NonNull LayoutInflater inflater, 
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated against the parent for its layout params but not attached, and addView below
		// does the attaching only when attachToParent is true, which then needs a non-null parent.
		View root = inflater.inflate(R.layout.item_more_sleep_plan, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemMoreSleepPlanBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// Lookups run in order iv_bg, iv_is_vip, iv_next, txt_name, and the first null stops
			// the rest, leaving id on that view.
			id = R.id.iv_bg;
			ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
			if (ivBg == null) {
				break missingId;
			}

			id = R.id.iv_is_vip;
			AppCompatImageView ivIsVip = ViewBindings.findChildViewById(rootView, id);
			if (ivIsVip == null) {
				break missingId;
			}

			id = R.id.iv_next;
			AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
			if (ivNext == null) {
				break missingId;
			}

			id = R.id.txt_name;
			AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
			if (txtName == null) {
				break missingId;
			}

			// The root must be a CardView, and a view from a layout with a different root throws
			// ClassCastException here even when all four ids exist.
			return new ItemMoreSleepPlanBinding((CardView) rootView, ivBg, ivIsVip, ivNext, txtName);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
