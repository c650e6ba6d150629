/*
 * Declares the data-binding contract for activity_dialog: four views (a button, a RelativeLayout
 * container, a RecyclerView and a text view) plus four bindable variables: an adapter, a layout
 * manager, a click listener and a view model. Subclasses implement the setters, which store the
 * value and schedule a rebind; the getters here only read the stored field. The static inflate and
 * bind methods create or locate the view tree through ViewDataBinding for this layout and return
 * the binding typed as this class.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
import com.calmevik.common.base.BaseDidoViewModel;

public abstract class ActivityDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnBuyCloudSpace;

  @NonNull
  public final RelativeLayout dialogRl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAgree;

  /**
   * Read by the subclass's binding pass; it stays null until its setter is called, so the matching
   * getter returns null before then.
   */
  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected BaseDidoViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks for
   * changes.
   */
  protected ActivityDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnBuyCloudSpace, RelativeLayout dialogRl, RecyclerView recyclerView,
      TextView tvAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyCloudSpace = btnBuyCloudSpace;
    this.dialogRl = dialogRl;
    this.recyclerView = recyclerView;
    this.tvAgree = tvAgree;
  }

  /**
   * Implementations must store the value in mAdapter so that getAdapter reflects it; the same
   * holds for the other three setters and their fields.
   */
  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setVm(@Nullable BaseDidoViewModel vm);

  @Nullable
  public BaseDidoViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_dialog and returns its binding; with attachToRoot
    // true the view is added to root, otherwise root only lends layout parameters.
    return ViewDataBinding.<ActivityDialogBinding>inflateInternal(inflater, R.layout.activity_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDialogBinding>inflateInternal(inflater, R.layout.activity_dialog, null, false, component);
  }

  public static ActivityDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view under the activity_dialog layout id and narrows it to this type.
    return (ActivityDialogBinding)bind(component, view, R.layout.activity_dialog);
  }
}
