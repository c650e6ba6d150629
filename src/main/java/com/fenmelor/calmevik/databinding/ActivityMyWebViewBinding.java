/*
 * Binds the activity_my_web_view layout to typed references for an ImageView, a LinearLayout, a
 * WebView, a TextView and an AppCompatTextView under a RelativeLayout root. inflate builds the
 * view tree and passes it to bind. bind finds the five ids in order under the root and either
 * builds the binding or throws with the name of the first missing id.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityMyWebViewBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final WebView myWebview;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView viewContinue;

  private ActivityMyWebViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout ll, @NonNull WebView myWebview, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView viewContinue) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ll = ll;
    this.myWebview = myWebview;
    this.tvTitle = tvTitle;
    this.viewContinue = viewContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned. parent, when given, only
    // supplies layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWebViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A failed lookup breaks to the exception below, with id naming that view. The return inside
    // is the only way out otherwise.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.my_webview;
      // Only the reference is captured here. bind applies no settings and loads no content into
      // it.
      WebView myWebview = ViewBindings.findChildViewById(rootView, id);
      if (myWebview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_continue;
      // AppCompatTextView is a TextView subclass, so this declared type is narrower than the one
      // for tv_title. A plain TextView under this id would fail the cast.
      AppCompatTextView viewContinue = ViewBindings.findChildViewById(rootView, id);
      if (viewContinue == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new ActivityMyWebViewBinding((RelativeLayout) rootView, ivBack, ll, myWebview, tvTitle,
          viewContinue);
    }
    // For example, if only my_webview is absent, id equals R.id.my_webview at the break and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
