/*
 * Binds the limit_scroller_item layout, whose FrameLayout root contains two ImageViews and a
 * TextView, to typed fields. Both inflate overloads funnel into bind, which resolves the three
 * children in the order icon, user icon, text. It throws on the first one absent, so a returned
 * instance always has every field set.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class LimitScrollerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final TextView tvText;

  private LimitScrollerItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivUserIcon, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivUserIcon = ivUserIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitScrollerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitScrollerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which is what the FrameLayout
    // cast in bind expects; attaching is then done by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.limit_scroller_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitScrollerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LimitScrollerItemBinding((FrameLayout) rootView, ivIcon, ivUserIcon, tvText);
    }
    // getResourceName turns the numeric id left over from the failed lookup into its resource
    // name, so if tv_text is absent the exception message names that id resource rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
