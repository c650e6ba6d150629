/*
 * Declares typed references to the views of the fragment_ai_music_local_list layout and the static
 * methods that create a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind, so the library chooses the concrete subclass. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The five view fields are final and set
 * once by the protected constructor.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenmelor.calmevik.R;

/**
 * Data binding for R.layout.fragment_ai_music_local_list, with the views its users reach.
 */
public abstract class FragmentAiMusicLocalListBinding extends ViewDataBinding {
  /**
   * Assigned once from the constructor. The subclass supplies the view mapBindings found under
   * R.id.recyclerView, so it stays non-null only while the layout keeps that id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout llDownloading;

  @NonNull
  public final LinearLayout llPlayAll;

  /**
   * Declared as a TextView, so the view with R.id.tv_download_count must be a TextView or a
   * subclass for the cast in the subclass to succeed.
   */
  @NonNull
  public final TextView tvDownloadCount;

  @NonNull
  public final ImageView ivMore;

  /**
   * The superclass sizes its observer slots from _localFieldCount. The five views are stored in
   * the order given, so callers must match the parameter list.
   */
  protected FragmentAiMusicLocalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      LinearLayout llDownloading,
      LinearLayout llPlayAll,
      TextView tvDownloadCount,
      ImageView ivMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.llDownloading = llDownloading;
    this.llPlayAll = llPlayAll;
    this.tvDownloadCount = tvDownloadCount;
    this.ivMore = ivMore;
  }

  /**
   * root provides layout parameters for the inflated tree and receives it as a child only when
   * attachToRoot is true. The binding is returned in both cases.
   */
  @NonNull
  public static FragmentAiMusicLocalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAiMusicLocalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiMusicLocalListBinding>inflateInternal(inflater, R.layout.fragment_ai_music_local_list, root, attachToRoot, component);
  }

  /**
   * Passes no parent and false, so the root view is left unattached and without container layout
   * parameters.
   */
  @NonNull
  public static FragmentAiMusicLocalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAiMusicLocalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiMusicLocalListBinding>inflateInternal(inflater, R.layout.fragment_ai_music_local_list, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_ai_music_local_list. The cast in
   * the component overload assumes the library resolves this layout id to this type.
   */
  public static FragmentAiMusicLocalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAiMusicLocalListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAiMusicLocalListBinding)bind(component, view, R.layout.fragment_ai_music_local_list);
  }
}
