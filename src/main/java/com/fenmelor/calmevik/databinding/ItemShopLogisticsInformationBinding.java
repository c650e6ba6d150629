/*
 * Wraps the item_shop_logistics_information layout. inflate builds the view tree and passes its
 * root to bind, which looks up four required child views by id and stores them, with the
 * ConstraintLayout root, in final fields. Callers reach the children through the public fields and
 * the row itself through getRoot. A missing child makes bind throw instead of returning a partly
 * filled object.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ItemShopLogisticsInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivSignIn;

  @NonNull
  public final TextView tvLogisticsTime;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final AppCompatImageView viewLine;

  /**
   * Private, so bind is the only way to get an instance, and every field is set once from views
   * that were already found.
   */
  private ItemShopLogisticsInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivSignIn, @NonNull TextView tvLogisticsTime, @NonNull TextView tvMessage,
      @NonNull AppCompatImageView viewLine) {
    this.rootView = rootView;
    this.ivSignIn = ivSignIn;
    this.tvLogisticsTime = tvLogisticsTime;
    this.tvMessage = tvMessage;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopLogisticsInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopLogisticsInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item's own root rather than the
    // parent. The parent, if given, only supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_shop_logistics_information, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is used directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopLogisticsInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_sign_in;
      TextView ivSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ivSignIn == null) {
        break missingId;
      }

      id = R.id.tv_logistics_time;
      TextView tvLogisticsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsTime == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.view_line;
      AppCompatImageView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ItemShopLogisticsInformationBinding((ConstraintLayout) rootView, ivSignIn,
          tvLogisticsTime, tvMessage, viewLine);
    }
    // id still holds the lookup that failed. For example, if tv_message is absent, the block broke
    // with id set to R.id.tv_message, and that entry's full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
