/*
 * Gives typed access to the views of the activity_tts_content layout and holds five bindable
 * variables: a RecyclerView layout manager, a list adapter, a click listener, a TTSViewModel and a
 * refresh and load-more listener. Ten view references arrive through the protected constructor and
 * stay fixed after that. The setters for the variables are abstract, and each getter returns the
 * protected field a subclass writes. The static inflate and bind overloads work the same way as in
 * the other layout bindings: the short forms add DataBindingUtil's default component, and the long
 * forms call ViewDataBinding with R.layout.activity_tts_content.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lihang.ShadowLayout;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.TitleBar;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.ui.tts.view_model.TTSViewModel;

public abstract class ActivityTtsContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final RecyclerView rvTts;

  @NonNull
  public final ShadowLayout slSearch;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAudioFile;

  @NonNull
  public final TextView tvTextFile;

  @NonNull
  public final View viewSelectLeft;

  @NonNull
  public final View viewSelectRight;

  /**
   * Stays null until setLayoutManager stores a value; getLayoutManager returns it as it is.
   */
  @Bindable
  protected LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected OnClickListener mOnClick;

  /**
   * The screen's view model, reached through getVm once setVm has stored it; null before that.
   */
  @Bindable
  protected TTSViewModel mVm;

  /**
   * Listener for refresh and load-more events, typed as the project's own
   * OnDidoRefreshLoadMoreListener interface.
   */
  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  protected ActivityTtsContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etInput, DidoClassicsFooter footer, AppCompatImageView ivSearch,
      RecyclerView rvTts, ShadowLayout slSearch, TitleBar titleBar, TextView tvAudioFile,
      TextView tvTextFile, View viewSelectLeft, View viewSelectRight) {
    // Order matters: the arguments map to fields by position, so a subclass has to pass the views
    // in exactly the declared parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.footer = footer;
    this.ivSearch = ivSearch;
    this.rvTts = rvTts;
    this.slSearch = slSearch;
    this.titleBar = titleBar;
    this.tvAudioFile = tvAudioFile;
    this.tvTextFile = tvTextFile;
    this.viewSelectLeft = viewSelectLeft;
    this.viewSelectRight = viewSelectRight;
  }

  /**
   * Left abstract so that storing the value and any rebind it triggers are handled by a subclass;
   * passing null is allowed.
   */
  public abstract void setLayoutManager(@Nullable LayoutManager layoutManager);

  @Nullable
  public LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * A single listener used for clicks; the Views it is attached to are not chosen here.
   */
  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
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
  public static ActivityTtsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with DataBindingUtil.getDefaultComponent() as the
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityTtsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object and handed to inflateInternal together with the layout id.
    return ViewDataBinding.<ActivityTtsContentBinding>inflateInternal(inflater, R.layout.activity_tts_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTtsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityTtsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root view to the screen.
    return ViewDataBinding.<ActivityTtsContentBinding>inflateInternal(inflater, R.layout.activity_tts_content, null, false, component);
  }

  @NonNull
  public static ActivityTtsContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityTtsContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of an activity_tts_content layout; the binding that comes back
    // is cast to this type.
    return (ActivityTtsContentBinding)bind(component, view, R.layout.activity_tts_content);
  }
}
