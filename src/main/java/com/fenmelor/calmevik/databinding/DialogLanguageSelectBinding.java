/*
 * Gives typed access to the dialog_language_select layout: twelve TextViews, tvAr through tvZhFan,
 * and two plain Views, viewEs and viewTr, under a LinearLayout root. inflate creates the layout
 * and hands its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * checks the fourteen children in a fixed order and either builds the binding or throws at the
 * first one it cannot find, so a partly bound instance is never returned.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAr;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvEs;

  @NonNull
  public final TextView tvFr;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvJa;

  @NonNull
  public final TextView tvKo;

  @NonNull
  public final TextView tvPt;

  @NonNull
  public final TextView tvRu;

  @NonNull
  public final TextView tvTr;

  @NonNull
  public final TextView tvZh;

  @NonNull
  public final TextView tvZhFan;

  /**
   * Typed as View rather than TextView, so only View methods such as setVisibility are available
   * on it without a cast; the same holds for viewTr.
   */
  @NonNull
  public final View viewEs;

  @NonNull
  public final View viewTr;

  /**
   * Only bind calls this constructor, and only after all fourteen lookups have succeeded.
   */
  private DialogLanguageSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAr,
      @NonNull TextView tvEn, @NonNull TextView tvEs, @NonNull TextView tvFr,
      @NonNull TextView tvIn, @NonNull TextView tvJa, @NonNull TextView tvKo, @NonNull TextView tvPt,
      @NonNull TextView tvRu, @NonNull TextView tvTr, @NonNull TextView tvZh,
      @NonNull TextView tvZhFan, @NonNull View viewEs, @NonNull View viewTr) {
    this.rootView = rootView;
    this.tvAr = tvAr;
    this.tvEn = tvEn;
    this.tvEs = tvEs;
    this.tvFr = tvFr;
    this.tvIn = tvIn;
    this.tvJa = tvJa;
    this.tvKo = tvKo;
    this.tvPt = tvPt;
    this.tvRu = tvRu;
    this.tvTr = tvTr;
    this.tvZh = tvZh;
    this.tvZhFan = tvZhFan;
    this.viewEs = viewEs;
    this.viewTr = viewTr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached, and the layout_ attributes on its XML root are
    // not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done afterwards with addView so the value
    // handed to bind is the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_language_select, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Assigning id before every lookup is what lets the shared throw after the block name
      // whichever view was missing.
      id = R.id.tv_ar;
      TextView tvAr = ViewBindings.findChildViewById(rootView, id);
      if (tvAr == null) {
        break missingId;
      }

      id = R.id.tv_en;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tv_es;
      TextView tvEs = ViewBindings.findChildViewById(rootView, id);
      if (tvEs == null) {
        break missingId;
      }

      id = R.id.tv_fr;
      TextView tvFr = ViewBindings.findChildViewById(rootView, id);
      if (tvFr == null) {
        break missingId;
      }

      id = R.id.tv_in;
      TextView tvIn = ViewBindings.findChildViewById(rootView, id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tv_ja;
      TextView tvJa = ViewBindings.findChildViewById(rootView, id);
      if (tvJa == null) {
        break missingId;
      }

      id = R.id.tv_ko;
      TextView tvKo = ViewBindings.findChildViewById(rootView, id);
      if (tvKo == null) {
        break missingId;
      }

      id = R.id.tv_pt;
      TextView tvPt = ViewBindings.findChildViewById(rootView, id);
      if (tvPt == null) {
        break missingId;
      }

      id = R.id.tv_ru;
      TextView tvRu = ViewBindings.findChildViewById(rootView, id);
      if (tvRu == null) {
        break missingId;
      }

      id = R.id.tv_tr;
      TextView tvTr = ViewBindings.findChildViewById(rootView, id);
      if (tvTr == null) {
        break missingId;
      }

      id = R.id.tv_zh;
      TextView tvZh = ViewBindings.findChildViewById(rootView, id);
      if (tvZh == null) {
        break missingId;
      }

      id = R.id.tv_zh_fan;
      TextView tvZhFan = ViewBindings.findChildViewById(rootView, id);
      if (tvZhFan == null) {
        break missingId;
      }

      // The lookup result is only required to be a View, so any widget carrying this ID passes the
      // check.
      id = R.id.view_es;
      View viewEs = ViewBindings.findChildViewById(rootView, id);
      if (viewEs == null) {
        break missingId;
      }

      id = R.id.view_tr;
      View viewTr = ViewBindings.findChildViewById(rootView, id);
      if (viewTr == null) {
        break missingId;
      }

      return new DialogLanguageSelectBinding((LinearLayout) rootView, tvAr, tvEn, tvEs, tvFr, tvIn,
          tvJa, tvKo, tvPt, tvRu, tvTr, tvZh, tvZhFan, viewEs, viewTr);
    }
    // For example, if tv_ko were absent the message would end with com.fenmelor.calmevik:id/tv_ko,
    // unless an ID checked earlier in the order was also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
