/*
 * Finds a dismiss image, a tab LinearLayout, a RecyclerView, a title text and two language texts
 * under a LinearLayout root, and holds them as final fields. The inflate overloads create the
 * dialog_ai_translate_select_language layout and hand the root to bind. bind looks up each of the
 * six ids in order and throws on the first one it cannot find.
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

public final class DialogAiTranslateSelectLanguageBinding implements ViewBinding {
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

  private DialogAiTranslateSelectLanguageBinding(@NonNull LinearLayout rootView,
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
  public static DialogAiTranslateSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiTranslateSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true, addView attaches the root,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_ai_translate_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiTranslateSelectLanguageBinding bind(@NonNull View rootView) {
    // Updated before each of the six lookups, so after a break it holds exactly the id that
    // failed.
    int id;
    missingId: {
      id = R.id.iv_dismiss;
      // findChildViewById searches the views under rootView; a null result exits the block through
      // break missingId.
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
      // bind only finds the RecyclerView; no adapter or layout manager is set on it here.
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

      // Reached only when all six lookups succeeded; the cast assumes a LinearLayout root and
      // throws ClassCastException otherwise.
      return new DialogAiTranslateSelectLanguageBinding((LinearLayout) rootView, ivDismiss,
          llSelectTab, recycler, tvTitle, tvType1Language, tvType2Language);
    }
    // Runs only after a break; the failed id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
