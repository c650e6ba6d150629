/*
 * Collects the dialog_translate_select_language views: two ImageViews, a plain View and a
 * RecyclerView under a LinearLayout root. bind fills them by id in a fixed order and fails on the
 * first one not found. inflate creates the tree and forwards its root to bind, so a returned
 * object always has all four.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogTranslateSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivTips;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View myView;

  @NonNull
  public final RecyclerView recycler;

  private DialogTranslateSelectLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSwitch, @NonNull ImageView ivTips, @NonNull View myView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.ivTips = ivTips;
    this.myView = myView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTranslateSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranslateSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root, not the parent, so bind receives the right view.
    // Attaching happens afterwards, by hand.
    View root = inflater.inflate(R.layout.dialog_translate_select_language, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranslateSelectLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is iv_switch, iv_tips, my_view, recycler. If my_view and recycler are both absent,
    // id still holds R.id.my_view when the block is left, and that name is reported.
    missingId: {
      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.my_view;
      View myView = ViewBindings.findChildViewById(rootView, id);
      if (myView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new DialogTranslateSelectLanguageBinding((LinearLayout) rootView, ivSwitch, ivTips,
          myView, recycler);
    }
    // This converts the failing id to its resource name so the message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
