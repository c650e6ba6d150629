/*
 * Declares the data-binding contract for the double connect manager screen: final references to
 * its views plus four bindable variables (a view model, a list adapter, a layout manager and a
 * click listener). The variables live in protected fields whose getters just return them. Setting
 * them is left abstract for the concrete subclass, which also decides which changes update views.
 * Every static inflate and bind overload passes this screen's layout id to the data binding
 * library, uses the default binding component when none is given, and casts the result to this
 * type.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.doubleConnect.DoubleConnectViewModel;
import com.fenmelor.calmevik.widget.NoSwipeSwitch;

public abstract class FragmentDoubleConnectManagerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConnectNewDevice;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitleRight2;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRecordTitle;

  @NonNull
  public final LinearLayout llTitleRight;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final NoSwipeSwitch switchDoubleConnectFunction;

  @NonNull
  public final TextView tvEditOrFinish;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each bindable variable holds whatever was last passed to its setter and is null until then.
   */
  @Bindable
  protected DoubleConnectViewModel mVm;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount tells the base class how many observable values this binding can watch;
   * subclasses pass it through along with their view references.
   */
  protected FragmentDoubleConnectManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnConnectNewDevice, FrameLayout flToolbar,
      ImageView ivBack, ImageView ivTitleRight2, LinearLayout llContent,
      LinearLayout llRecordTitle, LinearLayout llTitleRight, RecyclerView recy,
      NoSwipeSwitch switchDoubleConnectFunction, TextView tvEditOrFinish, TextView tvTest,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnectNewDevice = btnConnectNewDevice;
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.ivTitleRight2 = ivTitleRight2;
    this.llContent = llContent;
    this.llRecordTitle = llRecordTitle;
    this.llTitleRight = llTitleRight;
    this.recy = recy;
    this.switchDoubleConnectFunction = switchDoubleConnectFunction;
    this.tvEditOrFinish = tvEditOrFinish;
    this.tvTest = tvTest;
    this.tvTitle = tvTitle;
  }

  /**
   * The setters are abstract so the concrete binding can mark its own dirty state and schedule a
   * rebind; the getters below only read the field.
   */
  public abstract void setVm(@Nullable DoubleConnectViewModel Vm);

  @Nullable
  public DoubleConnectViewModel getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable BaseQuickAdapter Adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentDoubleConnectManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null if none has been
    // configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoubleConnectManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout and creates the binding registered for it;
    // attachToRoot has its usual LayoutInflater meaning.
    return ViewDataBinding.<FragmentDoubleConnectManagerBinding>inflateInternal(inflater, R.layout.fragment_double_connect_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDoubleConnectManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoubleConnectManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return ViewDataBinding.<FragmentDoubleConnectManagerBinding>inflateInternal(inflater, R.layout.fragment_double_connect_manager, null, false, component);
  }

  @NonNull
  public static FragmentDoubleConnectManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoubleConnectManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_double_connect_manager layout. bind looks up the
    // binding class for that layout id, and the cast relies on that class being this type.
    return (FragmentDoubleConnectManagerBinding)bind(component, view, R.layout.fragment_double_connect_manager);
  }
}
