/*
 * Wraps the item_bubble layout, a FrameLayout root with a single bubble image, and exposes the
 * root a second time as llIncludeBubble. bind resolves the image by id and throws
 * NullPointerException naming iv_bubble if it is absent.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ItemBubbleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBubble;

  @NonNull
  public final FrameLayout llIncludeBubble;

  private ItemBubbleBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBubble,
      @NonNull FrameLayout llIncludeBubble) {
    this.rootView = rootView;
    this.ivBubble = ivBubble;
    this.llIncludeBubble = llIncludeBubble;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBubbleBinding bind(@NonNull View rootView) {
    // Left unassigned on the success path; the code after the block is reached only through the
    // break, where id has just been set, which satisfies definite assignment.
    int id;
    missingId: {
      ImageView ivBubble = ViewBindings.findChildViewById(rootView, R.id.iv_bubble);
      if (ivBubble == null) {
        id = R.id.iv_bubble;
        break missingId;
      }

      // The root view itself is the included bubble container.
      FrameLayout llIncludeBubble = (FrameLayout) rootView;

      // rootView and llIncludeBubble refer to the same FrameLayout object, so getRoot() and
      // llIncludeBubble are interchangeable.
      return new ItemBubbleBinding((FrameLayout) rootView, ivBubble, llIncludeBubble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
