/*
 * Implements the search sheet binding by tracking which inputs changed in a dirty-flag bitmask and
 * pushing only those into the views. Setters and observable-field callbacks set bits under the
 * object's lock and request a rebind. executeBindings later takes and clears the mask, reads the
 * view model's searchText and ivDeleteVisibility fields, registers listeners on them, and applies
 * text, visibility, click listener, adapter and layout manager. The included layout has its own
 * binding, which is invalidated, checked for pending work, given the lifecycle owner and executed
 * together with this one.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class BottomSheetDialogAiChatSearchBindingImpl extends BottomSheetDialogAiChatSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Uses thirteen binding slots; slot 4 is the FrameLayout that holds the included layout,
        // whose binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(4, 
            new String[] {"common_not_find_data"},
            new int[] {6},
            new int[] {com.fenmelor.calmevik.R.layout.common_not_find_data});
        // Views that have ids but no expressions go to slots 7 to 12, so the constructor can pass
        // them on to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_search, 7);
        sViewsWithIds.put(R.id.iv_search, 8);
        sViewsWithIds.put(R.id.ll_title, 9);
        sViewsWithIds.put(R.id.txt_title, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final com.fenmelor.calmevik.databinding.CommonNotFindDataBinding mboundView41;

    public BottomSheetDialogAiChatSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the 13-slot array that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BottomSheetDialogAiChatSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observable fields registered in
        // executeBindings, as slots 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            );
        // Clears the tags that mapBindings relied on to find these views.
        this.etSearch.setTag(null);
        this.ivDelete.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (com.fenmelor.calmevik.databinding.CommonNotFindDataBinding) bindings[6];
        // Links the included binding to this one as its container.
        setContainedBinding(this.mboundView41);
        this.searchRecyclerView.setTag(null);
        this.vTop.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass applies every variable, including those still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the rebind-everything bit; every mask tested in executeBindings includes
                // it, so every step runs.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated as well, because its own variables are not covered
        // by this mask.
        mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one still has changes to
        // apply.
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the notifyPropertyChanged calls in the setters: 63 for vm, 1 for adapter,
        // 28 for layoutManager and 38 for onClick; any other id returns false, so callers know it
        // was ignored.
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.chat.view_model.AiChatViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (28 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (38 == variableId) {
            setOnClick((com.calmevik.common.base.OnClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenmelor.calmevik.ui.chat.view_model.AiChatViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 alone is enough to refresh the text, the delete icon visibility and the included
            // layout's model, because masks 0x45, 0x46 and 0x44 all contain it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for vm.searchText and 1 for
        // vm.ivDeleteVisibility; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSearchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIvDeleteVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSearchText(androidx.databinding.ObservableField<java.lang.String> VmSearchText, int fieldId) {
        // An ObservableField reports fieldId 0 when its value is set; only then is bit 0x1 marked,
        // which reruns the text step (mask 0x45) and no other.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIvDeleteVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmIvDeleteVisibility, int fieldId) {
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
        // Copies and clears the mask under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmelor.calmevik.ui.chat.view_model.AiChatViewModel vm = mVm;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        androidx.databinding.ObservableField<java.lang.String> vmSearchText = null;
        java.lang.String vmSearchTextGet = null;
        java.lang.Integer vmIvDeleteVisibilityGet = null;
        int vmIvDeleteVisibilityVmGetTo008 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> vmIvDeleteVisibility = null;

        // Skips reading the view model unless the vm, either observed field, or everything
        // changed.
        if ((dirtyFlags & 0x47L) != 0) {
            if ((dirtyFlags & 0x45L) != 0) {

                if (vm != null) {
                    // read vm.searchText
                    vmSearchText = vm.searchText;
                }
                // Called even with null, so a field observed from an older vm is unregistered and
                // its changes stop marking this binding dirty.
                updateRegistration(0, vmSearchText);


                if (vmSearchText != null) {
                    // read vm.searchText.get()
                    vmSearchTextGet = vmSearchText.get();
                }
            }
            if ((dirtyFlags & 0x46L) != 0) {



                    if (vm != null) {
                        // read vm.ivDeleteVisibility
                        vmIvDeleteVisibility = vm.ivDeleteVisibility;
                    }
                updateRegistration(1, vmIvDeleteVisibility);


                // If vm or the field is null, the value stays null, and safeUnbox turns it into 0,
                // which is View.VISIBLE, so the icon shows.
                if (vmIvDeleteVisibility != null) {
                    // read vm.ivDeleteVisibility.get()
                    vmIvDeleteVisibilityGet = vmIvDeleteVisibility.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.ivDeleteVisibility.get())
                vmIvDeleteVisibilityVmGetTo008 = androidx.databinding.ViewDataBinding.safeUnbox(vmIvDeleteVisibilityGet);
            }
        }

        // For example, after only setVm the mask is 0x4: this step, the visibility step and the
        // included model step run, while click listeners (0x60), adapter (0x48) and layout manager
        // (0x50) are left as they are.
        if ((dirtyFlags & 0x45L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals what is
            // already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, vmSearchTextGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Both views share one listener, and a null onClick clears both.
            this.ivDelete.setOnClickListener(onClick);
            this.vTop.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            this.ivDelete.setVisibility(vmIvDeleteVisibilityVmGetTo008);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView41.setBaseDidoViewModel(vm);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.searchRecyclerView, adapter);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.searchRecyclerView.setLayoutManager(layoutManager);
        }
        // Runs the included binding's pending work in the same pass, after its model was set
        // above.
        executeBindingsOn(mboundView41);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.searchText
        0x2L: vm.ivDeleteVisibility
        0x4L: vm
        0x8L: adapter
        0x10L: layoutManager
        0x20L: onClick
        0x40L: rebind everything
    */
}
