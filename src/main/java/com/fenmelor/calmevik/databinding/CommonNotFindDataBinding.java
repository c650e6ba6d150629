/*
 * Declares the typed binding for the common_not_find_data layout. It exposes the layout's
 * FrameLayout and a bindable BaseDidoViewModel reference, and leaves setBaseDidoViewModel to the
 * generated subclass. Every static inflate and bind overload ends in a ViewDataBinding call; the
 * overloads without a component supply DataBindingUtil's default one.
 */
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

import com.fenmelor.calmevik.R;
import com.calmevik.common.base.BaseDidoViewModel;

public abstract class CommonNotFindDataBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameEmpty;

    /**
     * The subclass's setter writes this field, and getBaseDidoViewModel returns it as is; it may
     * be null.
     */
    @Bindable
    protected BaseDidoViewModel mBaseDidoViewModel;

    /**
     * _localFieldCount is the number of observable slots that the subclass registers.
     */
    protected CommonNotFindDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frameEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameEmpty = frameEmpty;
    }

    public abstract void setBaseDidoViewModel(@Nullable BaseDidoViewModel baseDidoViewModel);
    @Nullable
    public BaseDidoViewModel getBaseDidoViewModel() {
        return mBaseDidoViewModel;
    }

    @NonNull
    public static CommonNotFindDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonNotFindDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CommonNotFindDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_not_find_data, root, attachToRoot, component);
    }
    @NonNull
    public static CommonNotFindDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonNotFindDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CommonNotFindDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_not_find_data, null, false, component);
    }
    @NonNull
    public static CommonNotFindDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonNotFindDataBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommonNotFindDataBinding)bind(component, view, R.layout.common_not_find_data);
    }

}
