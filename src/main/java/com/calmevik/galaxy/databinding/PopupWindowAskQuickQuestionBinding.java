/*
 * View binding for the quick-question popup, which resolves one image and five text views under a
 * LinearLayoutCompat root and keeps them in final fields. inflate creates the view without
 * attaching it, adds it to parent itself when asked, and then calls bind. bind looks up each child
 * by id in a fixed order and throws instead of returning a partly filled binding. As a result,
 * every field of a returned instance is non-null.
 */
package com.calmevik.galaxy.databinding;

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

import com.calmevik.galaxy.R;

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
    // Passing parent with attach set to false lets the inflater use the parent's layout
    // parameters, while attaching is done separately below.
    View root = inflater.inflate(R.layout.popup_window_ask_quick_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static PopupWindowAskQuickQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_click;
      // Children are checked in the order listed, so only the first missing id is reported.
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

      // The root must be a LinearLayoutCompat, otherwise this cast throws ClassCastException.
      return new PopupWindowAskQuickQuestionBinding((LinearLayoutCompat) rootView, ivClick, txtAsk,
          txtOne, txtThree, txtTitle, txtTwo);
    }
    // Resolves the failing id to its full resource name for the message, such as the
    // package-qualified txt_two name when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
