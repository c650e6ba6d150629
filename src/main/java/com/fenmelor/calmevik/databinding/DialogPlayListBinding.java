/*
 * Binds the dialog_play_list layout, exposing its LinearLayout root, mode controls, a
 * RecyclerView, two text views and a nested binding for an included layout. bind resolves the
 * children in order. The included view is wrapped by LayoutPlayerDialogSetBinding.bind before the
 * remaining lookups continue, and the first absent id ends in an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogPlayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMode;

  /**
   * Holds a nested binding rather than a raw View, so callers reach the included layout's children
   * through LayoutPlayerDialogSetBinding's fields.
   */
  @NonNull
  public final LayoutPlayerDialogSetBinding layoutPlayerDialogSet;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final RecyclerView rvPlayList;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor receives the already wrapped nested binding, not the included view itself.
   */
  private DialogPlayListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMode,
      @NonNull LayoutPlayerDialogSetBinding layoutPlayerDialogSet,
      @NonNull LinearLayout llMode, @NonNull RecyclerView rvPlayList, @NonNull TextView tvMode,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMode = ivMode;
    this.layoutPlayerDialogSet = layoutPlayerDialogSet;
    this.llMode = llMode;
    this.rvPlayList = rvPlayList;
    this.tvMode = tvMode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so a parent only contributes layout params until
    // the addView call below.
    View root = inflater.inflate(R.layout.dialog_play_list, parent, false);
    // A null parent combined with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_mode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      // This lookup finds the included layout's root view by its id. Its children are resolved by
      // the nested bind below, not here.
      id = R.id.layout_player_dialog_set;
      View layoutPlayerDialogSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayerDialogSet == null) {
        break missingId;
      }
      // This call only runs after the included view is found. Any failure inside the nested bind
      // happens before ll_mode and the later ids are checked.
      LayoutPlayerDialogSetBinding binding_layoutPlayerDialogSet = LayoutPlayerDialogSetBinding.bind(layoutPlayerDialogSet);

      id = R.id.ll_mode;
      LinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
      if (llMode == null) {
        break missingId;
      }

      id = R.id.rv_play_list;
      RecyclerView rvPlayList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayList == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogPlayListBinding((LinearLayout) rootView, ivMode,
          binding_layoutPlayerDialogSet, llMode, rvPlayList, tvMode, tvTitle);
    }
    // Here id still holds whichever lookup failed. For example, if rv_play_list was absent, the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
