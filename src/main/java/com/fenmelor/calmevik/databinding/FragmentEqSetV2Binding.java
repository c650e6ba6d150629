/*
 * Binds the fragment_eq_set_v2 layout to typed fields. The static inflate methods build the view
 * tree and hand its root to bind. bind looks up each required child by resource ID and wraps the
 * six item_eq_layout children in ItemEqLayoutV2Binding objects. The private constructor runs only
 * after every lookup has succeeded, so a finished instance holds non-null references throughout.
 * getRoot returns the outer LinearLayout, which a fragment can use as its view.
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

public final class FragmentEqSetV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ItemEqLayoutV2Binding itemEqLayout1;

  @NonNull
  public final ItemEqLayoutV2Binding itemEqLayout2;

  @NonNull
  public final ItemEqLayoutV2Binding itemEqLayout3;

  @NonNull
  public final ItemEqLayoutV2Binding itemEqLayout4;

  @NonNull
  public final ItemEqLayoutV2Binding itemEqLayout5;

  @NonNull
  public final ItemEqLayoutV2Binding itemEqLayout6;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitleRight1;

  @NonNull
  public final ImageView ivTitleRight2;

  @NonNull
  public final LinearLayout llTitleRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private FragmentEqSetV2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flToolbar,
      @NonNull ItemEqLayoutV2Binding itemEqLayout1, @NonNull ItemEqLayoutV2Binding itemEqLayout2,
      @NonNull ItemEqLayoutV2Binding itemEqLayout3, @NonNull ItemEqLayoutV2Binding itemEqLayout4,
      @NonNull ItemEqLayoutV2Binding itemEqLayout5, @NonNull ItemEqLayoutV2Binding itemEqLayout6,
      @NonNull ImageView ivBack, @NonNull ImageView ivTitleRight1,
      @NonNull ImageView ivTitleRight2, @NonNull LinearLayout llTitleRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flToolbar = flToolbar;
    this.itemEqLayout1 = itemEqLayout1;
    this.itemEqLayout2 = itemEqLayout2;
    this.itemEqLayout3 = itemEqLayout3;
    this.itemEqLayout4 = itemEqLayout4;
    this.itemEqLayout5 = itemEqLayout5;
    this.itemEqLayout6 = itemEqLayout6;
    this.ivBack = ivBack;
    this.ivTitleRight1 = ivTitleRight1;
    this.ivTitleRight2 = ivTitleRight2;
    this.llTitleRight = llTitleRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEqSetV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent. The returned root is left detached, and no parent is available
    // when LayoutInflater reads the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEqSetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root and
    // not the parent; that is the view bind needs. Attaching happens afterwards through addView.
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_eq_set_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEqSetV2Binding bind(@NonNull View rootView) {
    // Holds the last ID tried, so when the block is left early it identifies the missing view.
    int id;
    // Labeled block. Any failed lookup breaks out to the error path below and skips the
    // constructor. Lookups run in a fixed order, so the first missing view is the one reported.
    missingId: {
      id = R.id.fl_toolbar;
      FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.item_eq_layout_1;
      View itemEqLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemEqLayout1 == null) {
        break missingId;
      }
      // Each nested binding is built as soon as its child is found. If a later lookup fails, the
      // bindings already built are simply dropped.
      ItemEqLayoutV2Binding binding_itemEqLayout1 = ItemEqLayoutV2Binding.bind(itemEqLayout1);

      id = R.id.item_eq_layout_2;
      View itemEqLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemEqLayout2 == null) {
        break missingId;
      }
      ItemEqLayoutV2Binding binding_itemEqLayout2 = ItemEqLayoutV2Binding.bind(itemEqLayout2);

      id = R.id.item_eq_layout_3;
      View itemEqLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (itemEqLayout3 == null) {
        break missingId;
      }
      ItemEqLayoutV2Binding binding_itemEqLayout3 = ItemEqLayoutV2Binding.bind(itemEqLayout3);

      id = R.id.item_eq_layout_4;
      View itemEqLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (itemEqLayout4 == null) {
        break missingId;
      }
      ItemEqLayoutV2Binding binding_itemEqLayout4 = ItemEqLayoutV2Binding.bind(itemEqLayout4);

      id = R.id.item_eq_layout_5;
      View itemEqLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (itemEqLayout5 == null) {
        break missingId;
      }
      ItemEqLayoutV2Binding binding_itemEqLayout5 = ItemEqLayoutV2Binding.bind(itemEqLayout5);

      id = R.id.item_eq_layout_6;
      View itemEqLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (itemEqLayout6 == null) {
        break missingId;
      }
      ItemEqLayoutV2Binding binding_itemEqLayout6 = ItemEqLayoutV2Binding.bind(itemEqLayout6);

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

      // The cast assumes the layout root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentEqSetV2Binding((LinearLayout) rootView, flToolbar, binding_itemEqLayout1,
          binding_itemEqLayout2, binding_itemEqLayout3, binding_itemEqLayout4, binding_itemEqLayout5,
          binding_itemEqLayout6, ivBack, ivTitleRight1, ivTitleRight2, llTitleRight, tvTitle);
    }
    // Turns the numeric ID of the failed lookup into its resource name, so the exception message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
