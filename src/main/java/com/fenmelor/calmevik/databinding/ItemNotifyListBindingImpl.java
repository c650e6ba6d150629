/*
 * Concrete binding for item_notify_list. It maps the inflated tree into an array once and passes
 * the array slots to ItemNotifyListBinding's constructor in the order that class expects. The
 * layout declares no variables or observable fields, so the dirty-flag cycle has one flag:
 * invalidateAll sets it and requests a rebind, and executeBindings only clears it.
 * hasPendingBindings reports whether that flag is still set.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class ItemNotifyListBindingImpl extends ItemNotifyListBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.view_red, 5);
        sViewsWithIds.put(R.id.ll_right, 6);
        sViewsWithIds.put(R.id.iv_delete, 7);
    }
    // views
    @NonNull
    private final com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout mboundView0;

    public ItemNotifyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at index 0 plus the seven IDs registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemNotifyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds, not argument order. For example, tv_title was mapped to 2,
        // so bindings[2] becomes tvTitle although it is the sixth view argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // The root in slot 0 must be an EasySwipeMenuLayout, or this cast fails.
        this.mboundView0 = (com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout) bindings[0];
        // Clears the tag on the root view that data binding may have used while mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later lookups on the same view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which invalidateAll and executeBindings also change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout; the method returns true for every variableId and
        // stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing observable to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind, since no binding expressions update views here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
