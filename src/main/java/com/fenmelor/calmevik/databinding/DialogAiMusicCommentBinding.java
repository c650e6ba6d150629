/*
 * Declares the data-binding class for the dialog_ai_music_comment layout. It has final fields for
 * the comment input, send icon, bottom bar, comment list, footer and a text view, plus five
 * @Bindable variables. The static inflate and bind methods pass the layout ID to the
 * ViewDataBinding helpers, which build the concrete instance; the non-deprecated overloads supply
 * DataBindingUtil's default component. The setters are abstract, so a subclass decides how each
 * new value is stored and applied. The getters read the protected fields directly.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;

public abstract class DialogAiMusicCommentBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtComm;

  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvComment;

  /**
   * These five protected fields back the getters below. Each getter returns whatever the field
   * holds, which is null until something assigns it.
   */
  @Bindable
  protected LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected BaseDidoViewModel mVm;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  @Bindable
  protected OnClickListener mOnClick;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. The six view arguments become the
   * public final fields and never change after construction.
   */
  protected DialogAiMusicCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtComm, DidoClassicsFooter footer, ImageView ivSend, LinearLayout llBottom,
      RecyclerView rvComment, TextView tvComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtComm = edtComm;
    this.footer = footer;
    this.ivSend = ivSend;
    this.llBottom = llBottom;
    this.rvComment = rvComment;
    this.tvComment = tvComment;
  }

  /**
   * Abstract: the subclass supplies the behaviour of every setter in this class.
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

  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogAiMusicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need no component of their own. The
    // work goes through the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiMusicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its ID and returns the binding as this type. Both
    // non-deprecated inflate paths end here or in the overload below.
    return ViewDataBinding.<DialogAiMusicCommentBinding>inflateInternal(inflater, R.layout.dialog_ai_music_comment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAiMusicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiMusicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Unlike the three-argument form, this always inflates with no parent and never attaches, so
    // the root gets no layout parameters from a container.
    return ViewDataBinding.<DialogAiMusicCommentBinding>inflateInternal(inflater, R.layout.dialog_ai_music_comment, null, false, component);
  }

  public static DialogAiMusicCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAiMusicCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind is given the layout ID. Its result is cast to this type, so the view must
    // come from the dialog_ai_music_comment layout.
    return (DialogAiMusicCommentBinding)bind(component, view, R.layout.dialog_ai_music_comment);
  }
}
