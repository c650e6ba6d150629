/*
 * Binds the dialog_app_update layout: close and swipe icons, a SlideButton, an AutoScrollTextView
 * and four AppCompat text views become typed fields. Unlike the LinearLayout dialogs here, every
 * field is a real descendant found by id, and only the private root comes from a cast. Either
 * inflate overload ends in bind, which checks all eight children in order. bind then builds the
 * binding or throws with the name of the first id that is absent.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.floatingwindow.AutoScrollTextView;
import com.fenmelor.calmevik.widget.SlideButton;

/**
 * Each public field is final and non-null once constructed, so holders can keep the binding for
 * the life of the dialog's view tree.
 */
public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSwipe;

  @NonNull
  public final SlideButton slideButton;

  @NonNull
  public final AppCompatTextView tvNewVersion;

  @NonNull
  public final AppCompatTextView tvUpdate;

  @NonNull
  public final AppCompatTextView tvUpdateHint;

  @NonNull
  public final AutoScrollTextView tvUpdateMsg;

  @NonNull
  public final AppCompatTextView tvVersionName;

  private DialogAppUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivSwipe,
      @NonNull SlideButton slideButton, @NonNull AppCompatTextView tvNewVersion,
      @NonNull AppCompatTextView tvUpdate, @NonNull AppCompatTextView tvUpdateHint,
      @NonNull AutoScrollTextView tvUpdateMsg, @NonNull AppCompatTextView tvVersionName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSwipe = ivSwipe;
    this.slideButton = slideButton;
    this.tvNewVersion = tvNewVersion;
    this.tvUpdate = tvUpdate;
    this.tvUpdateHint = tvUpdateHint;
    this.tvUpdateMsg = tvUpdateMsg;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because the inflater would otherwise return parent, not the
    // ConstraintLayout root that bind casts. parent must be non-null whenever attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw with id still set. For
    // example, if tv_update_msg is missing, six lookups pass and the seventh breaks with id equal
    // to R.id.tv_update_msg.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_swipe;
      AppCompatImageView ivSwipe = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipe == null) {
        break missingId;
      }

      id = R.id.slide_button;
      // findChildViewById is generic, so if the view with this id has a different class, the
      // assignment throws ClassCastException rather than returning null.
      SlideButton slideButton = ViewBindings.findChildViewById(rootView, id);
      if (slideButton == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      AppCompatTextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_update;
      AppCompatTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_hint;
      AppCompatTextView tvUpdateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateHint == null) {
        break missingId;
      }

      id = R.id.tv_update_msg;
      AutoScrollTextView tvUpdateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMsg == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      AppCompatTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The root cast is unchecked, so a layout whose root is not a ConstraintLayout fails here
      // after all children were found.
      return new DialogAppUpdateBinding((ConstraintLayout) rootView, ivClose, ivSwipe, slideButton,
          tvNewVersion, tvUpdate, tvUpdateHint, tvUpdateMsg, tvVersionName);
    }
    // getResourceName yields the package:type/entry form, so the message names the missing child,
    // for example one ending in id/tv_update_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
