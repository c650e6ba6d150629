/*
 * Base binding for the feedback screen. It holds final references to ten of its views and three
 * bindable values (view model, adapter, layout manager) whose setters are implemented by the
 * concrete subclass. The getters return whatever those setters have stored in the protected
 * fields. Every static inflate and bind overload passes the feedback layout id to ViewDataBinding,
 * using DataBindingUtil's default component when none is given.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calmevik.common.base.BaseDidoViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;

/**
 * Data binding for R.layout.activity_feedback, with the views its users reach.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText etContext;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivSetType;

  @NonNull
  public final LinearLayout llFeedbackType;

  @NonNull
  public final LinearLayout llFeedbackTypeTitle;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final AppCompatTextView tvEditCount;

  @NonNull
  public final TextView tvFeedbackType;

  @NonNull
  public final TextView tvType;

  /**
   * These are protected so subclass setters can write them; the public getters read them back.
   */
  @Bindable
  protected BaseDidoViewModel mVm;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  /**
   * The view arguments arrive in the same order as the fields, and _localFieldCount goes unchanged
   * to ViewDataBinding.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSubmit,
      AppCompatEditText etContext,
      EditText etPhone,
      ImageView ivSetType,
      LinearLayout llFeedbackType,
      LinearLayout llFeedbackTypeTitle,
      NestedScrollView scrollLayout,
      AppCompatTextView tvEditCount,
      TextView tvFeedbackType,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etContext = etContext;
    this.etPhone = etPhone;
    this.ivSetType = ivSetType;
    this.llFeedbackType = llFeedbackType;
    this.llFeedbackTypeTitle = llFeedbackTypeTitle;
    this.scrollLayout = scrollLayout;
    this.tvEditCount = tvEditCount;
    this.tvFeedbackType = tvFeedbackType;
    this.tvType = tvType;
  }

  /**
   * Implemented by the subclass; getVm only reflects what that setter has stored in mVm, and null
   * until then.
   */
  public abstract void setVm(@Nullable BaseDidoViewModel vm);

  @Nullable
  public BaseDidoViewModel getVm() {
    return mVm;
  }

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

  /**
   * Following LayoutInflater rules, attachToRoot true adds the inflated tree to root, while root
   * with false only supplies layout params.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, and the generic argument types the returned
    // binding.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortest form passes no parent, which means null root and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the XML root's layout params are not resolved against any container.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  /**
   * For a view tree that is already inflated; the work is done by the overload below with the
   * default component.
   */
  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind looks the binding up by the feedback layout id, and the result
    // is cast to this type.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
