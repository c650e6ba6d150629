/*
 * Holds the views of the activity_edit_nick_name layout, along with one bindable click listener,
 * and offers static factories that inflate or bind that layout. The views are the nickname field,
 * back icon, round close icon, title and save text. The setter is abstract for the subclass;
 * getOnClick returns the stored field. Overloads without a component use DataBindingUtil's default
 * component.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityEditNickNameBinding extends ViewDataBinding {
  /**
   * A single listener field; which views receive it is decided by the subclass.
   */
  @Nullable
  @Bindable
  protected View.OnClickListener mOnClick;

  @NonNull
  public final AppCompatEditText etNickName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CircleImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView txtSave;

  /**
   * The views arrive already mapped and cast by the subclass; this constructor only stores them.
   */
  protected ActivityEditNickNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etNickName, ImageView ivBack, CircleImageView ivClose, TextView tvTitle,
      AppCompatTextView txtSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickName = etNickName;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.txtSave = txtSave;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityEditNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of inflateInternal for activity_edit_nick_name to this type; root and
   * attachToRoot behave as in LayoutInflater.
   */
  @Deprecated
  @NonNull
  public static ActivityEditNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityEditNickNameBinding)inflateInternal(inflater, R.layout.activity_edit_nick_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above, but with no parent and no attaching.
   */
  @Deprecated
  @NonNull
  public static ActivityEditNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityEditNickNameBinding)inflateInternal(inflater, R.layout.activity_edit_nick_name, null, false, component);
  }

  public static ActivityEditNickNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view of activity_edit_nick_name instead of inflating a new one.
   */
  @Deprecated
  public static ActivityEditNickNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditNickNameBinding)bind(component, view, R.layout.activity_edit_nick_name);
  }
}
