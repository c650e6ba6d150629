/*
 * Holds typed references to the seven named child views of the fragment_ai_ring_message_notice
 * layout, whose root is a LinearLayout. Both inflate overloads funnel into bind, which looks up
 * each view by id in a fixed order and builds an instance only when all of them are present. The
 * first absent view stops the lookup, and the method raises a NullPointerException naming that id.
 * Every reference is final and is set once by the private constructor, so a binding never points
 * at different views later.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.widget.NoSwipeSwitch;

public final class FragmentAiRingMessageNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout layoutNightDisturb;

  @NonNull
  public final RecyclerView recyclerNotice;

  @NonNull
  public final NoSwipeSwitch switchNightDisturb;

  @NonNull
  public final TextView tvNoticeTip;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectAll;

  private FragmentAiRingMessageNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout layoutNightDisturb,
      @NonNull RecyclerView recyclerNotice, @NonNull NoSwipeSwitch switchNightDisturb,
      @NonNull TextView tvNoticeTip, @NonNull TextView tvSave, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutNightDisturb = layoutNightDisturb;
    this.recyclerNotice = recyclerNotice;
    this.switchNightDisturb = switchNightDisturb;
    this.tvNoticeTip = tvNoticeTip;
    this.tvSave = tvSave;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiRingMessageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached, and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiRingMessageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout parameters for it, while
    // attaching is always done separately below.
    View root = inflater.inflate(R.layout.fragment_ai_ring_message_notice, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiRingMessageNoticeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it below.
    int id;
    missingId: {
      // The id variable keeps the last id tried, so after a break it holds exactly the id that was
      // not found.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_night_disturb;
      LinearLayout layoutNightDisturb = ViewBindings.findChildViewById(rootView, id);
      if (layoutNightDisturb == null) {
        break missingId;
      }

      id = R.id.recycler_notice;
      RecyclerView recyclerNotice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotice == null) {
        break missingId;
      }

      id = R.id.switch_night_disturb;
      NoSwipeSwitch switchNightDisturb = ViewBindings.findChildViewById(rootView, id);
      if (switchNightDisturb == null) {
        break missingId;
      }

      id = R.id.tv_notice_tip;
      TextView tvNoticeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTip == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentAiRingMessageNoticeBinding((LinearLayout) rootView, ivBack,
          layoutNightDisturb, recyclerNotice, switchNightDisturb, tvNoticeTip, tvSave, tvSelectAll);
    }
    // The message carries the full resource name, for example "com.fenmelor.calmevik:id/tv_save".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
