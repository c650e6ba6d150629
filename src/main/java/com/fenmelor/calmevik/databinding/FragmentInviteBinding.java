/*
 * Gives typed access to the views of the invite screen so callers need no lookups of their own.
 * The inflate overloads build the tree from R.layout.fragment_invite and pass its root to bind.
 * bind finds the eleven required child views by id and throws as soon as one is absent. The
 * private constructor only stores what bind found. The root must be a LinearLayout, and no
 * reference changes once bind returns.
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

public final class FragmentInviteBinding implements ViewBinding {
  /**
   * Same object that was passed to bind; getRoot hands it back unchanged, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivShareCenter;

  @NonNull
  public final LinearLayout llCopyUrl;

  @NonNull
  public final LinearLayout llInviteContext;

  @NonNull
  public final LinearLayout llSaveLocal;

  @NonNull
  public final LinearLayout llShareDuihua;

  @NonNull
  public final LinearLayout llSharePengyouquan;

  @NonNull
  public final TextView tvShareText;

  @NonNull
  public final TextView tvShareText2;

  @NonNull
  public final TextView tvTitle;

  private FragmentInviteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivShareCenter,
      @NonNull LinearLayout llCopyUrl, @NonNull LinearLayout llInviteContext,
      @NonNull LinearLayout llSaveLocal, @NonNull LinearLayout llShareDuihua,
      @NonNull LinearLayout llSharePengyouquan, @NonNull TextView tvShareText,
      @NonNull TextView tvShareText2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivQrCode = ivQrCode;
    this.ivShareCenter = ivShareCenter;
    this.llCopyUrl = llCopyUrl;
    this.llInviteContext = llInviteContext;
    this.llSaveLocal = llSaveLocal;
    this.llShareDuihua = llShareDuihua;
    this.llSharePengyouquan = llSharePengyouquan;
    this.tvShareText = tvShareText;
    this.tvShareText2 = tvShareText2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. Inflating
    // with attach set to true would return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_invite, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // just tried. For example, if iv_qr_code is absent, the break happens with id equal to
    // R.id.iv_qr_code, ivBack is discarded, and the error names iv_qr_code.
    missingId: {
      // id is set before each lookup so that it is always current at a break.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_share_center;
      ImageView ivShareCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCenter == null) {
        break missingId;
      }

      id = R.id.ll_copy_url;
      LinearLayout llCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (llCopyUrl == null) {
        break missingId;
      }

      id = R.id.ll_invite_context;
      LinearLayout llInviteContext = ViewBindings.findChildViewById(rootView, id);
      if (llInviteContext == null) {
        break missingId;
      }

      id = R.id.ll_save_local;
      LinearLayout llSaveLocal = ViewBindings.findChildViewById(rootView, id);
      if (llSaveLocal == null) {
        break missingId;
      }

      id = R.id.ll_share_duihua;
      LinearLayout llShareDuihua = ViewBindings.findChildViewById(rootView, id);
      if (llShareDuihua == null) {
        break missingId;
      }

      id = R.id.ll_share_pengyouquan;
      LinearLayout llSharePengyouquan = ViewBindings.findChildViewById(rootView, id);
      if (llSharePengyouquan == null) {
        break missingId;
      }

      id = R.id.tv_share_text;
      TextView tvShareText = ViewBindings.findChildViewById(rootView, id);
      if (tvShareText == null) {
        break missingId;
      }

      id = R.id.tv_share_text2;
      TextView tvShareText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShareText2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast needs the root to be a LinearLayout
      // and throws ClassCastException otherwise.
      return new FragmentInviteBinding((LinearLayout) rootView, ivBack, ivQrCode, ivShareCenter,
          llCopyUrl, llInviteContext, llSaveLocal, llShareDuihua, llSharePengyouquan, tvShareText,
          tvShareText2, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
