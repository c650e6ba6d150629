/*
 * Holds typed references to the twelve views of the activity_ai_music_play_list layout. It also
 * declares five bindable variables: layout manager, adapter, view model, refresh/load-more
 * listener and click listener, whose setters an implementing subclass supplies. Callers get an
 * instance from the static inflate or bind factories. These route through ViewDataBinding with
 * either a supplied component object or DataBindingUtil's default component, and values are then
 * pushed in through the setters. Each getter only reads back the protected field that the subclass
 * setter writes, so it returns null until the matching setter has run.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.fenmelor.calmevik.R;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;
import com.calmevik.magic_voice.widget.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract base: the view fields are final and filled once by the constructor, while variable
 * state lives in the protected m-prefixed fields below.
 */
public abstract class ActivityAiMusicPlayListBinding extends ViewDataBinding {
  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final CircleImageView ivAva;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayoutCompat llPlayAll;

  @NonNull
  public final ConstraintLayout musicPlay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * None of the bindable variables is initialised here, so each starts as null; they are protected
   * so the implementing setter can store into them.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected BaseDidoViewModel mVm;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The subclass passes in views it has already located; _localFieldCount goes straight to
   * ViewDataBinding and sizes the slots it keeps for observed fields.
   */
  protected ActivityAiMusicPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DidoClassicsFooter footer, CircleImageView ivAva, AppCompatImageView ivBack,
      RoundedImageView ivCover, AppCompatImageView ivLike, AppCompatImageView ivMenu,
      AppCompatImageView ivSearch, LinearLayoutCompat llPlayAll, ConstraintLayout musicPlay,
      RecyclerView recyclerView, AppCompatTextView tvAuthor, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.ivAva = ivAva;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.ivMenu = ivMenu;
    this.ivSearch = ivSearch;
    this.llPlayAll = llPlayAll;
    this.musicPlay = musicPlay;
    this.recyclerView = recyclerView;
    this.tvAuthor = tvAuthor;
    this.tvTitle = tvTitle;
  }

  /**
   * Left to the subclass; getLayoutManager returns whatever that implementation last stored in
   * mLayoutManager.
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

  public abstract void setVm(@Nullable BaseDidoViewModel vm);

  @Nullable
  public BaseDidoViewModel getVm() {
    return mVm;
  }

  public abstract void setOnRefreshLoadMoreListener(
      @Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  @Nullable
  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityAiMusicPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, so both
    // paths end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ai_music_play_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAiMusicPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view; the layout id is fixed, so this only ever builds the music play list layout.
    return ViewDataBinding.<ActivityAiMusicPlayListBinding>inflateInternal(inflater, R.layout.activity_ai_music_play_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiMusicPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ai_music_play_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAiMusicPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with root null and attachToRoot false, so the returned
    // root view has no parent and the caller must attach it.
    return ViewDataBinding.<ActivityAiMusicPlayListBinding>inflateInternal(inflater, R.layout.activity_ai_music_play_list, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one, using
   * the default component.
   */
  public static ActivityAiMusicPlayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAiMusicPlayListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed along so ViewDataBinding can pick the binding class for it, and the
    // result is cast back to this type.
    return (ActivityAiMusicPlayListBinding)bind(component, view, R.layout.activity_ai_music_play_list);
  }
}
