/*
 * Binds a single FrameLayout to a view model so that the frame's visibility follows the Integer
 * held in the view model's isEmptyData observable field. Setting the view model, or changing that
 * field, sets bits in mDirtyFlags and requests a rebind. executeBindings later snapshots and
 * clears those bits, re-registers the field listener and pushes the unboxed value into
 * setVisibility. Every update of mDirtyFlags inside the methods is made under the instance lock.
 */
package com.calmevik.galaxy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.BR;

public class CalmevikAiCommonNotFindDataBindingImpl extends CalmevikAiCommonNotFindDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CalmevikAiCommonNotFindDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into an array of size 1. With no includes and no
        // extra id table, slot 0 holds the FrameLayout that the private constructor passes on as
        // frameEmpty.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CalmevikAiCommonNotFindDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            );
        // The frame's tag is cleared and the root is tagged with this binding before invalidateAll
        // schedules the first bind. As a result, the first executeBindings runs with frameEmpty
        // already assigned.
        this.frameEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones value with flag 2
                // alone. Because executeBindings tests the 0x7 mask, this single bit still forces
                // a full refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the flag 2 set by invalidateAll, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the baseDidoViewModel id is accepted. Any other id leaves state untouched and
        // returns false, so the caller can tell that the variable does not belong to this layout.
        if (BR.baseDidoViewModel == variableId) {
            setBaseDidoViewModel((com.calmevik.common.base.BaseDidoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseDidoViewModel(@Nullable com.calmevik.common.base.BaseDidoViewModel BaseDidoViewModel) {
        this.mBaseDidoViewModel = BaseDidoViewModel;
        synchronized(this) {
            // Flag 1 marks the view model itself as changed, and requestRebind then schedules
            // executeBindings. Passing null is allowed; the frame's visibility then comes from
            // safeUnbox(null), which is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.baseDidoViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the slot registered by updateRegistration(0, ...) in
                // executeBindings, so changes to isEmptyData arrive here.
                return onChangeBaseDidoViewModelIsEmptyData((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseDidoViewModelIsEmptyData(androidx.databinding.ObservableField<java.lang.Integer> BaseDidoViewModelIsEmptyData, int fieldId) {
        // Only a whole-field change (BR._all, as ObservableField reports a set) marks flag 0. A
        // change reported with any other field id returns false, and no rebind follows.
        if (fieldId == BR._all) {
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
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are being updated therefore sets fresh bits and is handled by the next pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> baseDidoViewModelIsEmptyData = null;
        com.calmevik.common.base.BaseDidoViewModel baseDidoViewModel = mBaseDidoViewModel;
        java.lang.Integer baseDidoViewModelIsEmptyDataGet = null;
        int baseDidoViewModelIsEmptyDataViewVISIBLEViewVISIBLE = 0;

        // The 0x7 mask covers all three flags. A new view model, a changed isEmptyData or a full
        // invalidation each recompute the same single value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (baseDidoViewModel != null) {
                    // read baseDidoViewModel.isEmptyData
                    baseDidoViewModelIsEmptyData = baseDidoViewModel.isEmptyData;
                }
                // Re-registering on every pass moves the listener to the current view model's
                // field. When the view model or its field is null, passing null drops the old
                // registration.
                updateRegistration(0, baseDidoViewModelIsEmptyData);


                // A null field or null value leaves the Integer null, which safeUnbox turns into
                // 0. For example, a field holding 8 passes 8 to setVisibility, while a missing
                // field passes 0.
                if (baseDidoViewModelIsEmptyData != null) {
                    // read baseDidoViewModel.isEmptyData.get()
                    baseDidoViewModelIsEmptyDataGet = baseDidoViewModelIsEmptyData.get();
                }


                // read ViewDataBinding.safeUnbox(baseDidoViewModel.isEmptyData.get())
                baseDidoViewModelIsEmptyDataViewVISIBLEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(baseDidoViewModelIsEmptyDataGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The Integer is used directly as a View visibility code, so the view model must store
            // values such as View.VISIBLE or View.GONE.
            this.frameEmpty.setVisibility(baseDidoViewModelIsEmptyDataViewVISIBLEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseDidoViewModel.isEmptyData
        flag 1 (0x2L): baseDidoViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
