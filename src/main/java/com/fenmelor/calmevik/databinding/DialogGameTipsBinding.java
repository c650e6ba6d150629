/*
 * Gives typed access to the dialog_game_tips layout: a LinearLayout root holding two TextViews,
 * game_tips_tv and game_tv_ok. Either inflate method inflates the layout and passes its root to
 * bind, which returns the binding only if both IDs are found.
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

public final class DialogGameTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gameTipsTv;

  @NonNull
  public final TextView gameTvOk;

  private DialogGameTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView gameTipsTv,
      @NonNull TextView gameTvOk) {
    this.rootView = rootView;
    this.gameTipsTv = gameTipsTv;
    this.gameTvOk = gameTvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root. The parent, if given, only provides
    // layout params before addView attaches the root.
    View root = inflater.inflate(R.layout.dialog_game_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameTipsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // With two lookups, the error names game_tips_tv when it is absent, or game_tv_ok when only
    // that one is absent.
    missingId: {
      id = R.id.game_tips_tv;
      TextView gameTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (gameTipsTv == null) {
        break missingId;
      }

      id = R.id.game_tv_ok;
      TextView gameTvOk = ViewBindings.findChildViewById(rootView, id);
      if (gameTvOk == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogGameTipsBinding((LinearLayout) rootView, gameTipsTv, gameTvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
