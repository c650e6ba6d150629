/*
 * Binds the GPS signal widget's three bar Views, but its layout is inflated straight into a given
 * parent, and that parent becomes the binding's root. There is no detached inflate overload. bind
 * searches the given view for the three bar ids and throws a NullPointerException naming the first
 * missing one.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/**
 * Holds references to all views in the GPS signal widget layout.
 */
public final class WidgetGpsSignalBinding implements ViewBinding {
    /**
     * Typed as plain View rather than a layout class, because it is whatever view was passed to
     * bind, such as the parent from inflate.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final View signalBar1;

    @NonNull
    public final View signalBar2;

    @NonNull
    public final View signalBar3;

    private WidgetGpsSignalBinding(
            @NonNull View rootView, @NonNull View signalBar1,
            @NonNull View signalBar2, @NonNull View signalBar3) {
        this.rootView = rootView;
        this.signalBar1 = signalBar1;
        this.signalBar2 = signalBar2;
        this.signalBar3 = signalBar3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetGpsSignalBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The check turns a null parent into a NullPointerException labelled "parent" before
        // inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a parent and no attach flag adds the layout's views to parent, so bind
        // runs on parent itself.
        inflater.inflate(R.layout.widget_gps_signal, parent);
        return bind(parent);
    }

    @NonNull
    public static WidgetGpsSignalBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.signal_bar_1;
            View signalBar1 = ViewBindings.findChildViewById(rootView, id);
            if (signalBar1 == null) {
                break missingId;
            }

            id = R.id.signal_bar_2;
            View signalBar2 = ViewBindings.findChildViewById(rootView, id);
            if (signalBar2 == null) {
                break missingId;
            }

            id = R.id.signal_bar_3;
            View signalBar3 = ViewBindings.findChildViewById(rootView, id);
            if (signalBar3 == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any View whose children include the three ids
            // can be bound.
            return new WidgetGpsSignalBinding(rootView, signalBar1, signalBar2, signalBar3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
