/*
 * Holds direct references to the views of the fragment_welcome_page4 layout, whose root is a
 * NestedScrollView, with no bindable variables or change tracking. The inflate methods create the
 * hierarchy and pass it to bind. bind looks up each required child by id and builds the object
 * only when all are present. A missing child ends in a NullPointerException naming the absent id.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentWelcomePage4Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout clCard;

  @NonNull
  public final AppCompatImageView ivUse;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollPage4;

  @NonNull
  public final AppCompatTextView tvCheck;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentWelcomePage4Binding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout clCard, @NonNull AppCompatImageView ivUse,
      @NonNull LinearLayoutCompat llBottom, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollPage4, @NonNull AppCompatTextView tvCheck,
      @NonNull AppCompatTextView tvHint, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.ivUse = ivUse;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.scrollPage4 = scrollPage4;
    this.tvCheck = tvCheck;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomePage4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomePage4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so bind receives the layout's own root rather than the
    // parent; when attachToParent is true, parent must be non-null because the root is added to it
    // directly.
    View root = inflater.inflate(R.layout.fragment_welcome_page4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomePage4Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // set to the first view that was missing.
    missingId: {
      id = R.id.cl_card;
      FrameLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.iv_use;
      AppCompatImageView ivUse = ViewBindings.findChildViewById(rootView, id);
      if (ivUse == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The scroll view is the root itself and needs no lookup; a root of another type fails this
      // cast with a ClassCastException rather than the missing-id error.
      NestedScrollView scrollPage4 = (NestedScrollView) rootView;

      id = R.id.tv_check;
      AppCompatTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentWelcomePage4Binding((NestedScrollView) rootView, clCard, ivUse, llBottom,
          recyclerView, scrollPage4, tvCheck, tvHint, tvTitle);
    }
    // getResourceName yields the full package:type/entry form, so the message ends in id/tv_hint
    // when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
