/*
 * Holds direct references into the item_ai_chat_model layout: a LinearLayoutCompat root with a
 * RecyclerView and a text view. inflate builds the view tree and hands it to bind, which looks up
 * each child by id and fails at once if one is missing.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

public final class ItemAiChatModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvModel;

  @NonNull
  public final AppCompatTextView tvModelName;

  private ItemAiChatModelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvModel, @NonNull AppCompatTextView tvModelName) {
    this.rootView = rootView;
    this.rvModel = rvModel;
    this.tvModelName = tvModelName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiChatModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiChatModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params. The view is added
    // by hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_chat_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiChatModelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its null check, so after a break id names the first view that was
    // not found.
    missingId: {
      id = R.id.rv_model;
      RecyclerView rvModel = ViewBindings.findChildViewById(rootView, id);
      if (rvModel == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      AppCompatTextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws.
      return new ItemAiChatModelBinding((LinearLayoutCompat) rootView, rvModel, tvModelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, for example the rv_model entry
    // when the RecyclerView is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
