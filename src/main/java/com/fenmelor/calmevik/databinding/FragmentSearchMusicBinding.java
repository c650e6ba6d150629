/*
 * Exposes the views of the music search layout as final fields and holds a single bindable click
 * listener whose setter the implementation class fills in. The static inflate and bind factories
 * all resolve to the fragment_search_music layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;

public abstract class FragmentSearchMusicBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivEmptyResult;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearch;

  /**
   * Null until setOnClick runs; one listener serves every view the implementation wires to it.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Views arrive already located; the local field count goes to ViewDataBinding unchanged.
   */
  protected FragmentSearchMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, ImageView ivBack, ImageView ivClear, ImageView ivEmptyResult,
      RecyclerView recyclerView, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivEmptyResult = ivEmptyResult;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
  }

  /**
   * Implementations store the listener and request a rebind so it reaches the views.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentSearchMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the parent for layout parameters and, if attachToRoot is true, receives the
    // inflated view.
    return ViewDataBinding.<FragmentSearchMusicBinding>inflateInternal(inflater, R.layout.fragment_search_music, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root view itself.
    return ViewDataBinding.<FragmentSearchMusicBinding>inflateInternal(inflater, R.layout.fragment_search_music, null, false, component);
  }

  public static FragmentSearchMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast narrows the generic ViewDataBinding
    // result.
    return (FragmentSearchMusicBinding)bind(component, view, R.layout.fragment_search_music);
  }
}
