/*
 * Gives typed access to the four children of the item_translating layout: an ImageView, a TextView
 * and two plain Views under a LinearLayout root. inflate builds the tree without attaching it,
 * adds it to the parent only when asked, and then calls bind. bind finds each child by id and
 * throws, naming the first missing id, before any holder is built.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ItemTranslatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCalling;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed only as View, so callers get no subclass methods on these two fields without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  private ItemTranslatingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCalling,
      @NonNull TextView tvContent, @NonNull View view, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivCalling = ivCalling;
    this.tvContent = tvContent;
    this.view = view;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTranslatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTranslatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_translating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranslatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each null lookup jumps past the return to the throw, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.iv_calling;
      ImageView ivCalling = ViewBindings.findChildViewById(rootView, id);
      if (ivCalling == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemTranslatingBinding((LinearLayout) rootView, ivCalling, tvContent, view,
          viewLine);
    }
    // Turns the numeric id into its resource name, for example the name of R.id.view_line when
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
