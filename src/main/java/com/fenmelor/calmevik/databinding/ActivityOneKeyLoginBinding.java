/*
 * View binding for activity_one_key_login, whose root ConstraintLayout is the only view it
 * exposes, so rootView and oneKeyConstraint are the same object. inflate builds the view tree and
 * bind wraps it without any child lookups.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenmelor.calmevik.R;

public final class ActivityOneKeyLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout oneKeyConstraint;

  private ActivityOneKeyLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout oneKeyConstraint) {
    this.rootView = rootView;
    this.oneKeyConstraint = oneKeyConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own root rather than the parent;
    // when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_one_key_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyLoginBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null view is rejected here with the parameter name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast once for each field, so a root of any other type throws ClassCastException.
    ConstraintLayout oneKeyConstraint = (ConstraintLayout) rootView;

    return new ActivityOneKeyLoginBinding((ConstraintLayout) rootView, oneKeyConstraint);
  }
}
