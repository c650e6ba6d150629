/*
 * Typed binding contract for the fragment_room layout, which holds a view model, two RecyclerView
 * layout managers and two BaseQuickAdapters. Subclasses implement the abstract setters; the
 * getters return whatever those setters last stored in the protected fields. The static inflate
 * and bind overloads turn the layout ID into an instance through ViewDataBinding and
 * DataBindingUtil. The overloads that take no component use DataBindingUtil's default component.
 */
package com.calmevik.galaxy.databinding;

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
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.ui.room.view_model.RoomViewModel;

/**
 * Abstract so the data binding runtime can return the layout's generated implementation from
 * inflate and bind.
 */
public abstract class FragmentRoomBinding extends ViewDataBinding {

    @Bindable
    protected RoomViewModel mVm;
    @Bindable
    protected RecyclerView.LayoutManager mHotRoomLayoutManager;
    @Bindable
    protected BaseQuickAdapter mHotRoomAdapter;
    @Bindable
    protected RecyclerView.LayoutManager mRoomLayoutManager;
    @Bindable
    protected BaseQuickAdapter mRoomAdapter;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    protected FragmentRoomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable RoomViewModel Vm);

    @Nullable
    public RoomViewModel getVm() {
        return mVm;
    }

    public abstract void setHotRoomLayoutManager(@Nullable RecyclerView.LayoutManager HotRoomLayoutManager);

    @Nullable
    public RecyclerView.LayoutManager getHotRoomLayoutManager() {
        return mHotRoomLayoutManager;
    }

    public abstract void setHotRoomAdapter(@Nullable BaseQuickAdapter HotRoomAdapter);

    @Nullable
    public BaseQuickAdapter getHotRoomAdapter() {
        return mHotRoomAdapter;
    }

    public abstract void setRoomLayoutManager(@Nullable RecyclerView.LayoutManager RoomLayoutManager);

    @Nullable
    public RecyclerView.LayoutManager getRoomLayoutManager() {
        return mRoomLayoutManager;
    }

    public abstract void setRoomAdapter(@Nullable BaseQuickAdapter RoomAdapter);

    @Nullable
    public BaseQuickAdapter getRoomAdapter() {
        return mRoomAdapter;
    }

    @NonNull
    public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot,
                                              @Nullable Object component) {
        // inflateInternal inflates fragment_room into root, attaching only when attachToRoot is
        // true, and returns its generated binding.
        return ViewDataBinding.<FragmentRoomBinding>inflateInternal(inflater, R.layout.fragment_room, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default component for the detached two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // No parent and no attach, so the caller must place the returned root in a container.
        return ViewDataBinding.<FragmentRoomBinding>inflateInternal(inflater, R.layout.fragment_room, null, false, component);
    }

    public static FragmentRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRoomBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for fragment_room from a view that is already inflated. The cast
        // relies on the runtime returning this layout's binding type.
        return (FragmentRoomBinding) bind(component, view, R.layout.fragment_room);
    }
}
