/*
 * Declares the data-binding holder for fragment_recommend_course_tab, which exposes no view
 * fields. It has only three bindable variables: a layout manager, an adapter and a
 * RecommendCourseTabViewModel. A subclass implements their setters, and the getters return the
 * protected fields directly. The inflate and bind overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to ViewDataBinding with this layout's id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.chat.view_model.RecommendCourseTabViewModel;

public abstract class FragmentRecommendCourseTabBinding extends ViewDataBinding {
    @Bindable
    protected RecyclerView.LayoutManager mLayoutManager;

    @Bindable
    protected BaseQuickAdapter mAdapter;

    @Bindable
    protected RecommendCourseTabViewModel mVm;

    /**
     * No views are passed up, only the count of local fields the subclass observes.
     */
    protected FragmentRecommendCourseTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The getters below read the protected fields directly and never call these setters.
     */
    public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

    public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

    public abstract void setVm(@Nullable RecommendCourseTabViewModel vm);

    @Nullable
    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    @Nullable
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Nullable
    public RecommendCourseTabViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentRecommendCourseTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRecommendCourseTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Shared with the overload below, which passes a null parent and false so nothing is
        // attached.
        return ViewDataBinding.<FragmentRecommendCourseTabBinding>inflateInternal(inflater, R.layout.fragment_recommend_course_tab, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRecommendCourseTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRecommendCourseTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentRecommendCourseTabBinding>inflateInternal(inflater, R.layout.fragment_recommend_course_tab, null, false, component);
    }

    public static FragmentRecommendCourseTabBinding bind(@NonNull View view) {
        // Uses the default component, as do the other overloads that take none.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecommendCourseTabBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast expects the binding mapped to this layout id to be a
        // FragmentRecommendCourseTabBinding.
        return (FragmentRecommendCourseTabBinding)bind(component, view, R.layout.fragment_recommend_course_tab);
    }
}
