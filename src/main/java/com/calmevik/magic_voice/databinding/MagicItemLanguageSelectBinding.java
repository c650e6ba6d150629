/*
 * Wraps the magic_item_language_select layout, a LinearLayout root holding one TextView with id
 * tv_language_name, so callers reach that view through a field instead of a lookup. Both inflate
 * overloads end in bind, which finds the child once and throws at once if it is absent.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.magic_voice.R;

public final class MagicItemLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLanguageName;

  private MagicItemLanguageSelectBinding(@NonNull LinearLayout rootView,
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
  public static MagicItemLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagicItemLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout's own root rather than
    // the parent; attaching is then done by addView, so root still points at the item view passed
    // to bind.
    View root = inflater.inflate(R.layout.magic_item_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagicItemLanguageSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor with id still holding the
    // missing resource id, which is then turned into its resource name for the exception message.
    missingId: {
      id = R.id.tv_language_name;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      // Precondition: rootView must be a LinearLayout, otherwise this cast throws
      // ClassCastException.
      return new MagicItemLanguageSelectBinding((LinearLayout) rootView, tvLanguageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
