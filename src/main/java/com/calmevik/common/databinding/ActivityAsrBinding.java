/*
 * Holds typed references to the views of the activity_asr layout, whose root is a LinearLayout.
 * The inflate overloads inflate that layout and pass its root to bind, which can also be called
 * directly on a root inflated elsewhere. bind looks up ten views by id: five Buttons, two
 * TextViews, one EditText and two ScrollViews. It returns a binding only when all ten exist, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.calmevik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.common.R;

/**
 * The fields are public and final, so callers read the views directly instead of searching the
 * tree again.
 */
public final class ActivityAsrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnStartRecord;

  @NonNull
  public final Button btnStopRecord;

  @NonNull
  public final Button initSdk;

  @NonNull
  public final TextView myTitle;

  @NonNull
  public final EditText resEdittext;

  @NonNull
  public final TextView resText;

  /**
   * These two ScrollViews are children of the layout, separate from the root, which here is a
   * LinearLayout. Each is found by its own id.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ScrollView scrollViewEdit;

  @NonNull
  public final Button writeTest;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private ActivityAsrBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull Button btnStartRecord, @NonNull Button btnStopRecord, @NonNull Button initSdk,
      @NonNull TextView myTitle, @NonNull EditText resEdittext, @NonNull TextView resText,
      @NonNull ScrollView scrollView, @NonNull ScrollView scrollViewEdit,
      @NonNull Button writeTest) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnStartRecord = btnStartRecord;
    this.btnStopRecord = btnStopRecord;
    this.initSdk = initSdk;
    this.myTitle = myTitle;
    this.resEdittext = resEdittext;
    this.resText = resText;
    this.scrollView = scrollView;
    this.scrollViewEdit = scrollViewEdit;
    this.writeTest = writeTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAsrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAsrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root, which is what bind
    // needs. Attaching, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_asr, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAsrBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each failed lookup breaks out of this block with id set to the id that failed. That id feeds
    // the error message below.
    missingId: {
      // Field names are the resource ids in camel case, and the ids themselves mix styles. For
      // example, R.id.init_sdk is stored in initSdk, while R.id.btnSave is stored unchanged in
      // btnSave.
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnStartRecord;
      Button btnStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRecord == null) {
        break missingId;
      }

      id = R.id.btnStopRecord;
      Button btnStopRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnStopRecord == null) {
        break missingId;
      }

      id = R.id.init_sdk;
      Button initSdk = ViewBindings.findChildViewById(rootView, id);
      if (initSdk == null) {
        break missingId;
      }

      id = R.id.myTitle;
      TextView myTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTitle == null) {
        break missingId;
      }

      id = R.id.res_edittext;
      EditText resEdittext = ViewBindings.findChildViewById(rootView, id);
      if (resEdittext == null) {
        break missingId;
      }

      id = R.id.res_text;
      TextView resText = ViewBindings.findChildViewById(rootView, id);
      if (resText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollViewEdit;
      ScrollView scrollViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewEdit == null) {
        break missingId;
      }

      id = R.id.writeTest;
      Button writeTest = ViewBindings.findChildViewById(rootView, id);
      if (writeTest == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // throws ClassCastException here.
      return new ActivityAsrBinding((LinearLayout) rootView, btnSave, btnStartRecord, btnStopRecord,
          initSdk, myTitle, resEdittext, resText, scrollView, scrollViewEdit, writeTest);
    }
    // Resolves the id to its full resource name, so the exception names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
