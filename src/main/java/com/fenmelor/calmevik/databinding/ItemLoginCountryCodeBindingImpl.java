/*
 * Concrete binding for item_login_country_code that pushes the current DataDTO into the views.
 * setData and invalidateAll set bits in mDirtyFlags and ask for a rebind; executeBindings later
 * copies and clears those bits under the object lock and, if any is set, writes the entry's
 * country name and selected state into the views. Access to mDirtyFlags is guarded by
 * synchronizing on this, so flags raised while a pass runs are kept for the next pass.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemLoginCountryCodeBindingImpl extends ItemLoginCountryCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemLoginCountryCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for three slots, filled as bindings[0] the FrameLayout root,
        // bindings[1] txtCode and bindings[2] txtName, which is the order the private constructor
        // reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLoginCountryCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable fields are watched and onFieldChange
        // has nothing to react to.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tags are cleared once the views are held in fields; setRootTag then marks the root with
        // this binding.
        this.mboundView0.setTag(null);
        this.txtCode.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // Runs after field initialisation has set mDirtyFlags to all ones, and narrows it to 0x2
        // so the first pass still binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending data bit; this is harmless because
                // the single 0x3 check treats either bit the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id 18 is the same one setData reports through notifyPropertyChanged; any other id
        // returns false and leaves the binding unchanged. A value of the wrong type passed with id
        // 18 fails the cast.
        if (18 == variableId) {
            setData((com.fenmelor.calmevik.network.result.UnCodeResult.DataDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.fenmelor.calmevik.network.result.UnCodeResult.DataDTO Data) {
        // The field is written before the flag is raised, so a pass that sees bit 0x1 also sees
        // the new entry.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setData arriving mid-pass sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCountryName = null;
        com.fenmelor.calmevik.network.result.UnCodeResult.DataDTO data = mData;
        boolean dataIsSelected = false;

        // The mask 0x3 covers both flags: after setData the flags are 0x1 and 0x1 & 0x3 = 1, after
        // invalidateAll 0x2 & 0x3 = 2, so either case rebinds all three view properties.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entry the defaults stand, so txtName gets null text and both views
                // are marked unselected.
                if (data != null) {
                    // read data.countryName
                    dataCountryName = data.getCountryName();
                    // read data.isSelected
                    dataIsSelected = data.isSelected();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // txtCode receives only the selected state here; its text is never set by this pass.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.txtCode, dataIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, dataCountryName);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.txtName, dataIsSelected);

        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
