/*
 * Abstract data binding for the item_audio_translating_record layout, exposing four views plus one
 * bindable variable, an AudioTranslationResult.DataDao held in mData. setData is left to the
 * concrete class, which stores the value and schedules a rebind, while getData reads mData back.
 * The static inflate and bind factories default the binding component and delegate to
 * ViewDataBinding with the layout id.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.AudioTranslationResult;

public abstract class ItemAudioTranslatingRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageButton ivDelete;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final AppCompatTextView tvTime;

  @Bindable
  protected AudioTranslationResult.DataDao mData;

  protected ItemAudioTranslatingRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout content, ImageButton ivDelete, LinearLayout right,
      AppCompatTextView tvTime) {
    // Only views are passed in, and the data variable is set later through setData.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivDelete = ivDelete;
    this.right = right;
    this.tvTime = tvTime;
  }

  /**
   * ItemAudioTranslatingRecordBindingImpl stores the value in mData and requests a rebind, so
   * views update on the next binding pass.
   */
  public abstract void setData(@Nullable AudioTranslationResult.DataDao data);

  @Nullable
  public AudioTranslationResult.DataDao getData() {
    // Returns the last value given to setData, or null if none.
    return mData;
  }

  @NonNull
  public static ItemAudioTranslatingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioTranslatingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves root as a source of layout params only.
    return ViewDataBinding.<ItemAudioTranslatingRecordBinding>inflateInternal(inflater, R.layout.item_audio_translating_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioTranslatingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioTranslatingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the record view is returned detached.
    return ViewDataBinding.<ItemAudioTranslatingRecordBinding>inflateInternal(inflater, R.layout.item_audio_translating_record, null, false, component);
  }

  public static ItemAudioTranslatingRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioTranslatingRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an existing view of this layout.
    return (ItemAudioTranslatingRecordBinding)bind(component, view, R.layout.item_audio_translating_record);
  }
}
