/*
 * Inflates or wraps the user open-box list layout, whose root is a LinearLayout, and exposes its
 * single RecyclerView. Both inflate overloads end in bind, which looks the RecyclerView up by id.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityUserOpenBoxListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyUserOpenBox;

  private ActivityUserOpenBoxListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyUserOpenBox) {
    this.rootView = rootView;
    this.recyUserOpenBox = recyUserOpenBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserOpenBoxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserOpenBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards still lets the parent
    // supply layout params. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_user_open_box_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserOpenBoxListBinding bind(@NonNull View rootView) {
    RecyclerView recyUserOpenBox = ViewBindings.findChildViewById(rootView, R.id.recy_user_open_box);
    // A missing RecyclerView fails at once with a NullPointerException naming the resource; the
    // cast below assumes a LinearLayout root.
    if (recyUserOpenBox == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.recy_user_open_box);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityUserOpenBoxListBinding((LinearLayout) rootView, recyUserOpenBox);
  }
}
