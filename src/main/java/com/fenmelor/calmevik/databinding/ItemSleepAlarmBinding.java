/*
 * Binds the item_sleep_alarm row to typed fields through view binding. Its root is an
 * EasySwipeMenuLayout holding alarm content, a switch image, time and repeat texts, and a
 * right-hand menu with a delete area. inflate creates the row and passes it to bind, which looks
 * up each child by id in a fixed order and hands them all to the private constructor. The first
 * child it cannot find ends the search with a NullPointerException naming that id, so bind never
 * returns a binding with a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

public final class ItemSleepAlarmBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout alarmContent;

  @NonNull
  public final ImageView ivAlarmSwitch;

  @NonNull
  public final LinearLayout rightDelete;

  @NonNull
  public final LinearLayout rightMenu;

  /**
   * Same object as rootView, because bind fills both from the root view. The swipe layout
   * therefore needs no child id of its own.
   */
  @NonNull
  public final EasySwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvAlarmRepeat;

  @NonNull
  public final TextView tvAlarmTime;

  private ItemSleepAlarmBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull LinearLayout alarmContent, @NonNull ImageView ivAlarmSwitch,
      @NonNull LinearLayout rightDelete, @NonNull LinearLayout rightMenu,
      @NonNull EasySwipeMenuLayout swipeLayout, @NonNull TextView tvAlarmRepeat,
      @NonNull TextView tvAlarmTime) {
    this.rootView = rootView;
    this.alarmContent = alarmContent;
    this.ivAlarmSwitch = ivAlarmSwitch;
    this.rightDelete = rightDelete;
    this.rightMenu = rightMenu;
    this.swipeLayout = swipeLayout;
    this.tvAlarmRepeat = tvAlarmRepeat;
    this.tvAlarmTime = tvAlarmTime;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the row itself rather than parent, while parent
    // still supplies layout parameters. Adding the row afterwards keeps bind working on the row.
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_sleep_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepAlarmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before every lookup so that after a break it still holds the id that failed. For
      // example, if iv_alarm_switch is absent, id equals R.id.iv_alarm_switch and right_delete and
      // the later ids are never searched.
      id = R.id.alarm_content;
      LinearLayout alarmContent = ViewBindings.findChildViewById(rootView, id);
      if (alarmContent == null) {
        break missingId;
      }

      id = R.id.iv_alarm_switch;
      ImageView ivAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.right_delete;
      LinearLayout rightDelete = ViewBindings.findChildViewById(rootView, id);
      if (rightDelete == null) {
        break missingId;
      }

      id = R.id.right_menu;
      LinearLayout rightMenu = ViewBindings.findChildViewById(rootView, id);
      if (rightMenu == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. A root of another type therefore fails with
      // ClassCastException instead of the missing-view error.
      EasySwipeMenuLayout swipeLayout = (EasySwipeMenuLayout) rootView;

      id = R.id.tv_alarm_repeat;
      TextView tvAlarmRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmRepeat == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      // Reached only after all six child lookups succeed. rootView is cast again for the root
      // field, and it is the same object as swipeLayout.
      return new ItemSleepAlarmBinding((EasySwipeMenuLayout) rootView, alarmContent, ivAlarmSwitch,
          rightDelete, rightMenu, swipeLayout, tvAlarmRepeat, tvAlarmTime);
    }
    // A missing view is reported by its full resource name, for example
    // com.fenmelor.calmevik:id/tv_alarm_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps bind's @NonNull result, and the message tells
    // the caller which id was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
