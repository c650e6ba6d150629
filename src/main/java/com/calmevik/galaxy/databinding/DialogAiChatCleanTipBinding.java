/*
 * Wraps the dialog_ai_chat_clean_tip layout and exposes its FrameLayout root and three TextViews
 * as final fields, so callers reach each view once instead of looking it up again. Both inflate
 * overloads end in bind. bind resolves the children by id in a fixed order and either builds the
 * object or throws an exception that names the first id it could not find.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

public final class DialogAiChatCleanTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvMessage;

  private DialogAiChatCleanTipBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiChatCleanTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiChatCleanTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // done separately so that root stays the layout's own top view, which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_ai_chat_clean_tip, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiChatCleanTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a FrameLayout. All
      // three children are non-null by this point, which the NonNull fields rely on.
      return new DialogAiChatCleanTipBinding((FrameLayout) rootView, btnCancel, btnConfirm,
          tvMessage);
    }
    // Only a break reaches this line. id then holds the first lookup that failed: if btn_cancel
    // exists but btn_confirm does not, the message names btn_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
