/*
 * Binds a layout with a refresh container and a list to a view model. It observes six view-model
 * properties and takes four objects from outside: a layout manager, a refresh listener, an adapter
 * and a click listener. Each setter, or each reported property change, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits and pushes only the
 * affected values through CommonBindingAdapter or the RecyclerView. Bits 0x1–0x20 belong to the
 * six observed properties (local ids 0–5), 0x40 to vm, 0x80 to the layout manager, 0x100 to the
 * refresh listener, 0x200 to the adapter and 0x800 to a full invalidation.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class DialogAiMusicCommentBindingImpl extends DialogAiMusicCommentBinding  {

    /**
     * Null because there are no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills. Slots 0–2 are not
     * listed here; they are the three views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_comment, 3);
        sViewsWithIds.put(R.id.footer, 4);
        sViewsWithIds.put(R.id.ll_bottom, 5);
        sViewsWithIds.put(R.id.edt_comm, 6);
        sViewsWithIds.put(R.id.iv_send, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout mboundView1;

    public DialogAiMusicCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 gives indices 0–7, covering the three tagged views and the five ids
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogAiMusicCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed up is the count of observable local fields, matching cases 0–5 in
        // onFieldChange. Each cast assumes its slot holds the listed view type and throws
        // ClassCastException otherwise.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[6]
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root layout. Slot 1 is the refresh layout that all refresh-related
        // CommonBindingAdapter calls in executeBindings target.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvComment.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // Sets the 0x800 bit so the first pass pushes every value, including the null and false
        // defaults when no view model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing into them. 0x800 is part of every mask that
        // executeBindings checks, so this one bit refreshes all bindings.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one set by a change after the last pass, means a rebind is still
        // pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on ids from the shared BR table. An id not listed here changes nothing and
        // returns false.
        boolean variableSet = true;
        if (63 == variableId) {
            setVm((com.calmevik.common.base.BaseDidoViewModel) variable);
        }
        else if (28 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (39 == variableId) {
            setOnRefreshLoadMoreListener((com.calmevik.common.base.OnDidoRefreshLoadMoreListener) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (38 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calmevik.common.base.BaseDidoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener) {
        // Bit 0x100 affects only the setOnRefreshLoadMoreListener call (mask 0x900).
        this.mOnRefreshLoadMoreListener = onRefreshLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter adapter) {
        // Bit 0x200 triggers both the adapter call and setNewData (masks 0xa00 and 0xa48), so the
        // current list is handed to the newly set adapter in the same pass.
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener onClick) {
        // Only stores the listener; it sets no dirty bit and requests no rebind.
        this.mOnClick = onClick;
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
                return onChangeVmCommonList((androidx.lifecycle.MutableLiveData<java.util.List>) object, fieldId);
            case 4 :
                return onChangeVmEnableRefresh((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmIsNoMoreData((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsRefreshAnim(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRefreshAnim, int fieldId) {
        // Only a whole-object change (BR._all) counts. A change reported for a specific property
        // id leaves the flags untouched and returns false.
        if (fieldId == com.fenmelor.calmevik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshStatus(androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> VmRefreshStatus, int fieldId) {
        if (fieldId == com.fenmelor.calmevik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableLoadMore(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableLoadMore, int fieldId) {
        if (fieldId == com.fenmelor.calmevik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        if (fieldId == com.fenmelor.calmevik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableRefresh(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableRefresh, int fieldId) {
        if (fieldId == com.fenmelor.calmevik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsNoMoreData(androidx.databinding.ObservableField<java.lang.Boolean> VmIsNoMoreData, int fieldId) {
        if (fieldId == com.fenmelor.calmevik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calmevik.common.base.BaseDidoViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        // These defaults stand when vm or a property object is null: booleans stay false, and the
        // status and list stay null. The adapters below still receive those defaults.
        boolean enableLoadMore = false;
        java.util.List vmCommonListAsJavaUtilList = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        boolean enableRefresh = false;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        boolean vmIsRefreshAnimGet = false;
        boolean isNoMoreDataGet = false;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusInt0AsComCalmevikCommonBaseBaseDidoViewModelRefreshStatusInt0 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;

        // 0xa7f is the union of every mask that needs a view-model read: bits 0x1–0x3f, vm 0x40,
        // adapter 0x200 and 0x800. A change to only the layout manager or the listener skips this
        // whole block.
        if ((dirtyFlags & 0xa7fL) != 0) {


            if ((dirtyFlags & 0x841L) != 0) {

                    if (vm != null) {
                        // read vm.isRefreshAnim
                        vmIsRefreshAnim = vm.isRefreshAnim;
                    }
                    // Registering with slot 0 moves the observer to the current LiveData object,
                    // and a null argument drops the previous registration. A replaced or cleared
                    // vm therefore stops driving this binding.
                    updateLiveDataRegistration(0, vmIsRefreshAnim);


                    // safeUnbox turns a null value into false, so an unset LiveData reads as
                    // false.
                    if (vmIsRefreshAnim != null) {
                        // read vm.isRefreshAnim.getValue()
                        vmIsRefreshAnimGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshAnim.getValue());
                    }
            }
            if ((dirtyFlags & 0x842L) != 0) {

                    if (vm != null) {
                        // read vm.refreshStatus
                        vmRefreshStatus = vm.refreshStatus;
                    }
                    updateLiveDataRegistration(1, vmRefreshStatus);

                if (vmRefreshStatus != null) {
                    // read vm.refreshStatus.getValue()
                    vmRefreshStatusInt0AsComCalmevikCommonBaseBaseDidoViewModelRefreshStatusInt0 = vmRefreshStatus.getValue();
                }
            }
            if ((dirtyFlags & 0x844L) != 0) {

                    if (vm != null) {
                        // read vm.enableLoadMore
                        vmEnableLoadMore = vm.enableLoadMore;
                    }
                    updateRegistration(2, vmEnableLoadMore);

                if (vmEnableLoadMore != null) {
                    // read vm.enableLoadMore.get()
                    enableLoadMore = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMore.get());
                }
            }
            // The adapter bit 0x200 is in this mask, so a new adapter also rereads commonList. For
            // example, flags of 0x200 pass 0xa7f and 0xa48, and then only the adapter and
            // setNewData calls run.
            if ((dirtyFlags & 0xa48L) != 0) {

                    if (vm != null) {
                        // read vm.commonList
                        vmCommonList = vm.commonList;
                    }
                    updateLiveDataRegistration(3, vmCommonList);

                if (vmCommonList != null) {
                    // read vm.commonList.getValue()
                    vmCommonListAsJavaUtilList = vmCommonList.getValue();
                }
            }
            if ((dirtyFlags & 0x850L) != 0) {

                    if (vm != null) {
                        // read vm.enableRefresh
                        vmEnableRefresh = vm.enableRefresh;
                    }
                    updateRegistration(4, vmEnableRefresh);

                if (vmEnableRefresh != null) {
                    // read vm.enableRefresh.get()
                    enableRefresh = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefresh.get());
                }
            }
            if ((dirtyFlags & 0x860L) != 0) {

                    if (vm != null) {
                        // read vm.isNoMoreData
                        vmIsNoMoreData = vm.isNoMoreData;
                    }
                    updateRegistration(5, vmIsNoMoreData);

                if (vmIsNoMoreData != null) {
                    // read vm.isNoMoreData.get()
                    isNoMoreDataGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreData.get());
                }
            }
        }
        // Each call below uses the same mask as the read block that produced its value, so a value
        // is pushed only in a pass where it was reread.
        if ((dirtyFlags & 0x841L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.mboundView1, vmIsRefreshAnimGet);
        }
        if ((dirtyFlags & 0x860L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.mboundView1, isNoMoreDataGet);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.mboundView1, (com.calmevik.common.base.BaseDidoViewModel.RefreshStatus) vmRefreshStatusInt0AsComCalmevikCommonBaseBaseDidoViewModelRefreshStatusInt0);
        }
        if ((dirtyFlags & 0x850L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.mboundView1, enableRefresh);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView1, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x844L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView1, enableLoadMore);
        }
        // The adapter is attached before setNewData runs, so when a pass changes both, the list
        // goes to the adapter just set.
        if ((dirtyFlags & 0xa00L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rvComment, (com.chad.library.adapter.base.BaseQuickAdapter) adapter);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            this.rvComment.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0xa48L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.rvComment, (com.chad.library.adapter.base.BaseQuickAdapter) adapter, (java.util.List) vmCommonListAsJavaUtilList);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this value with
     * 0x800.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
