package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.points.PointsObtainViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;

/**
 * Base for the fragment_obtain layout: it holds the views that have ids and the bindable
 * variables. Setters are abstract because the concrete binding must also mark its dirty flags and
 * request a rebind.
 */
public abstract class FragmentObtainBinding extends ViewDataBinding {

    @Bindable
    protected OnClickEvent mOnClick;

    @Bindable
    protected PointsObtainViewModel mVm;

    @Bindable
    protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

    @Bindable
    protected RecyclerView.LayoutManager mLayoutManager;

    @Bindable
    protected BaseQuickAdapter mAdapter;

    @NonNull
    public final DidoClassicsFooter footer;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RecyclerView rvObtain;

    /**
     * _localFieldCount is the number of observable slots the concrete binding registers.
     */
    protected FragmentObtainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DidoClassicsFooter footer, FrameLayout frameLayout, RecyclerView rvObtain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.frameLayout = frameLayout;
        this.rvObtain = rvObtain;
    }

    public abstract void setOnClick(@Nullable OnClickEvent onClick);

    /**
     * Returns the last value passed to setOnClick, or null before any call.
     */
    @Nullable
    public OnClickEvent getOnClick() {
        return mOnClick;
    }

    public abstract void setVm(@Nullable PointsObtainViewModel vm);

    @Nullable
    public PointsObtainViewModel getVm() {
        return mVm;
    }

    public abstract void setOnRefreshLoadMoreListener(
        @Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

    @Nullable
    public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
        return mOnRefreshLoadMoreListener;
    }

    public abstract void setLayoutManager(
        @Nullable RecyclerView.LayoutManager layoutManager);

    @Nullable
    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

    @Nullable
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static FragmentObtainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the given binding component.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param root        The parent View to which the {@code root} View will be attached.
     * @param attachToRoot Whether the {@link View} returned should be attached
     *            to the parent View (the {@code root} passed in).
     * @return The FragmentObtainBinding for the given layout resource.
     */
    @Deprecated
    @NonNull
    public static FragmentObtainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // root is used only for layout params and attachment. When attachToRoot is false, the
        // inflated view is returned unattached.
        return ViewDataBinding.<FragmentObtainBinding>inflateInternal(inflater, R.layout.fragment_obtain, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentObtainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent, with the given binding component.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @return The FragmentObtainBinding for the given layout resource.
     */
    @Deprecated
    @NonNull
    public static FragmentObtainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, layout params declared on the layout's root element are not applied.
        return ViewDataBinding.<FragmentObtainBinding>inflateInternal(inflater, R.layout.fragment_obtain, null, false, component);
    }

    @NonNull
    public static FragmentObtainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind an inflated view to its data binding representation with provided
     * component.
     *
     * @param view The view to which data will be bound.
     * @return The FragmentObtainBinding for the given layout resource.
     */
    @Deprecated
    @NonNull
    public static FragmentObtainBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root inflated from fragment_obtain, because the cast relies on that
        // layout id mapping to this class.
        return (FragmentObtainBinding)bind(component, view, R.layout.fragment_obtain);
    }
}
