/*
 * Wraps a swipeable style-content row whose root is an EasySwipeMenuLayout. It holds a content
 * area with the content text and its name, and a right-hand panel with a delete label. inflate
 * creates the row without attaching it, attaches by hand when asked, and passes the root to bind.
 * bind looks up five required children in a fixed order and either builds the binding or throws,
 * naming the first id that is missing.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.calmevik.magic_voice.R;

public final class ItemSwipeManageStyleContentBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentName;

  @NonNull
  public final AppCompatTextView txtDelete;

  private ItemSwipeManageStyleContentBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ConstraintLayout content, @NonNull LinearLayout right, @NonNull TextView tvContent,
      @NonNull TextView tvContentName, @NonNull AppCompatTextView txtDelete) {
    this.rootView = rootView;
    this.content = content;
    this.right = right;
    this.tvContent = tvContent;
    this.tvContentName = tvContentName;
    this.txtDelete = txtDelete;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwipeManageStyleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwipeManageStyleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root takes the parent's layout params without being added twice; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_swipe_manage_style_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwipeManageStyleContentBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so on a break it holds the failing one. For example,
    // if content, right and tv_content are found but tv_content_name is absent, the lookup stops
    // there and txt_delete is never searched.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_name;
      TextView tvContentName = ViewBindings.findChildViewById(rootView, id);
      if (tvContentName == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      AppCompatTextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      // The children were typed when assigned, where a view of another type would throw
      // ClassCastException, and this cast of the root fails the same way if the root is not an
      // EasySwipeMenuLayout.
      return new ItemSwipeManageStyleContentBinding((EasySwipeMenuLayout) rootView, content, right,
          tvContent, tvContentName, txtDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
