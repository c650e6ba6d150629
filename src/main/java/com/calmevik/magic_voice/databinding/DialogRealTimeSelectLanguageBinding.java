/*
 * Wraps the real-time language-selection dialog layout so callers get typed, non-null references
 * to its dismiss icon, tab row, list, title and two language text views. inflate inflates
 * R.layout.dialog_real_time_select_language, optionally adds the result to a parent, and hands the
 * root to bind. bind looks up each view by id in a fixed order and throws on the first one that is
 * missing. The root is cast to LinearLayout, so the layout's outermost element must be one.
 */
package com.calmevik.magic_voice.databinding;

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

import com.calmevik.magic_voice.R;

public final class DialogRealTimeSelectLanguageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting its argument, not by an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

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

  /**
   * Private, so instances exist only after bind has found every view, which keeps all fields
   * non-null.
   */
  private DialogRealTimeSelectLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDismiss, @NonNull LinearLayout llSelectTab,
      @NonNull RecyclerView recycler, @NonNull TextView tvTitle,
      @NonNull TextView tvType1Language, @NonNull TextView tvType2Language) {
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
  public static DialogRealTimeSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealTimeSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; when attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.dialog_real_time_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealTimeSelectLanguageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the exception below can name the first missing view.
    int id;
    // A labelled block: a failed lookup breaks to the throw below, and success returns from inside
    // the block.
    missingId: {
      id = R.id.iv_dismiss;
      // findChildViewById searches beneath rootView, so the root's own id is never matched here.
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
      TextView tvType1Language = ViewBindings.findChildViewById(rootView, id);
      if (tvType1Language == null) {
        break missingId;
      }

      id = R.id.tv_type_2_language;
      TextView tvType2Language = ViewBindings.findChildViewById(rootView, id);
      if (tvType2Language == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, even when every child
      // was found.
      return new DialogRealTimeSelectLanguageBinding((LinearLayout) rootView, ivDismiss, llSelectTab,
          recycler, tvTitle, tvType1Language, tvType2Language);
    }
    // id still holds the first id whose lookup failed; its resource name makes the error message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
