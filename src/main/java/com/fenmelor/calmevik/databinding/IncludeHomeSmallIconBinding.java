/*
 * Binds the include_home_small_icon layout to typed fields so callers reach each view without
 * their own lookups. Both inflate overloads end in bind, which finds twelve child views by id in a
 * fixed order and passes them to the private constructor, so every instance has all fields
 * non-null. If any view is missing, bind throws instead of returning a partial binding, and
 * getRoot returns the ConstraintLayout that inflation produced.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class IncludeHomeSmallIconBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; storing it as a ConstraintLayout lets getRoot return
   * that type without a cast at each call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon1;

  @NonNull
  public final AppCompatImageView ivIcon2;

  @NonNull
  public final AppCompatImageView ivIcon3;

  @NonNull
  public final AppCompatImageView ivIcon4;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  /**
   * Private, so bind is the only way in; bind has already checked every argument, which is what
   * makes the non-null annotations hold.
   */
  private IncludeHomeSmallIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon1, @NonNull AppCompatImageView ivIcon2,
      @NonNull AppCompatImageView ivIcon3, @NonNull AppCompatImageView ivIcon4,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull LinearLayout ll4, @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tv4) {
    this.rootView = rootView;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeSmallIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller gets a detached view and must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeSmallIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from the parent, while
    // attachment is left to the explicit addView below so the view is added once.
    View root = inflater.inflate(R.layout.include_home_small_icon, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since this call dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeSmallIconBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; if iv_icon_1 and iv_icon_2 exist
      // but iv_icon_3 does not, id still holds R.id.iv_icon_3 when the break fires, and the
      // remaining nine views are never searched.
      id = R.id.iv_icon_1;
      AppCompatImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon_2;
      AppCompatImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_icon_3;
      AppCompatImageView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_icon_4;
      AppCompatImageView ivIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon4 == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element is another type fails
      // here with a ClassCastException even when all twelve children were found.
      return new IncludeHomeSmallIconBinding((ConstraintLayout) rootView, ivIcon1, ivIcon2, ivIcon3,
          ivIcon4, ll1, ll2, ll3, ll4, tv1, tv2, tv3, tv4);
    }
    // Turns the numeric id left by the failed step into its resource name, of the form
    // package:id/entry, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
