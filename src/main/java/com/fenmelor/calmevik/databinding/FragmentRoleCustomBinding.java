/*
 * Declares the data-binding base for the fragment_role_custom layout. It holds sixteen view
 * references and a bindable click handler. FragmentRoleCustomBindingImpl, below, fills the
 * references from the mapped layout and implements setOnClick. The static inflate and bind
 * factories pass R.layout.fragment_role_custom to ViewDataBinding's inflateInternal or bind. They
 * use DataBindingUtil's default component unless the deprecated overloads are given one.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.calmevik.common.base.OnClickEvent;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentRoleCustomBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final AppCompatImageView ivSetBg;

  @NonNull
  public final FrameLayout layoutGetTone;

  @NonNull
  public final FrameLayout layoutHead;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final FrameLayout layoutSetBg;

  @NonNull
  public final LinearLayout llClean;

  @NonNull
  public final Space mySpace;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceName;

  /**
   * Written by the subclass's setOnClick and read by getOnClick and executeBindings. It stays null
   * until a handler is set.
   */
  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0. The views are stored
   * exactly as the subclass supplies them from its bindings array.
   */
  protected FragmentRoleCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, CircleImageView ivAvatar, ImageView ivBack, ImageView ivConfirm,
      ImageView ivGo, AppCompatImageView ivSetBg, FrameLayout layoutGetTone,
      FrameLayout layoutHead, LinearLayout layoutInfo, FrameLayout layoutSetBg, LinearLayout llClean,
      Space mySpace, TextView tvCount, TextView tvDesc, TextView tvTitle, TextView tvVoiceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivConfirm = ivConfirm;
    this.ivGo = ivGo;
    this.ivSetBg = ivSetBg;
    this.layoutGetTone = layoutGetTone;
    this.layoutHead = layoutHead;
    this.layoutInfo = layoutInfo;
    this.layoutSetBg = layoutSetBg;
    this.llClean = llClean;
    this.mySpace = mySpace;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvVoiceName = tvVoiceName;
  }

  /**
   * Must store the handler and schedule a rebind so that the clickable views pick it up.
   */
  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  public static FragmentRoleCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Swaps in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoleCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, honours attachToRoot, and returns the binding created
    // for it, cast to this type.
    return ViewDataBinding.<FragmentRoleCustomBinding>inflateInternal(inflater, R.layout.fragment_role_custom, root, attachToRoot, component);
  }

  public static FragmentRoleCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoleCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, like the one-argument overload.
    return ViewDataBinding.<FragmentRoleCustomBinding>inflateInternal(inflater, R.layout.fragment_role_custom, null, false, component);
  }

  public static FragmentRoleCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoleCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // The casted result is the binding ViewDataBinding creates for this layout id on the given
    // view.
    return (FragmentRoleCustomBinding)bind(component, view, R.layout.fragment_role_custom);
  }
}
