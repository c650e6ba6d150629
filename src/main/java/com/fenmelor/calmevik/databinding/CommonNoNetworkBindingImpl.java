/*
 * Keeps the layout's FrameLayout in step with a view model: its visibility follows the model's
 * isNetErr field and its background colour follows noNetworkBgColor. Setting the model, or a
 * change in either observable field, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, then reapplies only the parts
 * whose bits are set. The flag mapping at the end lists which bit belongs to which source.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public class CommonNoNetworkBindingImpl extends CommonNoNetworkBinding {

    /**
     * Both stay null, so mapBindings records no included layouts and no views found only by id.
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
        // Bit 0x4 marks the model reference itself as replaced, and that bit makes executeBindings
        // reread both fields; 11 is the same variable id that setVariable accepts.
        this.mBaseDidoViewModel = baseDidoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Dirty bits, read and written only while holding the lock on this; invalidateAll at the end
     * of the constructor overwrites the initial -1 with 0x8.
     */
    private long mDirtyFlags = -1;
    public CommonNoNetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CommonNoNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching local field ids 0 and 1 used by
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[0]
            );
        this.frameEmpty.setTag(null);
        setRootTag(root);
        // Leaves bit 0x8 set, so the first executeBindings applies both values even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x8 lies inside both masks 0xd and 0xe, so it forces both
            // branches whatever other bits were pending.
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
        // Only id 11 is recognised; any other id leaves the binding untouched and returns false.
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
        // Slot numbers match the updateRegistration calls: 0 is noNetworkBgColor and 1 is
        // isNetErr. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseDidoViewModelNoNetworkBgColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeBaseDidoViewModelIsNetErr((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseDidoViewModelNoNetworkBgColor(androidx.databinding.ObservableField<java.lang.Integer> BaseDidoViewModelNoNetworkBgColor, int fieldId) {
        // An ObservableField's set() notifies with field id 0, so only that whole-value change
        // marks bit 0x1; returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseDidoViewModelIsNetErr(androidx.databinding.ObservableField<java.lang.Integer> BaseDidoViewModelIsNetErr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a change arriving during the rest of this
        // method sets fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calmevik.common.base.BaseDidoViewModel baseDidoViewModel = mBaseDidoViewModel;
        // Both default to 0, which is also what safeUnbox yields for a null model, a null field or
        // a null value.
        int baseDidoViewModelNoNetworkBgColor = 0;
        int baseDidoViewModelIsNetErr = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8: the colour field changed, the model was replaced, or
            // everything was invalidated. Example: if only isNetErr changed, the flags are 0x2,
            // and 0x2 & 0xd is 0, so the colour is not reread.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<Integer> noNetworkBgColor = null;
                if (baseDidoViewModel != null) {
                    // read baseDidoViewModel.noNetworkBgColor
                    noNetworkBgColor = baseDidoViewModel.noNetworkBgColor;
                }
                // Moves the slot-0 listener to the current field, or drops it when the field is
                // null, so later set() calls on that field reach onFieldChange.
                updateRegistration(0, noNetworkBgColor);
                baseDidoViewModelNoNetworkBgColor = androidx.databinding.ViewDataBinding.safeUnbox(noNetworkBgColor != null ? noNetworkBgColor.get() : null);
            }
            // 0xe is 0x2 | 0x4 | 0x8, the isNetErr counterpart of the colour mask.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Integer> isNetErr = null;
                if (baseDidoViewModel != null) {
                    // read baseDidoViewModel.isNetErr
                    isNetErr = baseDidoViewModel.isNetErr;
                }
                updateRegistration(1, isNetErr);
                baseDidoViewModelIsNetErr = androidx.databinding.ViewDataBinding.safeUnbox(isNetErr != null ? isNetErr.get() : null);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The integer goes straight to setVisibility, so isNetErr has to hold a View
            // visibility constant.
            this.frameEmpty.setVisibility(baseDidoViewModelIsNetErr);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same mask as the read, so the colour is pushed only when it was just
            // recomputed.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setLoadingBackgroundColor(this.frameEmpty, baseDidoViewModelNoNetworkBgColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): baseDidoViewModel.noNetworkBgColor
        flag 1 (0x2L): baseDidoViewModel.isNetErr
        flag 2 (0x4L): baseDidoViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
