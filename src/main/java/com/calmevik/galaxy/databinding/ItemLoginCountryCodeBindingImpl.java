/*
 * Applies a UnCodeResult.DataDTO to a country-code row. setData stores the item, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then takes a snapshot of the dirty bits, clears them,
 * reads selected and countryName, and writes them to the two text views. Every access to the dirty
 * bits is done under synchronized(this), so a setData that arrives during a pass is kept for the
 * next pass.
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter;
import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.network.result.UnCodeResult;

public class ItemLoginCountryCodeBindingImpl extends ItemLoginCountryCodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; the two text views are found by their binding tags
        // instead.
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout mboundView0;

    public ItemLoginCountryCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root FrameLayout, 1 is txtCode and 2 is txtName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLoginCountryCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the order of the base constructor's parameters: txtCode, then
        // txtName.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Each bound view's tag is cleared after mapping so that it no longer holds its binding
        // marker.
        this.mboundView0.setTag(null);
        this.txtCode.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-invalidation flag, so the first pass binds even if data is
                // never set.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; other ids return false.
        if (BR.data == variableId) {
            setData((UnCodeResult.DataDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(UnCodeResult.DataDTO Data) {
        this.mData = Data;
        synchronized(this) {
            // Flag 0 marks that data changed, and is picked up by the 0x3L mask in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the data property so that bindings depending on it are refreshed.
        notifyPropertyChanged(BR.data);
        // Schedules a binding pass instead of writing to the views right away.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so any change made after this point sets
        // new bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataCountryName = null;
        UnCodeResult.DataDTO data = mData;
        boolean dataSelected = false;

        // 0x3L covers both flag 0 (data) and flag 1 (invalidate all); for example, after the
        // constructor the bits are 0x2, and 0x2 & 0x3 = 0x2, so the views are bound.
        if ((dirtyFlags & 0x3L) != 0) {
                // When data is null, selected stays false and the name stays null, so both views
                // are set to unselected and the name is set to null.
                if (data != null) {
                    // read data.selected
                    dataSelected = data.isSelected();
                    // read data.countryName
                    dataCountryName = data.getCountryName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both text views get the same selected state, while txtCode gets no text from this
            // pass.
            CommonBindingAdapter.setSelected(this.txtCode, dataSelected);
            TextViewBindingAdapter.setText(this.txtName, dataCountryName);
            CommonBindingAdapter.setSelected(this.txtName, dataSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
