/*
 * Binds the best-skill screen's RecyclerView to a SkillCommonViewModel, keeping the chosen
 * adapter, the layout manager and the view model's bestSkillLiveData list in step with the view.
 * Each setter stores its value, sets a bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits and applies only the groups they
 * cover. The LiveData is observed through local slot 0, so a new list value arrives via
 * onFieldChange, sets bit 0x1 and takes the same rebind path.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;
import com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter;

public class FragmentBestSkillBindingImpl extends FragmentBestSkillBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_title_right, 5);
        sViewsWithIds.put(R.id.iv_title_right_1, 6);
        sViewsWithIds.put(R.id.iv_title_right_2, 7);
        sViewsWithIds.put(R.id.tv_top_skill_tip, 8);
        sViewsWithIds.put(R.id.tv_top_skill, 9);
        sViewsWithIds.put(R.id.tv_to_all_skill, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBestSkillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 11 slots, one for each index 0 through 10 that the private constructor casts to
        // its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentBestSkillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 is used for bestSkillLiveData.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, then invalidateAll marks
        // everything dirty and schedules the first bind.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any partial flags with 0x20, a bit that
                // every mask in executeBindings includes (0x20 & 0x27 = 0x20, 0x20 & 0x28 = 0x20),
                // so the next pass reapplies all bindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id to the typed setter; each id matches the one that setter
        // passes to notifyPropertyChanged. A value of the wrong type throws ClassCastException at
        // the cast, and an unknown id returns false so the caller knows nothing was set.
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.skill.SkillCommonViewModel) variable);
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

    @Override
    public void setVm(@Nullable com.fenmelor.calmevik.ui.skill.SkillCommonViewModel Vm) {
        // Bit 0x2 makes the next pass re-read vm.bestSkillLiveData and move the observer, since a
        // new view model brings a different LiveData.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        // Bit 0x4 falls in both the 0x24 and 0x27 masks, so a new adapter is attached and also
        // receives the current list.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        // Bit 0x8 is only in the 0x28 mask, so changing the layout manager does not resend the
        // list.
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        // Only stores the listener; it sets no dirty bit and requests no rebind.
        this.mOnClick = OnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBestSkillLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.network.result.SkillContentListResult.DataDTO>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmBestSkillLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.network.result.SkillContentListResult.DataDTO>> VmBestSkillLiveData, int fieldId) {
        // Field id 0 signals that the LiveData value changed; setting 0x1 and returning true lets
        // the base class schedule a rebind that resends the list.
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
        // Reads and clears the flags in one locked step, so a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmelor.calmevik.ui.skill.SkillCommonViewModel vm = mVm;
        java.util.List<com.fenmelor.calmevik.network.result.SkillContentListResult.DataDTO> vmBestSkillLiveDataGetValue = null;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;

        // Runs when the list, the view model, the adapter or a full invalidation is dirty. With a
        // null vm the registration receives null, which drops any earlier observer, and the list
        // value stays null.
        if ((dirtyFlags & 0x27L) != 0) {
                androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.network.result.SkillContentListResult.DataDTO>> vmBestSkillLiveData = null;
                if (vm != null) {
                    // read vm.bestSkillLiveData
                    vmBestSkillLiveData = vm.bestSkillLiveData;
                }
                updateLiveDataRegistration(0, vmBestSkillLiveData);
                if (vmBestSkillLiveData != null) {
                    vmBestSkillLiveDataGetValue = vmBestSkillLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Attaches the adapter through the shared binding adapter only when the adapter or a
            // full invalidation is dirty.
            CommonBindingAdapter.adapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
        // Comes after the adapter and layout manager steps so the list reaches the adapter now
        // attached; a null list is passed through as is.
        if ((dirtyFlags & 0x27L) != 0) {
            CommonBindingAdapter.setNewData(this.recyclerView, adapter, vmBestSkillLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.bestSkillLiveData
        0x2L: vm
        0x4L: adapter
        0x8L: layoutManager
        0x20L: null
    flag mapping end*/
}
