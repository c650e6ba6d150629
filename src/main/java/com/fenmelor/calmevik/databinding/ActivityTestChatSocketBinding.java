/*
 * Binds the chat socket test layout: two Buttons, an EditText and a TextView, kept with the
 * LinearLayout root. inflate builds the tree unattached, adds it to parent only on request and
 * hands it to bind. bind resolves btn_calling, btn_send, et_input and tv_get_text in that order
 * and throws a NullPointerException naming the first id missing.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityTestChatSocketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCalling;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvGetText;

  private ActivityTestChatSocketBinding(@NonNull LinearLayout rootView, @NonNull Button btnCalling,
      @NonNull Button btnSend, @NonNull EditText etInput, @NonNull TextView tvGetText) {
    this.rootView = rootView;
    this.btnCalling = btnCalling;
    this.btnSend = btnSend;
    this.etInput = etInput;
    this.tvGetText = tvGetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestChatSocketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestChatSocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind works on the inflated root itself; a true
    // attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_test_chat_socket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestChatSocketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With btn_send missing, et_input and tv_get_text are never looked up and the message names
    // btn_send.
    missingId: {
      id = R.id.btn_calling;
      Button btnCalling = ViewBindings.findChildViewById(rootView, id);
      if (btnCalling == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_get_text;
      TextView tvGetText = ViewBindings.findChildViewById(rootView, id);
      if (tvGetText == null) {
        break missingId;
      }

      return new ActivityTestChatSocketBinding((LinearLayout) rootView, btnCalling, btnSend,
          etInput, tvGetText);
    }
    // The message is built from the resource name of the failing id, so it reads as
    // package:id/name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
