/*
 * Binds the about-us screen layout to typed view references. inflate builds the view tree from
 * R.layout.activity_about_us and hands its root to bind, which looks up eleven child views by ID
 * and stores them, with the root LinearLayout, in final fields. Callers either inflate through
 * this class or pass an already inflated root to bind, and both paths end in the private
 * constructor. An instance therefore exists only when every listed view was found; a missing one
 * stops construction with a NullPointerException naming its resource ID.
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

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Root of the layout: bind casts whatever root it receives to LinearLayout, which lets getRoot
   * return this narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llInformationCollectionList;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llSdkCollectionList;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView txtVersionName;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llInformationCollectionList, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llSdkCollectionList, @NonNull LinearLayout llUserAgreement,
      @NonNull TextView tvAbout, @NonNull TextView tvAppVersion, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvTitle, @NonNull TextView tvUserAgreement,
      @NonNull TextView txtVersionName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llInformationCollectionList = llInformationCollectionList;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llSdkCollectionList = llSdkCollectionList;
    this.llUserAgreement = llUserAgreement;
    this.tvAbout = tvAbout;
    this.tvAppVersion = tvAppVersion;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTitle = tvTitle;
    this.tvUserAgreement = tvUserAgreement;
    this.txtVersionName = txtVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against, so use the three-argument form when the future parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root;
    // attachToRoot stays false so the call returns the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID being searched for, so
    // the lines after it report the first missing view in lookup order; if iv_back is found but
    // ll_information_collection_list is not, the message names ll_information_collection_list and
    // the remaining views are never searched.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when none has this ID.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_information_collection_list;
      LinearLayout llInformationCollectionList = ViewBindings.findChildViewById(rootView, id);
      if (llInformationCollectionList == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_sdk_collection_list;
      LinearLayout llSdkCollectionList = ViewBindings.findChildViewById(rootView, id);
      if (llSdkCollectionList == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      LinearLayout llUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.txt_version_name;
      TextView txtVersionName = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityAboutUsBinding((LinearLayout) rootView, ivBack, llInformationCollectionList,
          llPrivacyPolicy, llSdkCollectionList, llUserAgreement, tvAbout, tvAppVersion,
          tvPrivacyPolicy, tvTitle, tvUserAgreement, txtVersionName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, for example one
    // ending in id/tv_title, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
