/*
 * Declares the view references and the single bindable click listener for the activity_ai_music_my
 * layout, and offers static factories that either inflate that layout or wrap an existing view of
 * it. Every factory goes through ViewDataBinding, which returns the concrete subclass that fills
 * these fields and implements setOnClick.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

/**
 * Abstract, so callers depend on the view fields and setOnClick while the binding logic lives in a
 * subclass.
 */
public abstract class ActivityAiMusicMyBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton ibBack;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivPhoto;
    @NonNull
    public final LinearLayout minePoints;
    @NonNull
    public final TextView minePointsTv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout myMusicBg;
    @NonNull
    public final LinearLayout pointsVipLl;
    @NonNull
    public final TextView pointsVipTv;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvUsername;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvVipTime;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Written by the subclass's setOnClick, which also schedules attaching it to the views;
     * getOnClick returns the stored value, which may be null.
     */
    @Bindable
    protected View.OnClickListener mOnClick;

    /**
     * _localFieldCount is the number of observable slots the subclass watches. The views arrive
     * already located in the inflated layout and are stored unchanged.
     */
    protected ActivityAiMusicMyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton ibBack
        , de.hdodenhof.circleimageview.CircleImageView ivPhoto
        , LinearLayout minePoints
        , TextView minePointsTv
        , androidx.constraintlayout.widget.ConstraintLayout myMusicBg
        , LinearLayout pointsVipLl
        , TextView pointsVipTv
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.appcompat.widget.AppCompatTextView tvUsername
        , androidx.appcompat.widget.AppCompatTextView tvVipTime
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.ivPhoto = ivPhoto;
        this.minePoints = minePoints;
        this.minePointsTv = minePointsTv;
        this.myMusicBg = myMusicBg;
        this.pointsVipLl = pointsVipLl;
        this.pointsVipTv = pointsVipTv;
        this.tabLayout = tabLayout;
        this.tvUsername = tvUsername;
        this.tvVipTime = tvVipTime;
        this.viewPager = viewPager;
    }

    /**
     * The subclass stores the listener and marks it dirty, so the next binding pass attaches it.
     */
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);
    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }
    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters and the new view is not added to it.
     */
    @NonNull
    public static ActivityAiMusicMyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAiMusicMyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Inflates activity_ai_music_my through inflateInternal and casts the returned binding to
        // this type.
        return (ActivityAiMusicMyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_music_my, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static ActivityAiMusicMyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAiMusicMyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ActivityAiMusicMyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_music_my, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_ai_music_my, using the default component.
     */
    public static ActivityAiMusicMyBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAiMusicMyBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Looks up the binding for the given view and layout id, then casts it to this type.
        return (ActivityAiMusicMyBinding)bind(component, view, R.layout.activity_ai_music_my);
    }
}
