/*
 * Holds typed references to the delete-account screen's views, found once from the inflated
 * activity_delete_account layout. Either inflate overload creates the view tree and hands it to
 * bind. bind looks up each required child by id in a fixed order and builds the instance only if
 * all twelve are present; otherwise it throws, naming the first missing id. Afterwards callers
 * read the public final fields and use getRoot as the content view, and nothing changes after
 * construction.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView accountUpdate;

  @NonNull
  public final ImageView addAlarm;

  @NonNull
  public final TextView deleteCode;

  @NonNull
  public final EditText deleteEdt;

  @NonNull
  public final TextView deleteNumber;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final View deleteView;

  @NonNull
  public final View deleteView2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView verifyTv;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView accountUpdate, @NonNull ImageView addAlarm,
      @NonNull TextView deleteCode, @NonNull EditText deleteEdt, @NonNull TextView deleteNumber,
      @NonNull TextView deleteTv, @NonNull View deleteView, @NonNull View deleteView2,
      @NonNull ImageView ivBack, @NonNull LinearLayout layout, @NonNull TextView tvTitle,
      @NonNull TextView verifyTv) {
    this.rootView = rootView;
    this.accountUpdate = accountUpdate;
    this.addAlarm = addAlarm;
    this.deleteCode = deleteCode;
    this.deleteEdt = deleteEdt;
    this.deleteNumber = deleteNumber;
    this.deleteTv = deleteTv;
    this.deleteView = deleteView;
    this.deleteView2 = deleteView2;
    this.ivBack = ivBack;
    this.layout = layout;
    this.tvTitle = tvTitle;
    this.verifyTv = verifyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must place getRoot in a container itself,
    // for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a given parent still supplies layout
    // parameters for the root. Attaching happens through the explicit addView below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each lookup sets id first, then breaks out of missingId on null, so the first absent view
    // ends the search. For example, if delete_edt is missing, account_update through delete_code
    // were found and id equals R.id.delete_edt when the throw below runs.
    missingId: {
      id = R.id.account_update;
      AppCompatTextView accountUpdate = ViewBindings.findChildViewById(rootView, id);
      if (accountUpdate == null) {
        break missingId;
      }

      id = R.id.add_alarm;
      ImageView addAlarm = ViewBindings.findChildViewById(rootView, id);
      if (addAlarm == null) {
        break missingId;
      }

      id = R.id.delete_code;
      TextView deleteCode = ViewBindings.findChildViewById(rootView, id);
      if (deleteCode == null) {
        break missingId;
      }

      id = R.id.delete_edt;
      EditText deleteEdt = ViewBindings.findChildViewById(rootView, id);
      if (deleteEdt == null) {
        break missingId;
      }

      id = R.id.delete_number;
      TextView deleteNumber = ViewBindings.findChildViewById(rootView, id);
      if (deleteNumber == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.delete_view;
      View deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.delete_view2;
      View deleteView2 = ViewBindings.findChildViewById(rootView, id);
      if (deleteView2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verify_tv;
      TextView verifyTv = ViewBindings.findChildViewById(rootView, id);
      if (verifyTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityDeleteAccountBinding((LinearLayout) rootView, accountUpdate, addAlarm,
          deleteCode, deleteEdt, deleteNumber, deleteTv, deleteView, deleteView2, ivBack, layout,
          tvTitle, verifyTv);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the exception
    // message names the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
