/*
 * Finds a cancel text, a confirm text and a message text under a LinearLayout root and keeps them
 * as final fields. The inflate overloads create the dialog_ai_music_delete layout and pass it to
 * bind. bind either returns a complete binding or throws when any required view is absent.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogAiMusicDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final TextView tvMsg;

  private DialogAiMusicDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiMusicDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiMusicDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ai_music_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiMusicDeleteBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      // findChildViewById searches the descendants of rootView; a null result leaves the block
      // through break missingId.
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type fails here with a
      // ClassCastException.
      return new DialogAiMusicDeleteBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvMsg);
    }
    // Reached only through a break; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
