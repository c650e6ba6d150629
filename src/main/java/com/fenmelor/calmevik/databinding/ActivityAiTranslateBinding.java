/*
 * Gives typed access to the views of the activity_ai_translate layout and holds the bindable
 * values its expressions read: two list adapters, two layout managers, a click listener and two
 * view models. The static inflate methods build an instance from that layout resource through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view that is already inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The getters
 * return the protected fields directly, while the setters are abstract, so a concrete subclass
 * decides how each new value is stored. A caller first inflates or binds, then supplies the view
 * models, adapters and listener.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.translate.TranslateViewModel;
import com.fenmelor.calmevik.ui.translate.socketVersion.SocketFaceToFaceVM;
import com.fenmelor.calmevik.widget.MyClickView;
import com.fenmelor.calmevik.widget.WaterWaveView;
import com.lihang.ShadowLayout;

/**
 * Many views come in top and bottom pairs (mic icon, wave view, click view, list, language
 * labels), so a change to one half usually has a mirror in the other.
 */
public abstract class ActivityAiTranslateBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it cannot be swapped later,
   * only changed through its own methods.
   */
  @NonNull
  public final MyClickView bottomClickView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottomPic;

  @NonNull
  public final ImageView ivBottomTranslateMic;

  @NonNull
  public final ImageView ivDeviceState;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivLTip;

  @NonNull
  public final ImageView ivRTip;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivTopPic;

  @NonNull
  public final ImageView ivTopTranslateMic;

  @NonNull
  public final ImageView ivTtsSwitch;

  @NonNull
  public final ConstraintLayout layoutBottomLangShow;

  @NonNull
  public final ConstraintLayout layoutTopLangShow;

  @NonNull
  public final ConstraintLayout linearLayoutBottom;

  @NonNull
  public final ConstraintLayout linearLayoutTop;

  @NonNull
  public final LinearLayout llBottomLangTip;

  @NonNull
  public final LinearLayout llLanguageTag;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTopLangTip;

  @NonNull
  public final RecyclerView recyBottom;

  @NonNull
  public final RecyclerView recyTop;

  @NonNull
  public final ShadowLayout shadowEar1;

  @NonNull
  public final ShadowLayout shadowEar2;

  @NonNull
  public final ShadowLayout shadowSwitchLanguage;

  @NonNull
  public final ShadowLayout slLeft;

  @NonNull
  public final ShadowLayout slRight;

  @NonNull
  public final MyClickView topClickView;

  @NonNull
  public final ConstraintLayout topTipsView;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvBottomLang;

  @NonNull
  public final TextView tvBottomLangTip;

  @NonNull
  public final TextView tvBottomSelectedLanTip;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvLanguageLeft;

  @NonNull
  public final TextView tvLanguageRight;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopLang;

  @NonNull
  public final TextView tvTopLangTip;

  @NonNull
  public final TextView tvTopSelectedLanTip;

  @NonNull
  public final TextView tvTopTips;

  @NonNull
  public final WaterWaveView waveViewBottom;

  @NonNull
  public final WaterWaveView waveViewTop;

  /**
   * Bindable state stays null until its setter runs, so layout expressions and getters must
   * tolerate null before setup.
   */
  @Bindable
  protected BaseQuickAdapter mTopAdapter;

  /**
   * Counterpart of mTopAdapter, with the same null-until-set rule.
   */
  @Bindable
  protected BaseQuickAdapter mBottomAdapter;

  /**
   * Nullable like the adapters; nothing here links a layout manager to a particular list.
   */
  @Bindable
  protected RecyclerView.LayoutManager mTopLayoutManager;

  @Bindable
  protected RecyclerView.LayoutManager mBottomLayoutManager;

  /**
   * A single listener field, so one OnClickListener must serve every view that reads it.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Both view model fields can hold values at once; neither setter clears the other.
   */
  @Bindable
  protected TranslateViewModel mVm;

  @Bindable
  protected SocketFaceToFaceVM mSocketVm;

  /**
   * Many parameters share a type, so two ImageView or TextView arguments can be swapped without a
   * compile error, and the wrong view would then land in a field.
   */
  protected ActivityAiTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyClickView bottomClickView, ImageView ivBack, ImageView ivBottomPic,
      ImageView ivBottomTranslateMic, ImageView ivDeviceState, ImageView ivHistory, ImageView ivLTip,
      ImageView ivRTip, ImageView ivSwitch, ImageView ivTopPic, ImageView ivTopTranslateMic,
      ImageView ivTtsSwitch, ConstraintLayout layoutBottomLangShow,
      ConstraintLayout layoutTopLangShow, ConstraintLayout linearLayoutBottom,
      ConstraintLayout linearLayoutTop, LinearLayout llBottomLangTip, LinearLayout llLanguageTag,
      LinearLayout llTitle, LinearLayout llTopLangTip, RecyclerView recyBottom,
      RecyclerView recyTop, ShadowLayout shadowEar1, ShadowLayout shadowEar2,
      ShadowLayout shadowSwitchLanguage, ShadowLayout slLeft, ShadowLayout slRight,
      MyClickView topClickView, ConstraintLayout topTipsView, ConstraintLayout topView,
      TextView tvBottomLang, TextView tvBottomLangTip, TextView tvBottomSelectedLanTip,
      TextView tvBottomTips, TextView tvLanguageLeft, TextView tvLanguageRight, TextView tvTips,
      TextView tvTitle, TextView tvTopLang, TextView tvTopLangTip, TextView tvTopSelectedLanTip,
      TextView tvTopTips, WaterWaveView waveViewBottom, WaterWaveView waveViewTop) {
    // _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged; the Java
    // language requires this call to come before the field assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomClickView = bottomClickView;
    this.ivBack = ivBack;
    this.ivBottomPic = ivBottomPic;
    this.ivBottomTranslateMic = ivBottomTranslateMic;
    this.ivDeviceState = ivDeviceState;
    this.ivHistory = ivHistory;
    this.ivLTip = ivLTip;
    this.ivRTip = ivRTip;
    this.ivSwitch = ivSwitch;
    this.ivTopPic = ivTopPic;
    this.ivTopTranslateMic = ivTopTranslateMic;
    this.ivTtsSwitch = ivTtsSwitch;
    this.layoutBottomLangShow = layoutBottomLangShow;
    this.layoutTopLangShow = layoutTopLangShow;
    this.linearLayoutBottom = linearLayoutBottom;
    this.linearLayoutTop = linearLayoutTop;
    this.llBottomLangTip = llBottomLangTip;
    this.llLanguageTag = llLanguageTag;
    this.llTitle = llTitle;
    this.llTopLangTip = llTopLangTip;
    this.recyBottom = recyBottom;
    this.recyTop = recyTop;
    this.shadowEar1 = shadowEar1;
    this.shadowEar2 = shadowEar2;
    this.shadowSwitchLanguage = shadowSwitchLanguage;
    this.slLeft = slLeft;
    this.slRight = slRight;
    this.topClickView = topClickView;
    this.topTipsView = topTipsView;
    this.topView = topView;
    this.tvBottomLang = tvBottomLang;
    this.tvBottomLangTip = tvBottomLangTip;
    this.tvBottomSelectedLanTip = tvBottomSelectedLanTip;
    this.tvBottomTips = tvBottomTips;
    this.tvLanguageLeft = tvLanguageLeft;
    this.tvLanguageRight = tvLanguageRight;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTopLang = tvTopLang;
    this.tvTopLangTip = tvTopLangTip;
    this.tvTopSelectedLanTip = tvTopSelectedLanTip;
    this.tvTopTips = tvTopTips;
    this.waveViewBottom = waveViewBottom;
    this.waveViewTop = waveViewTop;
  }

  /**
   * Abstract: the base class stores nothing itself, and getTopAdapter only reflects what an
   * implementation writes into mTopAdapter.
   */
  public abstract void setTopAdapter(@Nullable BaseQuickAdapter topAdapter);

  @Nullable
  public BaseQuickAdapter getTopAdapter() {
    // Returns the field directly, so the result is null until setTopAdapter has stored a value.
    return mTopAdapter;
  }

  public abstract void setBottomAdapter(@Nullable BaseQuickAdapter bottomAdapter);

  @Nullable
  public BaseQuickAdapter getBottomAdapter() {
    return mBottomAdapter;
  }

  public abstract void setTopLayoutManager(@Nullable RecyclerView.LayoutManager topLayoutManager);

  @Nullable
  public RecyclerView.LayoutManager getTopLayoutManager() {
    return mTopLayoutManager;
  }

  public abstract void setBottomLayoutManager(
      @Nullable RecyclerView.LayoutManager bottomLayoutManager);

  @Nullable
  public RecyclerView.LayoutManager getBottomLayoutManager() {
    return mBottomLayoutManager;
  }

  /**
   * Takes the imported OnClickListener, the same type as View.OnClickListener used for mOnClick.
   */
  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setVm(@Nullable TranslateViewModel vm);

  @Nullable
  public TranslateViewModel getVm() {
    // Returns null if no TranslateViewModel has been set, even when mSocketVm is present.
    return mVm;
  }

  public abstract void setSocketVm(@Nullable SocketFaceToFaceVM socketVm);

  @Nullable
  public SocketFaceToFaceVM getSocketVm() {
    // Returns null until setSocketVm has stored a value.
    return mSocketVm;
  }

  @NonNull
  public static ActivityAiTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityAiTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters, and the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityAiTranslateBinding>inflateInternal(inflater, R.layout.activity_ai_translate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the result is a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityAiTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view has no parent layout
    // parameters and must be placed by the caller, for example through an activity's
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityAiTranslateBinding>inflateInternal(inflater, R.layout.activity_ai_translate, null, false, component);
  }

  public static ActivityAiTranslateBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads, for a view that was inflated
    // from this layout without this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityAiTranslateBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the base ViewDataBinding type, so the result is cast to this
    // class.
    return (ActivityAiTranslateBinding)bind(component, view, R.layout.activity_ai_translate);
  }
}
