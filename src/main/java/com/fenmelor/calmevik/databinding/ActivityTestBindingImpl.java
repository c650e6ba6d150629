/*
 * Connects the test layout to a data binding. The constructor maps tagged views and views with ids
 * into a six-slot array, passes them to the ActivityTestBinding superclass and requests a first
 * bind. Setting onClick, directly or through setVariable with id 38, marks bit 0x1 dirty and asks
 * for a rebind. executeBindings then reads and clears the flags under the lock and, if bit 0x1 or
 * the invalidateAll bit 0x2 is set, puts the same listener on the back icon and both buttons.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivityTestBindingImpl extends ActivityTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 and 5 are for views found only by id. Slots 0 to 3 come from binding tags and
        // are read back in the constructor as root, back icon, clear button and the other button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 4);
        sViewsWithIds.put(R.id.et_input, 5);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the binding tags from the mapped views once they are captured.
        this.btnAlipay.setTag(null);
        this.btnClearInput.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x2 replaces any pending bits, including the
                // all-ones start value, and still passes the 0x3 check in executeBindings.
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
        if (38 == variableId) {
            setOnClick((com.calmevik.common.base.OnClickEvent) variable);
        }
        else {
            // Any id other than 38 is left unset and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the 0 field count given to the superclass, so
        // no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setOnClick arriving during the
            // bind marks a fresh rebind instead of being lost.
            mDirtyFlags = 0;
        }
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAlipay.setOnClickListener(onClick);
            this.btnClearInput.setOnClickListener(onClick);
            this.ivBack.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
