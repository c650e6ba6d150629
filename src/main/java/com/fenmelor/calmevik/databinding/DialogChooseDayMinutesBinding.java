/*
 * Binds the dialog_choose_day_minutes layout to typed fields. Its LinearLayoutCompat root holds a
 * card, three WheelView columns, a LinearLayout with the id optionspicker, cancel and confirm
 * texts, a title and a plain View with the id v_line. inflate produces the view tree and hands its
 * root to bind, which resolves all nine children by id in declaration order and builds the holder.
 * The first missing child stops the search and raises an exception naming its id.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.fenmelor.calmevik.R;

public final class DialogChooseDayMinutesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cv;

  /**
   * The three wheels are exposed separately, and nothing here links their values, so any
   * dependency between columns is left to the caller.
   */
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View vLine;

  private DialogChooseDayMinutesBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardView cv,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView txtTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.cv = cv;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.txtTitle = txtTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDayMinutesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root stays unattached and keeps only the attributes declared
    // in the layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDayMinutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root. It is added to
    // the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_day_minutes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseDayMinutesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // cv is checked first; if the card is missing, none of the wheels are looked up.
      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      // The wheels are resolved one by one; a gap at options2 stops the search before options3 and
      // the remaining views.
      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all nine children were found.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; another root type throws a
      // ClassCastException here.
      return new DialogChooseDayMinutesBinding((LinearLayoutCompat) rootView, cv, options1, options2,
          options3, optionspicker, tvCancel, tvConfirm, txtTitle, vLine);
    }
    // For example, a layout without options3 ends up here with id still set to R.id.options3,
    // after cv, options1 and options2 were found, and the message names options3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
