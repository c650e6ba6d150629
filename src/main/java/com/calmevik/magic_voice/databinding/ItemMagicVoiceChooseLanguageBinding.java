/*
 * Wraps the language-choice item, whose root view is itself its only text view, so the binding
 * holds one AppCompatTextView under two names. The inflate overloads build the view from the item
 * layout and then call bind, which checks for null and casts the root without any child lookup.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calmevik.magic_voice.R;

public final class ItemMagicVoiceChooseLanguageBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView txtContent;

  private ItemMagicVoiceChooseLanguageBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView txtContent) {
    this.rootView = rootView;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMagicVoiceChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMagicVoiceChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_magic_voice_choose_language, parent, false);
    if (attachToParent) {
      // The view is inflated unattached and added here by hand, so a true attachToParent needs a
      // non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMagicVoiceChooseLanguageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and txtContent are the same object, and a root that is not an AppCompatTextView
    // fails here with a ClassCastException.
    AppCompatTextView txtContent = (AppCompatTextView) rootView;

    return new ItemMagicVoiceChooseLanguageBinding((AppCompatTextView) rootView, txtContent);
  }
}
