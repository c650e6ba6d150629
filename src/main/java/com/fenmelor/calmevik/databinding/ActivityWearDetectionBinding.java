/*
 * Gives the wear-detection screen typed access to its ivBack text view and its ClickableSwitch.
 * inflate builds the layout and passes the root to bind. bind finds both children by id and
 * returns the binding, or throws naming the first id it could not find.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.widget.ClickableSwitch;

/**
 * View binding for R.layout.activity_wear_detection.
 */
public final class ActivityWearDetectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, so the view with id ivBack must be a TextView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ClickableSwitch switchWearDetection;

  private ActivityWearDetectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivBack,
      @NonNull ClickableSwitch switchWearDetection) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.switchWearDetection = switchWearDetection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWearDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWearDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. attachToParent true adds the
    // root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wear_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWearDetectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress, so when a lookup returns null the break leaves it naming
    // that missing view.
    missingId: {
      id = R.id.ivBack;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.switch_wear_detection;
      ClickableSwitch switchWearDetection = ViewBindings.findChildViewById(rootView, id);
      if (switchWearDetection == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a LinearLayout for the cast.
      return new ActivityWearDetectionBinding((LinearLayout) rootView, ivBack, switchWearDetection);
    }
    // The resource name, not the raw number, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
