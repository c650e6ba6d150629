/*
 * Inflates or binds the item_home_hot_room layout and exposes its round room logo and a tag view
 * as final fields, with no variables. Overloads that take no component delegate to the ones that
 * do, passing DataBindingUtil.getDefaultComponent(). A subclass locates the two views in the
 * inflated tree and passes them into the constructor.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemHomeHotRoomBinding extends ViewDataBinding {
  /**
   * The round image view for the room logo, set once in the constructor.
   */
  public final CircleImageView roomLogo;

  /**
   * Typed as a plain View, so callers that need more than View methods must cast it themselves.
   */
  public final View viewTag;

  protected ItemHomeHotRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView roomLogo, View viewTag) {
    // Stores the located views after the base class has registered the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.roomLogo = roomLogo;
    this.viewTag = viewTag;
  }

  public static ItemHomeHotRoomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeHotRoomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates into root, attaching when attachToRoot is true, and returns the
    // typed binding.
    return ViewDataBinding.<ItemHomeHotRoomBinding>inflateInternal(inflater, R.layout.item_home_hot_room, root, attachToRoot, component);
  }

  public static ItemHomeHotRoomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeHotRoomBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a view
    // group itself.
    return ViewDataBinding.<ItemHomeHotRoomBinding>inflateInternal(inflater, R.layout.item_home_hot_room, null, false, component);
  }

  public static ItemHomeHotRoomBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeHotRoomBinding bind(View view, Object component) {
    // view must be the root of an inflated item_home_hot_room layout for the cast to hold.
    return (ItemHomeHotRoomBinding)bind(component, view, R.layout.item_home_hot_room);
  }
}
