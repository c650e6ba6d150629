/*
 * Declares the data-binding class for the search-earphone dialog layout. It exposes its five views
 * along with two bindable variables: a click listener and a SearchEarphoneFrgViewModel. Because
 * the class is abstract, a concrete subclass supplies setOnClick and setVm, while the getters here
 * read the protected fields directly. Every inflate and bind overload goes through
 * ViewDataBinding, either with the default binding component or with one that is passed in.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.search.SearchEarphoneFrgViewModel;

public abstract class DialogSearchEarphoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPlayStatus;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayoutCompat llPlay;

  @NonNull
  public final LinearLayoutCompat llRight;

  @NonNull
  public final AppCompatTextView tvPlayStatus;

  /**
   * Bindable, so layout expressions that reference onClick can be refreshed when it changes. It
   * stays null until setOnClick is called.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The view model the layout reads from. It is null until setVm is called, so layout expressions
   * must handle null.
   */
  @Bindable
  protected SearchEarphoneFrgViewModel mVm;

  protected DialogSearchEarphoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPlayStatus, LinearLayout llLeft, LinearLayoutCompat llPlay,
      LinearLayoutCompat llRight, AppCompatTextView tvPlayStatus) {
    // _localFieldCount tells ViewDataBinding how many observable fields the layout tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayStatus = ivPlayStatus;
    this.llLeft = llLeft;
    this.llPlay = llPlay;
    this.llRight = llRight;
    this.tvPlayStatus = tvPlayStatus;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setVm(@Nullable SearchEarphoneFrgViewModel vm);

  @Nullable
  public SearchEarphoneFrgViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogSearchEarphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the overload below, which takes
    // a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSearchEarphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the layout and returns it as this type. attachToRoot is forwarded,
    // unlike in plain view-binding classes, which always pass false.
    return ViewDataBinding.<DialogSearchEarphoneBinding>inflateInternal(inflater, R.layout.dialog_search_earphone, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSearchEarphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSearchEarphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, using the component passed in.
    return ViewDataBinding.<DialogSearchEarphoneBinding>inflateInternal(inflater, R.layout.dialog_search_earphone, null, false, component);
  }

  @NonNull
  public static DialogSearchEarphoneBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSearchEarphoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind from ViewDataBinding looks up the binding for this layout ID, and the cast
    // assumes it matches this type.
    return (DialogSearchEarphoneBinding)bind(component, view, R.layout.dialog_search_earphone);
  }
}
