/*
 * Abstract data binding for the withdrawal-records screen layout, holding final references to six
 * of its views and five bindable variables: a view model, a RecyclerView layout manager, a
 * refresh/load-more listener, a quick adapter and a click listener. Every static inflate and bind
 * factory funnels into ViewDataBinding with R.layout.activity_withdrawal_records, and a concrete
 * subclass supplies the abstract setters. The getters only read the protected fields, so they
 * return whatever those setters stored.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Data binding for R.layout.activity_withdrawal_records, with the views its users reach.
 */
public abstract class ActivityWithdrawalRecordsBinding extends ViewDataBinding {
  /**
   * The view references are final and set once in the constructor, so each stays tied to the view
   * tree this binding was built from.
   */
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtWithdrawalMoney;

  @NonNull
  public final AppCompatTextView txtWithdrawalNum;

  @Bindable
  protected BaseDidoViewModel mVm;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches. The
   * view arguments are stored unchanged, so the caller must pass views taken from this layout.
   */
  protected ActivityWithdrawalRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civAvatar,
      AppCompatImageView ivBack,
      AppCompatTextView txtName,
      AppCompatTextView txtTitle,
      AppCompatTextView txtWithdrawalMoney,
      AppCompatTextView txtWithdrawalNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civAvatar = civAvatar;
    this.ivBack = ivBack;
    this.txtName = txtName;
    this.txtTitle = txtTitle;
    this.txtWithdrawalMoney = txtWithdrawalMoney;
    this.txtWithdrawalNum = txtWithdrawalNum;
  }

  /**
   * Abstract, so the concrete binding decides how the new value is recorded in mVm and when views
   * refresh; getVm only reads mVm.
   */
  public abstract void setVm(@Nullable BaseDidoViewModel vm);

  @Nullable
  public BaseDidoViewModel getVm() {
    return mVm;
  }

  /**
   * Setter pattern shared by the other four variables: an abstract setter here, and a getter that
   * returns the matching protected field.
   */
  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setOnRefreshLoadMoreListener(@Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  @Nullable
  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Passes the default DataBindingComponent held by DataBindingUtil to the four-argument overload.
   */
  @NonNull
  public static ActivityWithdrawalRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWithdrawalRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding the data-binding runtime
    // maps to that id, typed as this class.
    return ViewDataBinding.<ActivityWithdrawalRecordsBinding>inflateInternal(inflater, R.layout.activity_withdrawal_records, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the resulting root is detached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityWithdrawalRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWithdrawalRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawalRecordsBinding>inflateInternal(inflater, R.layout.activity_withdrawal_records, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout, using the default component.
   */
  public static ActivityWithdrawalRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWithdrawalRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime mapping R.layout.activity_withdrawal_records to a subclass of
    // this type.
    return (ActivityWithdrawalRecordsBinding)bind(component, view, R.layout.activity_withdrawal_records);
  }
}
