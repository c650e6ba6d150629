/*
 * Binds the AI chat fragment's layout to an AiChatViewModel, two adapter and layout-manager pairs,
 * a click listener, and an included empty-data layout. Each setter stores its variable, sets one
 * bit in mDirtyFlags and requests a rebind. Changes from the view model's five observables arrive
 * through onFieldChange and set bits 0 to 4. executeBindings takes and clears the bits under the
 * instance lock, re-reads only the view-model properties whose masks overlap them, and pushes
 * values to the search box, the delete icon, two RecyclerViews, two visibility-linked views and
 * the included binding. Bit 11, set by invalidateAll, belongs to every mask and so forces a full
 * pass.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;
import com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter;

/**
 * Views that only need to be reachable are handed to the superclass constructor. Views that
 * receive values but have no public field are kept in the private mboundView fields below.
 */
public class FragmentAiChatBindingImpl extends FragmentAiChatBinding  {

    /**
     * Include table read by mapBindings. It is shared by all instances and filled once in the
     * static block.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views that have an id but no binding expression, so
     * mapBindings can still locate them and hand them on.
     */
    @Nullable 
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the total number of binding slots, indices 0 through 16, and matches the size
        // passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // Slot 3 is the FrameLayout that hosts the include. The included layout's binding goes
        // into slot 8, which the private constructor casts to CommonNotFindDataBinding.
        sIncludes.setIncludes(3, 
            new String[] {"common_not_find_data"},
            new int[] {8},
            new int[] {com.fenmelor.calmevik.R.layout.common_not_find_data});
        // Each of slots 9 through 16 is later passed to the superclass constructor as a plain view
        // reference.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_search, 9);
        sViewsWithIds.put(R.id.iv_search, 10);
        sViewsWithIds.put(R.id.app_bar, 11);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 12);
        sViewsWithIds.put(R.id.ll_title, 13);
        sViewsWithIds.put(R.id.txt_title, 14);
        sViewsWithIds.put(R.id.tab_layout, 15);
        sViewsWithIds.put(R.id.viewPager, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * FrameLayout at slot 3 that wraps the included layout. It is kept here only so its tag can be
     * cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    /**
     * Binding of the included common_not_find_data layout. It is invalidated together with this
     * binding, checked in hasPendingBindings, given the view model in executeBindings and flushed
     * at the end of every pass.
     */
    @NonNull
    private final com.fenmelor.calmevik.databinding.CommonNotFindDataBinding mboundView31;
    /**
     * This TextView and mboundView5 take their visibility from the same vm.recentUseVisibility
     * value, so they are shown or hidden together.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    /**
     * RecyclerView at slot 6 for the recent-user list. Its adapter, layout manager and data come
     * from recentUserAdapter, recentUserLayoutManager and vm.recentUserList.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;

    /**
     * mapBindings walks the inflated tree from root and fills a 17-entry array using the include
     * and id tables. The private constructor then unpacks that array.
     */
    public FragmentAiChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentAiChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots this binding registers, one for each watched
        // view-model property. They match slots 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[16]
            );
        // Clears the view tags that mapBindings used to find these views. Each view that carries a
        // binding expression gets the same treatment below.
        this.etSearch.setTag(null);
        this.ivDelete.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Slot 8 holds a binding object rather than a view, because the include table put the
        // included layout's binding there.
        this.mboundView31 = (com.fenmelor.calmevik.databinding.CommonNotFindDataBinding) bindings[8];
        // Marks this binding as the container of the included one, so rebind requests from the
        // included binding are forwarded here.
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerView.setTag(null);
        // Tags the root with this binding, so a later lookup on the same root view finds this
        // instance.
        setRootTag(root);
        // Schedules the first pass. Because the field initializer has already run, this replaces
        // the all-ones starting value with bit 11 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment instead of OR drops any bits already pending. Bit 11 alone is enough because
        // every mask in executeBindings contains 0x800.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // The included layout is invalidated too, so a full refresh also reaches its views.
        mboundView31.invalidateAll();
        // Schedules a pass instead of calling executeBindings directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a value has changed since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding can have its own pending work even when this binding's flags are
        // clear.
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter. An id not listed returns false and leaves
        // every variable untouched. A value of the wrong type fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        // Example: setVariable(42, a) casts a to BaseQuickAdapter and calls setRecentUserAdapter,
        // which sets bit 0x20.
        if (42 == variableId) {
            setRecentUserAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.chat.view_model.AiChatViewModel) variable);
        }
        else if (28 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (43 == variableId) {
            setRecentUserLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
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
    public void setRecentUserAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter RecentUserAdapter) {
        // Every setter follows the same order: store the field, set its bit under the lock, notify
        // the same id, then request a rebind. Because the field is stored before the flag, any
        // pass that sees the flag also reads the new value.
        this.mRecentUserAdapter = RecentUserAdapter;
        synchronized(this) {
            // Bit 5 is also in the recent-user list mask 0x861, so a new adapter re-reads
            // vm.recentUserList and hands it to setNewData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.fenmelor.calmevik.ui.chat.view_model.AiChatViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 6 is in every view-model read mask. A new view model therefore re-reads all five
            // observables and re-registers listeners on them.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // Bit 7 reaches only mask 0x880, the layout-manager call on recyclerView.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setRecentUserLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager RecentUserLayoutManager) {
        this.mRecentUserLayoutManager = RecentUserLayoutManager;
        synchronized(this) {
            // Bit 8 reaches only mask 0x900, the layout-manager call on mboundView6.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 9 is in both 0xa00 and 0xa50. The new adapter is attached and then receives the
            // current vm.commonList value in the same pass.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 10 reaches only mask 0xc00, which resets the ivDelete click listener.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its LiveData observations follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings: slot 0 is vm.recentUserList and slot 4 is vm.commonList. Returning true
        // tells the caller that a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRecentUserList((androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.network.result.GetChatGptClassifyIdListResult.DataDTO>>) object, fieldId);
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
    private boolean onChangeVmRecentUserList(androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.network.result.GetChatGptClassifyIdListResult.DataDTO>> VmRecentUserList, int fieldId) {
        // Only fieldId 0 marks the slot dirty. Any other property id from the observable is
        // ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRecentUseVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmRecentUseVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 feeds mask 0x842, which sets the visibility of mboundView4 and
                    // mboundView5.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIvDeleteVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmIvDeleteVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 2 feeds mask 0x844, the ivDelete visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSearchText(androidx.databinding.ObservableField<java.lang.String> VmSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 3 feeds mask 0x848, which writes the text into etSearch.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 4 feeds mask 0xa50, which pushes the list into recyclerView through
                    // setNewData.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass works on one consistent set
        // of values.
        com.chad.library.adapter.base.BaseQuickAdapter recentUserAdapter = mRecentUserAdapter;
        com.fenmelor.calmevik.ui.chat.view_model.AiChatViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        androidx.recyclerview.widget.RecyclerView.LayoutManager recentUserLayoutManager = mRecentUserLayoutManager;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        // These defaults apply when vm or one of its properties is null: null text and lists, and
        // 0 for the visibility ints.
        java.lang.String vmSearchTextGet = null;
        java.util.List vmRecentUserListGetValue = null;
        int vmRecentUseVisibilityGetInt = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.network.result.GetChatGptClassifyIdListResult.DataDTO>> vmRecentUserList = null;
        int vmIvDeleteVisibilityGetInt = 0;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        java.util.List vmCommonListGetValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmRecentUseVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> vmSearchText = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmIvDeleteVisibility = null;

        // 0xa7f is the union of the five read masks below. Example: a lone setOnClick leaves only
        // 0x400, which misses this mask, so no view-model property is read.
        if ((dirtyFlags & 0xa7fL) != 0) {


            // Mask 0x861 covers the list slot, recentUserAdapter, vm and the full-refresh bit.
            if ((dirtyFlags & 0x861L) != 0) {

                    if (vm != null) {
                        // read vm.recentUserList
                        vmRecentUserList = vm.recentUserList;
                    }
                    // Registering slot 0 even when the value is null drops the listener on any
                    // earlier list. After that, a replaced view model no longer triggers this
                    // binding.
                    updateLiveDataRegistration(0, vmRecentUserList);


                    if (vmRecentUserList != null) {
                        // read vm.recentUserList.getValue()
                        vmRecentUserListGetValue = vmRecentUserList.getValue();
                    }
            }
            if ((dirtyFlags & 0x842L) != 0) {

                    if (vm != null) {
                        // read vm.recentUseVisibility
                        vmRecentUseVisibility = vm.recentUseVisibility;
                    }
                    updateRegistration(1, vmRecentUseVisibility);


                    // ViewDataBinding.safeUnbox turns a null Integer into 0, which is
                    // View.VISIBLE, so a missing value shows the views.
                    if (vmRecentUseVisibility != null) {
                        // read vm.recentUseVisibility.get()
                        vmRecentUseVisibilityGetInt = androidx.databinding.ViewDataBinding.safeUnbox(vmRecentUseVisibility.get());
                    }
            }
            if ((dirtyFlags & 0x844L) != 0) {

                    if (vm != null) {
                        // read vm.ivDeleteVisibility
                        vmIvDeleteVisibility = vm.ivDeleteVisibility;
                    }
                    // The same null-registration rule applies here to slot 2.
                    updateRegistration(2, vmIvDeleteVisibility);


                    if (vmIvDeleteVisibility != null) {
                        // read vm.ivDeleteVisibility.get()
                        vmIvDeleteVisibilityGetInt = androidx.databinding.ViewDataBinding.safeUnbox(vmIvDeleteVisibility.get());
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
            // Mask 0xa50 includes the adapter bit, so swapping the adapter re-reads commonList
            // even when the list itself did not change.
            if ((dirtyFlags & 0xa50L) != 0) {

                    if (vm != null) {
                        // read vm.commonList
                        vmCommonList = vm.commonList;
                    }
                    updateLiveDataRegistration(4, vmCommonList);


                    if (vmCommonList != null) {
                        // read vm.commonList.getValue()
                        vmCommonListGetValue = vmCommonList.getValue();
                    }
            }
        }
        // Mask 0xc00 fires on a new onClick or on a full refresh. A null onClick clears the
        // listener on ivDelete.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.ivDelete.setOnClickListener(onClick);
        }
        // The adapter is handed to CommonBindingAdapter before the setNewData call further down,
        // so both calls see the same adapter in one pass.
        if ((dirtyFlags & 0x820L) != 0) {
            CommonBindingAdapter.adapter(this.mboundView6, recentUserAdapter
);
        }
        // recentUserLayoutManager goes only to mboundView6, and layoutManager goes only to
        // recyclerView.
        if ((dirtyFlags & 0x900L) != 0) {
            this.mboundView6.setLayoutManager(recentUserLayoutManager);
        }
        // The adapter is passed together with the list. When vm or its recentUserList is null, the
        // list argument is null.
        if ((dirtyFlags & 0x861L) != 0) {
            CommonBindingAdapter.setNewData(this.mboundView6, recentUserAdapter, vmRecentUserListGetValue);
        }
        if ((dirtyFlags & 0x848L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one, so an unchanged value does not reset the edit box.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, vmSearchTextGet);
        }
        if ((dirtyFlags & 0x844L) != 0) {
            // Uses the int read under the same mask 0x844, so it is 0 when vm or
            // ivDeleteVisibility is null.
            this.ivDelete.setVisibility(vmIvDeleteVisibilityGetInt);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            CommonBindingAdapter.adapter(this.recyclerView, adapter
);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
        // Runs after the adapter and layout-manager calls for recyclerView. It is passed a null
        // list when vm or its commonList is null.
        if ((dirtyFlags & 0xa50L) != 0) {
            CommonBindingAdapter.setNewData(this.recyclerView, adapter, vmCommonListGetValue);
        }
        // The included layout receives the same view model, or null when vm is null.
        if ((dirtyFlags & 0x840L) != 0) {
            this.mboundView31.setBaseDidoViewModel(vm);
        }
        // Example: if vm.recentUseVisibility holds View.GONE, both views disappear; a null field
        // gives 0, and both are shown.
        if ((dirtyFlags & 0x842L) != 0) {
            this.mboundView4.setVisibility(vmRecentUseVisibilityGetInt);
            this.mboundView5.setVisibility(vmRecentUseVisibilityGetInt);
        }
        // Runs the included binding's pending pass last, after it has been given the view model
        // above.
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
