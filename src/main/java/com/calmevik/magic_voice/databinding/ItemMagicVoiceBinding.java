/*
 * Base data binding for item_magic_voice, holding its icon and description views and one bindable
 * HomeOptionBean variable. The inflate and bind factories pass R.layout.item_magic_voice to
 * ViewDataBinding, which creates the concrete binding. setData is abstract, so the subclass
 * decides how a new bean reaches the views, while getData just reads the stored field.
 */
package com.calmevik.magic_voice.databinding;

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

import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.bean.HomeOptionBean;

public abstract class ItemMagicVoiceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView txtDes;

  /**
   * Null until setData is called. The concrete binding reads the title, description and icon from
   * it.
   */
  @Bindable
  protected HomeOptionBean mData;

  protected ItemMagicVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, AppCompatTextView txtDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.txtDes = txtDes;
  }

  public abstract void setData(@Nullable HomeOptionBean data);

  @Nullable
  public HomeOptionBean getData() {
    return mData;
  }

  @NonNull
  public static ItemMagicVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent, which is null unless the app has set one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMagicVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemMagicVoiceBinding>inflateInternal(inflater, R.layout.item_magic_voice, parent, attachToParent, component);
  }

  @NonNull
  public static ItemMagicVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMagicVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is left unattached and gets no container layout parameters.
    return ViewDataBinding.<ItemMagicVoiceBinding>inflateInternal(inflater, R.layout.item_magic_voice, null, false, component);
  }

  public static ItemMagicVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMagicVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from item_magic_voice, since both the binding lookup and the
    // cast go by that layout.
    return (ItemMagicVoiceBinding)bind(component, view, R.layout.item_magic_voice);
  }
}
