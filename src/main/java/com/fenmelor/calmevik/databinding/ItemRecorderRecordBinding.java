/*
 * Declares the data-binding shape of item_recorder_record: two LinearLayouts, a delete
 * ImageButton, three text views and a bindable GetCallRecordListResult.DataDTO.
 * ItemRecorderRecordBindingImpl supplies setData and the binding logic. The inflate and bind
 * methods pass R.layout.item_recorder_record and either the default component or a given one to
 * ViewDataBinding, then cast the result to this type. getData returns whatever setData last
 * stored, or null.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.GetCallRecordListResult;

public abstract class ItemRecorderRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageButton ivDelete;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserMessage;

  /**
   * Protected so the subclass can store the value; nothing in this class reads it except getData.
   */
  @Bindable
  protected GetCallRecordListResult.DataDTO mData;

  /**
   * The six views arrive already resolved and cast by the subclass constructor; this class only
   * stores them in the public final fields.
   */
  protected ItemRecorderRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, ImageButton ivDelete, LinearLayout right, TextView tvContent,
      TextView tvTime, TextView tvUserMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivDelete = ivDelete;
    this.right = right;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvUserMessage = tvUserMessage;
  }

  /**
   * Abstract, so the concrete class alone decides whether storing a value triggers a rebind.
   */
  public abstract void setData(@Nullable GetCallRecordListResult.DataDTO Data);

  @Nullable
  public GetCallRecordListResult.DataDTO getData() {
    return mData;
  }

  @NonNull
  public static ItemRecorderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so that callers can omit it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecorderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and builds its binding, passing root and attachToRoot
    // through unchanged.
    return ViewDataBinding.<ItemRecorderRecordBinding>inflateInternal(inflater, R.layout.item_recorder_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecorderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecorderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<ItemRecorderRecordBinding>inflateInternal(inflater, R.layout.item_recorder_record, null, false, component);
  }

  public static ItemRecorderRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecorderRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_recorder_record.
    return (ItemRecorderRecordBinding)bind(component, view, R.layout.item_recorder_record);
  }
}
