/*
 * Gives typed access to the item_language_select layout: a LinearLayout root holding one
 * tvLanguageName text view. inflate creates the view tree and passes its root to bind; bind alone
 * calls the private constructor, so an instance only exists once the text view has been found. A
 * layout without that view makes bind throw a NullPointerException whose message carries the
 * resource name.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ItemLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLanguageName;

  private ItemLanguageSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, keeping the returned view the layout root for bind; addView then
   * attaches it when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ItemLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On a failed lookup the break skips the return and falls through to the throw, where id is
   * R.id.tv_language_name, the only id checked. A root of any type other than LinearLayout makes
   * the cast fail.
   */
  @NonNull
  public static ItemLanguageSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_language_name;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      return new ItemLanguageSelectBinding((LinearLayout) rootView, tvLanguageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
