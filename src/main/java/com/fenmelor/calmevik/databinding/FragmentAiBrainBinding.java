package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;

/**
 * Typed handle to the one id'd view of fragment_ai_brain. It has no bindable variables, so callers
 * set up the RecyclerView directly.
 */
public abstract class FragmentAiBrainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAiBrain;

  protected FragmentAiBrainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAiBrain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAiBrain = rvAiBrain;
  }

  @NonNull
  public static FragmentAiBrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component, so adapters registered through DataBindingUtil
    // apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same
   *  as {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   * @deprecated
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentAiBrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiBrainBinding>inflateInternal(inflater, R.layout.fragment_ai_brain, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAiBrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same
   *  as {@link #inflate(LayoutInflater)}.
   * @deprecated
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentAiBrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attach is false, so the returned view has no parent layout params. The
    // caller must add it to a parent itself.
    return ViewDataBinding.<FragmentAiBrainBinding>inflateInternal(inflater, R.layout.fragment_ai_brain, null, false, component);
  }

  public static FragmentAiBrainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same
   *  as {@link #bind(View)}.
   * @deprecated
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentAiBrainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_ai_brain. Any other view
    // does not yield this type.
    return (FragmentAiBrainBinding)bind(component, view, R.layout.fragment_ai_brain);
  }
}
