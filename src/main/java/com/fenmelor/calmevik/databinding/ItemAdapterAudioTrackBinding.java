/*
 * Exposes the container and the label of the item_adapter_audio_track layout as typed fields.
 * Static factories inflate the layout or wrap an existing root, and every path ends in a
 * ViewDataBinding helper keyed to this layout id. The subclass that helper creates passes the
 * found views into the protected constructor. Callers that leave out a component get
 * DataBindingUtil's default component.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ItemAdapterAudioTrackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout audioLl;

  @NonNull
  public final TextView itemAudioTrackTv;

  /**
   * Stores the two views handed over from the inflated tree. Both fields are final, so a binding
   * instance always points at one row's views.
   */
  protected ItemAdapterAudioTrackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout audioLl, TextView itemAudioTrackTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioLl = audioLl;
    this.itemAudioTrackTv = itemAudioTrackTv;
  }

  /**
   * Use this overload when a parent is known: the parent supplies the layout parameters, and with
   * attachToRoot false the caller still owns the add.
   */
  @NonNull
  public static ItemAdapterAudioTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_adapter_audio_track, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemAdapterAudioTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterAudioTrackBinding>inflateInternal(inflater, R.layout.item_adapter_audio_track, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and false, so the root's layout attributes are not resolved against
   * any parent.
   */
  @NonNull
  public static ItemAdapterAudioTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_adapter_audio_track, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemAdapterAudioTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterAudioTrackBinding>inflateInternal(inflater, R.layout.item_adapter_audio_track, null, false, component);
  }

  /**
   * Expects the root view of an item_adapter_audio_track inflation, because the lookup uses that
   * layout id.
   */
  public static ItemAdapterAudioTrackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemAdapterAudioTrackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAdapterAudioTrackBinding)bind(component, view, R.layout.item_adapter_audio_track);
  }
}
