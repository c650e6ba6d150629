/*
 * Binds the feedback screen: a RecyclerView filled from a view model's commonList LiveData, an
 * included loading layout driven by the same view model, and a title include that may be absent.
 * setVm, setAdapter and setLayoutManager each store a value, set one dirty bit and request a
 * rebind. A change in the observed LiveData sets bit 0x1 through onFieldChange. executeBindings
 * snapshots and clears the flags, re-registers the LiveData observer, then pushes the view model,
 * adapter, layout manager and list into their targets, each step gated by its own mask. The nested
 * loading binding shares this binding's invalidation, pending checks, lifecycle owner and
 * execution.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter;
import com.calmevik.common.base.BaseDidoViewModel;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 is the number of binding slots. Slot 1 contains the common_loading include, whose
        // binding is stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"common_loading"},
            new int[] {4},
            new int[] {com.fenmelor.calmevik.R.layout.common_loading});
        // Views found by id go to slots 5 to 14, and the constructor reads them back as typed
        // arguments.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_layout, 5);
        sViewsWithIds.put(R.id.ll_feedback_type_title, 6);
        sViewsWithIds.put(R.id.tv_type, 7);
        sViewsWithIds.put(R.id.ll_feedback_type, 8);
        sViewsWithIds.put(R.id.tv_feedback_type, 9);
        sViewsWithIds.put(R.id.iv_set_type, 10);
        sViewsWithIds.put(R.id.et_context, 11);
        sViewsWithIds.put(R.id.tv_edit_count, 12);
        sViewsWithIds.put(R.id.et_phone, 13);
        sViewsWithIds.put(R.id.btn_submit, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout loadingContainer;
    @NonNull
    private final com.calmevik.common.databinding.CommonLoadingBinding commonLoadingBinding;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Nullable because it is built only when slot 3 holds a view.
     */
    @Nullable
    private final IncludeTitleBinding titleBinding;

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: local field 0, the commonList LiveData handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingContainer = (android.widget.FrameLayout) bindings[1];
        this.loadingContainer.setTag(null);
        this.commonLoadingBinding = (com.calmevik.common.databinding.CommonLoadingBinding) bindings[4];
        // Registers the loading binding as a child of this one, alongside the explicit invalidate,
        // pending and execute calls below.
        setContainedBinding(this.commonLoadingBinding);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        // When nothing is mapped to slot 3, titleBinding stays null.
        this.titleBinding = (bindings[3] != null) ? IncludeTitleBinding.bind((android.view.View) bindings[3]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x17, 0x12, 0x14, 0x18), so a
                // full invalidation reruns all four steps.
                mDirtyFlags = 0x10L;
        }
        // The child keeps its own flags, so it is invalidated separately.
        commonLoadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the loading binding counts as pending here too.
        if (commonLoadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; unknown ids return
        // false without side effects.
        if (63 == variableId) {
            setVm((com.calmevik.common.base.BaseDidoViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (28 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable BaseDidoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The loading binding gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        commonLoadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the slot that executeBindings registers vm.commonList under,
            // through updateLiveDataRegistration(0, ...).
            case 0 :
                return onChangeVmCommonList((androidx.lifecycle.MutableLiveData<java.util.List>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        // Only fieldId 0 marks the list dirty and asks for a rebind; any other id is ignored.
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
        com.calmevik.common.base.BaseDidoViewModel vm = mVm;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        java.util.List vmCommonListValue = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;

        // 0x17 joins list 0x1, vm 0x2, adapter 0x4 and invalidate 0x10; the adapter bit is
        // included because setNewData needs the list value. Example: after setAdapter only, 0x4 &
        // 0x17 = 0x4, so the list is reread and handed to the new adapter.
        if ((dirtyFlags & 0x17L) != 0) {



                if (vm != null) {
                    // read vm.commonList
                    vmCommonList = vm.commonList;
                }
            // This is always called in this branch, even with null. An observer on a previous view
            // model's list is therefore dropped, and when vm is set, one on its list is added.
            updateLiveDataRegistration(0, vmCommonList);


            if (vmCommonList != null) {
                // read vm.commonList.getValue()
                vmCommonListValue = vmCommonList.getValue();
            }
        }
        // 0x12: the view model changed or a full invalidation occurred.
        if ((dirtyFlags & 0x12L) != 0) {

            this.commonLoadingBinding.setBaseDidoViewModel(vm);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            CommonBindingAdapter.adapter(this.recyclerView, adapter);
        }
        // 0x18: the layout manager changed or a full invalidation occurred; a null layoutManager
        // is passed on as is.
        if ((dirtyFlags & 0x18L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
        // Runs after the adapter and layout manager steps, so the list reaches the adapter
        // attached in this same pass. The value may be null when vm or its LiveData value is null.
        if ((dirtyFlags & 0x17L) != 0) {

            CommonBindingAdapter.setNewData(this.recyclerView, adapter, vmCommonListValue);
        }
        // The loading binding then runs its own pending work, after receiving vm above.
        executeBindingsOn(commonLoadingBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.commonList
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): layoutManager
        flag 4 (0x10L): null
    flag mapping end*/
}
