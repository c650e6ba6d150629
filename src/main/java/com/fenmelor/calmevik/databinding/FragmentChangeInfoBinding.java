/*
 * Binds the change-info layout. inflate creates the view tree and hands its root to bind, which
 * finds nine required child views by id and stores them with the root in final fields. bind stops
 * at the first id it cannot find and throws a NullPointerException naming that resource, so it
 * never returns a partly filled binding.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentChangeInfoBinding implements ViewBinding {
  /**
   * getRoot returns this view, and it is also the view that every id lookup in bind searches.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CircleImageView ivBigPic;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final FrameLayout layoutGetPic;

  @NonNull
  public final FrameLayout layoutInput;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Declared as an ImageView; the tv prefix in the name does not make it a TextView.
   */
  @NonNull
  public final ImageView tvPic;

  @NonNull
  public final TextView tvTitle;

  private FragmentChangeInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivBack, @NonNull CircleImageView ivBigPic, @NonNull ImageView ivClean,
      @NonNull FrameLayout layoutGetPic, @NonNull FrameLayout layoutInput,
      @NonNull TextView tvConfirm, @NonNull ImageView tvPic, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.ivBigPic = ivBigPic;
    this.ivClean = ivClean;
    this.layoutGetPic = layoutGetPic;
    this.layoutInput = layoutInput;
    this.tvConfirm = tvConfirm;
    this.tvPic = tvPic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, not the parent, and that
    // root is the view bind must search.
    View root = inflater.inflate(R.layout.fragment_change_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor. Control then
    // reaches the exception with id still holding the view that was not found.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_big_pic;
      CircleImageView ivBigPic = ViewBindings.findChildViewById(rootView, id);
      if (ivBigPic == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.layout_get_pic;
      FrameLayout layoutGetPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutGetPic == null) {
        break missingId;
      }

      id = R.id.layout_input;
      FrameLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      ImageView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new FragmentChangeInfoBinding((LinearLayout) rootView, etInput, ivBack, ivBigPic,
          ivClean, layoutGetPic, layoutInput, tvConfirm, tvPic, tvTitle);
    }
    // getResourceName gives the full package:type/name form of the missing id for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
