/*
 * Inflates or binds the item_calmevik_ai_chat_picture_detail layout and exposes its root, back
 * icon and photo view as final fields, along with one bindable data slot for a
 * GetChatGptUserList.DataDTO. Every inflate and bind overload without a component falls through to
 * the overload that takes one, passing DataBindingUtil.getDefaultComponent(). The concrete
 * subclass fills the view fields from the inflated tree and decides what setData does with the
 * value.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.network.result.GetChatGptUserList;

/**
 * Base binding for item_calmevik_ai_chat_picture_detail. clBg is the root ConstraintLayout, and it
 * also holds a back icon and a PhotoView.
 */
public abstract class ItemCalmevikAiChatPictureDetailBinding extends ViewDataBinding {
  public final ConstraintLayout clBg;

  public final AppCompatImageView ivBack;

  public final PhotoView photoView;

  /**
   * Holds whatever the subclass's setData last stored; getData returns it unchanged and it stays
   * null until set.
   */
  @Bindable
  protected GetChatGptUserList.DataDTO mData;

  /**
   * The three views arrive already located and cast by the subclass, so this constructor only
   * stores them for callers.
   */
  protected ItemCalmevikAiChatPictureDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBg, AppCompatImageView ivBack,
      PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.ivBack = ivBack;
    this.photoView = photoView;
  }

  /**
   * The subclass stores the value in mData; callers can also reach this through setVariable with
   * BR.data.
   */
  public abstract void setData(GetChatGptUserList.DataDTO data);

  public GetChatGptUserList.DataDTO getData() {
    return mData;
  }

  /**
   * The same as the four-argument overload, using the default binding component.
   */
  public static ItemCalmevikAiChatPictureDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCalmevikAiChatPictureDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout into root, attaching it when attachToRoot is true, and
    // returns the binding created for the new root view.
    return ViewDataBinding.<ItemCalmevikAiChatPictureDetailBinding>inflateInternal(inflater, R.layout.item_calmevik_ai_chat_picture_detail, root, attachToRoot, component);
  }

  /**
   * The same as inflating with a null parent and no attach, using the default component.
   */
  public static ItemCalmevikAiChatPictureDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCalmevikAiChatPictureDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemCalmevikAiChatPictureDetailBinding>inflateInternal(inflater, R.layout.item_calmevik_ai_chat_picture_detail, null, false, component);
  }

  /**
   * Wraps an existing, already inflated view instead of inflating a new one.
   */
  public static ItemCalmevikAiChatPictureDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCalmevikAiChatPictureDetailBinding bind(View view,
      Object component) {
    // view must be the root of an inflated item_calmevik_ai_chat_picture_detail layout.
    return (ItemCalmevikAiChatPictureDetailBinding)bind(component, view, R.layout.item_calmevik_ai_chat_picture_detail);
  }
}
