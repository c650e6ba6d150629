/*
 * Binds a RecyclerView inside a FrameLayout root to an adapter and a layout manager that arrive as
 * variables. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the instance lock and writes only the
 * changed values onto the RecyclerView. The view model variable is stored and nothing more. The
 * constructor's invalidateAll call makes the first pass apply both values, even while they are
 * still null.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentRecommendCourseTabBindingImpl extends FragmentRecommendCourseTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the rebind-all bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): adapter
        flag 2 (0x4L): layoutManager
        flag 3 (0x8L): rebind all
    flag mapping end*/

    public FragmentRecommendCourseTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views into a two-slot array: slot 0 is the FrameLayout root and
        // slot 1 the RecyclerView. There are no included layouts and no views found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentRecommendCourseTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag that located each view leaves that view's tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops any single-variable bits; 0x8 alone
                // already selects both writes in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 63 selects the view model. setVm stores it without setting a dirty bit, and
        // executeBindings never reads it, so it never triggers a rebind.
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.chat.view_model.RecommendCourseTabViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (28 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenmelor.calmevik.ui.chat.view_model.RecommendCourseTabViewModel Vm) {
        this.mVm = Vm;
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The same id 1 that setVariable routes here is announced to property-change listeners
        // before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit and gets a later pass of its own, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        // 0xc is the layout-manager bit 0x4 plus rebind-all 0x8. After only setAdapter the flags
        // are 0x2, and 0x2 & 0xc is 0, so the layout manager is left alone.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setLayoutManager(layoutManager);
        }
        // 0xa is the adapter bit 0x2 plus rebind-all 0x8. After only setAdapter, 0x2 & 0xa is 0x2,
        // so CommonBindingAdapter.adapter receives the RecyclerView and the current adapter. On a
        // full rebind the layout manager is set first, then the adapter.
        if ((dirtyFlags & 0xaL) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.mboundView1, adapter);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable fields are
        // registered and there is nothing to react to.
        return false;
    }
}
