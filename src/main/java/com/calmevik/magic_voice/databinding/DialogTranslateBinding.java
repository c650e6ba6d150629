/*
 * Abstract data-binding base for the translate dialog that exposes its blur view and recycler
 * view, and declares two bindable variables, a layout manager and an adapter. The setters are
 * abstract, so a generated subclass stores each value and schedules the rebind that pushes it into
 * the recycler view. The getters only return the stored field and never trigger binding. The
 * static inflate and bind overloads all go through ViewDataBinding with the layout id, and the
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calmevik.magic_voice.R;

import eightbitlab.com.blurview.BlurView;

public abstract class DialogTranslateBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written only by the subclass setter; read back by getLayoutManager and during binding.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  /**
   * Raw BaseQuickAdapter type; the value is forwarded to the recycler view when bindings execute.
   */
  @Bindable
  protected BaseQuickAdapter mAdapter;

  /**
   * _localFieldCount sets how many observable slots the base class tracks for this binding.
   */
  protected DialogTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations must store the value and mark it dirty so that the next binding pass applies
   * it.
   */
  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static DialogTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal inflates R.layout.dialog_translate and returns the concrete binding
    // registered for that layout.
    return ViewDataBinding.<DialogTranslateBinding>inflateInternal(inflater, R.layout.dialog_translate, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DialogTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<DialogTranslateBinding>inflateInternal(inflater, R.layout.dialog_translate, null, false, _bindingComponent);
  }

  @NonNull
  public static DialogTranslateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogTranslateBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The view must be the root of a dialog_translate layout, otherwise the cast or the lookup
    // fails.
    return (DialogTranslateBinding)bind(_bindingComponent, view, R.layout.dialog_translate);
  }
}
