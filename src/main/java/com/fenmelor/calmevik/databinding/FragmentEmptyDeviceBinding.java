/*
 * Binds the empty device screen, whose only tracked child is an included layout wrapped in its own
 * binding. bind finds that child by id and throws, naming the id, if it is absent. Otherwise it
 * builds the nested binding from the child, so callers reach the included views through
 * emptyDeviceView.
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

public final class FragmentEmptyDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This nested binding's root is the view found under empty_device_view, not this screen's root.
   */
  @NonNull
  public final LayoutEmptyDeviceViewBinding emptyDeviceView;

  private FragmentEmptyDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutEmptyDeviceViewBinding emptyDeviceView) {
    this.rootView = rootView;
    this.emptyDeviceView = emptyDeviceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; if attachToParent is true and parent is null, the
    // next call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_empty_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_device_view;
      View emptyDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDeviceView == null) {
        break missingId;
      }
      LayoutEmptyDeviceViewBinding binding_emptyDeviceView = LayoutEmptyDeviceViewBinding.bind(emptyDeviceView);

      // The cast requires the root to be a FrameLayout; otherwise it throws ClassCastException.
      return new FragmentEmptyDeviceBinding((FrameLayout) rootView, binding_emptyDeviceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
