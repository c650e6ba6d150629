/*
 * Declares the view fields and bindable variables for the fragment_connected layout, and leaves
 * the setters to a concrete subclass. The static inflate and bind overloads all reach
 * ViewDataBinding, either through inflateInternal with the layout id or through bind with the
 * view. When no component is given, they use DataBindingUtil's default component. The eight view
 * fields are final and set once in the constructor.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.sanagdevice.CalmevikConnectedViewModel;
import com.calmevik.common.base.OnClickEvent;

/**
 * Callers use this abstract type, while the concrete instance returned by inflate or bind supplies
 * the setter bodies.
 */
public abstract class FragmentConnectedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmptyResult;

  @NonNull
  public final ImageView ivTitleRight1;

  @NonNull
  public final ImageView ivTitleRight2;

  @NonNull
  public final LinearLayout llTitleRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The getters below return these four fields as they stand, so each returns null until its
   * setter has stored a value.
   */
  @Bindable
  protected CalmevikConnectedViewModel mVm;

  @Bindable
  protected LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * _localFieldCount is supplied by the subclass and tells the base class how many observable
   * slots it will register.
   */
  protected FragmentConnectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flToolbar, ImageView ivBack, ImageView ivEmptyResult, ImageView ivTitleRight1,
      ImageView ivTitleRight2, LinearLayout llTitleRight, RecyclerView recyclerView,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.ivEmptyResult = ivEmptyResult;
    this.ivTitleRight1 = ivTitleRight1;
    this.ivTitleRight2 = ivTitleRight2;
    this.llTitleRight = llTitleRight;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable CalmevikConnectedViewModel vm);

  @Nullable
  public CalmevikConnectedViewModel getVm() {
    return mVm;
  }

  public abstract void setLayoutManager(@Nullable LayoutManager layoutManager);

  @Nullable
  public LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil's default component, so they behave
    // like the deprecated overloads called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_connected into root, attaching when attachToRoot
    // is true, and returns the binding typed as this class.
    return ViewDataBinding.<FragmentConnectedBinding>inflateInternal(inflater, R.layout.fragment_connected, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentConnectedBinding>inflateInternal(inflater, R.layout.fragment_connected, null, false, component);
  }

  @NonNull
  public static FragmentConnectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind for R.layout.fragment_connected is cast to this type.
    return (FragmentConnectedBinding)bind(component, view, R.layout.fragment_connected);
  }
}
