/*
 * Wraps the style-content item, a ShadowLayout root with two required text views, one for the
 * content and one for its name. inflate builds the layout without attaching it, attaches by hand
 * if asked, and then calls bind, which looks up each child by id and throws if any is absent.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.calmevik.magic_voice.R;

public final class ItemManageStyleContentBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentName;

  private ItemManageStyleContentBinding(@NonNull ShadowLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvContentName) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvContentName = tvContentName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageStyleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageStyleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root the parent's layout
    // params while leaving attachment to the next lines, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_manage_style_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageStyleContentBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the missing view. For
    // example, if tv_content is found but tv_content_name is not, the message carries the resource
    // name of tv_content_name.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_name;
      TextView tvContentName = ViewBindings.findChildViewById(rootView, id);
      if (tvContentName == null) {
        break missingId;
      }

      return new ItemManageStyleContentBinding((ShadowLayout) rootView, tvContent, tvContentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
