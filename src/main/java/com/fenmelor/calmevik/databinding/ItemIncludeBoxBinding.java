/*
 * Holds typed references to the picture, name, number, order-state and price views of the
 * item_include_box layout, whose root is a LinearLayout. Both inflate overloads end in bind, which
 * finds each child by id and builds the instance through the private constructor, so every view
 * field is non-null once an instance exists. A missing child stops binding with a
 * NullPointerException rather than returning a partly filled object.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ItemIncludeBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBoxPic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvPrice;

  private ItemIncludeBoxBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBoxPic,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvOrderState,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivBoxPic = ivBoxPic;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvOrderState = tvOrderState;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncludeBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off so the view handed to bind is the layout root and not the parent,
   * then adds it by hand when asked; attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static ItemIncludeBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_include_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and any null breaks out of the labeled block with id still
   * holding the id that failed, so the message names the first missing view: a layout lacking
   * tv_name throws naming tv_name and never checks tv_number. A root that is not a LinearLayout
   * fails the cast with ClassCastException.
   */
  @NonNull
  public static ItemIncludeBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_box_pic;
      ImageView ivBoxPic = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxPic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemIncludeBoxBinding((LinearLayout) rootView, ivBoxPic, tvName, tvNumber,
          tvOrderState, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
