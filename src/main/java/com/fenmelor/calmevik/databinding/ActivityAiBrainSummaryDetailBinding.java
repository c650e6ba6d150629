/*
 * Declares the typed view fields for the summary detail layout and the static entry points that
 * create a binding for it. The inflate methods inflate R.layout.activity_ai_brain_summary_detail,
 * while the bind methods attach to a view that is already inflated. Both routes go through
 * ViewDataBinding, which produces the concrete subclass in this document and fills these fields
 * from the layout's views. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.calmevik.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityAiBrainSummaryDetailBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so each keeps referring to the
   * same view for the binding's lifetime.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEditTitle;

  @NonNull
  public final AppCompatImageView ivForward;

  @NonNull
  public final AppCompatImageView ivLater;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final AppCompatImageView ivPlayPause;

  @NonNull
  public final LinearLayout layoutAnalyzeLoading;

  @NonNull
  public final LinearLayout layoutAnalyzeParseError;

  @NonNull
  public final LinearLayout layoutAudioCard;

  @NonNull
  public final LinearLayout layoutAudioControl;

  @NonNull
  public final LinearLayout layoutAudioTime;

  @NonNull
  public final LinearLayout layoutBurnedState;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutNoAudio;

  @NonNull
  public final LinearLayout llAskQuestion;

  @NonNull
  public final LinearLayout llAudioCard;

  @NonNull
  public final SeekBar progressAudio;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAnalyzeRetry;

  @NonNull
  public final TextView tvAskQuestion;

  @NonNull
  public final TextView tvAudioCurrentTime;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvBurn;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvMeta;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStartAnalyze;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the subclass in this
   * document passes 0. The views must arrive in this parameter order, and the subclass follows it
   * when casting entries from its bindings array.
   */
  protected ActivityAiBrainSummaryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBack, AppCompatImageView ivEditTitle,
      AppCompatImageView ivForward, AppCompatImageView ivLater, ImageView ivLoading,
      AppCompatImageView ivPlayPause, LinearLayout layoutAnalyzeLoading,
      LinearLayout layoutAnalyzeParseError, LinearLayout layoutAudioCard,
      LinearLayout layoutAudioControl, LinearLayout layoutAudioTime, LinearLayout layoutBurnedState,
      LinearLayout layoutEmpty, LinearLayout layoutNoAudio, LinearLayout llAskQuestion,
      LinearLayout llAudioCard, SeekBar progressAudio, TabLayout tabLayout,
      TextView tvAnalyzeRetry, TextView tvAskQuestion, TextView tvAudioCurrentTime,
      TextView tvAudioTime, TextView tvBurn, TextView tvEmptyTip, TextView tvExport, TextView tvFrom,
      TextView tvMeta, TextView tvSpeed, TextView tvStartAnalyze, TextView tvTitle,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivEditTitle = ivEditTitle;
    this.ivForward = ivForward;
    this.ivLater = ivLater;
    this.ivLoading = ivLoading;
    this.ivPlayPause = ivPlayPause;
    this.layoutAnalyzeLoading = layoutAnalyzeLoading;
    this.layoutAnalyzeParseError = layoutAnalyzeParseError;
    this.layoutAudioCard = layoutAudioCard;
    this.layoutAudioControl = layoutAudioControl;
    this.layoutAudioTime = layoutAudioTime;
    this.layoutBurnedState = layoutBurnedState;
    this.layoutEmpty = layoutEmpty;
    this.layoutNoAudio = layoutNoAudio;
    this.llAskQuestion = llAskQuestion;
    this.llAudioCard = llAudioCard;
    this.progressAudio = progressAudio;
    this.tabLayout = tabLayout;
    this.tvAnalyzeRetry = tvAnalyzeRetry;
    this.tvAskQuestion = tvAskQuestion;
    this.tvAudioCurrentTime = tvAudioCurrentTime;
    this.tvAudioTime = tvAudioTime;
    this.tvBurn = tvBurn;
    this.tvEmptyTip = tvEmptyTip;
    this.tvExport = tvExport;
    this.tvFrom = tvFrom;
    this.tvMeta = tvMeta;
    this.tvSpeed = tvSpeed;
    this.tvStartAnalyze = tvStartAnalyze;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityAiBrainSummaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiBrainSummaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding for the inflated view.
    return ViewDataBinding.<ActivityAiBrainSummaryDetailBinding>inflateInternal(inflater, R.layout.activity_ai_brain_summary_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiBrainSummaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiBrainSummaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachment, so the inflated view is not added to any
    // parent.
    return ViewDataBinding.<ActivityAiBrainSummaryDetailBinding>inflateInternal(inflater, R.layout.activity_ai_brain_summary_detail, null, false, component);
  }

  @NonNull
  public static ActivityAiBrainSummaryDetailBinding bind(@NonNull View view) {
    // Binds to an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiBrainSummaryDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects ViewDataBinding.bind to return the binding for this layout id, so the view
    // should be the root of that layout.
    return (ActivityAiBrainSummaryDetailBinding)bind(component, view, R.layout.activity_ai_brain_summary_detail);
  }
}
