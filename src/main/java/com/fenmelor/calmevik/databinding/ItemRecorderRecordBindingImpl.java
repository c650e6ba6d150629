/*
 * Connects item_recorder_record to its seven views and stores a DataDTO, but it writes nothing
 * from that data into them. The views are matched by id through sViewsWithIds, and the root is an
 * EasySwipeMenuLayout. setData only stores the value, and executeBindings only clears mDirtyFlags,
 * so the text and buttons get their content from callers through the public fields. invalidateAll
 * and hasPendingBindings still track the flags under a lock.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ItemRecorderRecordBindingImpl extends ItemRecorderRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills: slots 1 to 6 hold
        // these views and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_user_message, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.right, 5);
        sViewsWithIds.put(R.id.iv_delete, 6);
    }
    // views
    @NonNull
    private final com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout mboundView0;

    public ItemRecorderRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root plus the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRecorderRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order; for example, slot 6
        // (iv_delete) is the second argument.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout) bindings[0];
        // Only the root's tag is cleared; the other six views are found by id rather than by tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, so hasPendingBindings reports true until executeBindings clears the
                // flags.
                mDirtyFlags = 0x2L;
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
        // Accepts only variable id 18, passing it to setData; other ids return false, and a value
        // of the wrong type throws ClassCastException.
        if (18 == variableId) {
            setData((com.fenmelor.calmevik.network.result.GetCallRecordListResult.DataDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenmelor.calmevik.network.result.GetCallRecordListResult.DataDTO Data) {
        // Stores the value only: no flag is set and no rebind is requested, so getData returns it
        // but no view changes.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags without touching any view, which ends the pending state set by
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
