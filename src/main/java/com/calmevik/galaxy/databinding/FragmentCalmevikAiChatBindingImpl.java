/*
 * Implements the chat fragment binding. Static tables describe 17 view slots, one of them an
 * included layout, and the constructor fills its fields from those slots and then forces a full
 * first bind. Setters and observable callbacks record what changed as bits in mDirtyFlags and
 * schedule a rebind. executeBindings takes and clears those bits under the lock, re-reads only the
 * view-model members whose bits are set, re-registers observers on them, and pushes the values
 * into views and into the included binding. mDirtyFlags is the only state shared between callers,
 * and every access to it goes through synchronized(this).
 */
package com.calmevik.galaxy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.BR;

/**
 * Tracks six variables plus five observable view-model members, each with its own bit in
 * mDirtyFlags.
 */
public class FragmentCalmevikAiChatBindingImpl extends FragmentCalmevikAiChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the size of the bindings array. Index 3 is the FrameLayout holding the included
        // calmevik_ai_common_not_find_data layout, and that layout's binding lands at index 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(3, 
            new String[] {"calmevik_ai_common_not_find_data"},
            new int[] {8},
            new int[] {com.calmevik.galaxy.R.layout.calmevik_ai_common_not_find_data});
        // Lists views that are reached by id alone, in slots 9 to 16. The slots holding views with
        // expressions are found through tags, and the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calmevik.galaxy.R.id.ll_search, 9);
        sViewsWithIds.put(com.calmevik.galaxy.R.id.iv_search, 10);
        sViewsWithIds.put(com.calmevik.galaxy.R.id.viewPager, 11);
        sViewsWithIds.put(com.calmevik.galaxy.R.id.app_bar, 12);
        sViewsWithIds.put(com.calmevik.galaxy.R.id.collapsingToolbarLayout, 13);
        sViewsWithIds.put(com.calmevik.galaxy.R.id.ll_title, 14);
        sViewsWithIds.put(com.calmevik.galaxy.R.id.txt_title, 15);
        sViewsWithIds.put(com.calmevik.galaxy.R.id.tab_layout, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Container for the included layout. Its binding lives separately in mboundView31.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    /**
     * Binding of the included layout. It is invalidated, checked for pending work, given the
     * lifecycle owner and executed along with this binding.
     */
    @NonNull
    private final com.calmevik.galaxy.databinding.CalmevikAiCommonNotFindDataBinding mboundView31;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Its visibility always follows recentUseVisibility, together with mboundView4.
     */
    @NonNull
    private final android.view.View mboundView5;
    /**
     * The recent-user list. It gets its own adapter, layout manager and data, separate from
     * recyclerView.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;

    public FragmentCalmevikAiChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 17-slot array, using the include
        // and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCalmevikAiChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 observable slots are ids 0 to 4, matching the cases in onFieldChange. etSearch,
        // ivDelete and recyclerView come from expression slots 1, 2 and 7; the remaining views
        // come from the id table.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            );
        // Each view with an expression had its tag used only to find its slot, so the tag is
        // cleared once the view is resolved.
        this.etSearch.setTag(null);
        this.ivDelete.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.calmevik.galaxy.databinding.CalmevikAiCommonNotFindDataBinding) bindings[8];
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root so that a later lookup for the same root finds it.
        setRootTag(root);
        // Runs last, after every field is set, so the first rebind sees all the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 11 (0x800). Every mask in executeBindings contains that bit, so
                // one bit forces every binding. Plain assignment is enough here because 0x800
                // already covers any bits it drops.
                mDirtyFlags = 0x800L;
        }
        // The child is invalidated too, so the included layout also gets a full rebind.
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending when this binding has dirty bits or the child binding reports pending
        // work.
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id this layout does not declare, so callers can tell that the
        // variable was ignored.
        boolean variableSet = true;
        if (BR.recent_user_adapter == variableId) {
            setRecentUserAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.calmevik.galaxy.ui.chat.view_model.AiChatViewModel) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.recent_user_layoutManager == variableId) {
            setRecentUserLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((com.calmevik.common.base.OnClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecentUserAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter RecentUserAdapter) {
        // Each setter follows the same order: store the field, set its bit under the lock, notify
        // property listeners, then schedule a rebind. For this one, 0x20 is flag 5, which gates
        // the adapter attach and the data push on mboundView6.
        this.mRecentUserAdapter = RecentUserAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.recent_user_adapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.calmevik.galaxy.ui.chat.view_model.AiChatViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The vm bit 0x40 appears in every view-model mask, so a new view model re-reads all
            // five members and moves their registrations.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // 0x80 appears only in mask 0x880, so this setter only resets recyclerView's layout
            // manager.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    @Override
    public void setRecentUserLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager RecentUserLayoutManager) {
        this.mRecentUserLayoutManager = RecentUserLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.recent_user_layoutManager);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x200 appears in masks 0xa00 and 0xa50, so a new adapter is attached and then handed
            // the current commonList in the same pass.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // 0x400 appears only in mask 0xc00, which sets the ivDelete click listener.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so the LiveData it observes follows the same lifecycle.
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed when registering. Slots 0
        // and 4 are LiveData and slots 1 to 3 are ObservableField. A true result tells the base
        // class to schedule a rebind; any unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRecentUserList((androidx.lifecycle.MutableLiveData<java.util.List<com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult.DataDTO>>) object, fieldId);
            case 1 :
                return onChangeVmRecentUseVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmIvDeleteVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmSearchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmCommonList((androidx.lifecycle.MutableLiveData<java.util.List>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRecentUserList(androidx.lifecycle.MutableLiveData<java.util.List<com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult.DataDTO>> VmRecentUserList, int fieldId) {
        // A change is acted on only when fieldId is BR._all; any other id leaves the flags alone
        // and returns false, so no rebind follows. The four handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRecentUseVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmRecentUseVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIvDeleteVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmIvDeleteVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSearchText(androidx.databinding.ObservableField<java.lang.String> VmSearchText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside one lock. A setter that runs during binding
        // therefore sets fresh bits for the next pass, and those bits are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> vmRecentUseVisibility = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager recentUserLayoutManager = null;
        int vmIvDeleteVisibilityGet = 0;
        java.lang.String vmSearchTextGet = null;
        com.calmevik.galaxy.ui.chat.view_model.AiChatViewModel vm = null;
        java.util.List<com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult.DataDTO> vmRecentUserListGet = null;
        com.calmevik.common.base.OnClickEvent onClick = null;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = null;
        com.chad.library.adapter.base.BaseQuickAdapter recentUserAdapter = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmIvDeleteVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> vmSearchText = null;
        java.util.List vmCommonListGet = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult.DataDTO>> vmRecentUserList = null;
        int vmRecentUseVisibilityGet = 0;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;

        // The variables are read into locals once, so every block in this pass uses the same
        // values.
        recentUserAdapter = mRecentUserAdapter;
        vm = mVm;
        layoutManager = mLayoutManager;
        recentUserLayoutManager = mRecentUserLayoutManager;
        adapter = mAdapter;
        onClick = mOnClick;

        // 0xa7f covers bits 0 to 6, bit 9 and bit 11. If only layoutManager (0x80),
        // recentUserLayoutManager (0x100) or onClick (0x400) changed, no view-model member is read
        // at all.
        if ((dirtyFlags & 0xa7fL) != 0) {


            // 0x861 is recentUserList, recentUserAdapter, vm and the full-rebind bit. The adapter
            // bit is included because the push at the same mask needs the list value. For example,
            // a call to setRecentUserAdapter alone gives 0x20, which matches here and re-reads the
            // list.
            if ((dirtyFlags & 0x861L) != 0) {

                    if (vm != null) {
                        // read vm.recentUserList
                        vmRecentUserList = vm.recentUserList;
                    }
                    // This call runs even when vm is null, so slot 0 is re-registered with null
                    // and the old view model's list no longer triggers rebinds.
                    updateLiveDataRegistration(0, vmRecentUserList);


                    if (vmRecentUserList != null) {
                        // read vm.recentUserList.getValue()
                        vmRecentUserListGet = vmRecentUserList.getValue();
                    }
            }
            if ((dirtyFlags & 0x842L) != 0) {

                    if (vm != null) {
                        // read vm.recentUseVisibility
                        vmRecentUseVisibility = vm.recentUseVisibility;
                    }
                    updateRegistration(1, vmRecentUseVisibility);


                    if (vmRecentUseVisibility != null) {
                        // read vm.recentUseVisibility.get()
                        vmRecentUseVisibilityGet = ViewDataBinding.safeUnbox(vmRecentUseVisibility.get());
                    }
            }
            if ((dirtyFlags & 0x844L) != 0) {

                    if (vm != null) {
                        // read vm.ivDeleteVisibility
                        vmIvDeleteVisibility = vm.ivDeleteVisibility;
                    }
                    updateRegistration(2, vmIvDeleteVisibility);


                    if (vmIvDeleteVisibility != null) {
                        // read vm.ivDeleteVisibility.get()
                        vmIvDeleteVisibilityGet = ViewDataBinding.safeUnbox(vmIvDeleteVisibility.get());
                    }
            }
            if ((dirtyFlags & 0x848L) != 0) {

                    if (vm != null) {
                        // read vm.searchText
                        vmSearchText = vm.searchText;
                    }
                    updateRegistration(3, vmSearchText);


                    if (vmSearchText != null) {
                        // read vm.searchText.get()
                        vmSearchTextGet = vmSearchText.get();
                    }
            }
            // 0xa50 is commonList, adapter, vm and the full-rebind bit, the same mask that guards
            // the push into recyclerView.
            if ((dirtyFlags & 0xa50L) != 0) {

                    if (vm != null) {
                        // read vm.commonList
                        vmCommonList = vm.commonList;
                    }
                    updateLiveDataRegistration(4, vmCommonList);


                    if (vmCommonList != null) {
                        // read vm.commonList.getValue()
                        vmCommonListGet = vmCommonList.getValue();
                    }
            }
        }
        // 0x880 is layoutManager or a full rebind.
        if ((dirtyFlags & 0x880L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
        // 0x900 is recentUserLayoutManager or a full rebind.
        if ((dirtyFlags & 0x900L) != 0) {

            this.mboundView6.setLayoutManager(recentUserLayoutManager);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            // When adapter changes, this attach runs before the data push at mask 0xa50 in the
            // same pass.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // The assignment compiles only because OnClickEvent is a View.OnClickListener. A null
            // value removes the listener.
            this.ivDelete.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0xa50L) != 0) {

            // The raw List from commonList is cast to List<?> for the call. A null value from
            // getValue() is passed through unchanged.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recyclerView, adapter, (java.util.List<?>)vmCommonListGet);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.mboundView6, recentUserAdapter);
        }
        if ((dirtyFlags & 0x848L) != 0) {

            // The library setter returns without touching etSearch when the text is unchanged, so
            // echoing back what the user typed does not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, vmSearchTextGet);
        }
        if ((dirtyFlags & 0x861L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.mboundView6, recentUserAdapter, (java.util.List<?>)vmRecentUserListGet);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            // One visibility value drives both views, so they always show and hide together.
            this.mboundView4.setVisibility(vmRecentUseVisibilityGet);
            this.mboundView5.setVisibility(vmRecentUseVisibilityGet);
        }
        if ((dirtyFlags & 0x844L) != 0) {

            this.ivDelete.setVisibility(vmIvDeleteVisibilityGet);
        }
        if ((dirtyFlags & 0x840L) != 0) {

            // The included layout gets the same view model, but only when vm or a full rebind is
            // dirty (0x840).
            this.mboundView31.setBaseDidoViewModel(vm);
        }
        // The child runs its own pending bindings after this binding's values are applied.
        executeBindingsOn(mboundView31);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.recentUserList
        flag 1 (0x2L): vm.recentUseVisibility
        flag 2 (0x4L): vm.ivDeleteVisibility
        flag 3 (0x8L): vm.searchText
        flag 4 (0x10L): vm.commonList
        flag 5 (0x20L): recentUserAdapter
        flag 6 (0x40L): vm
        flag 7 (0x80L): layoutManager
        flag 8 (0x100L): recentUserLayoutManager
        flag 9 (0x200L): adapter
        flag 10 (0x400L): onClick
        flag 11 (0x800L): null
    flag mapping end*/
}
