/*
 * Gives typed access to the welcome-guide dialog's pager, next button, skip text, refresh row and
 * icon, and indicator row, all held in final fields once construction succeeds. The inflate
 * overloads inflate the layout and hand its root to bind. bind looks each view up by id in a fixed
 * order, and it either builds the instance through the private constructor or throws on the first
 * id that is missing. No dirty state or variables are kept, so callers set listeners and content
 * on the fields directly.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.fenmelor.calmevik.R;

/**
 * View binding for R.layout.dialog_welcome_guide.
 */
public final class DialogWelcomeGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llIndicator;

  private DialogWelcomeGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 viewPager,
      @NonNull Button btnNext,
      @NonNull LinearLayout llRefresh,
      @NonNull TextView tvSkip,
      @NonNull ImageView ivRefresh,
      @NonNull LinearLayout llIndicator) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.btnNext = btnNext;
    this.llRefresh = llRefresh;
    this.tvSkip = tvSkip;
    this.ivRefresh = ivRefresh;
    this.llIndicator = llIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against a container, and the
    // view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated detached, so a non-null parent only supplies layout params;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_welcome_guide, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException, so callers
      // passing true must also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming exactly the
    // view that was not found, and the views after it are never searched.
    missingId: {
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogWelcomeGuideBinding((LinearLayout) rootView, viewPager, btnNext, llRefresh, tvSkip, ivRefresh, llIndicator);
    }
    // getResourceName returns the full package:type/entry name, so a missing skip text gives a
    // message ending in :id/tv_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
