/*
 * Gives typed access to the eight child views of the item_translate_context layout: two icons, two
 * LinearLayout containers and four text views, split into left and right sets. Inflation builds
 * the tree without attaching it, optionally adds it to the parent, and then calls bind. bind looks
 * up each child in a fixed order and builds the holder only if every one is found. Otherwise it
 * throws, naming the first id that failed. All references are final, so one instance always
 * describes the same tree.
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

public final class ItemTranslateContextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftSpeak;

  @NonNull
  public final ImageView ivRightSpeak;

  /**
   * The containers are held as well as the views inside the layout; each is found by id from the
   * root, not from another container.
   */
  @NonNull
  public final LinearLayout llTranslateLeftContext;

  @NonNull
  public final LinearLayout llTranslateRightContext;

  @NonNull
  public final TextView tvLeftText1;

  @NonNull
  public final TextView tvLeftText2;

  @NonNull
  public final TextView tvRightText1;

  @NonNull
  public final TextView tvRightText2;

  private ItemTranslateContextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeftSpeak, @NonNull ImageView ivRightSpeak,
      @NonNull LinearLayout llTranslateLeftContext,
      @NonNull LinearLayout llTranslateRightContext, @NonNull TextView tvLeftText1,
      @NonNull TextView tvLeftText2, @NonNull TextView tvRightText1,
      @NonNull TextView tvRightText2) {
    this.rootView = rootView;
    this.ivLeftSpeak = ivLeftSpeak;
    this.ivRightSpeak = ivRightSpeak;
    this.llTranslateLeftContext = llTranslateLeftContext;
    this.llTranslateRightContext = llTranslateRightContext;
    this.tvLeftText1 = tvLeftText1;
    this.tvLeftText2 = tvLeftText2;
    this.tvRightText1 = tvRightText1;
    this.tvRightText2 = tvRightText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTranslateContextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, which leaves the caller to add the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTranslateContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the manual addView below does the attaching,
    // so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.item_translate_context, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranslateContextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order, so if several views are missing, the exception names the first
    // one in this sequence, for example iv_left_speak before tv_right_text2.
    missingId: {
      id = R.id.iv_left_speak;
      ImageView ivLeftSpeak = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftSpeak == null) {
        break missingId;
      }

      id = R.id.iv_right_speak;
      ImageView ivRightSpeak = ViewBindings.findChildViewById(rootView, id);
      if (ivRightSpeak == null) {
        break missingId;
      }

      id = R.id.ll_translate_left_context;
      LinearLayout llTranslateLeftContext = ViewBindings.findChildViewById(rootView, id);
      if (llTranslateLeftContext == null) {
        break missingId;
      }

      id = R.id.ll_translate_right_context;
      LinearLayout llTranslateRightContext = ViewBindings.findChildViewById(rootView, id);
      if (llTranslateRightContext == null) {
        break missingId;
      }

      id = R.id.tv_left_text1;
      TextView tvLeftText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText1 == null) {
        break missingId;
      }

      id = R.id.tv_left_text2;
      TextView tvLeftText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText2 == null) {
        break missingId;
      }

      id = R.id.tv_right_text1;
      TextView tvRightText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText1 == null) {
        break missingId;
      }

      id = R.id.tv_right_text2;
      TextView tvRightText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which is what makes the @NonNull
      // field annotations hold.
      return new ItemTranslateContextBinding((LinearLayout) rootView, ivLeftSpeak, ivRightSpeak,
          llTranslateLeftContext, llTranslateRightContext, tvLeftText1, tvLeftText2, tvRightText1,
          tvRightText2);
    }
    // id still holds the last id assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
