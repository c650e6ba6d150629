/*
 * Gives typed access to the icon and the two labels of the item_adapter_audio_track_delete layout.
 * Static inflate and bind factories hand the layout id to ViewDataBinding helpers, which create
 * the matching binding subclass and fill the three final fields through the protected constructor.
 * Each overload that has no component argument forwards DataBindingUtil's default component.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ItemAdapterAudioTrackDeleteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemAudioDeleteIv;

  @NonNull
  public final TextView itemAudioTrackDeleteTv;

  @NonNull
  public final TextView itemAudioTrackUseTv;

  /**
   * The arguments arrive in the order the constructor declares, and each one is stored once in a
   * final field, so an instance never moves to different views.
   */
  protected ItemAdapterAudioTrackDeleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemAudioDeleteIv, TextView itemAudioTrackDeleteTv,
      TextView itemAudioTrackUseTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAudioDeleteIv = itemAudioDeleteIv;
    this.itemAudioTrackDeleteTv = itemAudioTrackDeleteTv;
    this.itemAudioTrackUseTv = itemAudioTrackUseTv;
  }

  /**
   * Give the parent with attachToRoot false so its layout parameters apply to the root while the
   * caller keeps control of when the view is added.
   */
  @NonNull
  public static ItemAdapterAudioTrackDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_adapter_audio_track_delete, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemAdapterAudioTrackDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here decides which binding subclass is built. Inflating a different layout
    // through this call would not produce an instance of this type.
    return ViewDataBinding.<ItemAdapterAudioTrackDeleteBinding>inflateInternal(inflater, R.layout.item_adapter_audio_track_delete, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are ignored.
   */
  @NonNull
  public static ItemAdapterAudioTrackDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_adapter_audio_track_delete, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemAdapterAudioTrackDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterAudioTrackDeleteBinding>inflateInternal(inflater, R.layout.item_adapter_audio_track_delete, null, false, component);
  }

  /**
   * Only a view that is the root of item_adapter_audio_track_delete can be wrapped, because the
   * resolution uses that layout id.
   */
  public static ItemAdapterAudioTrackDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemAdapterAudioTrackDeleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAdapterAudioTrackDeleteBinding)bind(component, view, R.layout.item_adapter_audio_track_delete);
  }
}
