/*
 * Holds typed references to the seventeen views of the dialog_turn_confirm layout, plus two
 * bindable variables: a RecyclerView layout manager and a BaseQuickAdapter. The static inflate and
 * bind methods pass the layout id to ViewDataBinding, which creates the binding class registered
 * for that layout. The constructor sets the view fields once, and since they are final they never
 * change. The setters for the two variables are abstract, so storing them and reacting to them is
 * left to a subclass, while the getters here just read the protected fields.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lihang.ShadowLayout;
import com.calmevik.magic_voice.R;

public abstract class DialogTurnConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final Group groupAiLanguage;

  @NonNull
  public final AppCompatImageView ivDismiss;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final ShadowLayout shadow;

  @NonNull
  public final AppCompatTextView txtAiLanguage;

  @NonNull
  public final AppCompatButton txtAiTurnLevel;

  @NonNull
  public final AppCompatTextView txtAiTurnType;

  @NonNull
  public final AppCompatButton txtChooseAiLanguage;

  @NonNull
  public final AppCompatButton txtChooseLanguage;

  @NonNull
  public final AppCompatButton txtCommit;

  @NonNull
  public final AppCompatTextView txtLanguage;

  @NonNull
  public final AppCompatTextView txtLanguageTip;

  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final AppCompatTextView txtTimeHint;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Marked bindable so the layout can refer to it as a variable; it stays null until
   * setLayoutManager is called.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  /**
   * _localFieldCount is how many observable fields the base class tracks for change callbacks.
   * Each view argument is stored as given, so the caller must pass the matching view from the
   * inflated layout.
   */
  protected DialogTurnConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dialogTitle, Group groupAiLanguage, AppCompatImageView ivDismiss,
      AppCompatImageView ivDown, AppCompatImageView ivRight, ShadowLayout shadow,
      AppCompatTextView txtAiLanguage, AppCompatButton txtAiTurnLevel,
      AppCompatTextView txtAiTurnType, AppCompatButton txtChooseAiLanguage,
      AppCompatButton txtChooseLanguage, AppCompatButton txtCommit, AppCompatTextView txtLanguage,
      AppCompatTextView txtLanguageTip, AppCompatTextView txtTime, AppCompatTextView txtTimeHint,
      AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTitle = dialogTitle;
    this.groupAiLanguage = groupAiLanguage;
    this.ivDismiss = ivDismiss;
    this.ivDown = ivDown;
    this.ivRight = ivRight;
    this.shadow = shadow;
    this.txtAiLanguage = txtAiLanguage;
    this.txtAiTurnLevel = txtAiTurnLevel;
    this.txtAiTurnType = txtAiTurnType;
    this.txtChooseAiLanguage = txtChooseAiLanguage;
    this.txtChooseLanguage = txtChooseLanguage;
    this.txtCommit = txtCommit;
    this.txtLanguage = txtLanguage;
    this.txtLanguageTip = txtLanguageTip;
    this.txtTime = txtTime;
    this.txtTimeHint = txtTimeHint;
    this.txtTitle = txtTitle;
  }

  /**
   * Abstract so the concrete binding decides whether a new layout manager triggers a rebind or is
   * only stored.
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

  /**
   * Uses the default DataBindingComponent, which is null unless the app has set one through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static DialogTurnConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTurnConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_turn_confirm and binds the result. When
    // attachToParent is false, the parent only supplies layout parameters for the root.
    return ViewDataBinding.<DialogTurnConfirmBinding>inflateInternal(inflater, R.layout.dialog_turn_confirm, parent, attachToParent, component);
  }

  @NonNull
  public static DialogTurnConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTurnConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root gets no layout parameters from a container until
    // something adds it to one.
    return ViewDataBinding.<DialogTurnConfirmBinding>inflateInternal(inflater, R.layout.dialog_turn_confirm, null, false, component);
  }

  public static DialogTurnConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTurnConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_turn_confirm, because the base bind
    // picks the binding class by that layout id.
    return (DialogTurnConfirmBinding)bind(component, view, R.layout.dialog_turn_confirm);
  }
}
