/*
 * Binds the fragment_ai_ring_health_data_priority_detail layout to typed final fields: a
 * LinearLayout root with three TextViews and a RecyclerView. Both inflate paths end in bind, which
 * checks four ids in a fixed order. bind either returns a fully populated binding or throws a
 * NullPointerException naming the first absent id. The ivBack and recyclerView ids are the same
 * ones FragmentAiRingHealthDataPriorityBinding uses, but each bind searches only the tree it is
 * given.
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
 * View binding for R.layout.fragment_ai_ring_health_data_priority_detail.
 */
public final class FragmentAiRingHealthDataPriorityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSourceDesc;

  private FragmentAiRingHealthDataPriorityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivBack,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle,
      @NonNull TextView tvSourceDesc) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvSourceDesc = tvSourceDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiRingHealthDataPriorityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent returns a detached root, which the caller must add to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiRingHealthDataPriorityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is not asked to attach, so bind receives the layout root and not the parent.
    // Attaching with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_ai_ring_health_data_priority_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiRingHealthDataPriorityDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets every missing-view check share one throw, and id keeps the last id
    // tried, which is the missing one. For example, if ivBack and recyclerView were found, the
    // next failure is reported as tvTitle.
    missingId: {
      id = R.id.ivBack;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_source_desc;
      TextView tvSourceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new FragmentAiRingHealthDataPriorityDetailBinding((LinearLayout) rootView, ivBack, recyclerView, tvTitle, tvSourceDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
