/*
 * Declares the typed handle for the item_translate_record data-binding layout. It holds five child
 * views fixed at construction and one bindable DataDao variable, whose values a concrete subclass
 * writes into the views. All static inflate and bind methods go through ViewDataBinding with the
 * item_translate_record layout id. Overloads without a component argument supply DataBindingUtil's
 * default component. Callers set the row's data through setData and read it back through getData.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.TranslationContentResult;

public abstract class ItemTranslateRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageButton ivDelete;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final TextView textCh;

  @NonNull
  public final TextView tvTime;

  /**
   * Written only by the subclass's setData; getData returns null until a value has been set.
   */
  @Bindable
  protected TranslationContentResult.DataDao mData;

  protected ItemTranslateRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, ImageButton ivDelete, LinearLayout right, TextView textCh,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivDelete = ivDelete;
    this.right = right;
    this.textCh = textCh;
    this.tvTime = tvTime;
  }

  /**
   * Implementations store the value and schedule the views to be refreshed from it.
   */
  public abstract void setData(@Nullable TranslationContentResult.DataDao data);

  @Nullable
  public TranslationContentResult.DataDao getData() {
    return mData;
  }

  @NonNull
  public static ItemTranslateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTranslateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and view mapping are handled inside inflateInternal; attachToRoot is passed
    // straight through to it.
    return ViewDataBinding.<ItemTranslateRecordBinding>inflateInternal(inflater, R.layout.item_translate_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTranslateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTranslateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTranslateRecordBinding>inflateInternal(inflater, R.layout.item_translate_record, null, false, component);
  }

  public static ItemTranslateRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTranslateRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree inflated from item_translate_record; the cast assumes the
    // binding returned for that layout is of this type.
    return (ItemTranslateRecordBinding)bind(component, view, R.layout.item_translate_record);
  }
}
