/*
 * Inflates or binds the item_net_search layout and exposes a round picture view and five text
 * views as final fields, with no variables. Overloads that take no component delegate to the ones
 * that do, passing DataBindingUtil.getDefaultComponent(). A subclass locates the six views and
 * passes them into the constructor, which stores them for callers to fill in.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemNetSearchBinding extends ViewDataBinding {
  /**
   * Round image view, set once in the constructor.
   */
  public final CircleImageView ivPic;

  public final TextView tvContent;

  public final TextView tvFrom;

  /**
   * The text views have no values bound by this class, so callers set their text themselves.
   */
  public final TextView tvIndex;

  public final TextView tvTime;

  public final TextView tvTitle;

  protected ItemNetSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivPic, TextView tvContent, TextView tvFrom, TextView tvIndex, TextView tvTime,
      TextView tvTitle) {
    // The base class registers the root before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.tvContent = tvContent;
    this.tvFrom = tvFrom;
    this.tvIndex = tvIndex;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public static ItemNetSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNetSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates into root, attaching when attachToRoot is true, and returns the typed binding.
    return ViewDataBinding.<ItemNetSearchBinding>inflateInternal(inflater, R.layout.item_net_search, root, attachToRoot, component);
  }

  public static ItemNetSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNetSearchBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and without attaching, so the caller must add the root itself.
    return ViewDataBinding.<ItemNetSearchBinding>inflateInternal(inflater, R.layout.item_net_search, null, false, component);
  }

  public static ItemNetSearchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNetSearchBinding bind(View view, Object component) {
    // view must be the root of an inflated item_net_search layout for the cast to hold.
    return (ItemNetSearchBinding)bind(component, view, R.layout.item_net_search);
  }
}
