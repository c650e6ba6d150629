/*
 * Binds the fragment_store layout, whose FrameLayout root must contain one HeaderRecyclerView with
 * the recy_commodity id. Both inflate overloads end in bind, which looks up that single view and
 * builds the instance only if it is found; otherwise it throws a NullPointerException naming
 * recy_commodity.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.calmevik.common.widget.HeaderView.HeaderRecyclerView;

public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HeaderRecyclerView recyCommodity;

  private FragmentStoreBinding(@NonNull FrameLayout rootView,
      @NonNull HeaderRecyclerView recyCommodity) {
    this.rootView = rootView;
    this.recyCommodity = recyCommodity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the FrameLayout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    // The labeled block has a single check here, so the only id that can reach the exception is
    // recy_commodity.
    int id;
    missingId: {
      id = R.id.recy_commodity;
      HeaderRecyclerView recyCommodity = ViewBindings.findChildViewById(rootView, id);
      if (recyCommodity == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or the cast fails after the lookup succeeds.
      return new FragmentStoreBinding((FrameLayout) rootView, recyCommodity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
