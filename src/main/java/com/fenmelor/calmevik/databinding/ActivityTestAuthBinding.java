/*
 * Binds a one-button layout whose root is a LinearLayoutCompat. bind requires the btn_auth view
 * and throws a NullPointerException naming it when it is absent, and both inflate overloads funnel
 * into bind.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityTestAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnAuth;

  /**
   * Private; bind is the only caller, after checking btnAuth for null.
   */
  private ActivityTestAuthBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnAuth) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so bind gets the layout's root; in
    // that case parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_test_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_auth;
      Button btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, not LinearLayout, matching getRoot's return type;
      // another root class throws ClassCastException.
      return new ActivityTestAuthBinding((LinearLayoutCompat) rootView, btnAuth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
