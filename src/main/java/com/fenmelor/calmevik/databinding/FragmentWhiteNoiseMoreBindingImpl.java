/*
 * Connects one fragment layout to a view model, a refresh/load-more listener and a click handler.
 * It pushes their values into a refresh layout, two click targets and two included child bindings.
 * Each setter and each observed-field callback sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock, reads only the vm fields whose
 * bits are set, moves its observers onto them, and calls the matching adapter methods. The
 * included loading and no-network bindings are invalidated, checked, given the lifecycle owner and
 * executed alongside this binding.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class FragmentWhiteNoiseMoreBindingImpl extends FragmentWhiteNoiseMoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 17 to match the slot count given to mapBindings in the constructor. Slot 2, the
        // FrameLayout, hosts the two included layouts, and their child bindings land in slots 5
        // and 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(2, 
            new String[] {"common_loading", "common_no_network"},
            new int[] {5, 6},
            new int[] {R.layout.common_loading, R.layout.common_no_network});
        // Views that have an id but no binding expression get fixed slots 7 to 16. The constructor
        // casts those slots to the typed fields of the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 7);
        sViewsWithIds.put(R.id.blurView, 8);
        sViewsWithIds.put(R.id.app_bar, 9);
        sViewsWithIds.put(R.id.txt_title, 10);
        sViewsWithIds.put(R.id.txt_des, 11);
        sViewsWithIds.put(R.id.txt_three_title, 12);
        sViewsWithIds.put(R.id.iv_play, 13);
        sViewsWithIds.put(R.id.tab_layout, 14);
        sViewsWithIds.put(R.id.viewPage2, 15);
        sViewsWithIds.put(R.id.constraint_top, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Frame at slot 2 that holds the two included layouts. It is kept only so its binding tag can
     * be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Child binding for the included loading layout, taken from slot 5. invalidateAll,
     * hasPendingBindings, setLifecycleOwner and executeBindings call it without a null check.
     */
    @Nullable
    private final com.calmevik.common.databinding.CommonLoadingBinding mboundView21;
    @Nullable
    private final com.fenmelor.calmevik.databinding.CommonNoNetworkBinding mboundView22;

    /**
     * Walks the root view tree once and fills a 17-slot array using the include and id tables,
     * then hands that array to the private constructor.
     */
    public FragmentWhiteNoiseMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentWhiteNoiseMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable field slots, matching cases 0 to 4 in onFieldChange
        // and the registration indexes used in executeBindings.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (eightbitlab.com.blurview.BlurView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]
            );
        // Clears the binding tags that were used to find these expression-bearing views while the
        // tree was being mapped.
        this.constraintThree.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.calmevik.common.databinding.CommonLoadingBinding) bindings[5];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.fenmelor.calmevik.databinding.CommonNoNetworkBinding) bindings[6];
        setContainedBinding(this.mboundView22);
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is part of every mask tested in executeBindings (0x13f, 0x121, 0x180,
                // 0x120, 0x140 and the rest), so this single bit forces every block to run.
                // Because the assignment replaces any pending bits rather than adding to them,
                // nothing is lost.
                mDirtyFlags = 0x100L;
        }
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if either included child still has
     * unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps the variable ids 63, 39 and 38 to their setters. Any other id returns false,
        // telling the caller this layout has no such variable. A value of the wrong type fails at
        // the cast.
        boolean variableSet = true;
        if (63 == variableId) {
            setVm((com.calmevik.common.base.BaseDidoViewModel) variable);
        }
        else if (39 == variableId) {
            setOnRefreshLoadMoreListener((com.calmevik.common.base.OnDidoRefreshLoadMoreListener) variable);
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
    public void setVm(@Nullable com.calmevik.common.base.BaseDidoViewModel Vm) {
        // Bit 0x20 is part of masks 0x121, 0x122, 0x124, 0x128 and 0x130, so a new vm causes all
        // five of its fields to be read again and re-observed. It is also part of 0x120, so the vm
        // is pushed down to both children.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        // Bit 0x40 appears only in mask 0x140, so only the listener adapter reruns and no vm field
        // is read.
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        // Bit 0x80 appears only in mask 0x180, so only the two click listeners are reassigned.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Children receive the same owner so that their LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsRefreshAnim((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmRefreshStatus((androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus>) object, fieldId);
            case 2 :
                return onChangeVmEnableLoadMore((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmEnableRefresh((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmIsNoMoreData((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsRefreshAnim(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRefreshAnim, int fieldId) {
        // Only fieldId 0, a change to the whole value, sets the bit for this field (0x1 here). Any
        // other property id is ignored and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshStatus(androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> VmRefreshStatus, int fieldId) {
        // Same pattern as the other change handlers, setting bit 0x2 for refreshStatus.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableLoadMore(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableRefresh(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsNoMoreData(androidx.databinding.ObservableField<java.lang.Boolean> VmIsNoMoreData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the same lock the setters use. A change that arrives
        // while this pass is running sets a fresh bit and triggers another pass instead of being
        // wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so that the whole pass works from one consistent set of
        // values.
        com.calmevik.common.base.BaseDidoViewModel vm = mVm;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;


        // These defaults stand when vm or a field is null: the boolean adapters receive false and
        // notifyRefreshStatus receives null.
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsRefreshAnimGet = false;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGet = null;
        java.lang.Boolean vmEnableLoadMoreGet = null;
        java.lang.Boolean vmEnableRefreshGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmEnableLoadMoreGet = false;
        java.lang.Boolean vmIsRefreshAnimGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsNoMoreDataGet = false;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
        java.lang.Boolean vmIsNoMoreDataGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmEnableRefreshGet = false;

        // Mask 0x13f covers bits 0 to 5 plus 0x100: any vm field, the vm itself, or a full
        // invalidate. A change to only the listener or the click handler skips every vm read.
        if ((dirtyFlags & 0x13fL) != 0) {


            // Mask 0x121 covers isRefreshAnim, vm and full invalidate. For example, if only
            // isNoMoreData changed (0x10), then 0x10 & 0x121 is 0, so this read is skipped.
            if ((dirtyFlags & 0x121L) != 0) {
                    // read vm.isRefreshAnim
                    vmIsRefreshAnim = (vm != null) ? vm.isRefreshAnim : null;
                    // Moves the slot 0 observer onto the current LiveData, or drops it when the
                    // value is null, so that later changes arrive at onFieldChange case 0.
                    updateLiveDataRegistration(0, vmIsRefreshAnim);


                    if (vmIsRefreshAnim != null) {
                        // read vm.isRefreshAnim.getValue()
                        vmIsRefreshAnimGetValue = vmIsRefreshAnim.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isRefreshAnim.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsRefreshAnimGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshAnimGetValue);
            }
            if ((dirtyFlags & 0x122L) != 0) {


                    // read vm.refreshStatus
                    vmRefreshStatus = (vm != null) ? vm.refreshStatus : null;
                    // Slot 1 matches case 1 in onFieldChange. The status is passed through without
                    // unboxing, so the adapter may receive null.
                    updateLiveDataRegistration(1, vmRefreshStatus);


                    if (vmRefreshStatus != null) {
                        // read vm.refreshStatus.getValue()
                        vmRefreshStatusGet = vmRefreshStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0x124L) != 0) {


                    // read vm.enableLoadMore
                    vmEnableLoadMore = (vm != null) ? vm.enableLoadMore : null;
                    // ObservableField uses updateRegistration, not the LiveData variant. The slot
                    // numbers still continue from 2 so that they line up with the onFieldChange
                    // cases.
                    updateRegistration(2, vmEnableLoadMore);


                    if (vmEnableLoadMore != null) {
                        // read vm.enableLoadMore.get()
                        vmEnableLoadMoreGet = vmEnableLoadMore.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enableLoadMore.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmEnableLoadMoreGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMoreGet);
            }
            if ((dirtyFlags & 0x128L) != 0) {


                    // read vm.enableRefresh
                    vmEnableRefresh = (vm != null) ? vm.enableRefresh : null;
                    updateRegistration(3, vmEnableRefresh);


                    if (vmEnableRefresh != null) {
                        // read vm.enableRefresh.get()
                        vmEnableRefreshGet = vmEnableRefresh.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enableRefresh.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmEnableRefreshGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefreshGet);
            }
            if ((dirtyFlags & 0x130L) != 0) {


                    // read vm.isNoMoreData
                    vmIsNoMoreData = (vm != null) ? vm.isNoMoreData : null;
                    updateRegistration(4, vmIsNoMoreData);


                    if (vmIsNoMoreData != null) {
                        // read vm.isNoMoreData.get()
                        vmIsNoMoreDataGet = vmIsNoMoreData.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isNoMoreData.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsNoMoreDataGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreDataGet);
            }
        }
        // Mask 0x180 means the click handler changed or everything was invalidated.
        // constraintThree and ivBack share that one handler, which may be null.
        if ((dirtyFlags & 0x180L) != 0) {

            this.constraintThree.setOnClickListener(onClick);
            this.ivBack.setOnClickListener(onClick);
        }
        // Children receive the vm only when it changes or on a full invalidate, not when a single
        // field of it changes.
        if ((dirtyFlags & 0x120L) != 0) {

            this.mboundView21.setBaseDidoViewModel(vm);
            this.mboundView22.setBaseDidoViewModel(vm);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // Each adapter call is guarded by the same mask as the read that produced its value,
            // so a call never receives a default that was not freshly computed in this pass.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxVmIsRefreshAnimGet);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxVmIsNoMoreDataGet);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.refreshLayout, vmRefreshStatusGet);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxVmEnableRefreshGet);
        }
        // Mask 0x140: the listener changed, or everything was invalidated.
        if ((dirtyFlags & 0x140L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.refreshLayout, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxVmEnableLoadMoreGet);
        }
        // Children run after this binding has given them the vm above, so they bind against the
        // new vm in the same pass.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
    }
    /**
     * Starts with every bit set, although the constructor's invalidateAll replaces that with
     * 0x100. Bit 8 belongs to no variable and is set only by invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isRefreshAnim
        flag 1 (0x2L): vm.refreshStatus
        flag 2 (0x4L): vm.enableLoadMore
        flag 3 (0x8L): vm.enableRefresh
        flag 4 (0x10L): vm.isNoMoreData
        flag 5 (0x20L): vm
        flag 6 (0x40L): onRefreshLoadMoreListener
        flag 7 (0x80L): onClick
        flag 8 (0x100L): null
    flag mapping end*/
}
