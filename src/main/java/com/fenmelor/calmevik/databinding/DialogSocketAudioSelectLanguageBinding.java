/*
 * Wraps an inflated dialog_socket_audio_select_language layout rooted in a FrameLayout, with typed
 * fields for a confirm text, a search field, a switch icon, a title row, a RecyclerView and two
 * text views. inflate inflates the layout and passes the root to bind, and bind finds all seven
 * children in a fixed order. The instance is built only when every lookup succeeds. A failed
 * lookup throws, naming the first missing id.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogSocketAudioSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as AppCompatTextView, so the view with btn_confirm must be that class or a subclass,
   * or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatEditText edtSearchLang;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Only the view itself is bound; an adapter and layout manager must still be set by the caller
   * before it shows items.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvSourceLang;

  @NonNull
  public final TextView tvTargetLang;

  /**
   * Reached only through bind, after each of the seven views has been found.
   */
  private DialogSocketAudioSelectLanguageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatEditText edtSearchLang,
      @NonNull ImageView ivSwitch, @NonNull LinearLayout llTitle, @NonNull RecyclerView recycler,
      @NonNull TextView tvSourceLang, @NonNull TextView tvTargetLang) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtSearchLang = edtSearchLang;
    this.ivSwitch = ivSwitch;
    this.llTitle = llTitle;
    this.recycler = recycler;
    this.tvSourceLang = tvSourceLang;
    this.tvTargetLang = tvTargetLang;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSocketAudioSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSocketAudioSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent can supply layout params without attaching; the attach flag
    // is applied on the next line and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.dialog_socket_audio_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSocketAudioSelectLanguageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all seven checks one exit, and the last value written to id is the
    // one reported.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_search_lang;
      AppCompatEditText edtSearchLang = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchLang == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // Found by id like the others; if absent, the exception names recycler and the two text
      // views after it are never looked up.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_source_lang;
      TextView tvSourceLang = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceLang == null) {
        break missingId;
      }

      id = R.id.tv_target_lang;
      TextView tvTargetLang = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetLang == null) {
        break missingId;
      }

      return new DialogSocketAudioSelectLanguageBinding((FrameLayout) rootView, btnConfirm,
          edtSearchLang, ivSwitch, llTitle, recycler, tvSourceLang, tvTargetLang);
    }
    // For example, a missing edt_search_lang stops at the second check, and the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
