/*
 * Declares the sixteen views of the AI-box control layout that callers use: a seek bar and a text,
 * play/pause, previous and next images, and a set of text controls, plus a single bindable click
 * handler. The subclass fills every field from its mapped views, and on each rebind it gives the
 * handler to every view except seekbar and tvVoice, so one handler receives the clicks of fourteen
 * views. getOnClick reads the stored handler, and setOnClick is left to the subclass. The static
 * inflate and bind overloads all resolve to this layout's id, taking the default component when
 * none is given.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calmevik.common.base.OnClickEvent;
import com.fenmelor.calmevik.R;

/**
 * Data binding for R.layout.fragment_ai_box_control, with the views its users reach.
 */
public abstract class FragmentAiBoxControlBinding extends ViewDataBinding {
  /**
   * This view is not among those that receive mOnClick during a rebind.
   */
  @NonNull
  public final SeekBar seekbar;

  /**
   * Like the seek bar, this text is mapped but never given the shared click handler.
   */
  @NonNull
  public final TextView tvVoice;

  /**
   * This is the first of the fourteen views that the subclass hands mOnClick to on each rebind.
   */
  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final TextView layoutBt;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView layoutAiSkill;

  @NonNull
  public final TextView layoutAichat;

  @NonNull
  public final TextView layoutAlarm;

  @NonNull
  public final TextView layoutEq;

  @NonNull
  public final TextView layoutSsqvp;

  @NonNull
  public final TextView layoutRock;

  @NonNull
  public final TextView layoutPop;

  @NonNull
  public final TextView layoutClassical;

  @NonNull
  public final TextView layoutLyric;

  @NonNull
  public final TextView layoutSoft;

  /**
   * Use setOnClick to change this field, since that call also marks the binding dirty and reaches
   * the views.
   */
  @Bindable
  protected OnClickEvent mOnClick;

  protected FragmentAiBoxControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar seekbar,
      TextView tvVoice,
      ImageView ivPlayOrPause,
      TextView layoutBt,
      ImageView ivLast,
      ImageView ivNext,
      TextView layoutAiSkill,
      TextView layoutAichat,
      TextView layoutAlarm,
      TextView layoutEq,
      TextView layoutSsqvp,
      TextView layoutRock,
      TextView layoutPop,
      TextView layoutClassical,
      TextView layoutLyric,
      TextView layoutSoft) {
    // The parameter order mirrors slot order 1 to 16 in the subclass, so reordering here requires
    // matching casts there.
    super(_bindingComponent, _root, _localFieldCount);
    this.seekbar = seekbar;
    this.tvVoice = tvVoice;
    this.ivPlayOrPause = ivPlayOrPause;
    this.layoutBt = layoutBt;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.layoutAiSkill = layoutAiSkill;
    this.layoutAichat = layoutAichat;
    this.layoutAlarm = layoutAlarm;
    this.layoutEq = layoutEq;
    this.layoutSsqvp = layoutSsqvp;
    this.layoutRock = layoutRock;
    this.layoutPop = layoutPop;
    this.layoutClassical = layoutClassical;
    this.layoutLyric = layoutLyric;
    this.layoutSoft = layoutSoft;
  }

  /**
   * Implementations store the handler and request a rebind that applies it to the clickable views.
   */
  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentAiBoxControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAiBoxControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and casts the binding it builds; attachToRoot true also
    // adds the root to root.
    return ViewDataBinding.<FragmentAiBoxControlBinding>inflateInternal(inflater, R.layout.fragment_ai_box_control, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAiBoxControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAiBoxControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attach returns a detached hierarchy for the caller to place.
    return ViewDataBinding.<FragmentAiBoxControlBinding>inflateInternal(inflater, R.layout.fragment_ai_box_control, null, false, component);
  }

  public static FragmentAiBoxControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAiBoxControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for the view, and the result is cast to this type.
    return (FragmentAiBoxControlBinding)bind(component, view, R.layout.fragment_ai_box_control);
  }
}
