/*
 * Gives typed access to the image, the RelativeLayout container and the label of the
 * item_adapter_music_style layout. Static factories inflate the layout or wrap an existing root,
 * and each one hands the layout id to a ViewDataBinding helper. That helper creates the concrete
 * binding, which fills the three final fields through the protected constructor. Overloads with no
 * component argument use the default component from DataBindingUtil.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ItemAdapterMusicStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemMusicStyleIv;

  @NonNull
  public final RelativeLayout itemMusicStyleLl;

  @NonNull
  public final TextView itemMusicStyleTv;

  /**
   * Stores the icon, the container and the label, each exactly once. Because the fields are final,
   * an instance always refers to the same views.
   */
  protected ItemAdapterMusicStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemMusicStyleIv, RelativeLayout itemMusicStyleLl,
      TextView itemMusicStyleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMusicStyleIv = itemMusicStyleIv;
    this.itemMusicStyleLl = itemMusicStyleLl;
    this.itemMusicStyleTv = itemMusicStyleTv;
  }

  /**
   * Give the parent so the root's layout attributes are resolved against it. With attachToRoot
   * false, the caller can still add the view at a later time.
   */
  @NonNull
  public static ItemAdapterMusicStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_adapter_music_style, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemAdapterMusicStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which binding subclass is built and returned as this type.
    return ViewDataBinding.<ItemAdapterMusicStyleBinding>inflateInternal(inflater, R.layout.item_adapter_music_style, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved.
   */
  @NonNull
  public static ItemAdapterMusicStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_adapter_music_style, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemAdapterMusicStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterMusicStyleBinding>inflateInternal(inflater, R.layout.item_adapter_music_style, null, false, component);
  }

  /**
   * The view has to be the root of an item_adapter_music_style inflation, because the lookup uses
   * that layout id.
   */
  public static ItemAdapterMusicStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemAdapterMusicStyleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAdapterMusicStyleBinding)bind(component, view, R.layout.item_adapter_music_style);
  }
}
