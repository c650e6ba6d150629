/*
 * Binds the nine views of fragment_my_calmevik_ai_calling into public final fields. These are
 * back, end and speaker images, a tone-ball image and view, three text views and a ListenWaveView.
 * inflate creates the view tree and passes it to bind. bind fetches each child in a fixed order,
 * stops at the first one that is absent, and otherwise hands all of them to the private
 * constructor, so a built binding never holds a null field. getRoot returns the ConstraintLayout
 * for the host to display.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.calmevik.galaxy.ui.aichat.ListenWaveView;

/**
 * Binding for fragment_my_calmevik_ai_calling. All nine child views are required, so a layout lacking
 * any of them cannot be bound.
 */
public final class FragmentMyCalmevikAiCallingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCallingBack;

  @NonNull
  public final ImageView ivCallingEnd;

  @NonNull
  public final ImageView ivCallingToneBall;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final TextView tvAddDeviceDesc;

  @NonNull
  public final TextView tvCallingStatus;

  @NonNull
  public final TextView tvCallingTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vCallingToneBall;

  /**
   * The view found for wave_view is assigned to this type, so a different class under that ID
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final ListenWaveView waveView;

  private FragmentMyCalmevikAiCallingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCallingBack, @NonNull ImageView ivCallingEnd,
      @NonNull ImageView ivCallingToneBall, @NonNull ImageView ivSpeaker,
      @NonNull TextView tvAddDeviceDesc, @NonNull TextView tvCallingStatus,
      @NonNull TextView tvCallingTitle, @NonNull View vCallingToneBall,
      @NonNull ListenWaveView waveView) {
    this.rootView = rootView;
    this.ivCallingBack = ivCallingBack;
    this.ivCallingEnd = ivCallingEnd;
    this.ivCallingToneBall = ivCallingToneBall;
    this.ivSpeaker = ivSpeaker;
    this.tvAddDeviceDesc = tvAddDeviceDesc;
    this.tvCallingStatus = tvCallingStatus;
    this.tvCallingTitle = tvCallingTitle;
    this.vCallingToneBall = vCallingToneBall;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCalmevikAiCallingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCalmevikAiCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only supplies layout params here, and
    // adding to it happens below.
    View root = inflater.inflate(R.layout.fragment_my_calmevik_ai_calling, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCalmevikAiCallingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first that returns null leaves the block with id holding
    // that ID, so later views are not searched. For example, with iv_calling_back and
    // iv_calling_end present and iv_calling_tone_ball absent, the error names
    // iv_calling_tone_ball.
    missingId: {
      id = R.id.iv_calling_back;
      AppCompatImageView ivCallingBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCallingBack == null) {
        break missingId;
      }

      id = R.id.iv_calling_end;
      ImageView ivCallingEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivCallingEnd == null) {
        break missingId;
      }

      id = R.id.iv_calling_tone_ball;
      ImageView ivCallingToneBall = ViewBindings.findChildViewById(rootView, id);
      if (ivCallingToneBall == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_add_device_desc;
      TextView tvAddDeviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceDesc == null) {
        break missingId;
      }

      id = R.id.tv_calling_status;
      TextView tvCallingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallingStatus == null) {
        break missingId;
      }

      id = R.id.tv_calling_title;
      TextView tvCallingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCallingTitle == null) {
        break missingId;
      }

      id = R.id.v_calling_tone_ball;
      // Any View subclass satisfies this lookup, since the type asked for is View itself.
      View vCallingToneBall = ViewBindings.findChildViewById(rootView, id);
      if (vCallingToneBall == null) {
        break missingId;
      }

      id = R.id.wave_view;
      ListenWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentMyCalmevikAiCallingBinding((ConstraintLayout) rootView, ivCallingBack,
          ivCallingEnd, ivCallingToneBall, ivSpeaker, tvAddDeviceDesc, tvCallingStatus,
          tvCallingTitle, vCallingToneBall, waveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, so the log shows which view the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
