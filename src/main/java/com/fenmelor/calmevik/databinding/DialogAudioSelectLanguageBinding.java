/*
 * Binds the dialog_audio_select_language layout, exposing a dismiss icon, a tab row, a list, a
 * title and two language labels as typed fields. Both inflate overloads create the tree and pass
 * it to bind. bind searches each child below the root in order and returns a fully populated
 * binding or throws for the first id not found. Nothing is looked up again after binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogAudioSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  /**
   * A descendant found by id, unlike the LinearLayout root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llSelectTab;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType1Language;

  @NonNull
  public final TextView tvType2Language;

  private DialogAudioSelectLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDismiss, @NonNull LinearLayout llSelectTab,
      @NonNull RecyclerView recycler, @NonNull TextView tvTitle, @NonNull TextView tvType1Language,
      @NonNull TextView tvType2Language) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.llSelectTab = llSelectTab;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
    this.tvType1Language = tvType1Language;
    this.tvType2Language = tvType2Language;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, which leaves the root detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root, which bind requires. The parent
    // only contributes layout params, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_audio_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioSelectLanguageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // id is reassigned before every lookup, so it names the view that came back null. For example,
    // if tv_title is absent, three lookups pass and the throw reports R.id.tv_title.
    missingId: {
      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.ll_select_tab;
      LinearLayout llSelectTab = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTab == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_1_language;
      // The type is inferred from the variable, so a view with this id but of a non-TextView class
      // raises ClassCastException here instead of reaching the null check.
      TextView tvType1Language = ViewBindings.findChildViewById(rootView, id);
      if (tvType1Language == null) {
        break missingId;
      }

      id = R.id.tv_type_2_language;
      TextView tvType2Language = ViewBindings.findChildViewById(rootView, id);
      if (tvType2Language == null) {
        break missingId;
      }

      // Casting the root is the only unchecked step. A root that is not a LinearLayout throws
      // ClassCastException after all six children were found.
      return new DialogAudioSelectLanguageBinding((LinearLayout) rootView, ivDismiss, llSelectTab,
          recycler, tvTitle, tvType1Language, tvType2Language);
    }
    // The id becomes its package:type/entry resource name, so the message shows which entry of the
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
