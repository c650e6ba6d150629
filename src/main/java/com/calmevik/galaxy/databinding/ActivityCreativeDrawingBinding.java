/*
 * Gives typed access to the views of the activity_creative_drawing layout, which holds text
 * inputs, image areas, three RecyclerViews, a seekbar, a segment switch view and grouped options.
 * It also holds nine bindable variables: a CreativeDrawViewModel, a refresh/load-more listener, a
 * shared click listener and three LayoutManager/BaseQuickAdapter pairs. Static factories inflate
 * or bind the layout through ViewDataBinding and return the concrete subclass the library picks
 * for it. The constructor only stores views a subclass has already located, in a fixed order. Each
 * variable has an abstract setter and a getter that reads back its protected field.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lihang.ShadowLayout;
import com.calmevik.common.appV2.AppV2SegmentSwitchView;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.ui.vincent_diagram.vm.CreativeDrawViewModel;

public abstract class ActivityCreativeDrawingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnStartWriting;

  @NonNull
  public final ConstraintLayout clPicToPic;

  @NonNull
  public final ConstraintLayout clTextPicToPic;

  @NonNull
  public final ConstraintLayout clTextToPic;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final TextView drawingTv;

  @NonNull
  public final AppCompatEditText etKeyword;

  @NonNull
  public final AppCompatEditText etKeyword2;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references together, so
   * hiding groupHint, groupRatio or groupStyle hides their members as one unit.
   */
  @NonNull
  public final Group groupHint;

  @NonNull
  public final Group groupRatio;

  @NonNull
  public final Group groupStyle;

  /**
   * A Guideline is never drawn; it only serves as an anchor that other views are constrained to.
   */
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivClear2;

  @NonNull
  public final AppCompatImageView ivHistory;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llCreativity;

  @NonNull
  public final LinearLayout llPicToPicBottom;

  @NonNull
  public final LinearLayout llPicToPicTab;

  @NonNull
  public final LinearLayout llRandomSet;

  @NonNull
  public final LinearLayout llRandomSet2;

  @NonNull
  public final LinearLayoutCompat llRandow;

  @NonNull
  public final LinearLayoutCompat llRandow2;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final LinearLayout llStartWriting;

  @NonNull
  public final LinearLayout llStrength;

  @NonNull
  public final RecyclerView recyDemoShow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewCanvasScale;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final ShadowLayout shadowStartWriting;

  @NonNull
  public final AppV2SegmentSwitchView tabLayout;

  @NonNull
  public final TextView tvAddDeviceDesc;

  @NonNull
  public final TextView tvCleanPic;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvCount2;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPicToPicTab0;

  @NonNull
  public final TextView tvPicToPicTab1;

  @NonNull
  public final AppCompatTextView tvRatio;

  @NonNull
  public final TextView tvReplacePic;

  @NonNull
  public final TextView tvSeekbarPro;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvStyle;

  @NonNull
  public final TextView tvTextPicToPicDes;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final AppCompatTextView txtNum;

  @NonNull
  public final ConstraintLayout viewCos;

  @NonNull
  public final View viewTopRatio;

  @NonNull
  public final View viewTopStyle;

  @Bindable
  protected CreativeDrawViewModel mVm;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  /**
   * RecyclerView rejects a LayoutManager already attached to another RecyclerView, so if these
   * pairs serve different RecyclerViews, each one needs its own LayoutManager instance.
   */
  @Bindable
  protected LayoutManager mLayoutManagerDemo;

  /**
   * BaseQuickAdapter is held as a raw type, so any adapter subclass is accepted here without
   * checks on its item type.
   */
  @Bindable
  protected BaseQuickAdapter mAdapterDemo;

  @Bindable
  protected LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  /**
   * One listener is shared by the layout's clickable views, and the handler tells them apart by
   * the view passed to onClick.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected LayoutManager mCanvasLayoutManager;

  @Bindable
  protected BaseQuickAdapter mCanvasAdapter;

  /**
   * Views are matched by position only. Runs of the same type, such as five ConstraintLayouts at
   * the start or several LinearLayouts and TextViews later on, mean a swapped argument compiles
   * but binds the wrong view to a field.
   */
  protected ActivityCreativeDrawingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnStartWriting, ConstraintLayout clPicToPic,
      ConstraintLayout clTextPicToPic, ConstraintLayout clTextToPic, ConstraintLayout clTop,
      TextView drawingTv, AppCompatEditText etKeyword, AppCompatEditText etKeyword2,
      FrameLayout flToolbar, DidoClassicsFooter footer, FrameLayout frameLayout, Group groupHint,
      Group groupRatio, Group groupStyle, Guideline guideBottom, AppCompatImageView ivBack,
      AppCompatImageView ivClear, AppCompatImageView ivClear2, AppCompatImageView ivHistory,
      AppCompatImageView ivPic, ImageView ivShow, ImageView ivStar, LinearLayout llCreativity,
      LinearLayout llPicToPicBottom, LinearLayout llPicToPicTab, LinearLayout llRandomSet,
      LinearLayout llRandomSet2, LinearLayoutCompat llRandow, LinearLayoutCompat llRandow2,
      LinearLayout llStart, LinearLayout llStartWriting, LinearLayout llStrength,
      RecyclerView recyDemoShow, RecyclerView recyclerView, RecyclerView recyclerViewCanvasScale,
      ScrollView scrollView, AppCompatSeekBar seekbar, ShadowLayout shadowStartWriting,
      AppV2SegmentSwitchView tabLayout, TextView tvAddDeviceDesc, TextView tvCleanPic,
      AppCompatTextView tvCount, AppCompatTextView tvCount2, TextView tvHint,
      TextView tvOriginalPrice, TextView tvPicToPicTab0, TextView tvPicToPicTab1,
      AppCompatTextView tvRatio, TextView tvReplacePic, TextView tvSeekbarPro,
      AppCompatTextView tvStart, AppCompatTextView tvStyle, TextView tvTextPicToPicDes,
      TextView tvUpload, AppCompatTextView txtNum, ConstraintLayout viewCos, View viewTopRatio,
      View viewTopStyle) {
    // The local field count tells ViewDataBinding how many observable objects the subclass tracks;
    // it must be set before the view fields are used.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartWriting = btnStartWriting;
    this.clPicToPic = clPicToPic;
    this.clTextPicToPic = clTextPicToPic;
    this.clTextToPic = clTextToPic;
    this.clTop = clTop;
    this.drawingTv = drawingTv;
    this.etKeyword = etKeyword;
    this.etKeyword2 = etKeyword2;
    this.flToolbar = flToolbar;
    this.footer = footer;
    this.frameLayout = frameLayout;
    this.groupHint = groupHint;
    this.groupRatio = groupRatio;
    this.groupStyle = groupStyle;
    this.guideBottom = guideBottom;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivClear2 = ivClear2;
    this.ivHistory = ivHistory;
    this.ivPic = ivPic;
    this.ivShow = ivShow;
    this.ivStar = ivStar;
    this.llCreativity = llCreativity;
    this.llPicToPicBottom = llPicToPicBottom;
    this.llPicToPicTab = llPicToPicTab;
    this.llRandomSet = llRandomSet;
    this.llRandomSet2 = llRandomSet2;
    this.llRandow = llRandow;
    this.llRandow2 = llRandow2;
    this.llStart = llStart;
    this.llStartWriting = llStartWriting;
    this.llStrength = llStrength;
    this.recyDemoShow = recyDemoShow;
    this.recyclerView = recyclerView;
    this.recyclerViewCanvasScale = recyclerViewCanvasScale;
    this.scrollView = scrollView;
    this.seekbar = seekbar;
    this.shadowStartWriting = shadowStartWriting;
    this.tabLayout = tabLayout;
    this.tvAddDeviceDesc = tvAddDeviceDesc;
    this.tvCleanPic = tvCleanPic;
    this.tvCount = tvCount;
    this.tvCount2 = tvCount2;
    this.tvHint = tvHint;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPicToPicTab0 = tvPicToPicTab0;
    this.tvPicToPicTab1 = tvPicToPicTab1;
    this.tvRatio = tvRatio;
    this.tvReplacePic = tvReplacePic;
    this.tvSeekbarPro = tvSeekbarPro;
    this.tvStart = tvStart;
    this.tvStyle = tvStyle;
    this.tvTextPicToPicDes = tvTextPicToPicDes;
    this.tvUpload = tvUpload;
    this.txtNum = txtNum;
    this.viewCos = viewCos;
    this.viewTopRatio = viewTopRatio;
    this.viewTopStyle = viewTopStyle;
  }

  /**
   * Abstract: the subclass decides which views read from the view model and when they refresh.
   */
  public abstract void setVm(@Nullable CreativeDrawViewModel vm);

  @Nullable
  public CreativeDrawViewModel getVm() {
    // Returns whatever the last setVm stored, or null if it has never been called.
    return mVm;
  }

  /**
   * The listener type comes from the common base package; only its storage and retrieval are
   * declared here.
   */
  public abstract void setOnRefreshLoadMoreListener(
      @Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  @Nullable
  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    // Returns null until a listener has been set.
    return mOnRefreshLoadMoreListener;
  }

  /**
   * Held apart from layoutManager and canvasLayoutManager, so each can be replaced without
   * touching the others.
   */
  public abstract void setLayoutManagerDemo(@Nullable LayoutManager layoutManagerDemo);

  @Nullable
  public LayoutManager getLayoutManagerDemo() {
    // Null until setLayoutManagerDemo runs; the getter does not create a default instance.
    return mLayoutManagerDemo;
  }

  /**
   * The demo adapter is kept separate from adapter and canvasAdapter, so each list's data can be
   * swapped independently.
   */
  public abstract void setAdapterDemo(@Nullable BaseQuickAdapter adapterDemo);

  @Nullable
  public BaseQuickAdapter getAdapterDemo() {
    return mAdapterDemo;
  }

  /**
   * Shares its type with layoutManagerDemo and canvasLayoutManager, so passing an instance to the
   * wrong setter still compiles.
   */
  public abstract void setLayoutManager(@Nullable LayoutManager layoutManager);

  @Nullable
  public LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  /**
   * Stores the adapter that goes with layoutManager; the two are set independently, so neither
   * setter checks the other.
   */
  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Passing null is allowed by the annotation and leaves the getter returning null.
   */
  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * One of three LayoutManager variables; which RecyclerView it reaches is up to the subclass that
   * implements this setter.
   */
  public abstract void setCanvasLayoutManager(@Nullable LayoutManager canvasLayoutManager);

  @Nullable
  public LayoutManager getCanvasLayoutManager() {
    return mCanvasLayoutManager;
  }

  /**
   * Pairs with canvasLayoutManager in the same way that adapter pairs with layoutManager.
   */
  public abstract void setCanvasAdapter(@Nullable BaseQuickAdapter canvasAdapter);

  @Nullable
  public BaseQuickAdapter getCanvasAdapter() {
    return mCanvasAdapter;
  }

  @NonNull
  public static ActivityCreativeDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreativeDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies the layout params for the inflated root view; attachToRoot then
    // decides whether the view is also added to root.
    return ViewDataBinding.<ActivityCreativeDrawingBinding>inflateInternal(inflater, R.layout.activity_creative_drawing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreativeDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root layout params aren't resolved against any
    // container and the view is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreativeDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, which matches the single-argument inflate apart from the
    // explicit component.
    return ViewDataBinding.<ActivityCreativeDrawingBinding>inflateInternal(inflater, R.layout.activity_creative_drawing, null, false, component);
  }

  public static ActivityCreativeDrawingBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_creative_drawing layout, since the result
    // is cast to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreativeDrawingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout id, then casts the returned
    // ViewDataBinding to this class.
    return (ActivityCreativeDrawingBinding)bind(component, view, R.layout.activity_creative_drawing);
  }
}
