/*
 * Binds the product-type screen layout to typed fields for its search row, device-type list and
 * input text, finding each by id once and throwing at once if one is absent.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/**
 * View binding for fragment_calmevik_product_type, whose root must be a LinearLayout.
 */
public final class FragmentCalmevikProductTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyTypeDevice;

  @NonNull
  public final TextView tvInput;

  private FragmentCalmevikProductTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView recyTypeDevice,
      @NonNull TextView tvInput) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.recyTypeDevice = recyTypeDevice;
    this.tvInput = tvInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalmevikProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and its layout_ attributes get no parent
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalmevikProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calmevik_product_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalmevikProductTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // id always holds the id being looked up, so after a break it names the missing view for the
    // message below.
    missingId: {
      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recy_type_device;
      RecyclerView recyTypeDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyTypeDevice == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a LinearLayout.
      return new FragmentCalmevikProductTypeBinding((LinearLayout) rootView, llSearch,
          recyTypeDevice, tvInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
