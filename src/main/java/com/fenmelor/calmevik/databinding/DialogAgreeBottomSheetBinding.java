/*
 * Maps the dialog_agree_bottom_sheet layout onto typed fields. inflate builds the view tree and
 * hands its root to bind, which finds the blur view and three text views and passes them to the
 * private constructor. Callers then reach the root through getRoot and the children through the
 * public final fields, which are set once and never change.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

import net.center.blurview.ShapeBlurView;

public final class DialogAgreeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeBlurView blurView;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvTerms;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogAgreeBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeBlurView blurView, @NonNull AppCompatTextView tvAgree,
      @NonNull AppCompatTextView tvTerms, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.tvAgree = tvAgree;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; parent is used only for layout parameters.
    // Attaching is done by hand below, so bind receives the same root either way. attachToParent
    // true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_agree_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreeBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup jumps to the shared error path below. id holds the last ID tried: if
    // blurView and tvAgree are found but tvTerms is not, the message names tvTerms and tvTitle is
    // never searched.
    missingId: {
      id = R.id.blurView;
      ShapeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      AppCompatTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      AppCompatTextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new DialogAgreeBottomSheetBinding((FrameLayout) rootView, blurView, tvAgree, tvTerms,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
