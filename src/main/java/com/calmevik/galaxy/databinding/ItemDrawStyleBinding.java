/*
 * Typed view holder for the item_draw_style layout, exposing a CardView, an image, a title text
 * and a selection background view, with no bindable variables. An inflate overload builds a fresh
 * tree from the layout, and bind wraps one already inflated. The short overloads only add the
 * default binding component before reaching inflateInternal or bind.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.R;

public abstract class ItemDrawStyleBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivStyle;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final View vSelectBg;

  /**
   * Stores the four views located by the subclass; the fields never change afterwards.
   */
  protected ItemDrawStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView ivStyle, AppCompatTextView txtTitle, View vSelectBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivStyle = ivStyle;
    this.txtTitle = txtTitle;
    this.vSelectBg = vSelectBg;
  }

  @NonNull
  public static ItemDrawStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root with attachToRoot false lets the layout's root take layout parameters from
   * root without being added to it.
   */
  @NonNull
  @Deprecated
  public static ItemDrawStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDrawStyleBinding>inflateInternal(inflater, R.layout.item_draw_style, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrawStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, no container layout parameters apply and the tree is returned unattached.
   */
  @NonNull
  @Deprecated
  public static ItemDrawStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDrawStyleBinding>inflateInternal(inflater, R.layout.item_draw_style, null, false, component);
  }

  public static ItemDrawStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast requires a view from the item_draw_style layout.
   */
  @Deprecated
  public static ItemDrawStyleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDrawStyleBinding)bind(component, view, R.layout.item_draw_style);
  }
}
