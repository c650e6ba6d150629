/*
 * Abstract data-binding base for the calmevik_ai_common_not_find_data layout, exposing its
 * frameEmpty container and a bindable view-model slot. Callers get an instance through inflate or
 * bind, and every overload ends in ViewDataBinding.inflateInternal or bind with this layout id.
 * Overloads without a component pass DataBindingUtil's default one. This class never assigns
 * mBaseDidoViewModel, so getBaseDidoViewModel returns whatever the concrete subclass's setter
 * stored, or null before that.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.galaxy.R;

/**
 * Base binding for calmevik_ai_common_not_find_data. It holds frameEmpty and a bindable
 * BaseDidoViewModel.
 */
public abstract class CalmevikAiCommonNotFindDataBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameEmpty;

  @Bindable
  protected BaseDidoViewModel mBaseDidoViewModel;

  /**
   * frameEmpty is stored as passed, and the root view and observable field count go to
   * ViewDataBinding.
   */
  protected CalmevikAiCommonNotFindDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameEmpty = frameEmpty;
  }

  /**
   * Subclasses must store the model in mBaseDidoViewModel, or getBaseDidoViewModel will keep
   * returning null.
   */
  public abstract void setBaseDidoViewModel(@Nullable BaseDidoViewModel baseDidoViewModel);

  @Nullable
  public BaseDidoViewModel getBaseDidoViewModel() {
    return mBaseDidoViewModel;
  }

  @NonNull
  public static CalmevikAiCommonNotFindDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still gives the inflater the parent's layout parameters,
    // but the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalmevikAiCommonNotFindDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CalmevikAiCommonNotFindDataBinding>inflateInternal(inflater, R.layout.calmevik_ai_common_not_find_data, root, attachToRoot, component);
  }

  @NonNull
  public static CalmevikAiCommonNotFindDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalmevikAiCommonNotFindDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached and gets no parent layout parameters.
    return ViewDataBinding.<CalmevikAiCommonNotFindDataBinding>inflateInternal(inflater, R.layout.calmevik_ai_common_not_find_data, null, false, component);
  }

  public static CalmevikAiCommonNotFindDataBinding bind(@NonNull View view) {
    // The view must be the root of this layout for the cast in the overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalmevikAiCommonNotFindDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from calmevik_ai_common_not_find_data. The result is cast to this
    // type.
    return (CalmevikAiCommonNotFindDataBinding)bind(component, view, R.layout.calmevik_ai_common_not_find_data);
  }
}
