/*
 * Binds dialog_uncode_select, a LinearLayout root around a single RecyclerView. inflate builds the
 * layout and passes its root to bind, which finds the RecyclerView by id and throws if it is
 * missing.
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

public final class DialogUncodeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recy;

  private DialogUncodeSelectBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recy) {
    this.rootView = rootView;
    this.recy = recy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUncodeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUncodeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root itself, and parent only lends layout params.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_uncode_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUncodeSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the only id that can reach the throw is R.id.recy.
    missingId: {
      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogUncodeSelectBinding((LinearLayout) rootView, recy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
