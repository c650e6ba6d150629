/*
 * Abstract binding for the activity_tts_content_copy layout. It holds final references to its
 * views, including the included empty-view binding, and the five @Bindable variables with their
 * getters. A subclass must implement the setters. The static inflate and bind methods create an
 * instance through the ViewDataBinding helpers, using the default component when the caller passes
 * none.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calmevik.common.appV2.AppV2SegmentSwitchView;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.TitleBar;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.ui.tts.view_model.TTSViewModel;

public abstract class ActivityTtsContentCopyBinding extends ViewDataBinding {

  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView rvTts;

  @NonNull
  public final AppV2SegmentSwitchView segmentSwitch;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The variable fields are protected so that the subclass's setters can write them and its
   * binding pass can read them. The getters only return the stored value.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected TTSViewModel mVm;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  /**
   * _localFieldCount is the number of observable slots passed to the base class. The view
   * references are assigned once here and never change afterwards.
   */
  protected ActivityTtsContentCopyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutEmptyViewBinding emptyView, DidoClassicsFooter footer,
      FrameLayout frameLayout, RecyclerView rvTts, AppV2SegmentSwitchView segmentSwitch,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.footer = footer;
    this.frameLayout = frameLayout;
    this.rvTts = rvTts;
    this.segmentSwitch = segmentSwitch;
    this.titleBar = titleBar;
  }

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

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setVm(@Nullable TTSViewModel vm);

  @Nullable
  public TTSViewModel getVm() {
    return mVm;
  }

  public abstract void setOnRefreshLoadMoreListener(
      @Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  @Nullable
  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  @NonNull
  public static ActivityTtsContentCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form fills in DataBindingUtil's default component. Whether the root is
    // attached to the parent depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTtsContentCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under the given parent and returns its binding, already
    // cast to this type.
    return ViewDataBinding.<ActivityTtsContentCopyBinding>inflateInternal(inflater, R.layout.activity_tts_content_copy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTtsContentCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTtsContentCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form inflates with no parent and without attaching, so the caller must add the returned
    // root view to a parent itself.
    return ViewDataBinding.<ActivityTtsContentCopyBinding>inflateInternal(inflater, R.layout.activity_tts_content_copy, null, false, component);
  }

  public static ActivityTtsContentCopyBinding bind(@NonNull View view) {
    // bind attaches a binding to a view that was already inflated from this layout, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTtsContentCopyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that the lookup resolves the binding class for
    // activity_tts_content_copy.
    return (ActivityTtsContentCopyBinding)bind(component, view, R.layout.activity_tts_content_copy);
  }
}
