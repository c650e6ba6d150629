/*
 * Inflates or binds the item_room layout and exposes a card view, a round room logo and a tag view
 * as final fields, with no variables. Overloads that take no component delegate to the ones that
 * do, passing DataBindingUtil.getDefaultComponent(). A subclass locates the three views in the
 * inflated tree and hands them to the constructor.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemRoomBinding extends ViewDataBinding {
  /**
   * Card container in the layout, set once in the constructor.
   */
  public final CardView cardView;

  public final CircleImageView roomLogo;

  /**
   * Typed as a plain View, so callers cast it if they need more than View methods.
   */
  public final View viewTag;

  protected ItemRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CircleImageView roomLogo, View viewTag) {
    // Stores the located views after the base class has registered the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.roomLogo = roomLogo;
    this.viewTag = viewTag;
  }

  public static ItemRoomBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoomBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates into root, attaching when attachToRoot is true, and returns the
    // typed binding.
    return ViewDataBinding.<ItemRoomBinding>inflateInternal(inflater, R.layout.item_room, root, attachToRoot, component);
  }

  public static ItemRoomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoomBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and without attaching.
    return ViewDataBinding.<ItemRoomBinding>inflateInternal(inflater, R.layout.item_room, null, false, component);
  }

  public static ItemRoomBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoomBinding bind(View view, Object component) {
    // view must be the root of an inflated item_room layout for the cast to hold.
    return (ItemRoomBinding)bind(component, view, R.layout.item_room);
  }
}
