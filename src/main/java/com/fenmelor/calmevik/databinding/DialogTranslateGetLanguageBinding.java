/*
 * Holds the views of the dialog_translate_get_language layout: a LinearLayout root, an ImageView
 * and a ListView. bind resolves both children by id and throws if either is absent. The inflate
 * overloads reach bind only after inflating, so a returned instance never has null fields.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogTranslateGetLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ListView listView;

  private DialogTranslateGetLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ListView listView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTranslateGetLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranslateGetLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root for bind. The parent
    // is still used for layout params.
    View root = inflater.inflate(R.layout.dialog_translate_get_language, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must supply a parent
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranslateGetLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_back is missing, the list_view lookup never runs. id keeps R.id.iv_back, and the
    // exception names it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new DialogTranslateGetLanguageBinding((LinearLayout) rootView, ivBack, listView);
    }
    // Only the id that broke out of the block reaches here, converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
