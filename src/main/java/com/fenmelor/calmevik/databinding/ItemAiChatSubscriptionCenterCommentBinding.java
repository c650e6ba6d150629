/*
 * Declares the typed view holder for a member comment item: public references to the circular
 * avatar and to the content and name text views, plus a bindable data field that a concrete
 * subclass writes into those views. Static inflate and bind methods create or attach an instance
 * for layout item_ai_chat_subscription_center_comment. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads that take one.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.GetChatgptMemberCommentListResult;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemAiChatSubscriptionCenterCommentBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtName;

  /**
   * Held here but assigned only by the subclass's setData, which also schedules the rebind;
   * getData just returns it and may give null.
   */
  @Bindable
  protected GetChatgptMemberCommentListResult.DataDTO mData;

  /**
   * The view arguments come from the subclass, which has already found them in the inflated tree;
   * _localFieldCount is how many observable fields the base class tracks.
   */
  protected ItemAiChatSubscriptionCenterCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView civAvatar, TextView txtContent, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civAvatar = civAvatar;
    this.txtContent = txtContent;
    this.txtName = txtName;
  }

  public abstract void setData(@Nullable GetChatgptMemberCommentListResult.DataDTO data);

  @Nullable
  public GetChatgptMemberCommentListResult.DataDTO getData() {
    return mData;
  }

  @NonNull
  public static ItemAiChatSubscriptionCenterCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters, but the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatSubscriptionCenterCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiChatSubscriptionCenterCommentBinding>inflateInternal(inflater, R.layout.item_ai_chat_subscription_center_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiChatSubscriptionCenterCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatSubscriptionCenterCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view is inflated without parent layout parameters and left
    // unattached.
    return ViewDataBinding.<ItemAiChatSubscriptionCenterCommentBinding>inflateInternal(inflater, R.layout.item_ai_chat_subscription_center_comment, null, false, component);
  }

  public static ItemAiChatSubscriptionCenterCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiChatSubscriptionCenterCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is built for view, and the result is cast to this type.
    return (ItemAiChatSubscriptionCenterCommentBinding)bind(component, view, R.layout.item_ai_chat_subscription_center_comment);
  }
}
