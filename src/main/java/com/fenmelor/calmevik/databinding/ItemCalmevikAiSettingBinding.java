/*
 * Wraps an inflated item_calmevik_ai_setting row around its LinearLayout root. inflate builds the
 * tree and calls bind. bind finds the description and title among the root's descendants and
 * throws, naming the first one it cannot find, before any binding is created.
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

/**
 * Binds item_calmevik_ai_setting, which has a description and a title TextView. Both are required.
 */
public final class ItemCalmevikAiSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSettingItemDesc;

  @NonNull
  public final TextView tvSettingItemTitle;

  private ItemCalmevikAiSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSettingItemDesc, @NonNull TextView tvSettingItemTitle) {
    this.rootView = rootView;
    this.tvSettingItemDesc = tvSettingItemDesc;
    this.tvSettingItemTitle = tvSettingItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalmevikAiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalmevikAiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so inflate returns the row root; it is added to parent only
    // if attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_calmevik_ai_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalmevikAiSettingBinding bind(@NonNull View rootView) {
    int id;
    // The description is checked before the title. If only tv_setting_item_title is absent, id
    // already holds R.id.tv_setting_item_title when the block is left, so the message names the
    // title.
    missingId: {
      id = R.id.tv_setting_item_desc;
      TextView tvSettingItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_setting_item_title;
      TextView tvSettingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingItemTitle == null) {
        break missingId;
      }

      // A layout root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemCalmevikAiSettingBinding((LinearLayout) rootView, tvSettingItemDesc,
          tvSettingItemTitle);
    }
    // getResourceName maps the int ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
