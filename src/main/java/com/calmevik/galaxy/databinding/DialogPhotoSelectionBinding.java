/*
 * Gives typed access to the three AppCompatTextView children of dialog_photo_selection, whose root
 * is a LinearLayoutCompat. inflate creates the tree and hands it to bind. bind looks up
 * txt_cancel, txt_photo_album and txt_take_a_picture in that order and throws on the first one it
 * cannot find. The resulting fields are final and fixed once built.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

public final class DialogPhotoSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtCancel;

  @NonNull
  public final AppCompatTextView txtPhotoAlbum;

  @NonNull
  public final AppCompatTextView txtTakeAPicture;

  /**
   * Only bind calls this constructor, so all three text views are known to exist.
   */
  private DialogPhotoSelectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtCancel, @NonNull AppCompatTextView txtPhotoAlbum,
      @NonNull AppCompatTextView txtTakeAPicture) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtPhotoAlbum = txtPhotoAlbum;
    this.txtTakeAPicture = txtTakeAPicture;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent is passed so the root gets layout params, and addView
    // below performs the attach. A true flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_photo_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoSelectionBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the ID that was not found.
    int id;
    // Each break keeps id on the failed lookup. If txt_photo_album and txt_take_a_picture are both
    // missing, txt_photo_album is reported because it is checked earlier.
    missingId: {
      id = R.id.txt_cancel;
      AppCompatTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_photo_album;
      AppCompatTextView txtPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.txt_take_a_picture;
      AppCompatTextView txtTakeAPicture = ViewBindings.findChildViewById(rootView, id);
      if (txtTakeAPicture == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayoutCompat.
      return new DialogPhotoSelectionBinding((LinearLayoutCompat) rootView, txtCancel,
          txtPhotoAlbum, txtTakeAPicture);
    }
    // The resource name replaces the raw integer in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
