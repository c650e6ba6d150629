/*
 * Binds the item_ai_chat_mine_dynamic layout (a card, a constraint container, two image views and
 * a text view) to one GetChatGptUserList.DataDTO entry. A concrete subclass implements the
 * abstract setData, and getData returns the stored field. Instances come from the inflate or bind
 * factories, which resolve the layout id and delegate to ViewDataBinding.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.GetChatGptUserList;

public abstract class ItemAiChatMineDynamicBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivMyLogo;

  @NonNull
  public final TextView txtMyPicQuestion;

  /**
   * Written only through setData. It stays null until set, so getData can return null.
   */
  @Bindable
  protected GetChatGptUserList.DataDTO mData;

  /**
   * The five view references are final and assigned once, so they stay the same objects for the
   * binding's lifetime.
   */
  protected ItemAiChatMineDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout constraint, AppCompatImageView ivDelete,
      AppCompatImageView ivMyLogo, TextView txtMyPicQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.constraint = constraint;
    this.ivDelete = ivDelete;
    this.ivMyLogo = ivMyLogo;
    this.txtMyPicQuestion = txtMyPicQuestion;
  }

  public abstract void setData(@Nullable GetChatGptUserList.DataDTO Data);

  @Nullable
  public GetChatGptUserList.DataDTO getData() {
    return mData;
  }

  @NonNull
  public static ItemAiChatMineDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, the same one the non-deprecated bind overload uses.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatMineDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiChatMineDynamicBinding>inflateInternal(inflater, R.layout.item_ai_chat_mine_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiChatMineDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatMineDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not yet in any view
    // hierarchy.
    return ViewDataBinding.<ItemAiChatMineDynamicBinding>inflateInternal(inflater, R.layout.item_ai_chat_mine_dynamic, null, false, component);
  }

  public static ItemAiChatMineDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiChatMineDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_ai_chat_mine_dynamic.
    return (ItemAiChatMineDynamicBinding)bind(component, view, R.layout.item_ai_chat_mine_dynamic);
  }
}
