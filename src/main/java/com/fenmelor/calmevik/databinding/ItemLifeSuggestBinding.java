/*
 * Data-binding holder for the item_life_suggest layout, exposing a round picture view, a
 * CircleImageView from the hdodenhof library, and a tvTitle text view. All four inflate overloads
 * reach ViewDataBinding.inflateInternal with this layout id, and both bind overloads reach the
 * base bind with it. Calls without a component use DataBindingUtil.getDefaultComponent(). A
 * concrete subclass fills the two fields through the protected constructor.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemLifeSuggestBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivPic;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keeps the picture and title views handed over by the subclass; ivPic is typed as
   * CircleImageView, so callers get that widget's own methods without a cast.
   */
  protected ItemLifeSuggestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivPic, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemLifeSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemLifeSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to inflateInternal with the item_life_suggest id, so
    // the parent decides how the root's layout params are resolved.
    return ViewDataBinding.<ItemLifeSuggestBinding>inflateInternal(inflater, R.layout.item_life_suggest, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLifeSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemLifeSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is involved, so the inflated root stays detached until the caller adds getRoot()
    // to a view group.
    return ViewDataBinding.<ItemLifeSuggestBinding>inflateInternal(inflater, R.layout.item_life_suggest, null, false, component);
  }

  public static ItemLifeSuggestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemLifeSuggestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to ItemLifeSuggestBinding holds only for views inflated from item_life_suggest.
    return (ItemLifeSuggestBinding)bind(component, view, R.layout.item_life_suggest);
  }
}
