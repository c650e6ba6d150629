/*
 * Gives typed access to the views of the activity_long_headset layout. inflate builds the view
 * tree from that layout and passes its root to bind. bind looks up twelve child views by id in a
 * fixed order and constructs the object only when all of them are found. Because the constructor
 * is private, bind is the only way to get an instance, and each field is assigned once, so a
 * binding stays tied to the tree it was made from.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityLongHeadsetBinding implements ViewBinding {
  /**
   * Root of the tree that bind received. getRoot returns it typed as LinearLayout, which is
   * narrower than the View the interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addAlarm;

  @NonNull
  public final RelativeLayout closeRl;

  @NonNull
  public final ImageView closeRlIv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout sainaAi;

  @NonNull
  public final ImageView sainaAiIv;

  @NonNull
  public final TextView calmevikAiData1;

  @NonNull
  public final TextView calmevikAiData2;

  @NonNull
  public final RelativeLayout systemAi;

  @NonNull
  public final TextView systemAiData;

  @NonNull
  public final ImageView systemAiIv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes an argument only after its lookup has
   * succeeded.
   */
  private ActivityLongHeadsetBinding(@NonNull LinearLayout rootView, @NonNull ImageView addAlarm,
      @NonNull RelativeLayout closeRl, @NonNull ImageView closeRlIv, @NonNull ImageView ivBack,
      @NonNull RelativeLayout sainaAi, @NonNull ImageView sainaAiIv,
      @NonNull TextView calmevikAiData1, @NonNull TextView calmevikAiData2,
      @NonNull RelativeLayout systemAi, @NonNull TextView systemAiData,
      @NonNull ImageView systemAiIv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addAlarm = addAlarm;
    this.closeRl = closeRl;
    this.closeRlIv = closeRlIv;
    this.ivBack = ivBack;
    this.sainaAi = sainaAi;
    this.sainaAiIv = sainaAiIv;
    this.calmevikAiData1 = calmevikAiData1;
    this.calmevikAiData2 = calmevikAiData2;
    this.systemAi = systemAi;
    this.systemAiData = systemAiData;
    this.systemAiIv = systemAiIv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityLongHeadsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLongHeadsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. That way the inflater returns the
    // layout's own root, which bind needs, rather than parent. A non-null parent still supplies
    // layout params for that root.
    View root = inflater.inflate(R.layout.activity_long_headset, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLongHeadsetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this labelled block. The only other way out is the return,
    // so reaching the code after the block always means a view was missing.
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
      // Lookups run in field order: if close_rl and tv_title are both absent, the error reports
      // close_rl.
      id = R.id.add_alarm;
      // The generic lookup takes its result type from this declaration. If the layout has a view
      // of another class under this id, the assignment throws ClassCastException instead of the
      // missing-view error.
      ImageView addAlarm = ViewBindings.findChildViewById(rootView, id);
      if (addAlarm == null) {
        break missingId;
      }

      id = R.id.close_rl;
      RelativeLayout closeRl = ViewBindings.findChildViewById(rootView, id);
      if (closeRl == null) {
        break missingId;
      }

      id = R.id.close_rl_iv;
      ImageView closeRlIv = ViewBindings.findChildViewById(rootView, id);
      if (closeRlIv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.saina_ai;
      RelativeLayout sainaAi = ViewBindings.findChildViewById(rootView, id);
      if (sainaAi == null) {
        break missingId;
      }

      id = R.id.saina_ai_iv;
      ImageView sainaAiIv = ViewBindings.findChildViewById(rootView, id);
      if (sainaAiIv == null) {
        break missingId;
      }

      id = R.id.calmevik_ai_data1;
      TextView calmevikAiData1 = ViewBindings.findChildViewById(rootView, id);
      if (calmevikAiData1 == null) {
        break missingId;
      }

      id = R.id.calmevik_ai_data2;
      TextView calmevikAiData2 = ViewBindings.findChildViewById(rootView, id);
      if (calmevikAiData2 == null) {
        break missingId;
      }

      id = R.id.system_ai;
      RelativeLayout systemAi = ViewBindings.findChildViewById(rootView, id);
      if (systemAi == null) {
        break missingId;
      }

      id = R.id.system_ai_data;
      TextView systemAiData = ViewBindings.findChildViewById(rootView, id);
      if (systemAiData == null) {
        break missingId;
      }

      id = R.id.system_ai_iv;
      ImageView systemAiIv = ViewBindings.findChildViewById(rootView, id);
      if (systemAiIv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityLongHeadsetBinding((LinearLayout) rootView, addAlarm, closeRl, closeRlIv,
          ivBack, sainaAi, sainaAiIv, calmevikAiData1, calmevikAiData2, systemAi, systemAiData,
          systemAiIv, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // layout id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time instead of surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
