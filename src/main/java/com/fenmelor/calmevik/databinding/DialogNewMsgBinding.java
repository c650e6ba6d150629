/*
 * Gives typed access to the new-message dialog: a FrameLayout root with cancel and confirm
 * controls, a message text and a title, all typed as TextView. The inflate overloads create the
 * layout and pass its root to bind. bind finds each child under that root in a fixed order and
 * returns the holder or throws naming the first id not found.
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

/** DialogNewMsg 页面绑定类。 通过viewbinding生成 */
public final class DialogNewMsgBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because bind casts to FrameLayout, the layout's top element must be a
   * FrameLayout or subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView, so a plain TextView in the layout serves as the button.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogNewMsgBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not the parent, is returned and bound. Attaching is
    // then done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewMsgBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all four views were found. A root that is not a FrameLayout throws
      // ClassCastException.
      return new DialogNewMsgBinding((FrameLayout) rootView, btnCancel, btnConfirm, tvMessage,
          tvTitle);
    }
    // id still names the lookup that failed first. For example, if btn_cancel is missing, the
    // message names btn_cancel and none of the other three lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
