/*
 * Declares the data-binding shape of item_record_details: two text views and a bindable data value
 * of type TranslationContentDataListDao. ItemRecordDetailsBindingImpl extends it, implements
 * setData and writes the value's original and translated content into tvTop and tvBottom. The
 * static inflate and bind methods route through ViewDataBinding, passing
 * R.layout.item_record_details and the default binding component unless a component is given, and
 * cast the result to this type.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.TranslationContentResult;

public abstract class ItemRecordDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTop;

  /**
   * Protected so the subclass's setData can store into it; getData returns it unchanged, and it
   * stays null until setData is called.
   */
  @Bindable
  protected TranslationContentResult.DataDao.TranslationContentDataListDao mData;

  protected ItemRecordDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBottom, TextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBottom = tvBottom;
    this.tvTop = tvTop;
  }

  /**
   * Left abstract so that the concrete class decides how storing a value marks the views for a
   * rebind.
   */
  public abstract void setData(@Nullable TranslationContentResult.DataDao.TranslationContentDataListDao Data);

  @Nullable
  public TranslationContentResult.DataDao.TranslationContentDataListDao getData() {
    return mData;
  }

  @NonNull
  public static ItemRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates this layout and returns the binding built for it;
    // root and attachToRoot are passed through unchanged.
    return ViewDataBinding.<ItemRecordDetailsBinding>inflateInternal(inflater, R.layout.item_record_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root has no container layout params.
    return ViewDataBinding.<ItemRecordDetailsBinding>inflateInternal(inflater, R.layout.item_record_details, null, false, component);
  }

  public static ItemRecordDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result, which assumes
    // the view was inflated from item_record_details.
    return (ItemRecordDetailsBinding)bind(component, view, R.layout.item_record_details);
  }
}
