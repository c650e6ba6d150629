/*
 * Binds the tips-details item, a LinearLayout root with a content container and a title, to typed
 * fields. Inflating always detaches first and may then add the view to a parent; bind finds both
 * children by id and throws on the first one it cannot find.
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

public final class ItemTipsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id inside the root, separate from rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTitle;

  private ItemTipsDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the manual addView below keeps the root view for
    // bind. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tips_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if ll_content is missing the error names ll_content and
    // tv_title is never looked up.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ItemTipsDetailsBinding((LinearLayout) rootView, llContent, tvTitle);
    }
    // Converts the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
