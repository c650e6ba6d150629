/*
 * Wraps the item_language_list layout, a LinearLayout root with one tvLanguageName text view, in a
 * typed holder. Both inflate overloads lead to bind, which is the only path to the private
 * constructor, so tvLanguageName is never null in a built instance. If the text view is absent,
 * bind throws a NullPointerException naming its resource id.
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

public final class ItemLanguageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLanguageName;

  private ItemLanguageListBinding(@NonNull LinearLayout rootView,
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
  public static ItemLanguageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done here with addView rather than by the inflater, so bind always receives the
   * inflated root; a true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ItemLanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A single lookup feeds the labeled block; on a miss id still holds R.id.tv_language_name, which
   * getResourceName turns into the name used in the message. The root must be a LinearLayout or
   * the cast throws.
   */
  @NonNull
  public static ItemLanguageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_language_name;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      return new ItemLanguageListBinding((LinearLayout) rootView, tvLanguageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
