/*
 * Declares the data-binding holder for item_role_copy, exposing a circular picture, a title and a
 * content text view. All inflate and bind overloads route to ViewDataBinding with
 * R.layout.item_role_copy. They use DataBindingUtil's default component unless a deprecated
 * overload passes one explicitly. ItemRoleCopyBindingImpl fills the three fields through the
 * protected constructor.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemRoleCopyBinding extends ViewDataBinding {

  public final CircleImageView ivPic;

  public final TextView tvContent;

  public final TextView tvTitle;

  /**
   * Argument order is ivPic, tvContent, tvTitle; a subclass must pass its mapped views in exactly
   * this order or the fields receive the wrong widgets.
   */
  protected ItemRoleCopyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivPic, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  public static ItemRoleCopyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoleCopyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemRoleCopyBinding>inflateInternal(inflater, R.layout.item_role_copy, root, attachToRoot, component);
  }

  public static ItemRoleCopyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoleCopyBinding inflate(LayoutInflater inflater, Object component) {
    // Returns a detached tree; the caller attaches getRoot() where needed.
    return ViewDataBinding.<ItemRoleCopyBinding>inflateInternal(inflater, R.layout.item_role_copy, null, false, component);
  }

  public static ItemRoleCopyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoleCopyBinding bind(View view, Object component) {
    return (ItemRoleCopyBinding)bind(component, view, R.layout.item_role_copy);
  }
}
