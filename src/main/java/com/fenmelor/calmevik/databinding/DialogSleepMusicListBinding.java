/*
 * Gives typed access to the sleep music list dialog layout: nine non-null view fields, set once by
 * the constructor, plus a bindable click listener whose setter lives in the concrete subclass.
 * Every inflate and bind overload goes through the data binding library with
 * R.layout.dialog_sleep_music_list. Because this class is abstract, what they return is an
 * instance of a subclass.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;

import eightbitlab.com.blurview.BlurView;

/**
 * Abstract because the listener setter and rebinding logic live in the subclass. The view fields
 * are final and never reassigned after construction.
 */
public abstract class DialogSleepMusicListBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final FrameLayout clContent;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvSize;

  /**
   * Backing value for the bindable onClick property. getOnClick returns it as stored, and it stays
   * null until setOnClick runs.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Receives views already resolved from the inflated hierarchy. _localFieldCount goes straight to
   * the base class; the subclass passes 0 because it observes no fields.
   */
  protected DialogSleepMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, FrameLayout clContent, AppCompatImageView iv1, View line,
      RecyclerView recyclerView, AppCompatTextView tv1, AppCompatTextView tv2,
      AppCompatTextView tvClose, AppCompatTextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.clContent = clContent;
    this.iv1 = iv1;
    this.line = line;
    this.recyclerView = recyclerView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvClose = tvClose;
    this.tvSize = tvSize;
  }

  /**
   * The subclass stores the listener, marks it dirty and requests a rebind. Null is accepted and
   * clears the listeners on the next bind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogSleepMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the library's default component, so callers
    // without a custom component can use this one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSleepMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds the binding in one call. The generic parameter types the
    // result as this class.
    return ViewDataBinding.<DialogSleepMusicListBinding>inflateInternal(inflater, R.layout.dialog_sleep_music_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSleepMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSleepMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSleepMusicListBinding>inflateInternal(inflater, R.layout.dialog_sleep_music_list, null, false, component);
  }

  public static DialogSleepMusicListBinding bind(@NonNull View view) {
    // The view must be the root of an inflated dialog_sleep_music_list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSleepMusicListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library returns a binding for this layout id.
    return (DialogSleepMusicListBinding)bind(component, view, R.layout.dialog_sleep_music_list);
  }
}
