/*
 * Generated implementation of FragmentRoomBinding. It drives two RecyclerViews in a
 * LinearLayoutCompat: slot 1 takes the room adapter and layout manager, and slot 2 takes the hot
 * room pair. The four list setters store their value, set one dirty bit and request a rebind.
 * executeBindings clears the flags and applies only the adapter or layout manager whose bit is
 * set. Nothing is observed, so onFieldChange never triggers a rebind, and the view model is stored
 * without being read anywhere.
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.BR;

public class FragmentRoomBindingImpl extends FragmentRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Null: every mapped view carries a binding expression, so none is tracked by ID alone.
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public FragmentRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, and 1 and 2 are the two RecyclerViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable value is registered.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is flag 5, and it appears in all four masks (0x24, 0x28, 0x30, 0x22), so every
            // view gets its value on the next pass.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each matching BR ID goes to its typed setter. An unknown ID returns false, and a value
        // of the wrong type makes the cast throw.
        if (BR.vm == variableId) {
            setVm((com.calmevik.galaxy.ui.room.view_model.RoomViewModel) variable);
        } else if (BR.hot_room_layoutManager == variableId) {
            setHotRoomLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        } else if (BR.room_adapter == variableId) {
            setRoomAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        } else if (BR.room_layoutManager == variableId) {
            setRoomLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        } else if (BR.hot_room_adapter == variableId) {
            setHotRoomAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the model: executeBindings reads no vm value, so no bit is set and no rebind is
     * requested.
     */
    public void setVm(@Nullable com.calmevik.galaxy.ui.room.view_model.RoomViewModel Vm) {
        this.mVm = Vm;
    }

    public void setHotRoomLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager HotRoomLayoutManager) {
        this.mHotRoomLayoutManager = HotRoomLayoutManager;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hot_room_layoutManager);
        super.requestRebind();
    }

    public void setRoomAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter RoomAdapter) {
        this.mRoomAdapter = RoomAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.room_adapter);
        super.requestRebind();
    }

    public void setRoomLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager RoomLayoutManager) {
        this.mRoomLayoutManager = RoomLayoutManager;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.room_layoutManager);
        super.requestRebind();
    }

    public void setHotRoomAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter HotRoomAdapter) {
        this.mHotRoomAdapter = HotRoomAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.hot_room_adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so this always returns false and never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so bits set afterwards are kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.LayoutManager hotRoomLayoutManager = mHotRoomLayoutManager;
        com.chad.library.adapter.base.BaseQuickAdapter roomAdapter = mRoomAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager roomLayoutManager = mRoomLayoutManager;
        com.chad.library.adapter.base.BaseQuickAdapter hotRoomAdapter = mHotRoomAdapter;

        // For example, setRoomAdapter sets 0x4; 0x4 & 0x24 is nonzero but 0x4 & 0x28, 0x30 and
        // 0x22 are all 0, so only this branch runs.
        if ((dirtyFlags & 0x24L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.mboundView1, roomAdapter);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView1.setLayoutManager(roomLayoutManager);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // mboundView2 gets the hot room pair, from flags 0x10 and 0x2, while mboundView1 above
            // got the room pair from 0x4 and 0x8.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.mboundView2, hotRoomAdapter);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.mboundView2.setLayoutManager(hotRoomLayoutManager);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): hot_room_layoutManager
        flag 2 (0x4L): room_adapter
        flag 3 (0x8L): room_layoutManager
        flag 4 (0x10L): hot_room_adapter
        flag 5 (0x20L): null
    flag mapping end*/
}
