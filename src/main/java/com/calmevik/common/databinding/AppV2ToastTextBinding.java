/*
 * Wraps the app_v2_toast_text layout, whose root is itself the TextView. bind therefore does no
 * child lookups, and both fields hold the root.
 */
package com.calmevik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmevik.common.R;

/**
 * V2 默认文字 Toast 布局。
 */
public final class AppV2ToastTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvToast;

  private AppV2ToastTextBinding(@NonNull TextView rootView, @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppV2ToastTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppV2ToastTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the TextView root. Attaching is done by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_v2_toast_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppV2ToastTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The toast text is the root itself, so a root that is not a TextView throws
    // ClassCastException.
    TextView tvToast = (TextView) rootView;

    return new AppV2ToastTextBinding((TextView) rootView, tvToast);
  }
}
