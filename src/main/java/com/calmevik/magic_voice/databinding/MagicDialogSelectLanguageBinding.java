/*
 * Binds magic_dialog_select_language, a LinearLayout holding a dismiss image, a RecyclerView and
 * two text views, to typed fields. inflate builds the tree detached and optionally attaches it to
 * a parent. bind then looks up the four children by id in a fixed order. It returns a binding only
 * when all four exist and otherwise throws with the name of the first one missing.
 */
package com.calmevik.magic_voice.databinding;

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

import com.calmevik.magic_voice.R;

public final class MagicDialogSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvType1Language;

  @NonNull
  public final TextView tvType2Language;

  private MagicDialogSelectLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDismiss, @NonNull RecyclerView recycler,
      @NonNull TextView tvType1Language, @NonNull TextView tvType2Language) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.recycler = recycler;
    this.tvType1Language = tvType1Language;
    this.tvType2Language = tvType2Language;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagicDialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagicDialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the dialog layout itself, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.magic_dialog_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagicDialogSelectLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_dismiss;
      // First lookup; if iv_dismiss is absent, the other three are never searched.
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The RecyclerView is only located here; setting its adapter or layout manager is up to the
      // caller.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_type_1_language;
      TextView tvType1Language = ViewBindings.findChildViewById(rootView, id);
      if (tvType1Language == null) {
        break missingId;
      }

      id = R.id.tv_type_2_language;
      TextView tvType2Language = ViewBindings.findChildViewById(rootView, id);
      if (tvType2Language == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException.
      return new MagicDialogSelectLanguageBinding((LinearLayout) rootView, ivDismiss, recycler,
          tvType1Language, tvType2Language);
    }
    // id holds the last id assigned before the break, for example R.id.tv_type_2_language when
    // only that text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
