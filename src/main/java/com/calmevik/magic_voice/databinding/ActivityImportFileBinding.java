/*
 * Abstract binding for the activity_import_file layout that exposes seventeen views as final
 * fields, plus five bindable variables: a click handler, an ImportFileViewModel, a
 * refresh/load-more listener, a layout manager and a list adapter. Each variable has a concrete
 * getter here and an abstract setter, so storing a value and scheduling a rebind belong to a
 * subclass. The static inflate and bind factories resolve through ViewDataBinding with
 * R.layout.activity_import_file, using DataBindingUtil's default component when none is given.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lihang.ShadowLayout;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.TitleBar;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.ui.importaudio.view_model.ImportFileViewModel;

public abstract class ActivityImportFileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edtAudio;

  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final View line;

  /**
   * The three Guideline fields are ConstraintLayout guides that position other children and carry
   * no content of their own.
   */
  @NonNull
  public final Guideline lineCenter;

  @NonNull
  public final Guideline lineEnd;

  @NonNull
  public final Guideline lineStart;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final ShadowLayout slLeft;

  @NonNull
  public final ShadowLayout slRight;

  @NonNull
  public final ShadowLayout slSearch;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAllFile;

  @NonNull
  public final TextView tvAudioTip;

  @NonNull
  public final TextView tvCloudAudio;

  @NonNull
  public final TextView tvLocalAudio;

  @Bindable
  protected OnClickEvent mOnClick;

  @Bindable
  protected ImportFileViewModel mVm;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  /**
   * Only stores the views located by the subclass and sets no variable, so every getter returns
   * null until its setter runs.
   */
  protected ActivityImportFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edtAudio, DidoClassicsFooter footer, FrameLayout frameLayout,
      LinearLayout layoutTab, View line, Guideline lineCenter, Guideline lineEnd,
      Guideline lineStart, RecyclerView rvFile, ShadowLayout slLeft, ShadowLayout slRight,
      ShadowLayout slSearch, TitleBar titleBar, TextView tvAllFile, TextView tvAudioTip,
      TextView tvCloudAudio, TextView tvLocalAudio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtAudio = edtAudio;
    this.footer = footer;
    this.frameLayout = frameLayout;
    this.layoutTab = layoutTab;
    this.line = line;
    this.lineCenter = lineCenter;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.rvFile = rvFile;
    this.slLeft = slLeft;
    this.slRight = slRight;
    this.slSearch = slSearch;
    this.titleBar = titleBar;
    this.tvAllFile = tvAllFile;
    this.tvAudioTip = tvAudioTip;
    this.tvCloudAudio = tvCloudAudio;
    this.tvLocalAudio = tvLocalAudio;
  }

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  /**
   * Abstract: the subclass decides how a new value is stored and whether it schedules a rebind;
   * the other abstract setters below follow the same pattern.
   */
  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public ImportFileViewModel getVm() {
    // Returns whatever was last stored, including null.
    return mVm;
  }

  public abstract void setVm(@Nullable ImportFileViewModel vm);

  @Nullable
  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  public abstract void setOnRefreshLoadMoreListener(
      @Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @NonNull
  public static ActivityImportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument delegate with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImportFileBinding>inflateInternal(inflater, R.layout.activity_import_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImportFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<ActivityImportFileBinding>inflateInternal(inflater, R.layout.activity_import_file, null, false, component);
  }

  public static ActivityImportFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImportFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base-class bind for this layout id is cast to this type.
    return (ActivityImportFileBinding)bind(component, view, R.layout.activity_import_file);
  }
}
