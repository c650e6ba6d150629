/*
 * Declares the binding contract for the activity_magic_voice_home_main_copy layout. It holds
 * eleven final view references and five bindable variables with getters, and leaves the setters
 * abstract for ActivityMagicVoiceHomeMainCopyBindingImpl to fill in. The static inflate overloads
 * create the view tree and the binding together through ViewDataBinding.inflateInternal, while the
 * bind overloads wrap a view tree that already exists. Callers get an instance from one of these
 * factories first, then call the setters; each getter returns the protected field that the
 * matching setter last stored, or null before any call.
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

public abstract class ActivityMagicVoiceHomeMainCopyBinding extends ViewDataBinding {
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
   * Stores each view reference exactly as passed; _localFieldCount goes to ViewDataBinding, which
   * sizes its table of observed-field slots from it, so it must cover every slot index the
   * subclass registers (0 to 6 in the implementation).
   */
  protected ActivityMagicVoiceHomeMainCopyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout content, DidoClassicsFooter footer,
      AppCompatTextView ivComplete, AppCompatImageView ivMyText, AppCompatImageView ivRecording,
      ConstraintLayout llControl, RecyclerView noteRecyclerView, ConstraintLayout shadowOption,
      TitleBar titleBar, AppCompatTextView tvMyText, AppCompatTextView txtLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.footer = footer;
    this.ivComplete = ivComplete;
    this.ivMyText = ivMyText;
    this.ivRecording = ivRecording;
    this.llControl = llControl;
    this.noteRecyclerView = noteRecyclerView;
    this.shadowOption = shadowOption;
    this.titleBar = titleBar;
    this.tvMyText = tvMyText;
    this.txtLanguage = txtLanguage;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind; the
   * manager reaches noteRecyclerView only on the next executeBindings pass.
   */
  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setVm(@Nullable MagicVoiceHomeViewModelCopy vm);

  @Nullable
  public MagicVoiceHomeViewModelCopy getVm() {
    return mVm;
  }

  public abstract void setOnRefreshLoadMoreListener(
      @Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  @Nullable
  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  /**
   * Uses the default component held by DataBindingUtil; when attachToRoot is true the inflated
   * layout is added to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityMagicVoiceHomeMainCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMagicVoiceHomeMainCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMagicVoiceHomeMainCopyBinding>inflateInternal(inflater, R.layout.activity_magic_voice_home_main_copy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() into a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityMagicVoiceHomeMainCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMagicVoiceHomeMainCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMagicVoiceHomeMainCopyBinding>inflateInternal(inflater, R.layout.activity_magic_voice_home_main_copy, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_magic_voice_home_main_copy layout; the
   * result of the layout-id based bind is cast to this type.
   */
  public static ActivityMagicVoiceHomeMainCopyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMagicVoiceHomeMainCopyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMagicVoiceHomeMainCopyBinding)bind(component, view, R.layout.activity_magic_voice_home_main_copy);
  }
}
