/*
 * Typed handle for the activity_ai_master layout. It exposes twenty-two of the layout's views as
 * final fields and holds three bindable variables: a click handler, a RecyclerView layout manager
 * and a BaseQuickAdapter. Callers get an instance from the static inflate or bind factories, which
 * pass the layout id to ViewDataBinding. The concrete subclass supplies the views through the
 * constructor. The setters are abstract so that the subclass can store each value in its protected
 * field and schedule a rebind; the getters here only read those fields back.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.calmevik.common.base.OnClickEvent;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so every instance is a subclass; the factories below return one that ViewDataBinding
 * resolves from the layout id.
 */
public abstract class ActivityAiMasterBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, assigned once in the constructor from the view the
   * subclass found in the inflated tree, so each view must exist in that layout with a matching
   * class.
   */
  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final AppCompatButton btnWithdraw;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final AppCompatImageView ivDouYin;

  @NonNull
  public final AppCompatImageView ivXiaoHongShu;

  @NonNull
  public final LinearLayoutCompat llToolbar;

  /**
   * The list that receives the adapter and layout manager variables when
   * ActivityAiMasterBindingImpl executes its bindings.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView txtBalance;

  @NonNull
  public final AppCompatTextView txtBenefit;

  @NonNull
  public final AppCompatTextView txtCode;

  @NonNull
  public final TextView txtDouYinNum;

  @NonNull
  public final AppCompatTextView txtEventDescription;

  @NonNull
  public final AppCompatTextView txtFansBenefit;

  @NonNull
  public final AppCompatTextView txtFansNum;

  @NonNull
  public final AppCompatTextView txtFansPeople;

  @NonNull
  public final AppCompatTextView txtInvite;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtRank;

  @NonNull
  public final AppCompatTextView txtRecommendFansBenefit;

  @NonNull
  public final AppCompatTextView txtWithdrawTip;

  @NonNull
  public final TextView txtXiaoHongShuNum;

  /**
   * The bindable fields start null and are written only by the subclass setters; the getters below
   * return the last value set, including null.
   */
  @Bindable
  protected OnClickEvent mOnClick;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0. Views are stored by parameter position, so the argument order must match the field
   * each cast view is meant for.
   */
  protected ActivityAiMasterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLogout, AppCompatButton btnWithdraw, FrameLayout cardView,
      CircleImageView civAvatar, AppCompatImageView ivDouYin, AppCompatImageView ivXiaoHongShu,
      LinearLayoutCompat llToolbar, RecyclerView recyclerView, AppCompatTextView txtBalance,
      AppCompatTextView txtBenefit, AppCompatTextView txtCode, TextView txtDouYinNum,
      AppCompatTextView txtEventDescription, AppCompatTextView txtFansBenefit,
      AppCompatTextView txtFansNum, AppCompatTextView txtFansPeople, AppCompatTextView txtInvite,
      AppCompatTextView txtName, AppCompatTextView txtRank,
      AppCompatTextView txtRecommendFansBenefit, AppCompatTextView txtWithdrawTip,
      TextView txtXiaoHongShuNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.btnWithdraw = btnWithdraw;
    this.cardView = cardView;
    this.civAvatar = civAvatar;
    this.ivDouYin = ivDouYin;
    this.ivXiaoHongShu = ivXiaoHongShu;
    this.llToolbar = llToolbar;
    this.recyclerView = recyclerView;
    this.txtBalance = txtBalance;
    this.txtBenefit = txtBenefit;
    this.txtCode = txtCode;
    this.txtDouYinNum = txtDouYinNum;
    this.txtEventDescription = txtEventDescription;
    this.txtFansBenefit = txtFansBenefit;
    this.txtFansNum = txtFansNum;
    this.txtFansPeople = txtFansPeople;
    this.txtInvite = txtInvite;
    this.txtName = txtName;
    this.txtRank = txtRank;
    this.txtRecommendFansBenefit = txtRecommendFansBenefit;
    this.txtWithdrawTip = txtWithdrawTip;
    this.txtXiaoHongShuNum = txtXiaoHongShuNum;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind; the handler reaches
   * the views only when the bindings execute.
   */
  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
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

  /**
   * Uses the default DataBindingComponent, which stays null unless the app sets one through
   * DataBindingUtil.
   */
  @NonNull
  public static ActivityAiMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with root null the XML layout
    // params have no parent to resolve against.
    return ViewDataBinding.<ActivityAiMasterBinding>inflateInternal(inflater, R.layout.activity_ai_master, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view,
   * for example with setContentView.
   */
  @NonNull
  public static ActivityAiMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiMasterBinding>inflateInternal(inflater, R.layout.activity_ai_master, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one; the view must come from
   * activity_ai_master because the lookup is keyed by that layout id.
   */
  public static ActivityAiMasterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiMasterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding resolved for this layout id is of this type.
    return (ActivityAiMasterBinding)bind(component, view, R.layout.activity_ai_master);
  }
}
