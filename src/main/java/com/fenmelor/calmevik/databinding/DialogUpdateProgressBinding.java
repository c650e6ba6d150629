/*
 * Binds dialog_update_progress. Under the LinearLayout root it finds a ProgressBar, a nested
 * LinearLayout and a TextView. inflate creates the tree and passes the root to bind, which checks
 * each lookup and either returns a fully populated object or throws naming the first id it could
 * not find.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogUpdateProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  /**
   * A child LinearLayout found by id, separate from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView txtStatus;

  private DialogUpdateProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progress, @NonNull LinearLayout titleBar, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.progress = progress;
    this.titleBar = titleBar;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root; parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.dialog_update_progress, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run progress, titleBar, txtStatus. A miss exits the block with id on that view, so
    // with progress missing the other two are never checked.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      return new DialogUpdateProgressBinding((LinearLayout) rootView, progress, titleBar,
          txtStatus);
    }
    // The failing id is turned into its resource name, for example one ending in :id/txtStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
