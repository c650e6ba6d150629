/*
 * Binds layout_seekbar, a ConstraintLayout holding a seek bar and three text views, to typed
 * fields. inflate creates the tree detached and optionally adds it to the parent before bind
 * resolves the four children in a fixed order: the seek bar first, then the three grade texts. The
 * first missing child stops the search, and its resource name goes into a NullPointerException.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.magic_voice.R;

public final class LayoutSeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvGrade1;

  @NonNull
  public final TextView tvGrade2;

  @NonNull
  public final TextView tvGrade3;

  private LayoutSeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView tvGrade1, @NonNull TextView tvGrade2,
      @NonNull TextView tvGrade3) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvGrade1 = tvGrade1;
    this.tvGrade2 = tvGrade2;
    this.tvGrade3 = tvGrade3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.layout_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeekbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.seek_bar;
      // Looked up first, so a missing seek bar is reported even when the text views are also
      // absent.
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Each lookup reassigns id before searching; for example, with tv_grade_2 missing, the block
      // breaks with id equal to R.id.tv_grade_2 and tv_grade_3 is never checked.
      id = R.id.tv_grade_1;
      TextView tvGrade1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade1 == null) {
        break missingId;
      }

      id = R.id.tv_grade_2;
      TextView tvGrade2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade2 == null) {
        break missingId;
      }

      id = R.id.tv_grade_3;
      TextView tvGrade3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade3 == null) {
        break missingId;
      }

      // Reached only when all four children are found; the arguments follow the constructor's
      // parameter order.
      return new LayoutSeekbarBinding((ConstraintLayout) rootView, seekBar, tvGrade1, tvGrade2,
          tvGrade3);
    }
    // Reached only through a break, while id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
