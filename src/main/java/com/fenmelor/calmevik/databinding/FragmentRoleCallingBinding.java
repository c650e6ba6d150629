/*
 * Declares the typed handle for the role-calling layout: seven view references, including a
 * ListenWaveView, set once by the constructor, and a bindable click handler whose setter a
 * subclass supplies. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component. Every one of them ends in the library's inflateInternal or bind with
 * R.layout.fragment_role_calling.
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

public abstract class FragmentRoleCallingBinding extends ViewDataBinding {
    /**
     * Field order differs from constructor parameter order. The constructor assigns by name, so
     * the difference has no effect.
     */
    public final androidx.appcompat.widget.AppCompatTextView tvState  ;
    public final android.widget.ImageView ivBack  ;
    public final android.widget.ImageView ivBg  ;
    public final android.widget.ImageView ivClose  ;
    public final com.calmevik.galaxy.ui.aichat.ListenWaveView myAudioWaveView  ;
    public final android.widget.TextView tvRoomName  ;
    public final android.widget.ImageView waveView  ;
    /**
     * Holds the last handler given to setOnClick; it is null until one is set.
     */
    @Bindable protected com.calmevik.common.base.OnClickEvent mOnClick;
    /**
     * The parameters follow the alphabetical order of the view names. The subclass must pass each
     * view already cast to its declared type.
     */
    protected FragmentRoleCallingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack, android.widget.ImageView ivBg, android.widget.ImageView ivClose, com.calmevik.galaxy.ui.aichat.ListenWaveView myAudioWaveView, android.widget.TextView tvRoomName, androidx.appcompat.widget.AppCompatTextView tvState, android.widget.ImageView waveView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.myAudioWaveView = myAudioWaveView;
        this.tvRoomName = tvRoomName;
        this.tvState = tvState;
        this.waveView = waveView;
    }
    public abstract void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick);
    @Nullable
    public com.calmevik.common.base.OnClickEvent getOnClick() {
        return mOnClick;
    }
    @NonNull
    public static FragmentRoleCallingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root. Otherwise root, if given,
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRoleCallingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRoleCallingBinding>inflateInternal(inflater, com.fenmelor.calmevik.R.layout.fragment_role_calling, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRoleCallingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached until the caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRoleCallingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentRoleCallingBinding>inflateInternal(inflater, com.fenmelor.calmevik.R.layout.fragment_role_calling, null, false, component);
    }
    @NonNull
    public static FragmentRoleCallingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRoleCallingBinding bind(@NonNull View view, @Nullable Object component) {
        // Succeeds only when view is the root of an inflated fragment_role_calling layout, because
        // the library picks the binding class by that layout id.
        return (FragmentRoleCallingBinding)bind(component, view, com.fenmelor.calmevik.R.layout.fragment_role_calling);
    }
}
