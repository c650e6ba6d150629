/*
 * Inflates or binds the item_login_country_code layout and exposes its code and name text views,
 * along with one bindable UnCodeResult.DataDTO slot. Overloads that take no component delegate to
 * the ones that do, passing DataBindingUtil.getDefaultComponent(). The concrete subclass stores
 * the data in mData and applies it to the two text views during its binding pass.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.R;
import com.calmevik.galaxy.network.result.UnCodeResult;

public abstract class ItemLoginCountryCodeBinding extends ViewDataBinding {
  /**
   * Set through setData and read by the subclass's binding pass; it may be null, and null leaves
   * the views unselected.
   */
  @Bindable
  protected UnCodeResult.DataDTO mData;

  /**
   * In the subclass this view receives only the selected state, not any text.
   */
  public final AppCompatTextView txtCode;

  /**
   * Shows the country name and also mirrors the selected state.
   */
  public final AppCompatTextView txtName;

  protected ItemLoginCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView txtCode, AppCompatTextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCode = txtCode;
    this.txtName = txtName;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setData(UnCodeResult.DataDTO data);

  public UnCodeResult.DataDTO getData() {
    return mData;
  }

  public static ItemLoginCountryCodeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoginCountryCodeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates into root, attaching when attachToRoot is true, and returns the typed binding.
    return ViewDataBinding.<ItemLoginCountryCodeBinding>inflateInternal(inflater, R.layout.item_login_country_code, root, attachToRoot, component);
  }

  public static ItemLoginCountryCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoginCountryCodeBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and without attaching.
    return ViewDataBinding.<ItemLoginCountryCodeBinding>inflateInternal(inflater, R.layout.item_login_country_code, null, false, component);
  }

  public static ItemLoginCountryCodeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoginCountryCodeBinding bind(View view, Object component) {
    // view must be the root of an inflated item_login_country_code layout for the cast to hold.
    return (ItemLoginCountryCodeBinding)bind(component, view, R.layout.item_login_country_code);
  }
}
