/*
 * Declares the typed handle for the reset-photo layout: five view references that the constructor
 * fills in once, and a bindable click handler whose setter a subclass must supply. Every static
 * inflate and bind method ends in the library's inflateInternal or bind with
 * R.layout.fragment_reset_photo. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentResetPhotoBinding extends ViewDataBinding {
    public final de.hdodenhof.circleimageview.CircleImageView ivAvatar  ;
    public final android.widget.ImageView ivBack  ;
    public final com.calmevik.common.widget.RoundImageView ivSetBg  ;
    public final androidx.appcompat.widget.AppCompatTextView tvConfirm  ;
    public final androidx.appcompat.widget.AppCompatTextView tvReset  ;
    /**
     * Holds the last handler given to setOnClick; it is null until one is set.
     */
    @Bindable protected com.calmevik.common.base.OnClickEvent mOnClick;
    /**
     * The subclass finds and casts the views before this runs; the constructor only stores them,
     * and they stay fixed for the life of the binding.
     */
    protected FragmentResetPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView ivAvatar, android.widget.ImageView ivBack, com.calmevik.common.widget.RoundImageView ivSetBg, androidx.appcompat.widget.AppCompatTextView tvConfirm, androidx.appcompat.widget.AppCompatTextView tvReset) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivSetBg = ivSetBg;
        this.tvConfirm = tvConfirm;
        this.tvReset = tvReset;
    }
    /**
     * Implementations store the handler, mark it dirty and request a rebind, so it reaches the
     * clickable views.
     */
    public abstract void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick);
    @Nullable
    public com.calmevik.common.base.OnClickEvent getOnClick() {
        return mOnClick;
    }
    @NonNull
    public static FragmentResetPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root. With false, root only
        // supplies layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentResetPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentResetPhotoBinding>inflateInternal(inflater, com.fenmelor.calmevik.R.layout.fragment_reset_photo, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentResetPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container until it is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentResetPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentResetPhotoBinding>inflateInternal(inflater, com.fenmelor.calmevik.R.layout.fragment_reset_photo, null, false, component);
    }
    @NonNull
    public static FragmentResetPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentResetPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when view is the root of a fragment_reset_photo layout, because
        // the library picks the binding class from that layout id.
        return (FragmentResetPhotoBinding)bind(component, view, com.fenmelor.calmevik.R.layout.fragment_reset_photo);
    }
}
