/*
 * Inflates or binds the item_hit_adapter layout into a binding that exposes no view fields and no
 * variables. Overloads that take no component delegate to the ones that do, passing
 * DataBindingUtil.getDefaultComponent(). The concrete subclass holds the root view and tracks a
 * single pending-bind flag.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.R;

/**
 * <p>Generated data binding for resource-type: layout with name: item_hit_adapter.
 * <p>This class provides infrastructure for external code to safely
 * bind to elements in the corresponding layout XML file.
 */
public abstract class ItemHitAdapterBinding extends ViewDataBinding{

    // Does not have any variables.
    protected ItemHitAdapterBinding(Object _bindingComponent, View root, int localFieldCount) {
        // Passes the component, root and local field count straight to ViewDataBinding; this class
        // adds no state of its own.
        super(_bindingComponent, root, localFieldCount);
    }

    /**
     * Inflates without a parent and without attaching, using the default component.
     */
    public static ItemHitAdapterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHitAdapterBinding inflate(LayoutInflater inflater, Object component) {
        // The cast is needed because inflateInternal is called here without a type argument; a
        // null parent with false means the view is not attached.
        return (ItemHitAdapterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_hit_adapter,
                null, false, component);
    }

    /**
     * Inflates with the given parent so its layout params apply, attaching only when
     * attachToParent is true.
     */
    public static ItemHitAdapterBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHitAdapterBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent, Object component) {
        // Returns the binding for the layout's root view.
        return (ItemHitAdapterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_hit_adapter,
                parent, attachToParent, component);
    }

    /**
     * Binds an already inflated item_hit_adapter root using the default component.
     */
    public static ItemHitAdapterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHitAdapterBinding bind(View view, Object component) {
        // view must be the root of an inflated item_hit_adapter layout for the cast to hold.
        return (ItemHitAdapterBinding)bind(component, view, R.layout.item_hit_adapter);
    }
}
