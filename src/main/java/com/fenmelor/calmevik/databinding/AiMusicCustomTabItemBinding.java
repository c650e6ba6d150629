/*
 * Holds the icon and label of a tab item layout, with no variables and no rebinding. bind looks up
 * both children by id and throws a NullPointerException naming the first id it cannot find. The
 * inflate forms inflate the layout and then bind to its root.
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

public final class AiMusicCustomTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabText;

  private AiMusicCustomTabItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabIcon,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiMusicCustomTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiMusicCustomTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards, so root is always the item
    // itself. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.ai_music_custom_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiMusicCustomTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that was missing,
    // and the code after the block reports it.
    missingId: {
      id = R.id.tab_icon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails the cast.
      return new AiMusicCustomTabItemBinding((LinearLayout) rootView, tabIcon, tabText);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
