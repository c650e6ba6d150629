/*
 * Binds the sleep plan tips dialog: a FrameLayout root with confirm, tips and title text views.
 * inflate creates the layout, and bind resolves the three ids in order, throwing with the resource
 * name of the first one missing.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogSleepPlanTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private DialogSleepPlanTipsBinding(@NonNull FrameLayout rootView, @NonNull TextView tvConfirm,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepPlanTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepPlanTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sleep_plan_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepPlanTipsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the view that failed. For example,
    // a layout without tv_tips stops here once tv_confirm has been found.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DialogSleepPlanTipsBinding((FrameLayout) rootView, tvConfirm, tvTips, tvTitle);
    }
    // getResourceName can itself throw if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
