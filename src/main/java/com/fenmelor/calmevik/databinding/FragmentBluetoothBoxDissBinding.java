/*
 * Holds typed references to the views of the fragment_bluetooth_box_diss layout: a toolbar frame,
 * back and title-right icons, two more icons, a title text, and the clear-device and disconnect
 * rows. The inflate overloads build the view tree and pass its root to bind. bind looks up every
 * required child by id and either returns a fully populated binding or throws. getRoot hands back
 * the outer LinearLayout so a fragment can return it as its view.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentBluetoothBoxDissBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout; bind casts the passed root to this type, so a root of any
   * other view type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore2;

  @NonNull
  public final ImageView ivMore3;

  @NonNull
  public final ImageView ivTitleRight1;

  @NonNull
  public final ImageView ivTitleRight2;

  @NonNull
  public final LinearLayout llClearDevice;

  @NonNull
  public final LinearLayout llDisconnect;

  @NonNull
  public final LinearLayout llTitleRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build one, and it calls this only after all ten child
   * lookups succeed; every public field is therefore non-null.
   */
  private FragmentBluetoothBoxDissBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flToolbar, @NonNull ImageView ivBack, @NonNull ImageView ivMore2,
      @NonNull ImageView ivMore3, @NonNull ImageView ivTitleRight1,
      @NonNull ImageView ivTitleRight2, @NonNull LinearLayout llClearDevice,
      @NonNull LinearLayout llDisconnect, @NonNull LinearLayout llTitleRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.ivMore2 = ivMore2;
    this.ivMore3 = ivMore3;
    this.ivTitleRight1 = ivTitleRight1;
    this.ivTitleRight2 = ivTitleRight2;
    this.llClearDevice = llClearDevice;
    this.llDisconnect = llDisconnect;
    this.llTitleRight = llTitleRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBluetoothBoxDissBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no parent to produce layout params
    // from, so the caller's container decides the root's size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBluetoothBoxDissBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent still supplies layout
    // params and the attach happens once, through addView; attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_bluetooth_box_diss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBluetoothBoxDissBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id still set for the error message.
    int id;
    // Each lookup uses ViewBindings.findChildViewById on the root and runs in this fixed order, so
    // only the first absent view is reported; if both iv_more2 and tv_title were missing, the
    // message would name iv_more2.
    missingId: {
      id = R.id.fl_toolbar;
      FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more2;
      ImageView ivMore2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore2 == null) {
        break missingId;
      }

      id = R.id.iv_more3;
      ImageView ivMore3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore3 == null) {
        break missingId;
      }

      id = R.id.iv_title_right_1;
      ImageView ivTitleRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight1 == null) {
        break missingId;
      }

      id = R.id.iv_title_right_2;
      ImageView ivTitleRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight2 == null) {
        break missingId;
      }

      id = R.id.ll_clear_device;
      LinearLayout llClearDevice = ViewBindings.findChildViewById(rootView, id);
      if (llClearDevice == null) {
        break missingId;
      }

      id = R.id.ll_disconnect;
      LinearLayout llDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (llDisconnect == null) {
        break missingId;
      }

      id = R.id.ll_title_right;
      LinearLayout llTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (llTitleRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view.
      return new FragmentBluetoothBoxDissBinding((LinearLayout) rootView, flToolbar, ivBack,
          ivMore2, ivMore3, ivTitleRight1, ivTitleRight2, llClearDevice, llDisconnect, llTitleRight,
          tvTitle);
    }
    // getResourceName yields the full package:type/entry name of the failing id, which is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
