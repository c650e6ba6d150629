/*
 * Provides the abstract data-binding holder for the dialog_file_name layout. It exposes seven
 * views as final fields plus two bindable strings, title and content, with the setters left to a
 * subclass. Instances come from the inflate and bind factories, all of which resolve to
 * R.layout.dialog_file_name through ViewDataBinding. Callers then set title and content, and the
 * subclass applies them on rebind.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.magic_voice.R;

import eightbitlab.com.blurview.BlurView;

public abstract class DialogFileNameBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView txtCancel;

  @NonNull
  public final AppCompatTextView txtSave;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final View vDivider;

  /**
   * Both strings stay null until their setters run, and the getters return these fields rather
   * than text currently in the views.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mContent;

  protected DialogFileNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, AppCompatEditText etName, AppCompatImageView ivClose,
      AppCompatTextView txtCancel, AppCompatTextView txtSave, AppCompatTextView txtTitle,
      View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.etName = etName;
    this.ivClose = ivClose;
    this.txtCancel = txtCancel;
    this.txtSave = txtSave;
    this.txtTitle = txtTitle;
    this.vDivider = vDivider;
  }

  /**
   * The concrete subclass has to store the value in mTitle for getTitle to return it.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * The concrete subclass has to store the value in mContent for getContent to return it.
   */
  public abstract void setContent(@Nullable String Content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  @NonNull
  public static DialogFileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component; the returned binding is attached to parent only when
    // attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogFileNameBinding>inflateInternal(inflater, R.layout.dialog_file_name, parent, attachToParent, component);
  }

  @NonNull
  public static DialogFileNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach is false, so the caller must place getRoot() into a hierarchy
    // itself.
    return ViewDataBinding.<DialogFileNameBinding>inflateInternal(inflater, R.layout.dialog_file_name, null, false, component);
  }

  @NonNull
  public static DialogFileNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static DialogFileNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's base-type result; the view must come from dialog_file_name.
    return (DialogFileNameBinding)bind(component, view, R.layout.dialog_file_name);
  }
}
