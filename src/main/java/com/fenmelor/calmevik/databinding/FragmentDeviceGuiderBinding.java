/*
 * View binding for a LinearLayout-rooted screen with a toolbar (back icon, title, two right-side
 * icons in a container) and a content LinearLayout. inflate parses the layout and defers to bind.
 * bind resolves seven views by ID in a fixed order and throws on the first one that is absent.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentDeviceGuiderBinding implements ViewBinding {

  /**
   * The root view that bind received, handed back by getRoot.
   */
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitleRight1;

  @NonNull
  public final ImageView ivTitleRight2;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTitleRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after confirming that none of the seven views is null.
   */
  private FragmentDeviceGuiderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flToolbar, @NonNull ImageView ivBack, @NonNull ImageView ivTitleRight1,
      @NonNull ImageView ivTitleRight2, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llTitleRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.ivTitleRight1 = ivTitleRight1;
    this.ivTitleRight2 = ivTitleRight2;
    this.llContent = llContent;
    this.llTitleRight = llTitleRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceGuiderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceGuiderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added to parent
    // afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_device_guider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceGuiderBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Every null lookup exits the block with id naming the view that was not found; a full success
    // returns from inside the block instead.
    missingId: {
      // Order matters only for error reporting: if both the toolbar and the title are missing, the
      // toolbar's ID is the one named.
      id = R.id.fl_toolbar;
      FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_title_right_1;
      ImageView ivTitleRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight1 == null) {
        break missingId;
      }

      id = R.id.iv_title_right_2;
      ImageView ivTitleRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight2 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_title_right;
      LinearLayout llTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (llTitleRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout fails with ClassCastException if the layout's root is
      // some other type.
      return new FragmentDeviceGuiderBinding((LinearLayout) rootView, flToolbar, ivBack,
          ivTitleRight1, ivTitleRight2, llContent, llTitleRight, tvTitle);
    }
    // Converts the failing numeric ID into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
