/*
 * Declares the play-list view, a text and an image from the second clock-music layout, plus a
 * bindable click handler for the subclass to apply. getOnClick reads mOnClick directly, while
 * setOnClick is left to the subclass, which also marks the binding dirty so the handler reaches
 * the views on the next rebind. The static inflate and bind overloads resolve to this layout's id
 * with either the default component or the one given.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calmevik.common.base.OnClickEvent;
import com.fenmelor.calmevik.R;

/**
 * Data binding for R.layout.frag_clock_music_two, with the views its users reach.
 */
public abstract class FragClockMusicTwoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPlayList;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final ImageView iv1;

  /**
   * Writing mOnClick directly skips both the dirty bit and the property notice, so go through
   * setOnClick if the views must pick up the change.
   */
  @Bindable
  protected OnClickEvent mOnClick;

  protected FragClockMusicTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPlayList,
      TextView tv2,
      ImageView iv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPlayList = rvPlayList;
    this.tv2 = tv2;
    this.iv1 = iv1;
  }

  /**
   * Implementations must store the handler in mOnClick and request a rebind, because getOnClick
   * only returns what was stored.
   */
  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragClockMusicTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragClockMusicTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is passed through as Object, and inflateInternal hands it to the binding it
    // builds for this layout.
    return ViewDataBinding.<FragClockMusicTwoBinding>inflateInternal(inflater, R.layout.frag_clock_music_two, root, attachToRoot, component);
  }

  @NonNull
  public static FragClockMusicTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragClockMusicTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attach false, callers must add the returned root to a container
    // themselves.
    return ViewDataBinding.<FragClockMusicTwoBinding>inflateInternal(inflater, R.layout.frag_clock_music_two, null, false, component);
  }

  public static FragClockMusicTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragClockMusicTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // This goes through ViewDataBinding.bind with this layout's id and casts the result to this
    // type.
    return (FragClockMusicTwoBinding)bind(component, view, R.layout.frag_clock_music_two);
  }
}
