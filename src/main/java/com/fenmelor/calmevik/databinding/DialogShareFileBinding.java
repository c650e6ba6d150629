/*
 * Binds the dialog_share_file layout: inflate creates the tree under a FrameLayout root, and bind
 * looks up five required descendants by id. Those descendants are a ShapeBlurView, three
 * LinearLayouts and a plain View, which the returned object exposes as final fields. Lookups run
 * in a fixed order and stop at the first absent id, which is reported by name in a
 * NullPointerException.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

import net.center.blurview.ShapeBlurView;

public final class DialogShareFileBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to FrameLayout, so a different root
   * type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeBlurView blurView;

  @NonNull
  public final LinearLayout layoutShareDialog;

  @NonNull
  public final LinearLayout layoutSharePdf;

  @NonNull
  public final LinearLayout layoutShareWord;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View vShareScrim;

  private DialogShareFileBinding(@NonNull FrameLayout rootView, @NonNull ShapeBlurView blurView,
      @NonNull LinearLayout layoutShareDialog, @NonNull LinearLayout layoutSharePdf,
      @NonNull LinearLayout layoutShareWord, @NonNull View vShareScrim) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.layoutShareDialog = layoutShareDialog;
    this.layoutSharePdf = layoutSharePdf;
    this.layoutShareWord = layoutShareWord;
    this.vShareScrim = vShareScrim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent; the optional attach happens separately afterwards.
    View root = inflater.inflate(R.layout.dialog_share_file, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes addView throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareFileBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup jump straight to the error path with id holding the
    // missing id, for example R.id.layout_share_pdf if only that view is absent.
    missingId: {
      id = R.id.blur_view;
      ShapeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.layout_share_dialog;
      LinearLayout layoutShareDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareDialog == null) {
        break missingId;
      }

      id = R.id.layout_share_pdf;
      LinearLayout layoutSharePdf = ViewBindings.findChildViewById(rootView, id);
      if (layoutSharePdf == null) {
        break missingId;
      }

      id = R.id.layout_share_word;
      LinearLayout layoutShareWord = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareWord == null) {
        break missingId;
      }

      id = R.id.v_share_scrim;
      View vShareScrim = ViewBindings.findChildViewById(rootView, id);
      if (vShareScrim == null) {
        break missingId;
      }

      // Built only after all five lookups have succeeded, so none of the fields is null.
      return new DialogShareFileBinding((FrameLayout) rootView, blurView, layoutShareDialog,
          layoutSharePdf, layoutShareWord, vShareScrim);
    }
    // Resolves the missing id to its resource name for the exception message, which needs
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
