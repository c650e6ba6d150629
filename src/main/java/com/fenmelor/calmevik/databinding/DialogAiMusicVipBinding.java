/*
 * Finds cancel and confirm texts, title and content texts, and two plain views named vCenter and
 * vTop under a CardView root. It exposes them as final fields. The inflate overloads create the
 * dialog_ai_music_vip layout and hand it to bind. bind checks each id in turn and fails on the
 * first one it cannot find.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogAiMusicVipBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView txtCancel;

  @NonNull
  public final AppCompatTextView txtConfirm;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View vCenter;

  @NonNull
  public final View vTop;

  private DialogAiMusicVipBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView txtCancel, @NonNull AppCompatTextView txtConfirm,
      @NonNull TextView txtContent, @NonNull TextView txtTitle, @NonNull View vCenter,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
    this.vCenter = vCenter;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiMusicVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiMusicVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always done without attaching; when attachToParent is true, the addView below
    // attaches the view, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_ai_music_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiMusicVipBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a lookup fails it still holds the id that was
    // not found.
    int id;
    missingId: {
      id = R.id.txt_cancel;
      // A null result from findChildViewById leaves the labeled block at once, and the remaining
      // ids are not checked.
      AppCompatTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      AppCompatTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.v_center;
      // vCenter and vTop are required just like the texts. Because they are typed as View, any
      // view with the matching id satisfies the lookup.
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The cast assumes a CardView root; another root type throws ClassCastException here.
      return new DialogAiMusicVipBinding((CardView) rootView, txtCancel, txtConfirm, txtContent,
          txtTitle, vCenter, vTop);
    }
    // Runs only after a break; getResourceName turns the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
