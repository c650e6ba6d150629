/*
 * Gives typed access to the app_v2_demo_bottom_sheet_content layout, whose LinearLayout root
 * contains a primary and a secondary action text. inflate passes the root to bind, which finds
 * both texts by id and throws, naming whichever is missing first.
 */
package com.calmevik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.common.R;

/**
 * V2 示例底部抽屉内容布局。
 *
 * <p>包含主、次两个动作按钮。</p>
 */
public final class AppV2DemoBottomSheetContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrimaryAction;

  @NonNull
  public final TextView tvSecondaryAction;

  private AppV2DemoBottomSheetContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPrimaryAction, @NonNull TextView tvSecondaryAction) {
    this.rootView = rootView;
    this.tvPrimaryAction = tvPrimaryAction;
    this.tvSecondaryAction = tvSecondaryAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppV2DemoBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppV2DemoBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. Attaching is done by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_v2_demo_bottom_sheet_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppV2DemoBottomSheetContentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the missing view's id here.
    int id;
    missingId: {
      id = R.id.tv_primary_action;
      TextView tvPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryAction == null) {
        break missingId;
      }

      id = R.id.tv_secondary_action;
      TextView tvSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryAction == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed; a root of another type throws
      // ClassCastException.
      return new AppV2DemoBottomSheetContentBinding((LinearLayout) rootView, tvPrimaryAction,
          tvSecondaryAction);
    }
    // Example: with tv_primary_action absent, the first break fires and the message names
    // tv_primary_action, never tv_secondary_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
