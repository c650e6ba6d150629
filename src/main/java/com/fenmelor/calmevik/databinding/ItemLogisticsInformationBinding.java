/*
 * Holds typed references to the item_logistics_information layout: a ConstraintLayout root with an
 * ivSignIn image view and two text views, tvLogisticsTime and tvMessage. Both inflate overloads
 * end in bind, which finds the three children by id and is the only caller of the private
 * constructor, so no field is null in a built instance. The first child that cannot be found makes
 * bind throw a NullPointerException naming its id.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ItemLogisticsInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final TextView tvLogisticsTime;

  @NonNull
  public final TextView tvMessage;

  private ItemLogisticsInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSignIn, @NonNull TextView tvLogisticsTime,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivSignIn = ivSignIn;
    this.tvLogisticsTime = tvLogisticsTime;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is left to addView so bind always works on the inflated root; requesting attachment
   * with a null parent fails there.
   */
  @NonNull
  public static ItemLogisticsInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_logistics_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run as iv_sign_in, then tv_logistics_time, then tv_message, and the first miss breaks
   * out with id set to that view, so the message names it and the later ids are never tried. For
   * example, a layout missing only tv_message passes the first two checks and throws naming
   * tv_message. The root must be a ConstraintLayout for the cast to succeed.
   */
  @NonNull
  public static ItemLogisticsInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_sign_in;
      ImageView ivSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ivSignIn == null) {
        break missingId;
      }

      id = R.id.tv_logistics_time;
      TextView tvLogisticsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsTime == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ItemLogisticsInformationBinding((ConstraintLayout) rootView, ivSignIn,
          tvLogisticsTime, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
