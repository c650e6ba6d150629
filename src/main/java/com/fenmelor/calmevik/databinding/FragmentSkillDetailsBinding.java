/*
 * Declares the binding contract for the skill details layout: five non-null views found in it and
 * four bindable variables (view model, layout manager, adapter and click handler) that a subclass
 * stores through the abstract setters. The static inflate and bind methods build an instance from
 * the fragment_skill_details layout through ViewDataBinding, using DataBindingUtil's default
 * component when none is given. The getters only return whatever the setters last stored.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class FragmentSkillDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitleUrl;

  @NonNull
  public final RecyclerView recyclerViewOuter;

  @NonNull
  public final TextView tvClassifyDescribe;

  @NonNull
  public final TextView tvClassifyName;

  /**
   * Bindable fields are written by the subclass setters and read back unchanged through the
   * getters below.
   */
  @Bindable
  protected SkillCommonViewModel mVm;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the view references
   * are stored exactly as passed.
   */
  protected FragmentSkillDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivTitleUrl, RecyclerView recyclerViewOuter,
      TextView tvClassifyDescribe, TextView tvClassifyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivTitleUrl = ivTitleUrl;
    this.recyclerViewOuter = recyclerViewOuter;
    this.tvClassifyDescribe = tvClassifyDescribe;
    this.tvClassifyName = tvClassifyName;
  }

  public abstract void setVm(@Nullable SkillCommonViewModel vm);

  @Nullable
  public SkillCommonViewModel getVm() {
    return mVm;
  }

  public abstract void setLayoutManager(
      @Nullable RecyclerView.LayoutManager layoutManager);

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
  public static FragmentSkillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSkillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSkillDetailsBinding>inflateInternal(inflater, R.layout.fragment_skill_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSkillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the layout receives no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSkillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSkillDetailsBinding>inflateInternal(inflater, R.layout.fragment_skill_details, null, false, component);
  }

  public static FragmentSkillDetailsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSkillDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.fragment_skill_details and casts the result to this type.
    return (FragmentSkillDetailsBinding)bind(component, view, R.layout.fragment_skill_details);
  }
}
