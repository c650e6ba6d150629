/*
 * Binds the popup_window_ask_quick_question layout, whose LinearLayoutCompat root holds an
 * ImageView and five TextViews, exposing each as a non-null field. inflate builds the tree and
 * hands it to bind. bind checks the six ids in the order the fields are declared and throws a
 * NullPointerException naming the first one absent.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class PopupWindowAskQuickQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivClick;

  @NonNull
  public final TextView txtAsk;

  @NonNull
  public final TextView txtOne;

  @NonNull
  public final TextView txtThree;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTwo;

  private PopupWindowAskQuickQuestionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivClick, @NonNull TextView txtAsk, @NonNull TextView txtOne,
      @NonNull TextView txtThree, @NonNull TextView txtTitle, @NonNull TextView txtTwo) {
    this.rootView = rootView;
    this.ivClick = ivClick;
    this.txtAsk = txtAsk;
    this.txtOne = txtOne;
    this.txtThree = txtThree;
    this.txtTitle = txtTitle;
    this.txtTwo = txtTwo;
  }

  /**
   * Returns the LinearLayoutCompat type rather than plain View, so callers can use the root as
   * that type without casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowAskQuickQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowAskQuickQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params size the root, while attachToRoot false keeps the
    // returned view the layout root that bind casts; attaching happens after and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_window_ask_quick_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowAskQuickQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any null lookup control breaks here to the throw; for example, with txt_title absent the
    // first four lookups succeed and the message names txt_title.
    missingId: {
      id = R.id.iv_click;
      ImageView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.txt_ask;
      TextView txtAsk = ViewBindings.findChildViewById(rootView, id);
      if (txtAsk == null) {
        break missingId;
      }

      id = R.id.txt_one;
      TextView txtOne = ViewBindings.findChildViewById(rootView, id);
      if (txtOne == null) {
        break missingId;
      }

      id = R.id.txt_three;
      TextView txtThree = ViewBindings.findChildViewById(rootView, id);
      if (txtThree == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_two;
      TextView txtTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtTwo == null) {
        break missingId;
      }

      // The unchecked cast requires the root view to be a LinearLayoutCompat, otherwise
      // ClassCastException is thrown.
      return new PopupWindowAskQuickQuestionBinding((LinearLayoutCompat) rootView, ivClick, txtAsk,
          txtOne, txtThree, txtTitle, txtTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
