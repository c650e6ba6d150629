/*
 * Gives typed access to the views of the activity_magic_voice_home_main layout and declares the
 * seven bindable variables that feed it: a view model, two adapter and layout-manager pairs, a
 * click listener and a refresh/load-more listener. Callers get an instance only through the static
 * inflate and bind methods, which hand this layout id to ViewDataBinding. Getters return the
 * protected fields directly. Setters are abstract so that a subclass can store the value, record
 * that it changed, and schedule a rebind.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.ui.home.view_model.MagicVoiceHomeViewModel;

public abstract class ActivityMagicVoiceHomeMainBinding extends ViewDataBinding {
  /**
   * Every view field is final, assigned once in the constructor and never reassigned, so holding a
   * reference to a view across rebinds is fine.
   */
  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBottomRecording;

  @NonNull
  public final ImageView ivDeviceState;

  @NonNull
  public final AppCompatImageView ivHomeFolder;

  @NonNull
  public final AppCompatImageView ivRecording;

  @NonNull
  public final LinearLayout llHomeFolder;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView noteRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConsecutiveScrollerLayout scrollLayout;

  @NonNull
  public final AppCompatTextView tvHomeFolder;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final View vSpace;

  /**
   * mOptionAdapter with mOptionLayoutManager drives recyclerView, while mAdapter with
   * mLayoutManager drives noteRecyclerView. All of these fields stay null until their setter runs.
   */
  @Bindable
  protected BaseQuickAdapter mOptionAdapter;

  @Bindable
  protected RecyclerView.LayoutManager mOptionLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Its observable members are read during each binding pass. While it is null, the views bound to
   * those members receive null, or false for unboxed flags.
   */
  @Bindable
  protected MagicVoiceHomeViewModel mVm;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  /**
   * _localFieldCount is the number of observable slots the base class keeps for registrations. The
   * implementation passes 7, one for each watched view-model member.
   */
  protected ActivityMagicVoiceHomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintTop, ConstraintLayout content, DidoClassicsFooter footer,
      AppCompatImageView ivBack, AppCompatImageView ivBottomRecording, ImageView ivDeviceState,
      AppCompatImageView ivHomeFolder, AppCompatImageView ivRecording, LinearLayout llHomeFolder,
      LinearLayout llTop, RecyclerView noteRecyclerView, RecyclerView recyclerView,
      ConsecutiveScrollerLayout scrollLayout, AppCompatTextView tvHomeFolder,
      AppCompatTextView txtTitle, View vSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintTop = constraintTop;
    this.content = content;
    this.footer = footer;
    this.ivBack = ivBack;
    this.ivBottomRecording = ivBottomRecording;
    this.ivDeviceState = ivDeviceState;
    this.ivHomeFolder = ivHomeFolder;
    this.ivRecording = ivRecording;
    this.llHomeFolder = llHomeFolder;
    this.llTop = llTop;
    this.noteRecyclerView = noteRecyclerView;
    this.recyclerView = recyclerView;
    this.scrollLayout = scrollLayout;
    this.tvHomeFolder = tvHomeFolder;
    this.txtTitle = txtTitle;
    this.vSpace = vSpace;
  }

  /**
   * An implementation stores the value in the protected field and marks it dirty, so the next
   * binding pass applies it. The getters only return what was last stored.
   */
  public abstract void setOptionAdapter(@Nullable BaseQuickAdapter optionAdapter);

  @Nullable
  public RecyclerView.LayoutManager getOptionLayoutManager() {
    return mOptionLayoutManager;
  }

  public abstract void setOptionLayoutManager(@Nullable RecyclerView.LayoutManager optionLayoutManager);

  @Nullable
  public BaseQuickAdapter getOptionAdapter() {
    return mOptionAdapter;
  }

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

  public abstract void setVm(@Nullable MagicVoiceHomeViewModel vm);

  @Nullable
  public MagicVoiceHomeViewModel getVm() {
    return mVm;
  }

  @Nullable
  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  public abstract void setOnRefreshLoadMoreListener(@Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated tree is added to
   * root.
   */
  @NonNull
  public static ActivityMagicVoiceHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMagicVoiceHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and component, then returns the
    // binding attached to the new tree.
    return ViewDataBinding.<ActivityMagicVoiceHomeMainBinding>inflateInternal(inflater, R.layout.activity_magic_voice_home_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMagicVoiceHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMagicVoiceHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root stays detached and gets no layout params from any
    // container.
    return ViewDataBinding.<ActivityMagicVoiceHomeMainBinding>inflateInternal(inflater, R.layout.activity_magic_voice_home_main, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from this layout. The view must be that layout's
   * root.
   */
  public static ActivityMagicVoiceHomeMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMagicVoiceHomeMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_magic_voice_home_main. A view from
    // another layout does not produce this binding type.
    return (ActivityMagicVoiceHomeMainBinding)bind(component, view, R.layout.activity_magic_voice_home_main);
  }
}
