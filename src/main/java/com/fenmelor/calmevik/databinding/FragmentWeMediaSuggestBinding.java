/*
 * Holds typed references to the views of the fragment_we_media_suggest layout: a LinearLayout root
 * with a back ImageView, a RecyclerView and a title TextView. inflate creates the layout and hands
 * it to bind. bind looks up each child by id and builds the holder only when all three are found;
 * otherwise it throws with the resource name of the missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentWeMediaSuggestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final TextView tvTitle;

  private FragmentWeMediaSuggestBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recy = recy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeMediaSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeMediaSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind works on the new root, while a non-null parent still
    // supplies layout params. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_we_media_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeMediaSuggestBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentWeMediaSuggestBinding((LinearLayout) rootView, ivBack, recy, tvTitle);
    }
    // Turns the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
