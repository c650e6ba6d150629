/*
 * Keeps typed references to the four required children of the R.layout.activity_sound_webview
 * tree, a back ImageView, a ProgressBar, a WebView and a title TextView, under a LinearLayout
 * root. Both inflate overloads end in bind, which resolves all four before building the holder and
 * otherwise throws a NullPointerException naming the first ID it could not find.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivitySoundWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progress;

  /**
   * Only the reference is kept; nothing in this class loads content into or configures the
   * WebView.
   */
  @NonNull
  public final WebView soundWebview;

  @NonNull
  public final TextView tvTitle;

  private ActivitySoundWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ProgressBar progress, @NonNull WebView soundWebview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.progress = progress;
    this.soundWebview = soundWebview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens through addView below, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sound_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundWebviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run iv_back, progress, sound_webview, tv_title, so a layout lacking both progress
    // and tv_title is reported as missing progress.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sound_webview;
      WebView soundWebview = ViewBindings.findChildViewById(rootView, id);
      if (soundWebview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ActivitySoundWebviewBinding((LinearLayout) rootView, ivBack, progress, soundWebview,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
