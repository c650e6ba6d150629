/*
 * Shows or hides a loading overlay from a view model and wires its click listener. Each setter
 * records what changed as a bit in mDirtyFlags and asks for a rebind; executeBindings later reads
 * and clears those bits under the object lock and updates only the affected properties of flClick.
 * The view model's isLoading and loadingBgColor observable fields are watched in local slots 0 and
 * 1. Their changes come back through onFieldChange, which sets bits 0x1 and 0x2. The constructor
 * ends with invalidateAll, so the first pass binds everything.
 */
package com.calmevik.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.calmevik.common.BR;
import com.calmevik.common.R;
import com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter;
import com.calmevik.common.base.BaseDidoViewModel;

public class CommonLoadingBindingImpl extends CommonLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id fl_loading goes into slot 1 of the array that mapBindings fills; slot 0
        // holds the root, which matches the casts in the private constructor.
        sViewsWithIds.put(R.id.fl_loading, 1);
    }

    public CommonLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns a two-slot array of the views this
        // binding needs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CommonLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to super is the number of observable slots, matching local field ids 0 and
        // 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[0], (FrameLayout) bindings[1]
        );
        this.flClick.setTag(null);
        setRootTag(root);
        // Sets the all-refresh bit, so the first executeBindings pushes the click listener, the
        // colour and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough, because every mask in executeBindings
            // (0x17, 0x15, 0x16, 0x18) includes 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set means a change has not yet reached the views; executeBindings
            // resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id, so the caller can tell that the variable does not
        // belong to this layout. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.baseDidoViewModel == variableId) {
            setBaseDidoViewModel((BaseDidoViewModel) variable);
        } else if (BR.onClick == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBaseDidoViewModel(@Nullable BaseDidoViewModel BaseDidoViewModel) {
        // Bit 0x4 is in both 0x15 and 0x16, so a new view model makes both observable fields be
        // read again and re-registered.
        this.mBaseDidoViewModel = BaseDidoViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.baseDidoViewModel);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable View.OnClickListener onClick) {
        // Bit 0x8 appears only in mask 0x18, so a new listener re-applies only setOnClickListener.
        this.mOnClick = onClick;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for isLoading and 1 for
        // loadingBgColor. Any other id changes nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseDidoViewModelIsLoading((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeBaseDidoViewModelLoadingBgColor((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseDidoViewModelIsLoading(ObservableField<Integer> BaseDidoViewModelIsLoading, int fieldId) {
        // Only a whole-value change (BR._all), which is what ObservableField.set reports, marks
        // the field dirty. Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseDidoViewModelLoadingBgColor(ObservableField<Integer> BaseDidoViewModelLoadingBgColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer baseDidoViewModelIsLoadingGet = null;
        Integer baseDidoViewModelLoadingBgColorGet = null;
        ObservableField<Integer> baseDidoViewModelIsLoading = null;
        ObservableField<Integer> baseDidoViewModelLoadingBgColor = null;
        BaseDidoViewModel baseDidoViewModel = mBaseDidoViewModel;
        View.OnClickListener onClick = mOnClick;

        // 0x17 covers isLoading, loadingBgColor, a new view model and invalidateAll, which are all
        // the cases that need the view model read.
        if ((dirtyFlags & 0x17L) != 0) {

            // 0x15 is 0x1 | 0x4 | 0x10. For example, after setBaseDidoViewModel the flags are 0x4:
            // 0x4 & 0x15 gives 0x4, so isLoading is re-read, while 0x4 & 0x18 gives 0, so the
            // listener is left alone.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (baseDidoViewModel != null) {
                        // read baseDidoViewModel.isLoading
                        baseDidoViewModelIsLoading = baseDidoViewModel.isLoading;
                    }
                    // Moves slot 0's listener to the current field, or drops it when the field is
                    // null. This way a replaced view model's old field no longer triggers rebinds.
                    updateRegistration(0, baseDidoViewModelIsLoading);


                    // If the view model or the field is null, the value stays null.
                    if (baseDidoViewModelIsLoading != null) {
                        // read baseDidoViewModel.isLoading.get()
                        baseDidoViewModelIsLoadingGet = baseDidoViewModelIsLoading.get();
                    }
            }
            // 0x16 is 0x2 | 0x4 | 0x10, so the colour is read for its own change, a new view model
            // or invalidateAll.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (baseDidoViewModel != null) {
                        // read baseDidoViewModel.loadingBgColor
                        baseDidoViewModelLoadingBgColor = baseDidoViewModel.loadingBgColor;
                    }
                    updateRegistration(1, baseDidoViewModelLoadingBgColor);


                    if (baseDidoViewModelLoadingBgColor != null) {
                        // read baseDidoViewModel.loadingBgColor.get()
                        baseDidoViewModelLoadingBgColorGet = baseDidoViewModelLoadingBgColor.get();
                    }
            }
        }
        // 0x18 is 0x8 | 0x10, so the listener is set only when onClick changed or on a full
        // refresh; a null listener is applied as it is.
        if ((dirtyFlags & 0x18L) != 0) {

            this.flClick.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // A null colour is unboxed to 0 before it is passed to the adapter.
            CommonBindingAdapter.setLoadingBackgroundColor(this.flClick, ViewDataBinding.safeUnbox(baseDidoViewModelLoadingBgColorGet));
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The Integer is used directly as the visibility constant. A null value unboxes to 0,
            // which is View.VISIBLE, so a missing view model leaves the overlay shown.
            this.flClick.setVisibility(ViewDataBinding.safeUnbox(baseDidoViewModelIsLoadingGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseDidoViewModel.isLoading
        flag 1 (0x2L): baseDidoViewModel.loadingBgColor
        flag 2 (0x4L): baseDidoViewModel
        flag 3 (0x8L): onClick
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
