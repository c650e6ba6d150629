/*
 * Declares the two lists of the AI-box children layout, a hot playlist and an animation playlist,
 * together with a bindable click handler. The subclass constructor fills the list fields from its
 * mapped views and implements setOnClick to store the handler and mark the binding dirty, and
 * getOnClick reads the stored value back. The static inflate and bind overloads all resolve to
 * this layout's id and use the default component when none is given.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calmevik.common.base.OnClickEvent;
import com.fenmelor.calmevik.R;

/**
 * Data binding for R.layout.fragment_ai_box_children, with the views its users reach.
 */
public abstract class FragmentAiBoxChildrenBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyChildrenHotPlaylist;

  @NonNull
  public final RecyclerView recyAnimationPlaylist;

  /**
   * The subclass's setOnClick stores the handler here; assigning the field directly neither marks
   * the binding dirty nor sends a property notice.
   */
  @Bindable
  protected OnClickEvent mOnClick;

  protected FragmentAiBoxChildrenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyChildrenHotPlaylist,
      RecyclerView recyAnimationPlaylist) {
    // The base class sizes its table of watched observables from this count.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyChildrenHotPlaylist = recyChildrenHotPlaylist;
    this.recyAnimationPlaylist = recyAnimationPlaylist;
  }

  /**
   * Implementations must store the handler in mOnClick, or getOnClick will not return it.
   */
  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentAiBoxChildrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAiBoxChildrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type, and
    // attachToRoot true also adds the result to root.
    return ViewDataBinding.<FragmentAiBoxChildrenBinding>inflateInternal(inflater, R.layout.fragment_ai_box_children, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAiBoxChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAiBoxChildrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's XML layout params are not applied until a caller adds it to a
    // container.
    return ViewDataBinding.<FragmentAiBoxChildrenBinding>inflateInternal(inflater, R.layout.fragment_ai_box_children, null, false, component);
  }

  public static FragmentAiBoxChildrenBinding bind(@NonNull View view) {
    // The single-argument form supplies the default component and delegates to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAiBoxChildrenBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base lookup builds for the view, and the result is
    // cast to this type.
    return (FragmentAiBoxChildrenBinding)bind(component, view, R.layout.fragment_ai_box_children);
  }
}
