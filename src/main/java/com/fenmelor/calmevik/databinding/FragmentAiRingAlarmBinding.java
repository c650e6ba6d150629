/*
 * Wraps the views of the fragment_ai_ring_alarm layout, whose root is a LinearLayout, in typed
 * final fields. Both inflate overloads end in bind, which looks up six child ids in a fixed order.
 * bind either builds the instance or throws on the first id it cannot find. The private
 * constructor sets each field once, so a binding always refers to the tree that was passed to
 * bind.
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

/**
 * View binding for R.layout.fragment_ai_ring_alarm.
 */
public final class FragmentAiRingAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivBack is declared as a TextView, and the assignment in bind casts the found view to that
   * type. If the view under that id is any other class, bind throws a ClassCastException instead
   * of returning.
   */
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final RecyclerView recyclerAlarm;

  @NonNull
  public final TextView layoutAlarmDelete;

  @NonNull
  public final ImageView ivAlarmSwitch;

  @NonNull
  public final TextView layoutAlarmContent;

  private FragmentAiRingAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivBack,
      @NonNull ImageView ivAddDevice,
      @NonNull RecyclerView recyclerAlarm,
      @NonNull TextView layoutAlarmDelete,
      @NonNull ImageView ivAlarmSwitch,
      @NonNull TextView layoutAlarmContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivAddDevice = ivAddDevice;
    this.recyclerAlarm = recyclerAlarm;
    this.layoutAlarmDelete = layoutAlarmDelete;
    this.ivAlarmSwitch = ivAlarmSwitch;
    this.layoutAlarmContent = layoutAlarmContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiRingAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to turn the root's layout attributes into
    // layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiRingAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root that bind needs
    // rather than the parent. Attaching is done afterwards by addView, which throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_ai_ring_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiRingAlarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before checking it, so after a break out of the labelled block, id
    // still names the view that was missing. When several views are missing, only the first in
    // this order is reported.
    missingId: {
      id = R.id.ivBack;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_add_device;
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.recycler_alarm;
      RecyclerView recyclerAlarm = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAlarm == null) {
        break missingId;
      }

      id = R.id.layout_alarm_delete;
      TextView layoutAlarmDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlarmDelete == null) {
        break missingId;
      }

      id = R.id.iv_alarm_switch;
      ImageView ivAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.layout_alarm_content;
      TextView layoutAlarmContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlarmContent == null) {
        break missingId;
      }

      // This assumes the root is a LinearLayout; any other root type throws a ClassCastException
      // here.
      return new FragmentAiRingAlarmBinding((LinearLayout) rootView, ivBack, ivAddDevice, recyclerAlarm, layoutAlarmDelete, ivAlarmSwitch, layoutAlarmContent);
    }
    // getResourceName turns the int id into its full resource name, so a missing recycler_alarm is
    // reported by a name ending in id/recycler_alarm rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
