/*
 * Keeps the visibility of frameEmpty in step with baseDidoViewModel.isEmptyData.
 * setBaseDidoViewModel and changes to the observed field set bits in mDirtyFlags and schedule a
 * rebind. executeBindings later swaps the bits to zero, re-hooks the listener on whichever
 * isEmptyData is current and applies its value. The flag word is read and written only under the
 * instance lock, so bits set while a binding runs are kept for the next pass.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CommonEmptyDataBindingImpl extends CommonEmptyDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CommonEmptyDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CommonEmptyDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            );
        this.frameEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the initial bit instead of ORing it in; executeBindings
                // tests against 0x7L, so any one bit causes a redraw.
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
        // 11: id of the baseDidoViewModel variable
        if (11 == variableId) {
            // The cast throws ClassCastException if variable is not a BaseDidoViewModel.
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
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding learn that the variable changed before the view catches up in
        // the scheduled rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, which matches the local field count of
                // 1 given to the base constructor.
                return onChangeBaseDidoViewModelIsEmptyData((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseDidoViewModelIsEmptyData(androidx.databinding.ObservableField<java.lang.Integer> BaseDidoViewModelIsEmptyData, int fieldId) {
        // 0: change of the whole field
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the data binding framework schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags in one locked step; a change that arrives during the
        // bindings below sets a fresh bit and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxBaseDidoViewModelIsEmptyDataGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> baseDidoViewModelIsEmptyData = null;
        com.calmevik.common.base.BaseDidoViewModel baseDidoViewModel = mBaseDidoViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (baseDidoViewModel != null) {
                    // read baseDidoViewModel.isEmptyData
                    baseDidoViewModelIsEmptyData = baseDidoViewModel.isEmptyData;
                }
                // A null argument drops any earlier listener, so the field of an old view model
                // stops triggering rebinds.
                updateRegistration(0, baseDidoViewModelIsEmptyData);

                if (baseDidoViewModelIsEmptyData != null) {
                    // read baseDidoViewModel.isEmptyData.get()
                    androidxDatabindingViewDataBindingSafeUnboxBaseDidoViewModelIsEmptyDataGet = ViewDataBinding.safeUnbox(baseDidoViewModelIsEmptyData.get());
                }
        }
        // For example, isEmptyData holding 4 makes the frame View.INVISIBLE, while a null view
        // model or null value leaves 0, View.VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.frameEmpty.setVisibility(androidxDatabindingViewDataBindingSafeUnboxBaseDidoViewModelIsEmptyDataGet);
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
