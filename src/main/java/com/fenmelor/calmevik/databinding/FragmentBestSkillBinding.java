/*
 * Data-binding class for the fragment_best_skill layout. Alongside ten final view references, it
 * carries four @Bindable variables: a view model, a RecyclerView layout manager, an adapter and a
 * click handler. The class is abstract: each setter must be supplied by a subclass, while the
 * getters return the protected fields. Every inflate and bind route ends in a ViewDataBinding call
 * with R.layout.fragment_best_skill, and the overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.skill.SkillCommonViewModel;
import com.calmevik.common.base.OnClickEvent;

public abstract class FragmentBestSkillBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitleRight1;

  @NonNull
  public final ImageView ivTitleRight2;

  @NonNull
  public final LinearLayout llTitleRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToAllSkill;

  @NonNull
  public final TextView tvTopSkill;

  @NonNull
  public final TextView tvTopSkillTip;

  @Bindable
  protected SkillCommonViewModel mVm;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * The first three arguments go straight to ViewDataBinding; the view arguments are stored in the
   * same order the fields are declared.
   */
  protected FragmentBestSkillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull FrameLayout flToolbar, @NonNull ImageView ivBack, @NonNull ImageView ivTitleRight1,
      @NonNull ImageView ivTitleRight2, @NonNull LinearLayout llTitleRight,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle, @NonNull TextView tvToAllSkill,
      @NonNull TextView tvTopSkill, @NonNull TextView tvTopSkillTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.ivTitleRight1 = ivTitleRight1;
    this.ivTitleRight2 = ivTitleRight2;
    this.llTitleRight = llTitleRight;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvToAllSkill = tvToAllSkill;
    this.tvTopSkill = tvTopSkill;
    this.tvTopSkillTip = tvTopSkillTip;
  }

  /**
   * Abstract, so the concrete binding decides how the new view model is stored and when the views
   * are refreshed.
   */
  public abstract void setVm(@Nullable SkillCommonViewModel vm);

  @Nullable
  public SkillCommonViewModel getVm() {
    return mVm;
  }

  /**
   * Together with setAdapter, this supplies what recyclerView needs to show items; nothing in this
   * class attaches them to recyclerView directly.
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

  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentBestSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers do not have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBestSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; unlike the view-binding
    // classes, attachToRoot is forwarded unchanged here.
    return ViewDataBinding.<FragmentBestSkillBinding>inflateInternal(inflater, R.layout.fragment_best_skill, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBestSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBestSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root has no container layout parameters.
    return ViewDataBinding.<FragmentBestSkillBinding>inflateInternal(inflater, R.layout.fragment_best_skill, null, false, component);
  }

  public static FragmentBestSkillBinding bind(@NonNull View view) {
    // Uses the default component, just as the inflate overloads without a component argument do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBestSkillBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the data-binding library picks the binding for fragment_best_skill;
    // the result is then cast to this type.
    return (FragmentBestSkillBinding)bind(component, view, R.layout.fragment_best_skill);
  }
}
