/*
 * Declares the typed view references and the four bindable variables of a bottom sheet search
 * layout: a search field with search and delete icons, a title bar, tabs with a ViewPager2, and a
 * result RecyclerView. The setters are abstract; the implementation stores each value, marks it
 * dirty and schedules a rebind, while the getters here return the last stored value. The static
 * inflate and bind methods go through ViewDataBinding, which picks the implementation for this
 * layout id and uses the default binding component unless one is passed in.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.chat.view_model.AiChatViewModel;
import com.google.android.material.tabs.TabLayout;
import com.calmevik.common.base.OnClickEvent;

public abstract class BottomSheetDialogAiChatSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ConstraintLayout llSearch;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View vTop;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Set only through setVm; the view model supplies the search text, the delete icon visibility
   * and the model handed to the included layout.
   */
  @Bindable
  protected AiChatViewModel mVm;

  /**
   * The adapter and the layout manager are applied to searchRecyclerView in separate steps of the
   * next binding pass, so changing one leaves the other in place.
   */
  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  /**
   * One listener is shared by the delete icon and the top view.
   */
  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * _localFieldCount is the number of observable fields the subclass may register; the
   * implementation passes 2.
   */
  protected BottomSheetDialogAiChatSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etSearch, AppCompatImageView ivDelete,
      AppCompatImageView ivSearch, ConstraintLayout llSearch, LinearLayoutCompat llTitle,
      RecyclerView searchRecyclerView, TabLayout tabLayout, TextView txtTitle, View vTop,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.llTitle = llTitle;
    this.searchRecyclerView = searchRecyclerView;
    this.tabLayout = tabLayout;
    this.txtTitle = txtTitle;
    this.vTop = vTop;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable AiChatViewModel vm);

  @Nullable
  public AiChatViewModel getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static BottomSheetDialogAiChatSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetDialogAiChatSearchBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it, returning the implementation registered
    // for this layout id.
    return ViewDataBinding.<BottomSheetDialogAiChatSearchBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_ai_chat_search, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDialogAiChatSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetDialogAiChatSearchBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDialogAiChatSearchBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_ai_chat_search, null, false, component);
  }

  public static BottomSheetDialogAiChatSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDialogAiChatSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind maps the view to the binding for this layout id; the cast
    // narrows the returned ViewDataBinding to this type.
    return (BottomSheetDialogAiChatSearchBinding)bind(component, view, R.layout.bottom_sheet_dialog_ai_chat_search);
  }
}
