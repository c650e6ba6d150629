/*
 * Holds typed references to the activity_tests layout's LinearLayout root, three image views and
 * six text views, all of them required. The two inflate overloads build the view tree and pass it
 * to bind. bind checks the children one id at a time in a fixed order. It either returns a holder
 * with every field set or throws, naming the first id it could not find, so it never returns a
 * partly filled instance.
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

public final class ActivityTestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addAlarm;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after all nine child views have been found.
   */
  private ActivityTestsBinding(@NonNull LinearLayout rootView, @NonNull ImageView addAlarm,
      @NonNull ImageView img, @NonNull ImageView ivBack, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addAlarm = addAlarm;
    this.img = img;
    this.ivBack = ivBack;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root's layout_ attributes from the XML have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater gets false, so it only uses the parent for layout params; the optional attach
    // is done by hand next. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookup order decides which id gets reported when several views are absent. For example,
    // if tv3 and tv5 are both absent, the search stops with id set to R.id.tv3, and tv4 onward is
    // never searched. The break leaves the block and reaches the throw below.
    missingId: {
      id = R.id.add_alarm;
      ImageView addAlarm = ViewBindings.findChildViewById(rootView, id);
      if (addAlarm == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the view handed to bind is a LinearLayout.
      return new ActivityTestsBinding((LinearLayout) rootView, addAlarm, img, ivBack, tv1, tv2,
          tv3, tv4, tv5, tvTitle);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry, which the
    // message then shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
