/*
 * View binding for a LinearLayout-rooted screen with a back icon and three NoSwipeSwitch toggles.
 * Both inflate overloads end in bind, which finds each view by ID and fails with the first one
 * that is missing.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.widget.NoSwipeSwitch;

public final class FragmentDeviceCallPromptBinding implements ViewBinding {

  /**
   * The root that bind received, handed back by getRoot.
   */
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final NoSwipeSwitch switchAutoPowerOffTone;

  @NonNull
  public final NoSwipeSwitch switchCallTone;

  @NonNull
  public final NoSwipeSwitch switchLowBatteryTone;

  /**
   * Private, so a binding can only be built by bind after all four views are found.
   */
  private FragmentDeviceCallPromptBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull NoSwipeSwitch switchAutoPowerOffTone,
      @NonNull NoSwipeSwitch switchCallTone, @NonNull NoSwipeSwitch switchLowBatteryTone) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.switchAutoPowerOffTone = switchAutoPowerOffTone;
    this.switchCallTone = switchCallTone;
    this.switchLowBatteryTone = switchLowBatteryTone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceCallPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceCallPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed to inflate; the root is added by hand below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_call_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceCallPromptBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A missing view breaks out of this block with id set to the failing lookup, and the code
    // after the block reports that ID.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.switch_auto_power_off_tone;
      NoSwipeSwitch switchAutoPowerOffTone = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoPowerOffTone == null) {
        break missingId;
      }

      id = R.id.switch_call_tone;
      NoSwipeSwitch switchCallTone = ViewBindings.findChildViewById(rootView, id);
      if (switchCallTone == null) {
        break missingId;
      }

      id = R.id.switch_low_battery_tone;
      NoSwipeSwitch switchLowBatteryTone = ViewBindings.findChildViewById(rootView, id);
      if (switchLowBatteryTone == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentDeviceCallPromptBinding((LinearLayout) rootView, ivBack,
          switchAutoPowerOffTone, switchCallTone, switchLowBatteryTone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing view, such as the call tone
    // switch if only that one is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
