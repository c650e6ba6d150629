/*
 * Gives typed access to the views of the activity_magic_voice_note layout and to two bindable
 * variables: one click listener and one result view model. A generated subclass finds the views
 * and passes them to the protected constructor in field order. The static inflate and bind methods
 * hand the layout id to the data binding runtime, which builds that subclass. The setters are
 * abstract so the subclass can mark the change and schedule a rebind. The getters only return the
 * protected fields the subclass stores.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.lihang.ShadowLayout;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.ui.home.view_model.MagicVoiceTurnResultViewModel;

public abstract class ActivityMagicVoiceNoteBinding extends ViewDataBinding {

  @Nullable public final AppCompatButton btnVoice;

  @NonNull public final CardView card;

  @NonNull public final LottieAnimationView contentLoading;

  @NonNull public final AppCompatEditText etContent;

  @NonNull public final AppCompatTextView etContentTranslate;

  @NonNull public final AppCompatEditText etRead;

  @NonNull public final AppCompatEditText etTitle;

  @NonNull public final AppCompatImageButton ibBack;

  @NonNull public final AppCompatImageView ivBackPort;

  @NonNull public final LottieAnimationView ivLoading;

  @NonNull public final LottieAnimationView ivLoadingView;

  @NonNull public final AppCompatImageView ivSaveDoc;

  @NonNull public final AppCompatImageView ivShare;

  @NonNull public final AppCompatImageView ivTranslate;

  @NonNull public final ShadowLayout layoutOriginalContent;

  @NonNull public final LinearLayoutCompat llBottom;

  @NonNull public final LinearLayoutCompat llLandscape;

  @NonNull public final LinearLayoutCompat llSaveNote;

  @NonNull public final LinearLayoutCompat llShare;

  @NonNull public final LinearLayoutCompat llTranslate;

  @NonNull public final ShadowLayout shadowAiTurn;

  @NonNull public final ConstraintLayout titleBar;

  @Nullable public final ConsecutiveScrollerLayout turnResultScroller;

  @NonNull public final TextView tvReadingState;

  @NonNull public final AppCompatTextView txtAiTurn;

  @NonNull public final AppCompatTextView txtLandTitle;

  @NonNull public final AppCompatImageView txtLandscape;

  @NonNull public final AppCompatTextView txtTime;

  @NonNull public final View viewShare;

  /**
   * A single listener instance that the subclass puts on every clickable view of the screen and on
   * the included loading layout.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Holds all observable state shown on this screen; the subclass reads its seven observable
   * fields during each binding pass.
   */
  @Bindable
  protected MagicVoiceTurnResultViewModel mResultVm;

  /**
   * Gets views the subclass has already located, in field order. _localFieldCount tells the base
   * class how many observable fields the subclass tracks by local id; it passes 7.
   */
  protected ActivityMagicVoiceNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnVoice, CardView card, LottieAnimationView contentLoading,
      AppCompatEditText etContent, AppCompatTextView etContentTranslate,
      AppCompatEditText etRead, AppCompatEditText etTitle, AppCompatImageButton ibBack,
      AppCompatImageView ivBackPort, LottieAnimationView ivLoading,
      LottieAnimationView ivLoadingView, AppCompatImageView ivSaveDoc, AppCompatImageView ivShare,
      AppCompatImageView ivTranslate, ShadowLayout layoutOriginalContent,
      LinearLayoutCompat llBottom, LinearLayoutCompat llLandscape,
      LinearLayoutCompat llSaveNote, LinearLayoutCompat llShare, LinearLayoutCompat llTranslate,
      ShadowLayout shadowAiTurn, ConstraintLayout titleBar,
      ConsecutiveScrollerLayout turnResultScroller, TextView tvReadingState,
      AppCompatTextView txtAiTurn, AppCompatTextView txtLandTitle,
      AppCompatImageView txtLandscape, AppCompatTextView txtTime, View viewShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVoice = btnVoice;
    this.card = card;
    this.contentLoading = contentLoading;
    this.etContent = etContent;
    this.etContentTranslate = etContentTranslate;
    this.etRead = etRead;
    this.etTitle = etTitle;
    this.ibBack = ibBack;
    this.ivBackPort = ivBackPort;
    this.ivLoading = ivLoading;
    this.ivLoadingView = ivLoadingView;
    this.ivSaveDoc = ivSaveDoc;
    this.ivShare = ivShare;
    this.ivTranslate = ivTranslate;
    this.layoutOriginalContent = layoutOriginalContent;
    this.llBottom = llBottom;
    this.llLandscape = llLandscape;
    this.llSaveNote = llSaveNote;
    this.llShare = llShare;
    this.llTranslate = llTranslate;
    this.shadowAiTurn = shadowAiTurn;
    this.titleBar = titleBar;
    this.turnResultScroller = turnResultScroller;
    this.tvReadingState = tvReadingState;
    this.txtAiTurn = txtAiTurn;
    this.txtLandTitle = txtLandTitle;
    this.txtLandscape = txtLandscape;
    this.txtTime = txtTime;
    this.viewShare = viewShare;
  }

  /**
   * Abstract so the subclass can store the listener, set its dirty bit and request a rebind, not
   * just assign the field.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setResultVm(@Nullable MagicVoiceTurnResultViewModel ResultVm);

  @Nullable
  public MagicVoiceTurnResultViewModel getResultVm() {
    return mResultVm;
  }

  @NonNull
  public static ActivityMagicVoiceNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so no custom component is needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMagicVoiceNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data binding runtime inflates the layout by id, builds the concrete binding for it and
    // returns it already attached to the new views.
    return ViewDataBinding.<ActivityMagicVoiceNoteBinding>inflateInternal(inflater, R.layout.activity_magic_voice_note, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMagicVoiceNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMagicVoiceNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the caller gets a detached root view and must
    // attach it itself, for example with setContentView.
    return ViewDataBinding.<ActivityMagicVoiceNoteBinding>inflateInternal(inflater, R.layout.activity_magic_voice_note, null, false, component);
  }

  public static ActivityMagicVoiceNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMagicVoiceNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_magic_voice_note layout; the result is
    // cast to this type.
    return (ActivityMagicVoiceNoteBinding)bind(component, view, R.layout.activity_magic_voice_note);
  }
}
