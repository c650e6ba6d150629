/*
 * Holds typed references to the views of the dialog_bottom_ai_music_style layout, whose root is a
 * LinearLayout. Callers either call inflate, which creates the view tree and hands its root to
 * bind, or pass an existing view straight to bind. bind looks up five child views by id and builds
 * the holder only when all of them are present; otherwise it throws, naming the first id it could
 * not find.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogBottomAiMusicStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final LinearLayout llActionList;

  @NonNull
  public final LinearLayout llItemHeader;

  @NonNull
  public final RecyclerView musicStyleRy;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogBottomAiMusicStyleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivEdit, @NonNull LinearLayout llActionList,
      @NonNull LinearLayout llItemHeader, @NonNull RecyclerView musicStyleRy,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.llActionList = llActionList;
    this.llItemHeader = llItemHeader;
    this.musicStyleRy = musicStyleRy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomAiMusicStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomAiMusicStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is done by
    // hand below, so bind always receives the layout's own root rather than the parent that
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.dialog_bottom_ai_music_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomAiMusicStyleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_action_list;
      LinearLayout llActionList = ViewBindings.findChildViewById(rootView, id);
      if (llActionList == null) {
        break missingId;
      }

      id = R.id.ll_item_header;
      LinearLayout llItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (llItemHeader == null) {
        break missingId;
      }

      id = R.id.music_style_ry;
      RecyclerView musicStyleRy = ViewBindings.findChildViewById(rootView, id);
      if (musicStyleRy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; a different root type fails here
      // with a ClassCastException even though every child lookup passed.
      return new DialogBottomAiMusicStyleBinding((LinearLayout) rootView, ivEdit, llActionList,
          llItemHeader, musicStyleRy, tvTitle);
    }
    // Reached only through a break, so id holds the first lookup that returned null. For example,
    // if music_style_ry is absent, the message names it and tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
