/*
 * Declares the binding for the fragment_galaxy_chat layout: final references to its views, plus
 * bindable variables for three adapter and layout-manager pairs, a GalaxyChatViewModel and a click
 * listener. Getters here return the stored variables. The setters are abstract and left to the
 * subclass, which also turns each assignment into a rebind. The static inflate overloads all end
 * in ViewDataBinding.inflateInternal with R.layout.fragment_galaxy_chat, and the bind overloads
 * attach to an already inflated view; the non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.ui.galaxy_chat.view_model.GalaxyChatViewModel;

import eightbitlab.com.blurview.BlurView;

/**
 * Each view field is final and assigned exactly once, in the constructor, from the argument of the
 * same name.
 */
public abstract class FragmentGalaxyChatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ConstraintLayout clVoice;

  @NonNull
  public final LinearLayoutCompat collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout constraintGalaxyChat;

  @NonNull
  public final ConstraintLayout constraintSpiritualPainting;

  @NonNull
  public final ConsecutiveScrollerLayout flArtGallery;

  @NonNull
  public final AppCompatImageView icAiAnimationLogo;

  @NonNull
  public final AppCompatImageView icChat;

  @NonNull
  public final AppCompatImageView icPaintingLogo;

  @NonNull
  public final AppCompatImageView icTusentuLogo;

  @NonNull
  public final AppCompatImageView icVoiceAnimationLogo;

  @NonNull
  public final AppCompatImageView ivGalaxyChat;

  @NonNull
  public final AppCompatImageView ivNew;

  @NonNull
  public final AppCompatImageView ivSpiritualPainting;

  @NonNull
  public final AppCompatImageView ivTusentu;

  @NonNull
  public final LinearLayoutCompat llAiuiChat;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final TextView tvVoiceHint;

  @NonNull
  public final TextView txtGalaxyDescription;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTop;

  /**
   * The bindable variables are protected so the subclass setters can write them; each getter below
   * returns the last value set, or null before any setter runs. The RecyclerView layout managers
   * pair with the BaseQuickAdapter adapters for the recent-user, hot-room and hit lists.
   */
  @Bindable
  protected RecyclerView.LayoutManager mRecentUserLayoutManager;

  @Bindable
  protected BaseQuickAdapter mRecentUserAdapter;

  @Bindable
  protected RecyclerView.LayoutManager mHotRoomLayoutManager;

  @Bindable
  protected BaseQuickAdapter mHotRoomAdapter;

  @Bindable
  protected RecyclerView.LayoutManager mHitLayoutManager;

  @Bindable
  protected BaseQuickAdapter mHitAdapter;

  /**
   * View model whose observables supply the recent-user list and two visibility values; null is
   * allowed, and the getter returns null until setVm is called.
   */
  @Bindable
  protected GalaxyChatViewModel mVm;

  /**
   * One listener shared by several clickable views; setOnClick replaces it for all of them at the
   * next rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount tells ViewDataBinding how many slots to reserve for watched observable
   * fields. The remaining arguments are views in the same order as the field assignments below, so
   * a subclass must keep that order when it casts its binding array.
   */
  protected FragmentGalaxyChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2,
      BlurView blurView, ConstraintLayout clVoice, LinearLayoutCompat collapsingToolbarLayout,
      ConstraintLayout constraintGalaxyChat, ConstraintLayout constraintSpiritualPainting,
      ConsecutiveScrollerLayout flArtGallery, AppCompatImageView icAiAnimationLogo,
      AppCompatImageView icChat, AppCompatImageView icPaintingLogo, AppCompatImageView icTusentuLogo,
      AppCompatImageView icVoiceAnimationLogo, AppCompatImageView ivGalaxyChat,
      AppCompatImageView ivNew, AppCompatImageView ivSpiritualPainting,
      AppCompatImageView ivTusentu, LinearLayoutCompat llAiuiChat,
      ConsecutiveScrollerLayout scrollerLayout, TextView tvPic, TextView tvVoice,
      TextView tvVoiceHint, TextView txtGalaxyDescription, AppCompatTextView txtTitle, View vBottom,
      View vTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView2 = appCompatImageView2;
    this.blurView = blurView;
    this.clVoice = clVoice;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.constraintGalaxyChat = constraintGalaxyChat;
    this.constraintSpiritualPainting = constraintSpiritualPainting;
    this.flArtGallery = flArtGallery;
    this.icAiAnimationLogo = icAiAnimationLogo;
    this.icChat = icChat;
    this.icPaintingLogo = icPaintingLogo;
    this.icTusentuLogo = icTusentuLogo;
    this.icVoiceAnimationLogo = icVoiceAnimationLogo;
    this.ivGalaxyChat = ivGalaxyChat;
    this.ivNew = ivNew;
    this.ivSpiritualPainting = ivSpiritualPainting;
    this.ivTusentu = ivTusentu;
    this.llAiuiChat = llAiuiChat;
    this.scrollerLayout = scrollerLayout;
    this.tvPic = tvPic;
    this.tvVoice = tvVoice;
    this.tvVoiceHint = tvVoiceHint;
    this.txtGalaxyDescription = txtGalaxyDescription;
    this.txtTitle = txtTitle;
    this.vBottom = vBottom;
    this.vTop = vTop;
  }

  /**
   * The subclass implementation stores the value, marks a dirty bit and requests a rebind, so the
   * RecyclerView picks up the layout manager on the next binding pass rather than at once.
   */
  public abstract void setRecentUserLayoutManager(@Nullable RecyclerView.LayoutManager recentUserLayoutManager);

  /**
   * Returns the stored field directly; null until a setter has run, or after null was set.
   */
  @Nullable
  public RecyclerView.LayoutManager getRecentUserLayoutManager() {
    return mRecentUserLayoutManager;
  }

  public abstract void setRecentUserAdapter(@Nullable BaseQuickAdapter recentUserAdapter);

  @Nullable
  public BaseQuickAdapter getRecentUserAdapter() {
    return mRecentUserAdapter;
  }

  public abstract void setHotRoomLayoutManager(@Nullable RecyclerView.LayoutManager hotRoomLayoutManager);

  @Nullable
  public RecyclerView.LayoutManager getHotRoomLayoutManager() {
    return mHotRoomLayoutManager;
  }

  public abstract void setHotRoomAdapter(@Nullable BaseQuickAdapter hotRoomAdapter);

  @Nullable
  public BaseQuickAdapter getHotRoomAdapter() {
    return mHotRoomAdapter;
  }

  public abstract void setHitLayoutManager(@Nullable RecyclerView.LayoutManager hitLayoutManager);

  @Nullable
  public RecyclerView.LayoutManager getHitLayoutManager() {
    return mHitLayoutManager;
  }

  public abstract void setHitAdapter(@Nullable BaseQuickAdapter hitAdapter);

  @Nullable
  public BaseQuickAdapter getHitAdapter() {
    return mHitAdapter;
  }

  /**
   * Setting a new view model makes the subclass re-read and re-register all of its observed fields
   * on the next pass.
   */
  public abstract void setVm(@Nullable GalaxyChatViewModel vm);

  @Nullable
  public GalaxyChatViewModel getVm() {
    return mVm;
  }

  /**
   * Replacing the listener reaches the views only at the next binding pass.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * root and attachToRoot follow LayoutInflater rules: root supplies layout params, and the view
   * is added to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentGalaxyChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit binding component; the three-argument inflate delegates
   * here with the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentGalaxyChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGalaxyChatBinding>inflateInternal(inflater, R.layout.fragment_galaxy_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentGalaxyChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalaxyChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGalaxyChatBinding>inflateInternal(inflater, R.layout.fragment_galaxy_chat, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_galaxy_chat instead of inflating a new one.
   */
  public static FragmentGalaxyChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalaxyChatBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type, so the result is cast to this layout's
    // class.
    return (FragmentGalaxyChatBinding)bind(component, view, R.layout.fragment_galaxy_chat);
  }
}
