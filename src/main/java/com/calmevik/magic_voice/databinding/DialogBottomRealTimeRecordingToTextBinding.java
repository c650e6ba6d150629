/*
 * Provides a view-binding holder for the dialog_bottom_real_time_recording_to_text layout. It
 * captures the FrameLayout root and ten views beneath it so callers reach them as typed fields
 * without their own lookups. inflate builds the view tree and hands it to bind, which resolves
 * each required id below the root and then either constructs the holder or throws, naming the
 * first id it could not find. Unlike the data-binding classes, this one holds no variables and
 * never updates the views itself.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.lihang.ShadowLayout;
import com.calmevik.magic_voice.R;

import eightbitlab.com.blurview.BlurView;

public final class DialogBottomRealTimeRecordingToTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatTextView ivComplete;

  @NonNull
  public final AppCompatImageView ivRecording;

  @NonNull
  public final FrameLayout outMostContainer;

  @NonNull
  public final ConsecutiveScrollerLayout scrollLayout;

  @NonNull
  public final ShadowLayout shadowOption;

  @NonNull
  public final AppCompatTextView txtAiTurn;

  @NonNull
  public final AppCompatEditText txtContent;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private DialogBottomRealTimeRecordingToTextBinding(@NonNull FrameLayout rootView,
      @NonNull BlurView blurView, @NonNull ConstraintLayout constraint,
      @NonNull FrameLayout contentContainer, @NonNull AppCompatImageButton ibBack,
      @NonNull AppCompatTextView ivComplete, @NonNull AppCompatImageView ivRecording,
      @NonNull FrameLayout outMostContainer, @NonNull ConsecutiveScrollerLayout scrollLayout,
      @NonNull ShadowLayout shadowOption, @NonNull AppCompatTextView txtAiTurn,
      @NonNull AppCompatEditText txtContent) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.constraint = constraint;
    this.contentContainer = contentContainer;
    this.ibBack = ibBack;
    this.ivComplete = ivComplete;
    this.ivRecording = ivRecording;
    this.outMostContainer = outMostContainer;
    this.scrollLayout = scrollLayout;
    this.shadowOption = shadowOption;
    this.txtAiTurn = txtAiTurn;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The top view of the inflated layout; this is what a caller adds to a window or container.
    return rootView;
  }

  @NonNull
  public static DialogBottomRealTimeRecordingToTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not resolved against any container, and the
    // result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomRealTimeRecordingToTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so bind receives the inflated root
    // instead of the parent, which inflate would otherwise return.
    View root = inflater.inflate(R.layout.dialog_bottom_real_time_recording_to_text, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, which receives the root as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomRealTimeRecordingToTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path, with
    // id still holding the id that failed.
    missingId: {
      id = R.id.blurView;
      // findChildViewById searches descendants of rootView at any depth, not the root itself.
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      AppCompatTextView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_recording;
      AppCompatImageView ivRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivRecording == null) {
        break missingId;
      }

      // The root needs no lookup because it is the outermost container, and the cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout outMostContainer = (FrameLayout) rootView;

      id = R.id.scroll_layout;
      ConsecutiveScrollerLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.shadow_option;
      ShadowLayout shadowOption = ViewBindings.findChildViewById(rootView, id);
      if (shadowOption == null) {
        break missingId;
      }

      id = R.id.txt_ai_turn;
      AppCompatTextView txtAiTurn = ViewBindings.findChildViewById(rootView, id);
      if (txtAiTurn == null) {
        break missingId;
      }

      id = R.id.txt_content;
      AppCompatEditText txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every field of the holder is non-null.
      return new DialogBottomRealTimeRecordingToTextBinding((FrameLayout) rootView, blurView,
          constraint, contentContainer, ibBack, ivComplete, ivRecording, outMostContainer,
          scrollLayout, shadowOption, txtAiTurn, txtContent);
    }
    // getResourceName turns the integer id into its full package:type/name form, so a missing
    // txt_content yields a message ending in the resource name of R.id.txt_content.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the @NonNull contract of bind holds whenever it
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
