/*
 * Gives typed access to the views of the activity_original_content layout: a card, an editable
 * text field, a back button, a title bar and a consecutive scroller. Each inflate and bind
 * overload ends in ViewDataBinding, either inflating the layout by its resource id or binding an
 * existing view tree. The shorter overloads only add DataBindingUtil's default component. A
 * subclass looks the views up and passes them to the protected constructor, which stores them in
 * public final fields.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.calmevik.magic_voice.R;

public abstract class ActivityOriginalContentBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ConsecutiveScrollerLayout turnResultScroller;

  protected ActivityOriginalContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AppCompatEditText etContent, AppCompatImageButton ibBack,
      ConstraintLayout titleBar, ConsecutiveScrollerLayout turnResultScroller) {
    // The local field count goes to ViewDataBinding as is; the view fields are set only here and
    // cannot be reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.etContent = etContent;
    this.ibBack = ibBack;
    this.titleBar = titleBar;
    this.turnResultScroller = turnResultScroller;
  }

  @NonNull
  public static ActivityOriginalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityOriginalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; root may be null, and then
    // the layout gets no parent layout params from it.
    return ViewDataBinding.<ActivityOriginalContentBinding>inflateInternal(inflater, R.layout.activity_original_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOriginalContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityOriginalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to place the returned root
    // view in a hierarchy itself.
    return ViewDataBinding.<ActivityOriginalContentBinding>inflateInternal(inflater, R.layout.activity_original_content, null, false, component);
  }

  @NonNull
  public static ActivityOriginalContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityOriginalContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_original_content layout; the
    // binding that comes back is cast to this type.
    return (ActivityOriginalContentBinding)bind(component, view, R.layout.activity_original_content);
  }
}
