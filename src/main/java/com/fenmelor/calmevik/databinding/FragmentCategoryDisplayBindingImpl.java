/*
 * Keeps the category display screen's refresh layout and list in step with a
 * CategoryDisplayViewModel and three values the host sets: a refresh/load-more listener, a layout
 * manager and a list adapter. Setters and observer callbacks never touch views. They only OR a bit
 * into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits in one
 * locked step, then re-reads only the view model fields whose bits are set and moves each observer
 * registration to the current object. It then pushes the values into the refresh layout and the
 * recycler view through CommonBindingAdapter, using the bit meanings listed in the flag mapping at
 * the end of the class.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.CategoryDisplayViewModel;
import com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;
import com.calmevik.common.widget.refresh.DidoSmartRefreshLayout;
import com.calmevik.magic_voice.widget.RoundedImageView;

import java.util.List;

public class FragmentCategoryDisplayBindingImpl extends FragmentCategoryDisplayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, each mapped to its slot in the bindings
        // array. Slots 0 to 2 hold the root, the refresh layout and the recycler view, which the
        // constructor reads directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_top_pic, 5);
        sViewsWithIds.put(R.id.iv_new_shop_pic, 6);
        sViewsWithIds.put(R.id.footer, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final DidoSmartRefreshLayout mboundView1;

    public FragmentCategoryDisplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot for each index from 0 to 7 used in the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable fields this binding tracks. It matches the local field ids
        // 0 to 5 handled in onFieldChange and registered in executeBindings.
        super(bindingComponent, root, 6
            , (DidoClassicsFooter) bindings[7]
            , (ImageView) bindings[3]
            , (RoundedImageView) bindings[6]
            , (RoundedImageView) bindings[5]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once the bound views have been mapped into their slots, their tags are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (DidoSmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvHome.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so every view gets its starting value before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. It replaces the all-ones starting value
                // of mDirtyFlags. Bit 0x400 is part of every mask tested in executeBindings, so it
                // alone makes every block run; for example, 0x400 & 0x441 is nonzero.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, whether it came from a setter, an observed
            // change or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a generic variable id to its typed setter, and each setter passes the same id to
        // notifyPropertyChanged. Unknown ids change nothing and return false.
        if (63 == variableId) {
            setVm((CategoryDisplayViewModel) variable);
        }
        else if (39 == variableId) {
            setOnRefreshLoadMoreListener((OnDidoRefreshLoadMoreListener) variable);
        }
        else if (28 == variableId) {
            setLayoutManager((RecyclerView.LayoutManager) variable);
        }
        else if (1 == variableId) {
            setAdapter((BaseQuickAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CategoryDisplayViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 is in all six view model read masks. Swapping the view model therefore
            // re-reads every field and moves all six observer registrations to the new object. A
            // null view model makes each read fall back to false or null.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setOnRefreshLoadMoreListener(@Nullable OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            // Only the 0x480 block reads this bit, so a new listener reaches the refresh layout
            // without re-reading any view model field.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // Only the 0x500 block reads this bit, so only setLayoutManager on the recycler view
            // runs again.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x200 is in both the 0x600 and the 0x648 masks. A new adapter is therefore
            // attached and then given the current list in the same pass.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings. Each case must keep the same number and type as its registration.
        // Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsRefreshAnim((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmRefreshStatus((MutableLiveData<BaseDidoViewModel.RefreshStatus>) object, fieldId);
            case 2 :
                return onChangeVmEnableLoadMore((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeVmCommonList((MutableLiveData<List>) object, fieldId);
            case 4 :
                return onChangeVmEnableRefresh((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeVmIsNoMoreData((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsRefreshAnim(MutableLiveData<Boolean> VmIsRefreshAnim, int fieldId) {
        // Only a change reported with field id 0 sets the bit. Any other id returns false, and a
        // false result asks the base class for no rebind; the five handlers below follow the same
        // rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeVmRefreshStatus(MutableLiveData<BaseDidoViewModel.RefreshStatus> VmRefreshStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeVmEnableLoadMore(ObservableField<Boolean> VmEnableLoadMore, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeVmCommonList(MutableLiveData<List> VmCommonList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeVmEnableRefresh(ObservableField<Boolean> VmEnableRefresh, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeVmIsNoMoreData(ObservableField<Boolean> VmIsNoMoreData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the same lock the setters use. A change made while
        // this pass runs sets a fresh bit for the next pass instead of being wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works with one consistent set of
        // inputs.
        CategoryDisplayViewModel vm = mVm;
        OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        RecyclerView.LayoutManager layoutManager = mLayoutManager;
        BaseQuickAdapter adapter = mAdapter;
        boolean vmIsRefreshAnimGetValue = false;
        BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue = null;
        boolean vmEnableLoadMoreGet = false;
        List vmCommonListGetValue = null;
        boolean vmEnableRefreshGet = false;
        boolean vmIsNoMoreDataGet = false;

        // 0x67f covers bits 0 to 6, 9 and 10, which are every bit that leads to a view model read.
        // A change that sets only 0x80 or 0x100 skips this read phase entirely.
        if ((dirtyFlags & 0x67fL) != 0) {

            if ((dirtyFlags & 0x441L) != 0) {
                MutableLiveData<Boolean> vmIsRefreshAnim = null;
                if (vm != null) {
                    // read vm.isRefreshAnim
                    vmIsRefreshAnim = vm.isRefreshAnim;
                }
                // Registering again moves the observer from the old LiveData to the current one.
                // With a null view model, the observer is dropped.
                updateLiveDataRegistration(0, vmIsRefreshAnim);

                // read safeUnbox(vm.isRefreshAnim.getValue())
                vmIsRefreshAnimGetValue = ViewDataBinding.safeUnbox(vmIsRefreshAnim != null ? vmIsRefreshAnim.getValue() : null);
            }
            if ((dirtyFlags & 0x442L) != 0) {
                MutableLiveData<BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
                if (vm != null) {
                    // read vm.refreshStatus
                    vmRefreshStatus = vm.refreshStatus;
                }
                updateLiveDataRegistration(1, vmRefreshStatus);

                // If there is no view model or no value yet, the status stays null, and
                // notifyRefreshStatus receives null.
                if (vmRefreshStatus != null) {
                    // read vm.refreshStatus.getValue()
                    vmRefreshStatusGetValue = vmRefreshStatus.getValue();
                }
            }
            if ((dirtyFlags & 0x444L) != 0) {
                ObservableField<Boolean> vmEnableLoadMore = null;
                if (vm != null) {
                    // read vm.enableLoadMore
                    vmEnableLoadMore = vm.enableLoadMore;
                }
                updateRegistration(2, vmEnableLoadMore);

                // read safeUnbox(vm.enableLoadMore.get())
                vmEnableLoadMoreGet = ViewDataBinding.safeUnbox(vmEnableLoadMore != null ? vmEnableLoadMore.get() : null);
            }
            // This mask adds the adapter bit to the view model and list bits, so the list is read
            // again when only the adapter changed: 0x200 & 0x648 = 0x200.
            if ((dirtyFlags & 0x648L) != 0) {
                MutableLiveData<List> vmCommonList = null;
                if (vm != null) {
                    // read vm.commonList
                    vmCommonList = vm.commonList;
                }
                updateLiveDataRegistration(3, vmCommonList);

                if (vmCommonList != null) {
                    // read vm.commonList.getValue()
                    vmCommonListGetValue = vmCommonList.getValue();
                }
            }
            if ((dirtyFlags & 0x450L) != 0) {
                ObservableField<Boolean> vmEnableRefresh = null;
                if (vm != null) {
                    // read vm.enableRefresh
                    vmEnableRefresh = vm.enableRefresh;
                }
                updateRegistration(4, vmEnableRefresh);

                // read safeUnbox(vm.enableRefresh.get())
                vmEnableRefreshGet = ViewDataBinding.safeUnbox(vmEnableRefresh != null ? vmEnableRefresh.get() : null);
            }
            if ((dirtyFlags & 0x460L) != 0) {
                ObservableField<Boolean> vmIsNoMoreData = null;
                if (vm != null) {
                    // read vm.isNoMoreData
                    vmIsNoMoreData = vm.isNoMoreData;
                }
                updateRegistration(5, vmIsNoMoreData);

                // read safeUnbox(vm.isNoMoreData.get())
                vmIsNoMoreDataGet = ViewDataBinding.safeUnbox(vmIsNoMoreData != null ? vmIsNoMoreData.get() : null);
            }
        }

        // Each view update reuses the mask of its read block, so it runs only when its own input,
        // the view model or invalidateAll changed.
        if ((dirtyFlags & 0x441L) != 0) {
            CommonBindingAdapter.isAutoRefreshAnim(this.mboundView1, vmIsRefreshAnimGetValue);
        }
        if ((dirtyFlags & 0x460L) != 0) {
            CommonBindingAdapter.isNoMoreData(this.mboundView1, vmIsNoMoreDataGet);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            CommonBindingAdapter.notifyRefreshStatus(this.mboundView1, vmRefreshStatusGetValue);
        }
        if ((dirtyFlags & 0x450L) != 0) {
            CommonBindingAdapter.setEnableRefresh(this.mboundView1, vmEnableRefreshGet);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView1, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x444L) != 0) {
            CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView1, vmEnableLoadMoreGet);
        }
        // Within one pass, the adapter is attached before the layout manager is set and before the
        // data is pushed.
        if ((dirtyFlags & 0x600L) != 0) {
            CommonBindingAdapter.adapter(this.rvHome, adapter);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.rvHome.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x648L) != 0) {
            // Both the adapter and the list are passed, so the list goes to whichever adapter this
            // pass holds.
            CommonBindingAdapter.setNewData(this.rvHome, adapter, vmCommonListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isRefreshAnim
        flag 1 (0x2L): vm.refreshStatus
        flag 2 (0x4L): vm.enableLoadMore
        flag 3 (0x8L): vm.commonList
        flag 4 (0x10L): vm.enableRefresh
        flag 5 (0x20L): vm.isNoMoreData
        flag 6 (0x40L): vm
        flag 7 (0x80L): onRefreshLoadMoreListener
        flag 8 (0x100L): layoutManager
        flag 9 (0x200L): adapter
        flag 10 (0x400L): null
    flag mapping end*/
}
