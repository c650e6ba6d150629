/*
 * Exposes the option RecyclerView of the select-file dialog together with three bindable inputs:
 * the view model, a layout manager and an adapter. Callers create the binding through inflate or
 * bind and then pass those inputs through the abstract setters. The concrete subclass implements
 * each setter by storing the value, marking it dirty and scheduling a rebind. The getters return
 * whatever value was last stored.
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

import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.ui.importaudio.view_model.ImportFileViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Holds the option list of dialog_select_file. The adapter shows vm.optionList.
 */
public abstract class DialogSelectFileBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOption;

  @Bindable
  protected ImportFileViewModel mVm;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  /**
   * localFieldCount tells the parent how many observable slots to reserve; the subclass passes 1
   * for the option list.
   */
  protected DialogSelectFileBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOption = rvOption;
  }

  public abstract void setVm(@Nullable ImportFileViewModel vm);

  @Nullable
  public ImportFileViewModel getVm() {
    return mVm;
  }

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

  /**
   * Inflates dialog_select_file with the default component; nothing reaches the list until the
   * setters are called and a rebind runs.
   */
  @NonNull
  public static DialogSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectFileBinding>inflateInternal(inflater, R.layout.dialog_select_file, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectFileBinding>inflateInternal(inflater, R.layout.dialog_select_file, null, false, component);
  }

  /**
   * Casts the result, so the view must come from dialog_select_file.
   */
  public static DialogSelectFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectFileBinding)bind(component, view, R.layout.dialog_select_file);
  }
}
