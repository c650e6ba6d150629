/*
 * Wraps the item_search_music layout so callers reach its search icon and music name views as
 * typed fields. Inflation and binding both go through ViewDataBinding with this layout id, and the
 * library creates the concrete subclass that calls the protected constructor. Each short overload
 * fills in the default DataBindingComponent before delegating to its longer twin.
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

public abstract class ItemSearchMusicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvMusicName;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The view arguments
   * must follow the field order, ivSearch then tvMusicName.
   */
  protected ItemSearchMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSearch, TextView tvMusicName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.tvMusicName = tvMusicName;
  }

  @NonNull
  public static ItemSearchMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_music, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSearchMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this abstract type, while the runtime
    // object is whatever the library maps to item_search_music.
    return ViewDataBinding.<ItemSearchMusicBinding>inflateInternal(inflater, R.layout.item_search_music, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_music, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSearchMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchMusicBinding>inflateInternal(inflater, R.layout.item_search_music, null, false, component);
  }

  public static ItemSearchMusicBinding bind(@NonNull View view) {
    // Use this for a view already inflated elsewhere, such as an item root, instead of inflating
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemSearchMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchMusicBinding)bind(component, view, R.layout.item_search_music);
  }
}
