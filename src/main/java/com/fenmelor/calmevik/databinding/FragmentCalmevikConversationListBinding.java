/*
 * Binds fragment_calmevik_conversation_list: a ConstraintLayout root holding a search EditText
 * with its LinearLayout, a RecyclerView and two text views. Both inflate overloads inflate the
 * layout and delegate to bind, which checks the IDs one at a time and builds the instance only
 * when all are found. Otherwise it throws with the resource name of the first missing one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/**
 * Binding for fragment_calmevik_conversation_list. Its five child views are all required.
 */
public final class FragmentCalmevikConversationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etConversationSearch;

  @NonNull
  public final LinearLayout layoutConversationSearch;

  @NonNull
  public final RecyclerView rvConversationList;

  @NonNull
  public final TextView tvConversationCancel;

  @NonNull
  public final TextView tvConversationEmpty;

  /**
   * Reached only from bind after every lookup succeeded; it stores the references as given and
   * does no checks.
   */
  private FragmentCalmevikConversationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etConversationSearch, @NonNull LinearLayout layoutConversationSearch,
      @NonNull RecyclerView rvConversationList, @NonNull TextView tvConversationCancel,
      @NonNull TextView tvConversationEmpty) {
    this.rootView = rootView;
    this.etConversationSearch = etConversationSearch;
    this.layoutConversationSearch = layoutConversationSearch;
    this.rvConversationList = rvConversationList;
    this.tvConversationCancel = tvConversationCancel;
    this.tvConversationEmpty = tvConversationEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalmevikConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalmevikConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is this layout's root, not the parent, and then attached
    // by hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calmevik_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalmevikConversationListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Example: if only tv_conversation_empty is missing, the first four lookups succeed, id is
    // left at tv_conversation_empty and the break skips the return.
    missingId: {
      id = R.id.et_conversation_search;
      EditText etConversationSearch = ViewBindings.findChildViewById(rootView, id);
      if (etConversationSearch == null) {
        break missingId;
      }

      id = R.id.layout_conversation_search;
      LinearLayout layoutConversationSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutConversationSearch == null) {
        break missingId;
      }

      id = R.id.rv_conversation_list;
      RecyclerView rvConversationList = ViewBindings.findChildViewById(rootView, id);
      if (rvConversationList == null) {
        break missingId;
      }

      id = R.id.tv_conversation_cancel;
      TextView tvConversationCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationCancel == null) {
        break missingId;
      }

      id = R.id.tv_conversation_empty;
      TextView tvConversationEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentCalmevikConversationListBinding((ConstraintLayout) rootView,
          etConversationSearch, layoutConversationSearch, rvConversationList, tvConversationCancel,
          tvConversationEmpty);
    }
    // Converts the int ID into its full resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
