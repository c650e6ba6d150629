/*
 * Holds the share dialog's views, found by id under a RelativeLayout root: three ConstraintLayout
 * containers and three AppCompatImageView icons. inflate builds the hierarchy and always hands it
 * to bind. bind checks each required id in turn and either returns a fully populated instance or
 * throws, naming the first absent id.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogSleepMusicShareBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public view field is looked up beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clShareFriend;

  @NonNull
  public final ConstraintLayout clShareLocal;

  @NonNull
  public final ConstraintLayout clShareWechat;

  @NonNull
  public final AppCompatImageView ivShareOne;

  @NonNull
  public final AppCompatImageView ivShareThree;

  @NonNull
  public final AppCompatImageView ivShareTwo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogSleepMusicShareBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clShareFriend, @NonNull ConstraintLayout clShareLocal,
      @NonNull ConstraintLayout clShareWechat, @NonNull AppCompatImageView ivShareOne,
      @NonNull AppCompatImageView ivShareThree, @NonNull AppCompatImageView ivShareTwo) {
    this.rootView = rootView;
    this.clShareFriend = clShareFriend;
    this.clShareLocal = clShareLocal;
    this.clShareWechat = clShareWechat;
    this.ivShareOne = ivShareOne;
    this.ivShareThree = ivShareThree;
    this.ivShareTwo = ivShareTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepMusicShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepMusicShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself, though passing parent still gives the root layout
    // params from it. Attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sleep_music_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepMusicShareBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so a break leaves id on the view that was not
    // found. Lookups run in the listed order, and the first missing one ends the search.
    missingId: {
      id = R.id.cl_share_friend;
      ConstraintLayout clShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (clShareFriend == null) {
        break missingId;
      }

      id = R.id.cl_share_local;
      ConstraintLayout clShareLocal = ViewBindings.findChildViewById(rootView, id);
      if (clShareLocal == null) {
        break missingId;
      }

      id = R.id.cl_share_wechat;
      ConstraintLayout clShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (clShareWechat == null) {
        break missingId;
      }

      id = R.id.iv_share_one;
      AppCompatImageView ivShareOne = ViewBindings.findChildViewById(rootView, id);
      if (ivShareOne == null) {
        break missingId;
      }

      id = R.id.iv_share_three;
      AppCompatImageView ivShareThree = ViewBindings.findChildViewById(rootView, id);
      if (ivShareThree == null) {
        break missingId;
      }

      id = R.id.iv_share_two;
      AppCompatImageView ivShareTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new DialogSleepMusicShareBinding((RelativeLayout) rootView, clShareFriend,
          clShareLocal, clShareWechat, ivShareOne, ivShareThree, ivShareTwo);
    }
    // If only iv_share_two is absent, the first five checks pass and the message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
