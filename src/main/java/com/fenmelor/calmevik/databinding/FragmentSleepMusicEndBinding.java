/*
 * Holds typed references to every id-bearing view of the music end screen layout and offers static
 * factories that inflate or bind that layout. Each inflate and bind variant ends in a library call
 * keyed by R.layout.fragment_sleep_music_end. That call builds the concrete subclass, whose
 * constructor passes each view up to the protected constructor here for storage. Because the class
 * is abstract, callers only ever receive a subclass instance through these factories.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import eightbitlab.com.blurview.BlurView;

public abstract class FragmentSleepMusicEndBinding extends ViewDataBinding {
    @NonNull
    public final BlurView blurView;
    @NonNull
    public final BlurView blurView2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintShare;
    @NonNull
    public final android.widget.FrameLayout flShareCenter;
    @NonNull
    public final android.widget.FrameLayout flToolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLoading;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMainBg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivShareHead;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivShareLoading;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivShareMainBg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivTitleRight2;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llBg;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final androidx.core.widget.NestedScrollView rlShareImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecommend;
    @NonNull
    public final android.widget.TextView tvMusicTime;
    @NonNull
    public final android.widget.TextView tvShareMusicTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvShareName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtShareTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtTime;
    @NonNull
    public final android.view.View vImgBottom;
    @NonNull
    public final android.view.View vLeft;
    @NonNull
    public final android.view.View vRight;
    @NonNull
    public final android.view.View vShareBottom;
    @NonNull
    public final android.view.View vShareLeft;
    @NonNull
    public final android.view.View vShareRight;
    @NonNull
    public final android.view.View vShareTop;
    @NonNull
    public final android.view.View vTop;
    /**
     * _localFieldCount tells the base class how many observable fields to track, and subclasses
     * pass their own count through unchanged. The view parameters come in alphabetical field order
     * and are stored one to one. Adding or removing a view therefore means changing this signature
     * and the subclass call together.
     */
    protected FragmentSleepMusicEndBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BlurView blurView, BlurView blurView2, androidx.constraintlayout.widget.ConstraintLayout constraintShare
        , android.widget.FrameLayout flShareCenter, android.widget.FrameLayout flToolbar
        , androidx.appcompat.widget.AppCompatImageView ivBack, androidx.appcompat.widget.AppCompatImageView ivLoading
        , androidx.appcompat.widget.AppCompatImageView ivMainBg, androidx.appcompat.widget.AppCompatImageView ivShareHead
        , androidx.appcompat.widget.AppCompatImageView ivShareLoading, androidx.appcompat.widget.AppCompatImageView ivShareMainBg
        , androidx.appcompat.widget.AppCompatImageView ivTitleRight2, androidx.appcompat.widget.LinearLayoutCompat llBg
        , androidx.core.widget.NestedScrollView nestedScrollView, androidx.core.widget.NestedScrollView rlShareImage
        , androidx.recyclerview.widget.RecyclerView rvRecommend, android.widget.TextView tvMusicTime
        , android.widget.TextView tvShareMusicTime, androidx.appcompat.widget.AppCompatTextView tvShareName
        , androidx.appcompat.widget.AppCompatTextView txtShareTime, androidx.appcompat.widget.AppCompatTextView txtTime
        , android.view.View vImgBottom, android.view.View vLeft, android.view.View vRight
        , android.view.View vShareBottom, android.view.View vShareLeft, android.view.View vShareRight
        , android.view.View vShareTop, android.view.View vTop
    ) {
        // The base class is set up first because it owns the root view and the rebind machinery
        // the subclass relies on.
        super(_bindingComponent, _root, _localFieldCount);
        this.blurView = blurView;
        this.blurView2 = blurView2;
        this.constraintShare = constraintShare;
        this.flShareCenter = flShareCenter;
        this.flToolbar = flToolbar;
        this.ivBack = ivBack;
        this.ivLoading = ivLoading;
        this.ivMainBg = ivMainBg;
        this.ivShareHead = ivShareHead;
        this.ivShareLoading = ivShareLoading;
        this.ivShareMainBg = ivShareMainBg;
        this.ivTitleRight2 = ivTitleRight2;
        this.llBg = llBg;
        this.nestedScrollView = nestedScrollView;
        this.rlShareImage = rlShareImage;
        this.rvRecommend = rvRecommend;
        this.tvMusicTime = tvMusicTime;
        this.tvShareMusicTime = tvShareMusicTime;
        this.tvShareName = tvShareName;
        this.txtShareTime = txtShareTime;
        this.txtTime = txtTime;
        this.vImgBottom = vImgBottom;
        this.vLeft = vLeft;
        this.vRight = vRight;
        this.vShareBottom = vShareBottom;
        this.vShareLeft = vShareLeft;
        this.vShareRight = vShareRight;
        this.vShareTop = vShareTop;
        this.vTop = vTop;
    }

    @NonNull
    public static FragmentSleepMusicEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil, which is null unless one has
        // been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSleepMusicEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root. With false and a non-null
        // root, root only supplies layout params. The library then returns the binding built for
        // the new layout's root view.
        return ViewDataBinding.<FragmentSleepMusicEndBinding>inflateInternal(inflater, com.fenmelor.calmevik.R.layout.fragment_sleep_music_end, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSleepMusicEndBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, for callers that will attach the view themselves.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSleepMusicEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the new root view gets no layout params from a parent,
        // and the caller must add it to a container.
        return ViewDataBinding.<FragmentSleepMusicEndBinding>inflateInternal(inflater, com.fenmelor.calmevik.R.layout.fragment_sleep_music_end, null, false, component);
    }

    @NonNull
    public static FragmentSleepMusicEndBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from this layout, such as the root view a fragment has
        // created.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSleepMusicEndBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view should be the root of this layout; the cast assumes the library returns a
        // binding of this layout's type for that layout id.
        return (FragmentSleepMusicEndBinding)bind(component, view, com.fenmelor.calmevik.R.layout.fragment_sleep_music_end);
    }
}
