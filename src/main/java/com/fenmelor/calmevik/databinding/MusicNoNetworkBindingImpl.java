/*
 * Implements the music_no_network binding by watching two ObservableField<Integer> members of the
 * view model, noNetworkBgColor and isNetErr, and pushing their values onto frameEmpty. A long
 * bitmask records what changed: 0x1 for the color field, 0x2 for the net-error field, 0x4 for a
 * new view model, 0x8 for a full invalidation. Setters and change callbacks only set bits and
 * request a rebind. executeBindings later reads and clears the mask and updates just the
 * properties whose inputs are dirty.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter;
import com.calmevik.common.base.BaseDidoViewModel;

public class MusicNoNetworkBindingImpl extends MusicNoNetworkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MusicNoNetworkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MusicNoNetworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[0]
        );
        // setRootTag ties this binding to root, and invalidateAll marks everything dirty so the
        // first pass fills frameEmpty.
        this.frameEmpty.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted and routed to setBaseDidoViewModel; any other id returns
        // false without changing state.
        if (11 == variableId) {
            this.setBaseDidoViewModel((BaseDidoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public void setBaseDidoViewModel(@Nullable com.calmevik.common.base.BaseDidoViewModel BaseDidoViewModel) {
        mBaseDidoViewModel = BaseDidoViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks, 0xd and 0xe, that executeBindings tests, so a new view
            // model recomputes both the background color and the visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids 0 and 1 are the slots filled by updateRegistration in
                // executeBindings, so the id tells which observed field changed.
                return onChangeBaseDidoViewModelNoNetworkBgColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeBaseDidoViewModelIsNetErr((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseDidoViewModelNoNetworkBgColor(androidx.databinding.ObservableField<java.lang.Integer> BaseDidoViewModelNoNetworkBgColor, int fieldId) {
        // fieldId 0 is what a change to the whole ObservableField reports, as its set call sends;
        // other ids are ignored and return false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving while bindings run sets
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer baseDidoViewModelNoNetworkBgColorGet = null;
        BaseDidoViewModel baseDidoViewModel = mBaseDidoViewModel;
        ObservableField<java.lang.Integer> baseDidoViewModelNoNetworkBgColor = null;
        int baseDidoViewModelNoNetworkBgColorInt = 0;
        int baseDidoViewModelIsNetErrInt = 0;
        ObservableField<java.lang.Integer> baseDidoViewModelIsNetErr = null;
        java.lang.Integer baseDidoViewModelIsNetErrGet = null;

        // Worked example: after isNetErr.set(...) the mask is 0x2; 0x2 & 0xe is nonzero and 0x2 &
        // 0xd is zero, so only the visibility is reapplied.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (baseDidoViewModel != null) {
                    // read BaseDidoViewModel.noNetworkBgColor
                    baseDidoViewModelNoNetworkBgColor = baseDidoViewModel.noNetworkBgColor;
                }
                // Re-registering slot 0 moves the listener to the current field, or drops it when
                // the view model or field is null.
                updateRegistration(0, baseDidoViewModelNoNetworkBgColor);
                // read BaseDidoViewModel.noNetworkBgColor.get()
                if (baseDidoViewModelNoNetworkBgColor != null) {
                    baseDidoViewModelNoNetworkBgColorGet = baseDidoViewModelNoNetworkBgColor.get();
                }
                // safeUnbox turns a null Integer into 0, so a missing view model or empty field
                // yields 0 instead of an exception.
                baseDidoViewModelNoNetworkBgColorInt = ViewDataBinding.safeUnbox(baseDidoViewModelNoNetworkBgColorGet);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (baseDidoViewModel != null) {
                    // read BaseDidoViewModel.isNetErr
                    baseDidoViewModelIsNetErr = baseDidoViewModel.isNetErr;
                }
                updateRegistration(1, baseDidoViewModelIsNetErr);
                // read BaseDidoViewModel.isNetErr.get()
                if (baseDidoViewModelIsNetErr != null) {
                    baseDidoViewModelIsNetErrGet = baseDidoViewModelIsNetErr.get();
                }
                baseDidoViewModelIsNetErrInt = ViewDataBinding.safeUnbox(baseDidoViewModelIsNetErrGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // The unboxed isNetErr value is used directly as the visibility; with no view model it
            // is 0, which is View.VISIBLE.
            this.frameEmpty.setVisibility(baseDidoViewModelIsNetErrInt);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            CommonBindingAdapter.setLoadingBackgroundColor(this.frameEmpty, baseDidoViewModelNoNetworkBgColorInt);
        }
    }
}
