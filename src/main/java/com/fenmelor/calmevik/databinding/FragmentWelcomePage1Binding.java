/*
 * Holds typed references to the views of the fragment_welcome_page1 layout: a ScrollView root with
 * three AppCompatImageViews and a device-name AppCompatTextView. inflate creates the layout and
 * passes it to bind. bind resolves each child by id and throws naming the first id it cannot find,
 * so a holder exists only when every view is present.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentWelcomePage1Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView ivDevice;

  @NonNull
  public final AppCompatImageView ivIconHealth;

  @NonNull
  public final AppCompatImageView ivIconSport;

  @NonNull
  public final ScrollView scrollPage1;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  private FragmentWelcomePage1Binding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView ivDevice, @NonNull AppCompatImageView ivIconHealth,
      @NonNull AppCompatImageView ivIconSport, @NonNull ScrollView scrollPage1,
      @NonNull AppCompatTextView tvDeviceName) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.ivIconHealth = ivIconHealth;
    this.ivIconSport = ivIconSport;
    this.scrollPage1 = scrollPage1;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomePage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind always receives the new root, and adds it to parent only on
    // request. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_welcome_page1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomePage1Binding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.iv_device;
      AppCompatImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_icon_health;
      AppCompatImageView ivIconHealth = ViewBindings.findChildViewById(rootView, id);
      if (ivIconHealth == null) {
        break missingId;
      }

      id = R.id.iv_icon_sport;
      AppCompatImageView ivIconSport = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSport == null) {
        break missingId;
      }

      // The scroll view is the root itself and needs no lookup. It can never be reported missing,
      // and scrollPage1 and getRoot return the same view.
      ScrollView scrollPage1 = (ScrollView) rootView;

      // Lookup order decides which id is reported. For example, if both iv_icon_sport and
      // tv_device_name are absent, iv_icon_sport is reported, because the block is left before
      // tv_device_name is tried.
      id = R.id.tv_device_name;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws.
      return new FragmentWelcomePage1Binding((ScrollView) rootView, ivDevice, ivIconHealth,
          ivIconSport, scrollPage1, tvDeviceName);
    }
    // Converts the failing int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
