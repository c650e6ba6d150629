/*
 * Declares the abstract data binding for fragment_calmevik_ai_tab: fourteen view fields and one
 * bindable onClick listener. setOnClick is left to a concrete subclass, which records the change
 * and reapplies the listener to the views. The static inflate and bind methods route through
 * ViewDataBinding and DataBindingUtil, which pick the implementation by layout ID, so callers
 * receive that subclass typed as this class. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;

/**
 * Data-binding base for fragment_calmevik_ai_tab. It holds the view fields plus the bindable onClick
 * variable, and the concrete subclass decides how the listener reaches the views.
 */
public abstract class FragmentCalmevikAiTabBinding extends ViewDataBinding {
  /**
   * Filled once by the constructor with the views the subclass found; none are reassigned later.
   */
  @NonNull
  public final FrameLayout goChat;

  @NonNull
  public final ImageView ivAiChatLogo;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivNewChatLogo;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ConstraintLayout layoutGptChat;

  @NonNull
  public final ConstraintLayout layoutNewModelChat;

  @NonNull
  public final RecyclerView recyFunctionList;

  @NonNull
  public final RecyclerView recyGptChatTheme;

  @NonNull
  public final TextView tvBigTest;

  @NonNull
  public final TextView tvToolDescription1;

  @NonNull
  public final TextView tvToolDescription2;

  @NonNull
  public final TextView tvToolTitle1;

  @NonNull
  public final TextView tvToolTitle2;

  /**
   * Written only by the subclass's setter; read back by getOnClick and by the subclass when it
   * applies bindings.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observable fields the binding watches; it goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentCalmevikAiTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout goChat, ImageView ivAiChatLogo, ImageView ivNew, ImageView ivNewChatLogo,
      ImageView ivVip, ConstraintLayout layoutGptChat, ConstraintLayout layoutNewModelChat,
      RecyclerView recyFunctionList, RecyclerView recyGptChatTheme, TextView tvBigTest,
      TextView tvToolDescription1, TextView tvToolDescription2, TextView tvToolTitle1,
      TextView tvToolTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goChat = goChat;
    this.ivAiChatLogo = ivAiChatLogo;
    this.ivNew = ivNew;
    this.ivNewChatLogo = ivNewChatLogo;
    this.ivVip = ivVip;
    this.layoutGptChat = layoutGptChat;
    this.layoutNewModelChat = layoutNewModelChat;
    this.recyFunctionList = recyFunctionList;
    this.recyGptChatTheme = recyGptChatTheme;
    this.tvBigTest = tvBigTest;
    this.tvToolDescription1 = tvToolDescription1;
    this.tvToolDescription2 = tvToolDescription2;
    this.tvToolTitle1 = tvToolTitle1;
    this.tvToolTitle2 = tvToolTitle2;
  }

  /**
   * Storing the listener and getting it onto the views is left to the subclass.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    // Returns the last listener passed to setOnClick, or null if none has been set.
    return mOnClick;
  }

  @NonNull
  public static FragmentCalmevikAiTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot pass straight through to the
    // inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalmevikAiTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalmevikAiTabBinding>inflateInternal(inflater, R.layout.fragment_calmevik_ai_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalmevikAiTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalmevikAiTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCalmevikAiTabBinding>inflateInternal(inflater, R.layout.fragment_calmevik_ai_tab, null, false, component);
  }

  public static FragmentCalmevikAiTabBinding bind(@NonNull View view) {
    // Resolves view with the default component; the view must be the root inflated from this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalmevikAiTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the binding implementation, so the view must be the root of
    // fragment_calmevik_ai_tab for this cast to hold.
    return (FragmentCalmevikAiTabBinding)bind(component, view, R.layout.fragment_calmevik_ai_tab);
  }
}
