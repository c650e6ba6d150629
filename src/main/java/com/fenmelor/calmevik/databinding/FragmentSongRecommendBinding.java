/*
 * Wraps the song-recommend layout, whose root is a ConstraintLayout, and exposes its single
 * RecyclerView found by id. inflate builds the view tree without attaching it, adds it to the
 * parent only when asked, then hands it to bind. bind throws a NullPointerException naming the id
 * if the RecyclerView is absent.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentSongRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyView;

  private FragmentSongRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyView) {
    this.rootView = rootView;
    this.recyView = recyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSongRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSongRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached. Attachment, if wanted, is done separately by
    // addView.
    View root = inflater.inflate(R.layout.fragment_song_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSongRecommendBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block jumps to the error path, with id still holding the id that
    // was not found.
    missingId: {
      id = R.id.recy_view;
      RecyclerView recyView = ViewBindings.findChildViewById(rootView, id);
      if (recyView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws.
      return new FragmentSongRecommendBinding((ConstraintLayout) rootView, recyView);
    }
    // The numeric id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
