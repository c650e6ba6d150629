/*
 * Abstract data-binding class for the item_notify_list layout: seven final view fields for the
 * list row's content area, texts, red marker, right-hand panel and delete button. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's ID. The library creates the concrete subclass, which fills the fields through the
 * protected constructor. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ItemNotifyListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageButton ivDelete;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewRed;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ItemNotifyListBindingImpl passes 0.
   */
  protected ItemNotifyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, ImageButton ivDelete, LinearLayout llRight, TextView tvContent,
      TextView tvTime, TextView tvTitle, View viewRed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivDelete = ivDelete;
    this.llRight = llRight;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewRed = viewRed;
  }

  @NonNull
  public static ItemNotifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever DataBindingUtil.setDefaultComponent last stored, which
    // is null if it was never set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemNotifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_notify_list with the given parent and attach flag,
    // then binds the result through the given component.
    return ((ItemNotifyListBinding)ViewDataBinding.<ItemNotifyListBinding>inflateInternal(inflater, R.layout.item_notify_list, root, attachToRoot, component));
  }

  @NonNull
  public static ItemNotifyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemNotifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the row is never attached and its root gets no LayoutParams
    // from a container.
    return ((ItemNotifyListBinding)ViewDataBinding.<ItemNotifyListBinding>inflateInternal(inflater, R.layout.item_notify_list, null, false, component));
  }

  public static ItemNotifyListBinding bind(@NonNull View view) {
    // The view must come from item_notify_list; the layout ID passed on below is what selects this
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemNotifyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind resolves the binding class for the layout ID and returns it as
    // ViewDataBinding, hence the cast.
    return (ItemNotifyListBinding)bind(component, view, R.layout.item_notify_list);
  }
}
