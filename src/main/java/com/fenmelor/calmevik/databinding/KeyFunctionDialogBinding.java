/*
 * Gives typed access to a dialog layout holding seven text views: a title plus six others named
 * for previous, next, play-pause, volume add, volume drop and none. Both inflate overloads funnel
 * into bind, which looks up each child by id in a fixed order. It then either returns a binding
 * holding all seven or throws, naming the first id it could not find.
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

public final class KeyFunctionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNone;

  @NonNull
  public final TextView tvPlayPause;

  @NonNull
  public final TextView tvPrev;

  @NonNull
  public final TextView tvTitleDialog;

  @NonNull
  public final TextView tvVolumeAdd;

  @NonNull
  public final TextView tvVolumeDrop;

  private KeyFunctionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNext,
      @NonNull TextView tvNone, @NonNull TextView tvPlayPause, @NonNull TextView tvPrev,
      @NonNull TextView tvTitleDialog, @NonNull TextView tvVolumeAdd,
      @NonNull TextView tvVolumeDrop) {
    this.rootView = rootView;
    this.tvNext = tvNext;
    this.tvNone = tvNone;
    this.tvPlayPause = tvPlayPause;
    this.tvPrev = tvPrev;
    this.tvTitleDialog = tvTitleDialog;
    this.tvVolumeAdd = tvVolumeAdd;
    this.tvVolumeDrop = tvVolumeDrop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyFunctionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyFunctionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater derive layout params from the
    // parent's type; attachment, when asked for, is done through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.key_function_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyFunctionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so when a search returns null the break leaves
    // the block with id still naming that view, and the code after the block turns it into a
    // resource name for the exception. Lookups stop at the first miss: if tv_none is absent,
    // tv_play_pause and the later ids are never searched.
    missingId: {
      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_none;
      TextView tvNone = ViewBindings.findChildViewById(rootView, id);
      if (tvNone == null) {
        break missingId;
      }

      id = R.id.tv_play_pause;
      TextView tvPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayPause == null) {
        break missingId;
      }

      id = R.id.tv_prev;
      TextView tvPrev = ViewBindings.findChildViewById(rootView, id);
      if (tvPrev == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      id = R.id.tv_volume_add;
      TextView tvVolumeAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeAdd == null) {
        break missingId;
      }

      id = R.id.tv_volume_drop;
      TextView tvVolumeDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeDrop == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast assumes the layout's top view
      // is a LinearLayout.
      return new KeyFunctionDialogBinding((LinearLayout) rootView, tvNext, tvNone, tvPlayPause,
          tvPrev, tvTitleDialog, tvVolumeAdd, tvVolumeDrop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
