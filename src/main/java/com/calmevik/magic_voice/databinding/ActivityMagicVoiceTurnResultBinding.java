/*
 * Gives typed access to the views of the activity_magic_voice_turn_result layout and holds two
 * variables that feed the layout's expressions: a MagicVoiceTurnResultViewModel and one
 * View.OnClickListener. This abstract class only stores what its constructor is handed. A subclass
 * finds the views, implements setVm and setOnClick, and keeps the views in step with the
 * variables. Callers get an instance from inflate, which builds a new view tree from the layout
 * resource, or from bind, which wraps a tree that already exists. Overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.lihang.ShadowLayout;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.ui.home.view_model.MagicVoiceTurnResultViewModel;

/**
 * Every view field is final and non-null. Each is assigned once in the constructor, so a view that
 * is missing from the layout has to fail when the binding is built, not later.
 */
public abstract class ActivityMagicVoiceTurnResultBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final LottieAnimationView contentLoading;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatTextView etContentTranslate;

  @NonNull
  public final AppCompatEditText etRead;

  @NonNull
  public final AppCompatEditText etTurnTitle;

  @NonNull
  public final Group groupLandscape;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageView ivBackPort;

  @NonNull
  public final AppCompatImageView ivLandscape;

  @NonNull
  public final LottieAnimationView ivLoading;

  @NonNull
  public final AppCompatImageView ivNoteSave;

  @NonNull
  public final AppCompatImageView ivTranslate;

  @NonNull
  public final AppCompatImageView ivWord;

  @NonNull
  public final ShadowLayout layoutOriginalContent;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ShadowLayout shadowAiTurn;

  @NonNull
  public final ConsecutiveScrollerLayout turnResultScroller;

  @NonNull
  public final TextView tvReadingState;

  @NonNull
  public final AppCompatTextView txtLandTitle;

  @NonNull
  public final AppCompatTextView txtLandscape;

  @NonNull
  public final AppCompatTextView txtNoteSave;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtTranslate;

  @NonNull
  public final AppCompatTextView txtWord;

  /**
   * This field is protected so the subclass setter can write it directly. It is null until setVm
   * runs, and getVm returns it unchanged.
   */
  @Bindable
  protected MagicVoiceTurnResultViewModel mVm;

  /**
   * A single listener is shared by every clickable view the layout wires to it. Telling them apart
   * is left to the listener, for example by view id. It is null until setOnClick runs.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The view arguments must come in the same order as the fields. _localFieldCount tells the base
   * class how many observable slots to set aside for registrations; the subclass passes 8, one for
   * each observed view-model field.
   */
  protected ActivityMagicVoiceTurnResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, LottieAnimationView contentLoading,
      AppCompatEditText etContent, AppCompatTextView etContentTranslate, AppCompatEditText etRead,
      AppCompatEditText etTurnTitle, Group groupLandscape, AppCompatImageButton ibBack,
      AppCompatImageView ivBackPort, AppCompatImageView ivLandscape, LottieAnimationView ivLoading,
      AppCompatImageView ivNoteSave, AppCompatImageView ivTranslate, AppCompatImageView ivWord,
      ShadowLayout layoutOriginalContent, ConstraintLayout llBottom, ShadowLayout shadowAiTurn,
      ConsecutiveScrollerLayout turnResultScroller, TextView tvReadingState,
      AppCompatTextView txtLandTitle, AppCompatTextView txtLandscape, AppCompatTextView txtNoteSave,
      AppCompatTextView txtTitle, AppCompatTextView txtTranslate, AppCompatTextView txtWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.contentLoading = contentLoading;
    this.etContent = etContent;
    this.etContentTranslate = etContentTranslate;
    this.etRead = etRead;
    this.etTurnTitle = etTurnTitle;
    this.groupLandscape = groupLandscape;
    this.ibBack = ibBack;
    this.ivBackPort = ivBackPort;
    this.ivLandscape = ivLandscape;
    this.ivLoading = ivLoading;
    this.ivNoteSave = ivNoteSave;
    this.ivTranslate = ivTranslate;
    this.ivWord = ivWord;
    this.layoutOriginalContent = layoutOriginalContent;
    this.llBottom = llBottom;
    this.shadowAiTurn = shadowAiTurn;
    this.turnResultScroller = turnResultScroller;
    this.tvReadingState = tvReadingState;
    this.txtLandTitle = txtLandTitle;
    this.txtLandscape = txtLandscape;
    this.txtNoteSave = txtNoteSave;
    this.txtTitle = txtTitle;
    this.txtTranslate = txtTranslate;
    this.txtWord = txtWord;
  }

  /**
   * Implementations store the model and schedule a rebind, so views update on the next binding
   * pass rather than during this call.
   */
  public abstract void setVm(@Nullable MagicVoiceTurnResultViewModel vm);

  @Nullable
  public MagicVoiceTurnResultViewModel getVm() {
    return mVm;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * attachToRoot follows LayoutInflater rules: when it is true the new tree is added to root. When
   * it is false, a non-null root only supplies layout params.
   */
  @NonNull
  public static ActivityMagicVoiceTurnResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component is accepted; it leaves the binding with no custom binding component.
   */
  @NonNull
  @Deprecated
  public static ActivityMagicVoiceTurnResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMagicVoiceTurnResultBinding>inflateInternal(inflater, R.layout.activity_magic_voice_turn_result, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no layout params until it is added somewhere.
   */
  @NonNull
  public static ActivityMagicVoiceTurnResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMagicVoiceTurnResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMagicVoiceTurnResultBinding>inflateInternal(inflater, R.layout.activity_magic_voice_turn_result, null, false, component);
  }

  /**
   * The view should be the root of a tree already inflated from this layout; bind then builds the
   * binding on top of that tree.
   */
  public static ActivityMagicVoiceTurnResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMagicVoiceTurnResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMagicVoiceTurnResultBinding)bind(component, view, R.layout.activity_magic_voice_turn_result);
  }
}
