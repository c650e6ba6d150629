/*
 * Drives the visibility of the layout's FrameLayout from the model's isEmptyData field. The setter
 * and the field listener each OR a bit into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears the bits, then, if any bit was set, rereads the field and applies it. A
 * single observable slot, id 0, tracks isEmptyData.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public class CommonNotFindDataBindingImpl extends CommonNotFindDataBinding {

    /**
     * Null, so mapBindings looks for no included layouts and no views found only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public void setBaseDidoViewModel(@Nullable com.calmevik.common.base.BaseDidoViewModel baseDidoViewModel) {
        this.mBaseDidoViewModel = baseDidoViewModel;
        synchronized(this) {
            // 0x2 marks the model reference as replaced; since any set bit triggers the reread,
            // this refreshes isEmptyData from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Dirty bits, guarded by the lock on this; invalidateAll replaces the initial -1 with 0x4
     * during construction.
     */
    private long mDirtyFlags = -1;
    public CommonNotFindDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CommonNotFindDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, id 0, used for isEmptyData.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            );
        this.frameEmpty.setTag(null);
        setRootTag(root);
        // Leaves 0x4 set, so the first pass applies a visibility even with no model, giving 0 from
        // safeUnbox.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        if (11 == variableId) {
            setBaseDidoViewModel((com.calmevik.common.base.BaseDidoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is isEmptyData; any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseDidoViewModelIsEmptyData((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseDidoViewModelIsEmptyData(androidx.databinding.ObservableField<java.lang.Integer> BaseDidoViewModelIsEmptyData, int fieldId) {
        // A set() on the ObservableField notifies with field id 0; other ids leave the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calmevik.common.base.BaseDidoViewModel baseDidoViewModel = mBaseDidoViewModel;
        int baseDidoViewModelIsEmptyData = 0;

        // 0x7 covers all three bits (field, model, full invalidation), so any pending change
        // rereads the field; with a null model, isEmptyData stays null and safeUnbox gives 0.
        if ((dirtyFlags & 0x7L) != 0) {

                ObservableField<Integer> isEmptyData = null;
                if (baseDidoViewModel != null) {
                    // read baseDidoViewModel.isEmptyData
                    isEmptyData = baseDidoViewModel.isEmptyData;
                }
                // Moves slot 0's listener to the current field, dropping the one on a previous
                // model's field.
                updateRegistration(0, isEmptyData);
                baseDidoViewModelIsEmptyData = androidx.databinding.ViewDataBinding.safeUnbox(isEmptyData != null ? isEmptyData.get() : null);
        }
        // Uses the same mask as the read, so visibility is set exactly when the value was just
        // recomputed; the Integer is used directly as a View visibility constant.
        if ((dirtyFlags & 0x7L) != 0) {

            this.frameEmpty.setVisibility(baseDidoViewModelIsEmptyData);
        }
    }
    /* flag mapping
        flag 0 (0x1L): baseDidoViewModel.isEmptyData
        flag 1 (0x2L): baseDidoViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
