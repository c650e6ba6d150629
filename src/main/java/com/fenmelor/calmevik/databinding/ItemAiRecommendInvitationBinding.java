/*
 * Declares the typed binding for an invitation list item: one child text view plus a bindable data
 * value of the invite-record result type. setData is left to the concrete subclass, which pushes
 * the value into the views. Every inflate and bind overload ends in the library's ViewDataBinding
 * helpers with this layout's resource id, and the shorter overloads fill in DataBindingUtil's
 * default component.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.GetInviteRecordListResult;

public abstract class ItemAiRecommendInvitationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtConsumption;

  @Bindable
  protected GetInviteRecordListResult.DataDTO mData;

  protected ItemAiRecommendInvitationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView txtConsumption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtConsumption = txtConsumption;
  }

  /**
   * The implementation stores the value and schedules a rebind; it does not write to the views at
   * once.
   */
  public abstract void setData(@Nullable GetInviteRecordListResult.DataDTO data);

  @Nullable
  public GetInviteRecordListResult.DataDTO getData() {
    return mData;
  }

  @NonNull
  public static ItemAiRecommendInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the globally set default component, which may be null, when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiRecommendInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiRecommendInvitationBinding>inflateInternal(inflater, R.layout.item_ai_recommend_invitation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiRecommendInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiRecommendInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAiRecommendInvitationBinding>inflateInternal(inflater, R.layout.item_ai_recommend_invitation, null, false, component);
  }

  public static ItemAiRecommendInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiRecommendInvitationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library mapping this layout id to this binding type, so the view must
    // come from this layout.
    return (ItemAiRecommendInvitationBinding)bind(component, view, R.layout.item_ai_recommend_invitation);
  }
}
