/*
 * Concrete binding for the to-be-selected item. The constructor maps the root LinearLayout and the
 * checkbox into an array, passes the checkbox to the base, and keeps the root privately.
 * setVariable routes id 18 to setData, which only stores the value. executeBindings clears the
 * dirty flags without touching any view.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.recorder.GetCallRecordTodoListResult;

public class ItemToBeSelectedBindingImpl extends ItemToBeSelectedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The checkbox goes to slot 1; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.checkbox, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemToBeSelectedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemToBeSelectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            );
        // Slot 0 is the layout root, kept here because the base class has no field for it.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag used during mapping; setRootTag then records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, one bit above the range used for the single variable, so the
                // initial all-ones value becomes 0x2 once the constructor calls this.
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
        // Only id 18 is handled, by casting the value and passing it to setData; any other id
        // leaves variableSet false. A value of the wrong type throws ClassCastException.
        if (18 == variableId) {
            setData((GetCallRecordTodoListResult.DataDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable GetCallRecordTodoListResult.DataDTO Data) {
        // Stores the value without setting a dirty bit or requesting a rebind, so executeBindings
        // is not scheduled by this call.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions read mData, so a rebind only resets the flags and hasPendingBindings then
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit set at first; invalidateAll in the constructor replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
