/*
 * Wraps R.layout.dialog_robot_select as a view binding, with no variables or dirty tracking. bind
 * looks up seven required views under the root in a fixed order. It constructs the binding only
 * when all seven are found. The inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, and then delegate to bind. The result gives typed access to
 * three robot images, a confirm button, a clear image, a RecyclerView and a name field.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenmelor.calmevik.R;

/**
 * View binding for R.layout.dialog_robot_select.
 */
public final class DialogRobotSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRobot1;

  @NonNull
  public final ImageView ivRobot2;

  @NonNull
  public final ImageView ivRobot3;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final RecyclerView recyviewRobotType;

  @NonNull
  public final EditText etSetName;

  private DialogRobotSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRobot1,
      @NonNull ImageView ivRobot2,
      @NonNull ImageView ivRobot3,
      @NonNull Button btnConfirm,
      @NonNull ImageView ivClean,
      @NonNull RecyclerView recyviewRobotType,
      @NonNull EditText etSetName) {
    this.rootView = rootView;
    this.ivRobot1 = ivRobot1;
    this.ivRobot2 = ivRobot2;
    this.ivRobot3 = ivRobot3;
    this.btnConfirm = btnConfirm;
    this.ivClean = ivClean;
    this.recyviewRobotType = recyviewRobotType;
    this.etSetName = etSetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast from rootView.
    return rootView;
  }

  @NonNull
  public static DialogRobotSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRobotSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards. This way bind always
    // receives the layout's own root rather than the parent. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_robot_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRobotSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so when a view is missing the block is left with id
    // holding that view's id. For example, if iv_robot3 is absent, id is R.id.iv_robot3 when the
    // break happens.
    missingId: {
      id = R.id.iv_robot1;
      ImageView ivRobot1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRobot1 == null) {
        break missingId;
      }

      id = R.id.iv_robot2;
      ImageView ivRobot2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRobot2 == null) {
        break missingId;
      }

      id = R.id.iv_robot3;
      ImageView ivRobot3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRobot3 == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.recyview_robot_type;
      RecyclerView recyviewRobotType = ViewBindings.findChildViewById(rootView, id);
      if (recyviewRobotType == null) {
        break missingId;
      }

      id = R.id.et_set_name;
      EditText etSetName = ViewBindings.findChildViewById(rootView, id);
      if (etSetName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new DialogRobotSelectBinding((LinearLayout) rootView, ivRobot1, ivRobot2, ivRobot3, btnConfirm, ivClean, recyviewRobotType, etSetName);
    }
    // Only the first missing view in lookup order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
