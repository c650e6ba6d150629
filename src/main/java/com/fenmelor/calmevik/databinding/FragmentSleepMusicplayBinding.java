/*
 * Holds typed references to every id-bearing view of the music playback screen layout, including
 * two chart widgets from the app's sleephelp package and a seek bar. Static inflate and bind
 * methods all end in library calls keyed by R.layout.fragment_sleep_musicplay, which build the
 * concrete subclass from the view tree. That subclass's constructor hands each view to the
 * protected constructor here, which stores it. Because the class is abstract, instances come only
 * through these factory methods.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSleepMusicplayBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout flCountDown;
    @NonNull
    public final android.widget.FrameLayout flToolbar;
    @NonNull
    public final android.widget.HorizontalScrollView horizontalScrollView;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMainBg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSleep;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSwitch;
    @NonNull
    public final android.widget.ImageView ivTitleRight2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivWaveBg;
    /**
     * lineChartView and lineTable are created by layout inflation, so their classes must be
     * constructible from XML like any other view in this layout.
     */
    @NonNull
    public final com.fenmelor.calmevik.ui.sleephelp.widget.DidoLineChartView lineChartView;
    @NonNull
    public final com.fenmelor.calmevik.ui.sleephelp.widget.DidoLineChartViewTable lineTable;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llBottom;
    @NonNull
    public final android.widget.LinearLayout llTitleRight;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSeekBar progressMusic;
    @NonNull
    public final android.widget.RelativeLayout rlCountTime;
    @NonNull
    public final android.widget.FrameLayout rlMarkOne;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCountDown;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCountLeft;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMusicLeftTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMusicName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMusicState;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSleepPoint;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStepTwoContinue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTip;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtSubTitle;
    /**
     * The view parameters arrive in alphabetical field order, from flCountDown to txtSubTitle, and
     * are copied one to one. A subclass must pass its views in exactly this order, or a field gets
     * the wrong view or the call fails to compile on a type mismatch. _localFieldCount goes
     * straight to the base class.
     */
    protected FragmentSleepMusicplayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout flCountDown, android.widget.FrameLayout flToolbar
        , android.widget.HorizontalScrollView horizontalScrollView, android.widget.ImageView ivBack
        , androidx.appcompat.widget.AppCompatImageView ivList, androidx.appcompat.widget.AppCompatImageView ivMainBg
        , androidx.appcompat.widget.AppCompatImageView ivSleep, androidx.appcompat.widget.AppCompatImageView ivSwitch
        , android.widget.ImageView ivTitleRight2, androidx.appcompat.widget.AppCompatImageView ivWaveBg
        , com.fenmelor.calmevik.ui.sleephelp.widget.DidoLineChartView lineChartView
        , com.fenmelor.calmevik.ui.sleephelp.widget.DidoLineChartViewTable lineTable
        , androidx.constraintlayout.widget.ConstraintLayout llBottom, android.widget.LinearLayout llTitleRight
        , androidx.appcompat.widget.AppCompatSeekBar progressMusic, android.widget.RelativeLayout rlCountTime
        , android.widget.FrameLayout rlMarkOne, androidx.appcompat.widget.AppCompatTextView tvCountDown
        , androidx.appcompat.widget.AppCompatTextView tvCountLeft, androidx.appcompat.widget.AppCompatTextView tvMusicLeftTime
        , androidx.appcompat.widget.AppCompatTextView tvMusicName, androidx.appcompat.widget.AppCompatTextView tvMusicState
        , androidx.appcompat.widget.AppCompatTextView tvSleepPoint, androidx.appcompat.widget.AppCompatTextView tvStepTwoContinue
        , androidx.appcompat.widget.AppCompatTextView tvTip, androidx.appcompat.widget.AppCompatTextView txtSubTitle
    ) {
        // The base class is initialised before any field is stored, as Java requires for a super
        // call, and it takes ownership of the root view.
        super(_bindingComponent, _root, _localFieldCount);
        this.flCountDown = flCountDown;
        this.flToolbar = flToolbar;
        this.horizontalScrollView = horizontalScrollView;
        this.ivBack = ivBack;
        this.ivList = ivList;
        this.ivMainBg = ivMainBg;
        this.ivSleep = ivSleep;
        this.ivSwitch = ivSwitch;
        this.ivTitleRight2 = ivTitleRight2;
        this.ivWaveBg = ivWaveBg;
        this.lineChartView = lineChartView;
        this.lineTable = lineTable;
        this.llBottom = llBottom;
        this.llTitleRight = llTitleRight;
        this.progressMusic = progressMusic;
        this.rlCountTime = rlCountTime;
        this.rlMarkOne = rlMarkOne;
        this.tvCountDown = tvCountDown;
        this.tvCountLeft = tvCountLeft;
        this.tvMusicLeftTime = tvMusicLeftTime;
        this.tvMusicName = tvMusicName;
        this.tvMusicState = tvMusicState;
        this.tvSleepPoint = tvSleepPoint;
        this.tvStepTwoContinue = tvStepTwoContinue;
        this.tvTip = tvTip;
        this.txtSubTitle = txtSubTitle;
    }

    @NonNull
    public static FragmentSleepMusicplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless the app has set
        // one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSleepMusicplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root. With false, a non-null
        // root only supplies layout params. The library returns the binding created for the new
        // layout root.
        return ViewDataBinding.<FragmentSleepMusicplayBinding>inflateInternal(inflater, com.fenmelor.calmevik.R.layout.fragment_sleep_musicplay, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSleepMusicplayBinding inflate(@NonNull LayoutInflater inflater) {
        // Form with no parent for callers that attach the view themselves.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSleepMusicplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the new root view gets no parent layout params, and the
        // caller must add it to a container.
        return ViewDataBinding.<FragmentSleepMusicplayBinding>inflateInternal(inflater, com.fenmelor.calmevik.R.layout.fragment_sleep_musicplay, null, false, component);
    }

    @NonNull
    public static FragmentSleepMusicplayBinding bind(@NonNull android.view.View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSleepMusicplayBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view should be the root of fragment_sleep_musicplay; the cast assumes the library
        // returns a binding of this layout's type for that id.
        return (FragmentSleepMusicplayBinding)bind(component, view, com.fenmelor.calmevik.R.layout.fragment_sleep_musicplay);
    }
}
