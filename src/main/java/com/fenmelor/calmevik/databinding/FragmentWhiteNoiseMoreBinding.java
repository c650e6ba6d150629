/*
 * Declares the binding type for the fragment_white_noise_more layout. Its public final fields hold
 * the views found in that layout, three @Bindable fields hold the view model, the
 * refresh/load-more listener and the click handler, and static factories inflate or bind the
 * layout. Every factory ends in ViewDataBinding.inflateInternal or bind with the same layout
 * resource and casts the result to this type. Callers therefore receive the concrete subclass that
 * implements the abstract setters.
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

import com.fenmelor.calmevik.R;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;

/**
 * Binding for layout fragment_white_noise_more.
 */
public abstract class FragmentWhiteNoiseMoreBinding extends ViewDataBinding {

    //
    // Instance data
    //
    @Nullable
    public final com.google.android.material.appbar.AppBarLayout appBar;

    @Nullable
    public final eightbitlab.com.blurview.BlurView blurView;

    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout constraintThree;

    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout constraintTop;

    @Nullable
    public final androidx.appcompat.widget.AppCompatImageButton ivBack;

    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView ivBg;

    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView ivPlay;

    /**
     * Same refresh-layout type that the white-noise list binding drives through
     * CommonBindingAdapter.
     */
    @Nullable
    public final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout refreshLayout;

    @Nullable
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView txtDes;

    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView txtThreeTitle;

    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView txtTitle;

    @Nullable
    public final androidx.viewpager2.widget.ViewPager2 viewPage2;

    //
    // Variable data
    //
    @Bindable
    protected BaseDidoViewModel mVm;

    /**
     * These fields are written only through the subclass's setters; the getters below return them
     * as stored, which is null until a setter runs.
     */
    @Bindable
    protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

    @Bindable
    protected OnClickEvent mOnClick;


    //
    // Constructor
    //
    protected FragmentWhiteNoiseMoreBinding(
            @Nullable final Object bindingComponent,
            @Nullable final View root_,
            final int localFieldCount,
            @Nullable final com.google.android.material.appbar.AppBarLayout _appBar,
            @Nullable final eightbitlab.com.blurview.BlurView _blurView,
            @Nullable final androidx.constraintlayout.widget.ConstraintLayout _constraintThree,
            @Nullable final androidx.constraintlayout.widget.ConstraintLayout _constraintTop,
            @Nullable final androidx.appcompat.widget.AppCompatImageButton _ivBack,
            @Nullable final androidx.appcompat.widget.AppCompatImageView _ivBg,
            @Nullable final androidx.appcompat.widget.AppCompatImageView _ivPlay,
            @Nullable final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout _refreshLayout,
            @Nullable final com.google.android.material.tabs.TabLayout _tabLayout,
            @Nullable final androidx.appcompat.widget.AppCompatTextView _txtDes,
            @Nullable final androidx.appcompat.widget.AppCompatTextView _txtThreeTitle,
            @Nullable final androidx.appcompat.widget.AppCompatTextView _txtTitle,
            @Nullable final androidx.viewpager2.widget.ViewPager2 _viewPage2
    ) {
        // localFieldCount goes to ViewDataBinding and sets how many observable slots the subclass
        // may register; the view arguments are stored as given, including nulls.
        super(bindingComponent, root_, localFieldCount);
        this.appBar = _appBar;
        this.blurView = _blurView;
        this.constraintThree = _constraintThree;
        this.constraintTop = _constraintTop;
        this.ivBack = _ivBack;
        this.ivBg = _ivBg;
        this.ivPlay = _ivPlay;
        this.refreshLayout = _refreshLayout;
        this.tabLayout = _tabLayout;
        this.txtDes = _txtDes;
        this.txtThreeTitle = _txtThreeTitle;
        this.txtTitle = _txtTitle;
        this.viewPage2 = _viewPage2;

    }

    //
    // Static methods
    //
    public static FragmentWhiteNoiseMoreBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root,
            final boolean attachToRoot
    ) {
        // Uses the default DataBindingComponent, which is null unless one was installed through
        // DataBindingUtil.
        return inflate(
                inflater,
                root,
                attachToRoot,
                DataBindingUtil.getDefaultComponent()
        );
    }

    @Deprecated
    public static FragmentWhiteNoiseMoreBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root,
            final boolean attachToRoot,
            @Nullable final Object bindingComponent
    ) {
        // attachToRoot follows LayoutInflater rules: with a null root, the inflated view is not
        // attached to anything.
        return (FragmentWhiteNoiseMoreBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.fragment_white_noise_more,
                root,
                attachToRoot,
                bindingComponent
        );
    }


    public static FragmentWhiteNoiseMoreBinding inflate(
            @NonNull final LayoutInflater inflater
    ) {
        return inflate(
                inflater,
                DataBindingUtil.getDefaultComponent()
        );
    }

    @Deprecated
    public static FragmentWhiteNoiseMoreBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final Object bindingComponent
    ) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return (FragmentWhiteNoiseMoreBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.fragment_white_noise_more,
                null,
                false,
                bindingComponent
        );
    }


    public static FragmentWhiteNoiseMoreBinding bind(
            @NonNull final View view
    ) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(
                view,
                DataBindingUtil.getDefaultComponent()
        );
    }

    @Deprecated
    public static FragmentWhiteNoiseMoreBinding bind(
            @NonNull final View view,
            @Nullable final Object bindingComponent
    ) {
        // The layout id lets bind choose the binding class for view; the cast holds only when view
        // was inflated from fragment_white_noise_more.
        return (FragmentWhiteNoiseMoreBinding) bind(
                bindingComponent,
                view,
                R.layout.fragment_white_noise_more
        );
    }

    //
    // Getters and setters
    //
    @Nullable
    public BaseDidoViewModel getVm() {
        return mVm;
    }

    /**
     * Implemented by the subclass. In the white-noise list binding above, the matching setters
     * store the value, set a dirty bit, notify the property id and request a rebind.
     */
    public abstract void setVm(@Nullable final BaseDidoViewModel vmName);

    @Nullable
    public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
        return mOnRefreshLoadMoreListener;
    }

    public abstract void setOnRefreshLoadMoreListener(@Nullable final OnDidoRefreshLoadMoreListener onDidoRefreshLoadMoreListenerName);

    @Nullable
    public OnClickEvent getOnClick() {
        return mOnClick;
    }

    public abstract void setOnClick(@Nullable final OnClickEvent onClickEventName);

}
