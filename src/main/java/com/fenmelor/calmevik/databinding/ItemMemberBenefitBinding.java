/*
 * Wraps the item_member_benefit layout, exposing its benefit image and title as typed fields over
 * a LinearLayout root. inflate creates the views from the layout and passes the root to bind,
 * which checks that both children exist before building the object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ItemMemberBenefitBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ImageView ivBenefitImage;

	@NonNull
	public final TextView tvBenefitTitle;

	private ItemMemberBenefitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBenefitImage,
			@NonNull TextView tvBenefitTitle) {
		this.rootView = rootView;
		this.ivBenefitImage = ivBenefitImage;
		this.tvBenefitTitle = tvBenefitTitle;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemMemberBenefitBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemMemberBenefitBinding inflate(@NonNull LayoutInflater inflater, 
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing false here and calling addView below keeps the parent's layout params while
		// attachToParent decides attachment, and a true flag with a null parent fails at addView.
		View root = inflater.inflate(R.layout.item_member_benefit, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemMemberBenefitBinding bind(@NonNull View rootView) {
		int id;
		// Lookup order decides the error: when both children are absent, id is still
		// R.id.iv_benefit_image at the break, so that is the name reported.
		missingId: {
			id = R.id.iv_benefit_image;
			ImageView ivBenefitImage = ViewBindings.findChildViewById(rootView, id);
			if (ivBenefitImage == null) {
				break missingId;
			}

			id = R.id.tv_benefit_title;
			TextView tvBenefitTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvBenefitTitle == null) {
				break missingId;
			}

			// The root must be a LinearLayout for this cast, even when both ids are found.
			return new ItemMemberBenefitBinding((LinearLayout) rootView, ivBenefitImage,
					tvBenefitTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
