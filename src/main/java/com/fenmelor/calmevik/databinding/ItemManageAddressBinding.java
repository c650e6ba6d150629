/*
 * Holds typed references to the six named children of the item_manage_address layout, whose root
 * is a LinearLayout. inflate builds the view tree from the layout resource and hands it to bind,
 * and bind can also be called on a view inflated elsewhere. Every field is final and filled in one
 * pass, so a returned binding never holds a null view.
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

public final class ItemManageAddressBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ImageView ivDefault;

	@NonNull
	public final LinearLayout llEdit;

	@NonNull
	public final TextView tvAddressStreet;

	@NonNull
	public final TextView tvDel;

	@NonNull
	public final TextView tvEdit;

	@NonNull
	public final TextView tvNamePhone;

	/**
	 * Private, so instances come only from bind after every lookup has succeeded.
	 */
	private ItemManageAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDefault,
			@NonNull LinearLayout llEdit, @NonNull TextView tvAddressStreet,
			@NonNull TextView tvDel, @NonNull TextView tvEdit, @NonNull TextView tvNamePhone) {
		this.rootView = rootView;
		this.ivDefault = ivDefault;
		this.llEdit = llEdit;
		this.tvAddressStreet = tvAddressStreet;
		this.tvDel = tvDel;
		this.tvEdit = tvEdit;
		this.tvNamePhone = tvNamePhone;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemManageAddressBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemManageAddressBinding inflate(@NonNull LayoutInflater inflater, 
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed only for layout params, and the view is added afterwards if asked,
		// which fails when attachToParent is true and the parent is null.
		View root = inflater.inflate(R.layout.item_manage_address, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemManageAddressBinding bind(@NonNull View rootView) {
		int id;
		// Each failed lookup breaks out of this labeled block with id still set to the view just
		// tried: a missing tv_del, for example, skips the remaining lookups, and the message names
		// R.id.tv_del.
		missingId: {
			id = R.id.iv_default;
			ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
			if (ivDefault == null) {
				break missingId;
			}

			id = R.id.ll_edit;
			LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
			if (llEdit == null) {
				break missingId;
			}

			id = R.id.tv_address_street;
			TextView tvAddressStreet = ViewBindings.findChildViewById(rootView, id);
			if (tvAddressStreet == null) {
				break missingId;
			}

			id = R.id.tv_del;
			TextView tvDel = ViewBindings.findChildViewById(rootView, id);
			if (tvDel == null) {
				break missingId;
			}

			id = R.id.tv_edit;
			TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
			if (tvEdit == null) {
				break missingId;
			}

			id = R.id.tv_name_phone;
			TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
			if (tvNamePhone == null) {
				break missingId;
			}

			// The cast needs a LinearLayout root, and any other root type throws
			// ClassCastException here.
			return new ItemManageAddressBinding((LinearLayout) rootView, ivDefault, llEdit,
					tvAddressStreet, tvDel, tvEdit, tvNamePhone);
		}
		// getResourceName turns the numeric id into its full resource name so the exception text
		// says which view is absent.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
