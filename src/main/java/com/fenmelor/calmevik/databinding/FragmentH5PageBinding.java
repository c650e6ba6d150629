/*
 * Binds the fragment_h5_page layout, a FrameLayout holding a WebView and a mask view, to typed
 * fields. bind finds the mask and the web view among the root's children and reuses the root
 * itself as h5PageRoot. It throws if either child is absent.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentH5PageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View h5PageBootMask;

  /**
   * Always the same object as rootView, set in bind by casting rather than by lookup.
   */
  @NonNull
  public final FrameLayout h5PageRoot;

  @NonNull
  public final WebView h5PageWebview;

  private FragmentH5PageBinding(@NonNull FrameLayout rootView, @NonNull View h5PageBootMask,
      @NonNull FrameLayout h5PageRoot, @NonNull WebView h5PageWebview) {
    this.rootView = rootView;
    this.h5PageBootMask = h5PageBootMask;
    this.h5PageRoot = h5PageRoot;
    this.h5PageWebview = h5PageWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentH5PageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentH5PageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_h5_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentH5PageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.h5_page_boot_mask;
      // Typed as plain View, so any widget with this id satisfies the lookup.
      View h5PageBootMask = ViewBindings.findChildViewById(rootView, id);
      if (h5PageBootMask == null) {
        break missingId;
      }

      // The root is cast, not searched for, because findChildViewById only looks below the root
      // and would never return it. A root that is not a FrameLayout throws ClassCastException
      // here, after the mask check has passed.
      FrameLayout h5PageRoot = (FrameLayout) rootView;

      id = R.id.h5_page_webview;
      WebView h5PageWebview = ViewBindings.findChildViewById(rootView, id);
      if (h5PageWebview == null) {
        break missingId;
      }

      return new FragmentH5PageBinding((FrameLayout) rootView, h5PageBootMask, h5PageRoot,
          h5PageWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
