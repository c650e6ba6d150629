/*
 * Binding for item_ai_master_invitation that exposes one bindable variable, an invite-record
 * entry, instead of view fields. The entry is kept in mData. The subclass implements setData,
 * while getData simply returns whatever was last stored, possibly null. The static inflate and
 * bind overloads fill in the default component and then call inflateInternal or the base bind with
 * the layout id.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.GetInviteRecordListResult;

public abstract class ItemAiMasterInvitationBinding extends ViewDataBinding {
  @Bindable
  protected GetInviteRecordListResult.DataDTO mData;

  protected ItemAiMasterInvitationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The annotation allows null.
   */
  public abstract void setData(@Nullable GetInviteRecordListResult.DataDTO Data);

  @Nullable
  public GetInviteRecordListResult.DataDTO getData() {
    return mData;
  }

  @NonNull
  public static ItemAiMasterInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiMasterInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; otherwise the caller attaches it.
    return ViewDataBinding.<ItemAiMasterInvitationBinding>inflateInternal(inflater, R.layout.item_ai_master_invitation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiMasterInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiMasterInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ItemAiMasterInvitationBinding>inflateInternal(inflater, R.layout.item_ai_master_invitation, null, false, component);
  }

  public static ItemAiMasterInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiMasterInvitationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id choosing this binding type.
    return (ItemAiMasterInvitationBinding)bind(component, view, R.layout.item_ai_master_invitation);
  }
}
