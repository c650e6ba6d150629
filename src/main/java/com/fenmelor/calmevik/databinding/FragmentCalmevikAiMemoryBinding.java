/*
 * Gives a fragment typed access to the nine views of the fragment_calmevik_ai_memory layout, which
 * sit under a ConstraintLayout root. Both inflate overloads end in bind. bind looks up each view
 * ID beneath the root in a fixed order and builds the binding only when every lookup succeeds;
 * otherwise it throws, naming the first absent ID. The private constructor sets every field once,
 * so a binding never changes which views it points at.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.calmevik.common.widget.refresh.DidoSmartRefreshLayout;

/**
 * Holds typed references to the views of fragment_calmevik_ai_memory. Every field is non-null because
 * bind refuses a layout that lacks any of them.
 */
public final class FragmentCalmevikAiMemoryBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. bind obtains it by casting the view it
   * was given, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMemoryBack;

  @NonNull
  public final ImageView ivMemoryClear;

  @NonNull
  public final ImageView ivMemorySwitch;

  @NonNull
  public final LinearLayout layoutMemorySwitchCard;

  @NonNull
  public final DidoSmartRefreshLayout refreshMemory;

  @NonNull
  public final RecyclerView rvMemoryList;

  @NonNull
  public final TextView tvMemoryEmptyDesc;

  @NonNull
  public final TextView tvMemoryEmptyTitle;

  @NonNull
  public final TextView tvMemoryTitle;

  /**
   * Private so that bind, after checking every view, is the only way a binding is created.
   */
  private FragmentCalmevikAiMemoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMemoryBack, @NonNull ImageView ivMemoryClear,
      @NonNull ImageView ivMemorySwitch, @NonNull LinearLayout layoutMemorySwitchCard,
      @NonNull DidoSmartRefreshLayout refreshMemory, @NonNull RecyclerView rvMemoryList,
      @NonNull TextView tvMemoryEmptyDesc, @NonNull TextView tvMemoryEmptyTitle,
      @NonNull TextView tvMemoryTitle) {
    this.rootView = rootView;
    this.ivMemoryBack = ivMemoryBack;
    this.ivMemoryClear = ivMemoryClear;
    this.ivMemorySwitch = ivMemorySwitch;
    this.layoutMemorySwitchCard = layoutMemorySwitchCard;
    this.refreshMemory = refreshMemory;
    this.rvMemoryList = rvMemoryList;
    this.tvMemoryEmptyDesc = tvMemoryEmptyDesc;
    this.tvMemoryEmptyTitle = tvMemoryEmptyTitle;
    this.tvMemoryTitle = tvMemoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalmevikAiMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalmevikAiMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for parent
    // without adding the view. The view is attached in the next step, and only when asked. If
    // attachToParent is true and parent is null, parent.addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_calmevik_ai_memory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalmevikAiMemoryBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up, so that after a break it still names the
    // missing one.
    int id;
    // Each failed lookup breaks out of this labeled block, skips the constructor and lands on the
    // throw below. The lookups run in declaration order, so with both iv_memory_clear and
    // rv_memory_list absent the message names iv_memory_clear.
    missingId: {
      id = R.id.iv_memory_back;
      AppCompatImageView ivMemoryBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMemoryBack == null) {
        break missingId;
      }

      id = R.id.iv_memory_clear;
      ImageView ivMemoryClear = ViewBindings.findChildViewById(rootView, id);
      if (ivMemoryClear == null) {
        break missingId;
      }

      id = R.id.iv_memory_switch;
      ImageView ivMemorySwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivMemorySwitch == null) {
        break missingId;
      }

      id = R.id.layout_memory_switch_card;
      LinearLayout layoutMemorySwitchCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemorySwitchCard == null) {
        break missingId;
      }

      id = R.id.refresh_memory;
      DidoSmartRefreshLayout refreshMemory = ViewBindings.findChildViewById(rootView, id);
      if (refreshMemory == null) {
        break missingId;
      }

      id = R.id.rv_memory_list;
      RecyclerView rvMemoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemoryList == null) {
        break missingId;
      }

      id = R.id.tv_memory_empty_desc;
      TextView tvMemoryEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoryEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tv_memory_empty_title;
      TextView tvMemoryEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoryEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_memory_title;
      TextView tvMemoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoryTitle == null) {
        break missingId;
      }

      return new FragmentCalmevikAiMemoryBinding((ConstraintLayout) rootView, ivMemoryBack,
          ivMemoryClear, ivMemorySwitch, layoutMemorySwitchCard, refreshMemory, rvMemoryList,
          tvMemoryEmptyDesc, tvMemoryEmptyTitle, tvMemoryTitle);
    }
    // Turns the numeric ID into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
