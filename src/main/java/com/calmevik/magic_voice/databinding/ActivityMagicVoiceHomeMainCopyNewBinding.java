/*
 * Data binding for the layout `activity_magic_voice_home_main_copy_new`. It holds final references
 * to twelve views of that layout and five bindable variables: a layout manager, an adapter, a
 * click listener, a view model and a refresh/load-more listener. A concrete subclass supplies the
 * setters that push those variables into the views. Instances come from the static `inflate`
 * overloads, which create the layout, or from the `bind` overloads, which attach to a view already
 * built from it. Overloads without a component argument pass
 * `DataBindingUtil.getDefaultComponent()`.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.TitleBar;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.ui.home.view_model.MagicVoiceHomeViewModelCopy;

public abstract class ActivityMagicVoiceHomeMainCopyNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final AppCompatTextView ivComplete;

  @NonNull
  public final AppCompatImageView ivMyText;

  @NonNull
  public final AppCompatImageView ivRecording;

  @NonNull
  public final ConstraintLayout llControl;

  @NonNull
  public final RecyclerView noteRecyclerView;

  @NonNull
  public final ConstraintLayout shadowOption;

  @NonNull
  public final View shieldView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvMyText;

  @NonNull
  public final AppCompatTextView txtLanguage;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected MagicVoiceHomeViewModelCopy mVm;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  /**
   * The caller has already located every view, and each one is stored as given. `_localFieldCount`
   * tells the base class how many observable fields the subclass will register, identified by slot
   * numbers from zero upward.
   */
  protected ActivityMagicVoiceHomeMainCopyNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout content, DidoClassicsFooter footer,
      AppCompatTextView ivComplete, AppCompatImageView ivMyText, AppCompatImageView ivRecording,
      ConstraintLayout llControl, RecyclerView noteRecyclerView, ConstraintLayout shadowOption,
      View shieldView, TitleBar titleBar, AppCompatTextView tvMyText,
      AppCompatTextView txtLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.footer = footer;
    this.ivComplete = ivComplete;
    this.ivMyText = ivMyText;
    this.ivRecording = ivRecording;
    this.llControl = llControl;
    this.noteRecyclerView = noteRecyclerView;
    this.shadowOption = shadowOption;
    this.shieldView = shieldView;
    this.titleBar = titleBar;
    this.tvMyText = tvMyText;
    this.txtLanguage = txtLanguage;
  }

  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public MagicVoiceHomeViewModelCopy getVm() {
    return mVm;
  }

  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  /**
   * Each implementation stores the value, marks its part of the views as dirty and schedules a
   * rebind. The views therefore change on the next binding pass, not during this call.
   */
  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  public abstract void setVm(@Nullable MagicVoiceHomeViewModelCopy vm);

  public abstract void setOnRefreshLoadMoreListener(
      @Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  @NonNull
  public static ActivityMagicVoiceHomeMainCopyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, with the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMagicVoiceHomeMainCopyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With `attachToParent` true, the inflated root is added to `parent`. With false, `parent` is
    // used only to compute layout parameters, and a null parent gives none.
    return ViewDataBinding.<ActivityMagicVoiceHomeMainCopyNewBinding>inflateInternal(inflater, R.layout.activity_magic_voice_home_main_copy_new, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMagicVoiceHomeMainCopyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent, so the root gets no
    // layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMagicVoiceHomeMainCopyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false keep the new root detached. The caller must add it to a hierarchy,
    // for example as an activity's content view.
    return ViewDataBinding.<ActivityMagicVoiceHomeMainCopyNewBinding>inflateInternal(inflater, R.layout.activity_magic_voice_home_main_copy_new, null, false, component);
  }

  public static ActivityMagicVoiceHomeMainCopyNewBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMagicVoiceHomeMainCopyNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class `bind` looks up the binding for this view and layout id and returns it as the
    // generic type. The cast narrows it to this class.
    return (ActivityMagicVoiceHomeMainCopyNewBinding)bind(component, view, R.layout.activity_magic_voice_home_main_copy_new);
  }
}
