/*
 * Binds the dialog_sport_common_tip layout. Both inflate overloads build the view tree and hand
 * its root to bind, which resolves six TextView children by id and only then calls the private
 * constructor. A returned instance therefore never holds a null view, and a layout lacking any of
 * the ids makes bind throw instead. The root must be a FrameLayout, which getRoot returns with its
 * concrete type.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogSportCommonTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tipBigTitle;

  @NonNull
  public final TextView tipBigTitle2;

  @NonNull
  public final TextView tipDesc;

  @NonNull
  public final TextView tipSmallTitle;

  /**
   * Private so every instance passes through the lookups in bind.
   */
  private DialogSportCommonTipBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull TextView tipBigTitle, @NonNull TextView tipBigTitle2,
      @NonNull TextView tipDesc, @NonNull TextView tipSmallTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tipBigTitle = tipBigTitle;
    this.tipBigTitle2 = tipBigTitle2;
    this.tipDesc = tipDesc;
    this.tipSmallTitle = tipSmallTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSportCommonTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSportCommonTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as the layout root. With true,
    // LayoutInflater would return the parent, and bind would search and cast the wrong view.
    // Passing parent still lets the layout params come from it.
    View root = inflater.inflate(R.layout.dialog_sport_common_tip, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSportCommonTipBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // If btn_cancel is found but btn_confirm is not, id is left at R.id.btn_confirm and the
      // exception names that id.
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tip_big_title;
      TextView tipBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipBigTitle == null) {
        break missingId;
      }

      id = R.id.tip_big_title2;
      TextView tipBigTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tipBigTitle2 == null) {
        break missingId;
      }

      id = R.id.tip_desc;
      TextView tipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tipDesc == null) {
        break missingId;
      }

      id = R.id.tip_small_title;
      TextView tipSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipSmallTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, even when every child was
      // found.
      return new DialogSportCommonTipBinding((FrameLayout) rootView, btnCancel, btnConfirm,
          tipBigTitle, tipBigTitle2, tipDesc, tipSmallTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
