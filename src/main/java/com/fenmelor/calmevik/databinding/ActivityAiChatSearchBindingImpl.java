/*
 * Implements the search binding: it maps seven views, tracks the view model's ivDeleteVisibility
 * field as local field 0, and applies click and visibility values in executeBindings. Bits in
 * mDirtyFlags record what changed: 0x1 the observable field, 0x2 vm, 0x4 onClick and 0x8 a full
 * invalidate. Setters and onFieldChange set bits and ask for a rebind. executeBindings takes and
 * clears those bits under the lock and updates only the views whose inputs are flagged.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivityAiChatSearchBindingImpl extends ActivityAiChatSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll_search, iv_search, edit_search and fl_container are found by id into slots 3 to 6.
        // Slots 1 and 2 (ivBack, ivDelete) come from the layout's binding markers, and their tags
        // are cleared in the constructor.
        sViewsWithIds.put(R.id.ll_search, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.edit_search, 5);
        sViewsWithIds.put(R.id.fl_container, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAiChatSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAiChatSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for vm.ivDeleteVisibility.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            );
        this.ivBack.setTag(null);
        this.ivDelete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both the 0xb and 0xc masks, so an invalidate refreshes both the
                // visibility and the listeners.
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
        // Id 63 routes to setVm and id 38 to setOnClick; any other id returns false.
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.chat.view_model.AiChatSearchViewModel) variable);
        }
        else if (38 == variableId) {
            setOnClick((com.calmevik.common.base.OnClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenmelor.calmevik.ui.chat.view_model.AiChatSearchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because slot 0 is only ever registered with
                // vm.ivDeleteVisibility.
                return onChangeVmIvDeleteVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIvDeleteVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmIvDeleteVisibility, int fieldId) {
        // Only fieldId 0 sets the visibility bit; returning true tells the base class that a
        // rebind is needed.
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
        com.fenmelor.calmevik.ui.chat.view_model.AiChatSearchViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.Integer> vmIvDeleteVisibility = null;
        int vmIvDeleteVisibilityGet = 0;
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;

        // 0xb covers vm, the observed field or an invalidate; an onClick change alone (0x4) skips
        // this block.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.ivDeleteVisibility
                    vmIvDeleteVisibility = vm.ivDeleteVisibility;
                }
                // Registering on every pass moves the listener onto the current vm's field, or
                // drops it when there is none.
                updateRegistration(0, vmIvDeleteVisibility);


                if (vmIvDeleteVisibility != null) {
                    // read vm.ivDeleteVisibility.get()
                    vmIvDeleteVisibilityGet = ViewDataBinding.safeUnbox(vmIvDeleteVisibility.get());
                }
        }
        // 0xc covers an onClick change or an invalidate.
        if ((dirtyFlags & 0xcL) != 0) {

            this.ivBack.setOnClickListener(onClick);
            this.ivDelete.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With no vm, no field or a null value, the value stays 0, which is View.VISIBLE, so
            // ivDelete is shown.
            this.ivDelete.setVisibility(vmIvDeleteVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.ivDeleteVisibility
        flag 1 (0x2L): vm
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}
