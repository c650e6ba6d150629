/*
 * Declares the data-binding holder for the more-action dialog layout and its three text views:
 * cancel, copy and output. Instances come only from the static inflate and bind methods, which
 * hand the layout id to ViewDataBinding, which builds the concrete binding. Each overload without
 * a component argument fills in DataBindingUtil.getDefaultComponent() and delegates to the
 * deprecated overload that takes one.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

/** DialogMoreAction 页面绑定类。 通过xml标签生成 */
@SuppressWarnings("deprecation")
public abstract class DialogMoreActionBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvOutput;

    /**
     * Protected and the class is abstract, so only a subclass calls this. It forwards the
     * component, root and local field count to ViewDataBinding, then keeps the three views.
     */
    protected DialogMoreActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvCancel, TextView tvCopy, TextView tvOutput) {
        super(_bindingComponent, _root, _localFieldCount);

        this.tvCancel = tvCancel;
        this.tvCopy = tvCopy;
        this.tvOutput = tvOutput;
    }

    public static DialogMoreActionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMoreActionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        // Unlike the view-binding classes here, attachToParent is handed straight to inflation, so
        // attaching happens inside the inflater, not by a later addView.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_more_action, parent, attachToParent,
                component);
    }

    public static DialogMoreActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMoreActionBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // Always inflated without a parent and unattached, so the caller must add the root to a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_more_action, null, false, component);
    }

    public static DialogMoreActionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMoreActionBinding bind(View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to create for the view. The cast holds
        // only when the view came from dialog_more_action.
        return (DialogMoreActionBinding) bind(component, view, R.layout.dialog_more_action);
    }
}
