/*
 * Declares the view fields and two bindable variables for the activity_socket_ai_chat layout, and
 * leaves setVm and setOnClick to the concrete binding. The constructor stores the views it is
 * handed. The static inflate and bind methods create a binding or attach one to an existing view
 * by delegating to ViewDataBinding with R.layout.activity_socket_ai_chat. The getters return
 * whatever the last setter stored, or null before any call.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public abstract class ActivitySocketAiChatBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @androidx.databinding.Bindable
    protected com.fenmelor.calmevik.newui.socketAI.AIChatVM mVm;
    /**
     * The click handler is handed to setOnClickListener by the concrete binding, so it is used as
     * a View click listener.
     */
    @androidx.databinding.Bindable
    protected com.calmevik.common.base.OnClickEvent mOnClick;
    // views
    @NonNull
    public final android.widget.FrameLayout flVideo;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final com.calmevik.galaxy.ui.vincent_diagram.RoundedImageView ivPic;
    @NonNull
    public final android.widget.ImageView ivRecord;
    @NonNull
    public final android.widget.ImageView ivRobotSetting;
    @NonNull
    public final android.widget.ImageView ivSpeaker;
    @NonNull
    public final com.calmevik.galaxy.ui.vincent_diagram.RoundedTextureView roundedTextureView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvState;
    @NonNull
    public final com.calmevik.galaxy.ui.aichat.ListenWaveView waveView;

    protected ActivitySocketAiChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flVideo
        , android.widget.ImageView ivClose
        , com.calmevik.galaxy.ui.vincent_diagram.RoundedImageView ivPic
        , android.widget.ImageView ivRecord
        , android.widget.ImageView ivRobotSetting
        , android.widget.ImageView ivSpeaker
        , com.calmevik.galaxy.ui.vincent_diagram.RoundedTextureView roundedTextureView
        , androidx.appcompat.widget.AppCompatTextView tvState
        , com.calmevik.galaxy.ui.aichat.ListenWaveView waveView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flVideo = flVideo;
        this.ivClose = ivClose;
        this.ivPic = ivPic;
        this.ivRecord = ivRecord;
        this.ivRobotSetting = ivRobotSetting;
        this.ivSpeaker = ivSpeaker;
        this.roundedTextureView = roundedTextureView;
        this.tvState = tvState;
        this.waveView = waveView;
    }

    public abstract void setVm(@Nullable com.fenmelor.calmevik.newui.socketAI.AIChatVM Vm);
    @Nullable
    public com.fenmelor.calmevik.newui.socketAI.AIChatVM getVm() {
        return mVm;
    }

    public abstract void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick);
    @Nullable
    public com.calmevik.common.base.OnClickEvent getOnClick() {
        return mOnClick;
    }

    /**
     * Uses the default component set on DataBindingUtil; attachToRoot decides whether the inflated
     * layout is added to root.
     */
    @NonNull
    public static ActivitySocketAiChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySocketAiChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component may be null; inflateInternal inflates the layout and returns the binding
        // bound to it.
        return androidx.databinding.ViewDataBinding.<ActivitySocketAiChatBinding>inflateInternal(inflater, R.layout.activity_socket_ai_chat, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySocketAiChatBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout params are applied to the root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySocketAiChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivitySocketAiChatBinding>inflateInternal(inflater, R.layout.activity_socket_ai_chat, null, false, component);
    }
    @NonNull
    public static ActivitySocketAiChatBinding bind(@NonNull android.view.View view) {
        // Binds a view that has already been inflated from this layout, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySocketAiChatBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id selects which binding class is created for the view; the cast relies on it
        // being this layout.
        return (ActivitySocketAiChatBinding)bind(component, view, R.layout.activity_socket_ai_chat);
    }
}
