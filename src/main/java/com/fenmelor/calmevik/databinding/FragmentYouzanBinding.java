/*
 * Holds typed references to the views of a layout whose root is a LinearLayout, containing a back
 * icon, a go-top icon, a title frame, a title text and a YouzanBrowser. inflate builds the view
 * tree and passes it to bind. bind looks up each required child by id in a fixed order and stops
 * at the first one missing, throwing an exception that names that id. The root is exposed both
 * through getRoot and as commonActivityRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.youzan.androidsdkx5.YouzanBrowser;

public final class FragmentYouzanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonActivityRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGoTop;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final YouzanBrowser view;

  private FragmentYouzanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonActivityRoot, @NonNull ImageView ivBack,
      @NonNull ImageView ivGoTop, @NonNull FrameLayout layoutTitle, @NonNull TextView tvTitle,
      @NonNull YouzanBrowser view) {
    this.rootView = rootView;
    this.commonActivityRoot = commonActivityRoot;
    this.ivBack = ivBack;
    this.ivGoTop = ivGoTop;
    this.layoutTitle = layoutTitle;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYouzanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYouzanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent's layout params still apply, then attaches by
    // hand. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_youzan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYouzanBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the missing view's id,
    // which the code after the block turns into a resource name for the message.
    missingId: {
      // The root itself serves as commonActivityRoot without any lookup. A root that is not a
      // LinearLayout fails here at the cast.
      LinearLayout commonActivityRoot = (LinearLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_go_top;
      ImageView ivGoTop = ViewBindings.findChildViewById(rootView, id);
      if (ivGoTop == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      YouzanBrowser view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentYouzanBinding((LinearLayout) rootView, commonActivityRoot, ivBack, ivGoTop,
          layoutTitle, tvTitle, view);
    }
    // Reached only through a break, so id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
