/*
 * Gives typed access to the single RecyclerView in R.layout.fragment_life_list_show. inflate
 * builds the layout and passes its root to bind. bind requires a LinearLayout root with a child
 * whose id is recy, and it throws if that child is absent.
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

public final class FragmentLifeListShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recy;

  /**
   * Only bind calls this, once recy has been found.
   */
  private FragmentLifeListShowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recy) {
    this.rootView = rootView;
    this.recy = recy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifeListShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifeListShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; a null parent with attachToParent
    // set to true throws in addView.
    View root = inflater.inflate(R.layout.fragment_life_list_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLifeListShowBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always means recy was missing.
    missingId: {
      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      // The cast fails if the root view is not a LinearLayout.
      return new FragmentLifeListShowBinding((LinearLayout) rootView, recy);
    }
    // The message names recy by its resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
