/*
 * Declares the data-binding shape of item_recording_summary: a ProgressBar and five text views for
 * the title, source, time, upload status and upload action. It declares no bindable variable and
 * no setData. Every inflate and bind method passes R.layout.item_recording_summary and the default
 * or a given component to ViewDataBinding, then casts the result to this type.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ItemRecordingSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbUpload;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadAction;

  @NonNull
  public final TextView tvUploadStatus;

  /**
   * Stores the views as received; the count of local fields goes to ViewDataBinding without being
   * checked here.
   */
  protected ItemRecordingSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbUpload, TextView tvSource, TextView tvTime, TextView tvTitle,
      TextView tvUploadAction, TextView tvUploadStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbUpload = pbUpload;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUploadAction = tvUploadAction;
    this.tvUploadStatus = tvUploadStatus;
  }

  @NonNull
  public static ItemRecordingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds the binding for it, with root and attachToRoot passed through
    // as given.
    return ViewDataBinding.<ItemRecordingSummaryBinding>inflateInternal(inflater, R.layout.item_recording_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the one-argument path elsewhere: no parent, no attach, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root stays detached and has no container layout
    // params.
    return ViewDataBinding.<ItemRecordingSummaryBinding>inflateInternal(inflater, R.layout.item_recording_summary, null, false, component);
  }

  public static ItemRecordingSummaryBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordingSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view assumed to be inflated from item_recording_summary; the cast fails if the
    // binding built for that view is of another type.
    return (ItemRecordingSummaryBinding)bind(component, view, R.layout.item_recording_summary);
  }
}
