/*
 * Binds the fragment_ai_ring_health_data_priority layout, a LinearLayout root holding one TextView
 * and one RecyclerView, to typed final fields. inflate creates the tree detached, adds it to a
 * parent if asked, and hands it to bind. bind resolves both ids in order and throws a
 * NullPointerException naming the first one it cannot find.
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
 * View binding for R.layout.fragment_ai_ring_health_data_priority.
 */
public final class FragmentAiRingHealthDataPriorityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivBack;

  /**
   * Only the reference is provided here. No adapter or layout manager is set on it in this class,
   * so the caller must assign them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAiRingHealthDataPriorityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivBack,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiRingHealthDataPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiRingHealthDataPriorityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is not asked to attach, so the returned view is the layout root that bind
    // expects. addView then attaches it when requested and throws a NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.fragment_ai_ring_health_data_priority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiRingHealthDataPriorityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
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

      // Casting rootView to LinearLayout fails with a ClassCastException if the view passed to
      // bind has any other type.
      return new FragmentAiRingHealthDataPriorityBinding((LinearLayout) rootView, ivBack, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
