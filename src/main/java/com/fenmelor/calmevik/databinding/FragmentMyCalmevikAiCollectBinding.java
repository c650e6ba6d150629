/*
 * Maps the fragment_my_calmevik_ai_collect layout to seven typed views under a ConstraintLayout
 * root. These are a search EditText, a LinearLayout, a back image, a RecyclerView, and three text
 * views. The inflate overloads produce a view tree and forward it to bind. bind resolves each ID
 * in turn and either returns a fully populated binding or throws for the first ID not found.
 * Callers read the public fields directly after binding.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/**
 * Binding for fragment_my_calmevik_ai_collect. Fields are final and set once, so a new binding is
 * needed each time the layout is inflated again.
 */
public final class FragmentMyCalmevikAiCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by et_collect_search anywhere beneath the root, since each child is searched through its
   * descendants.
   */
  @NonNull
  public final EditText etCollectSearch;

  @NonNull
  public final AppCompatImageView ivCollectBack;

  @NonNull
  public final LinearLayout layoutCollectSearch;

  /**
   * Only the RecyclerView itself is bound; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCollectList;

  @NonNull
  public final TextView tvCollectEmpty;

  @NonNull
  public final TextView tvCollectEmptyText;

  @NonNull
  public final TextView tvCollectTitle;

  private FragmentMyCalmevikAiCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCollectSearch, @NonNull AppCompatImageView ivCollectBack,
      @NonNull LinearLayout layoutCollectSearch, @NonNull RecyclerView rvCollectList,
      @NonNull TextView tvCollectEmpty, @NonNull TextView tvCollectEmptyText,
      @NonNull TextView tvCollectTitle) {
    this.rootView = rootView;
    this.etCollectSearch = etCollectSearch;
    this.ivCollectBack = ivCollectBack;
    this.layoutCollectSearch = layoutCollectSearch;
    this.rvCollectList = rvCollectList;
    this.tvCollectEmpty = tvCollectEmpty;
    this.tvCollectEmptyText = tvCollectEmptyText;
    this.tvCollectTitle = tvCollectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCalmevikAiCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCalmevikAiCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false still lets the inflater build layout params from the
    // parent.
    View root = inflater.inflate(R.layout.fragment_my_calmevik_ai_collect, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCalmevikAiCollectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the ID just tried. For example, if
    // et_collect_search is found but iv_collect_back is missing, the error names iv_collect_back
    // and the remaining five views are never searched.
    missingId: {
      id = R.id.et_collect_search;
      EditText etCollectSearch = ViewBindings.findChildViewById(rootView, id);
      if (etCollectSearch == null) {
        break missingId;
      }

      id = R.id.iv_collect_back;
      AppCompatImageView ivCollectBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectBack == null) {
        break missingId;
      }

      id = R.id.layout_collect_search;
      LinearLayout layoutCollectSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollectSearch == null) {
        break missingId;
      }

      id = R.id.rv_collect_list;
      RecyclerView rvCollectList = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectList == null) {
        break missingId;
      }

      id = R.id.tv_collect_empty;
      TextView tvCollectEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectEmpty == null) {
        break missingId;
      }

      id = R.id.tv_collect_empty_text;
      TextView tvCollectEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_collect_title;
      TextView tvCollectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new FragmentMyCalmevikAiCollectBinding((ConstraintLayout) rootView, etCollectSearch,
          ivCollectBack, layoutCollectSearch, rvCollectList, tvCollectEmpty, tvCollectEmptyText,
          tvCollectTitle);
    }
    // The resource name identifies the failing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
