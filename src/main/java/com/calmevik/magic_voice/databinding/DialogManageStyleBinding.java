/*
 * Declares the typed binding for the manage-style dialog: a blurred backdrop, a title, and two
 * lists, each fed by an adapter and a layout manager. Five bindable fields (two adapters, two
 * layout managers and a view model) are held here and read back through getters, while their
 * setters are abstract and implemented by the generated subclass, which also marks dirty bits and
 * rebinds. The static inflate and bind methods all go through ViewDataBinding with this layout's
 * resource id, and the shorter overloads supply the default binding component.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.ui.importaudio.view_model.ManageStyleViewModel;

import eightbitlab.com.blurview.BlurView;

public abstract class DialogManageStyleBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTag;

  /**
   * These protected fields are written only through the abstract setters; the getters return
   * whatever was last set, including null.
   */
  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected BaseQuickAdapter mTagAdapter;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected RecyclerView.LayoutManager mTagLayoutManager;

  /**
   * The view model supplies the list contents that the subclass pushes into both recycler views.
   */
  @Bindable
  protected ManageStyleViewModel mVm;

  @NonNull
  public final TextView tvTitle;

  protected DialogManageStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, RecyclerView rvList, RecyclerView rvTag, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.rvList = rvList;
    this.rvTag = rvTag;
    this.tvTitle = tvTitle;
  }

  /**
   * Each setter is implemented in the concrete binding so that a new value also flags the views
   * that depend on it and schedules a rebind.
   */
  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setTagAdapter(@Nullable BaseQuickAdapter tagAdapter);

  @Nullable
  public BaseQuickAdapter getTagAdapter() {
    return mTagAdapter;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setTagLayoutManager(@Nullable RecyclerView.LayoutManager tagLayoutManager);

  @Nullable
  public RecyclerView.LayoutManager getTagLayoutManager() {
    return mTagLayoutManager;
  }

  public abstract void setVm(@Nullable ManageStyleViewModel vm);

  @Nullable
  public ManageStyleViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogManageStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers normally use this form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogManageStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into the given parent and returns the matching binding typed to this
    // class.
    return ViewDataBinding.<DialogManageStyleBinding>inflateInternal(inflater, R.layout.dialog_manage_style, root, attachToRoot, component);
  }

  @NonNull
  public static DialogManageStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogManageStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view tree that the caller attaches
    // later.
    return ViewDataBinding.<DialogManageStyleBinding>inflateInternal(inflater, R.layout.dialog_manage_style, null, false, component);
  }

  public static DialogManageStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogManageStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast holds because the lookup is keyed by this layout's
    // resource id.
    return (DialogManageStyleBinding)bind(component, view, R.layout.dialog_manage_style);
  }
}
