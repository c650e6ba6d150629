/*
 * Holds the views of the item_edit_data layout, a CircleImageView and two text views, plus a
 * nullable EditDataBean that the layout reads. An instance comes either from an inflate overload,
 * which builds a new tree from the layout, or from bind, which wraps an existing one. The subclass
 * implements setData and the view updates.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.R;
import com.calmevik.galaxy.bean.EditDataBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemEditDataBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView txtDes;

  /**
   * Set only through the subclass's setData. getData returns the last value, and null until then.
   */
  @Bindable
  protected EditDataBean mData;

  /**
   * The three views are found by the subclass and stored once in final fields.
   */
  protected ItemEditDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivAvatar, AppCompatTextView tvTitle, AppCompatTextView txtDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvTitle = tvTitle;
    this.txtDes = txtDes;
  }

  public abstract void setData(@Nullable EditDataBean data);

  @Nullable
  public EditDataBean getData() {
    return mData;
  }

  /**
   * attachToRoot applies only when root is non-null, as with LayoutInflater.
   */
  @NonNull
  public static ItemEditDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEditDataBinding>inflateInternal(inflater, R.layout.item_edit_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the tree is returned unattached.
   */
  @NonNull
  @Deprecated
  public static ItemEditDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEditDataBinding>inflateInternal(inflater, R.layout.item_edit_data, null, false, component);
  }

  public static ItemEditDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast requires a view inflated from item_edit_data.
   */
  @Deprecated
  public static ItemEditDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEditDataBinding)bind(component, view, R.layout.item_edit_data);
  }
}
