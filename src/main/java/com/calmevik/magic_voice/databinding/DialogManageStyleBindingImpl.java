/*
 * Connects the manage-style dialog's two recycler views to their adapters, layout managers and the
 * view model's two LiveData lists. Each setter stores its value, sets its own dirty bit and
 * schedules a rebind, and each of the two LiveData slots sets its bit when its value changes.
 * executeBindings takes a snapshot of the bits and then applies only the view updates whose masks
 * intersect it, so a change to one list leaves the other untouched. Because the LiveData
 * registrations are refreshed on every pass that reads the view model, replacing the view model
 * moves the observers to the new lists.
 */
package com.calmevik.magic_voice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.magic_voice.BR;
import com.calmevik.magic_voice.R;

public class DialogManageStyleBindingImpl extends DialogManageStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the blur view and title need id lookups; index 0 is the root frame and indexes 1
        // and 2 are rvTag and rvList, found by their binding tags.
        sViewsWithIds.put(R.id.blurView, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogManageStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, two recycler views, blur view and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogManageStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are the observed LiveData slots: 0 for the common list and 1 for the
        // tag list.
        super(bindingComponent, root, 2
            , (eightbitlab.com.blurview.BlurView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        this.rvTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 marks a full bind, and every mask in executeBindings includes it, so
                // the first pass sets adapters, layout managers and data for both lists.
                mDirtyFlags = 0x80L;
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
        // Each recognised id is routed to its typed setter, and the cast fails if a value of the
        // wrong type is passed; unknown ids return false.
        if (BR.tag_layoutManager == variableId) {
            setTagLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.calmevik.magic_voice.ui.importaudio.view_model.ManageStyleViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.tag_adapter == variableId) {
            setTagAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTagLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager TagLayoutManager) {
        this.mTagLayoutManager = TagLayoutManager;
        synchronized(this) {
            // Bit 0x4 marks the tag layout manager; only the mask 0x84 reads it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tag_layoutManager);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.calmevik.magic_voice.ui.importaudio.view_model.ManageStyleViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 marks the view model, which appears in both list masks, so a new view model
            // refreshes both lists' data and observers but not the adapters or layout managers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x10 marks the main adapter, which is reapplied through mask 0x90 and also
            // refills its data through 0x99.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // Bit 0x20 marks the main layout manager; only mask 0xa0 reads it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    @Override
    public void setTagAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter TagAdapter) {
        this.mTagAdapter = TagAdapter;
        synchronized(this) {
            // Bit 0x40 marks the tag adapter, which is reapplied through mask 0xc0 and also
            // refills its data through 0xca.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.tag_adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The local field id is the slot passed to updateLiveDataRegistration, so slot 0
                // is always the common list and slot 1 the tag list.
                return onChangeVmCommonList((androidx.lifecycle.MutableLiveData<java.util.List<com.calmevik.magic_voice.bean.ContentBean>>) object, fieldId);
            case 1 :
                return onChangeVmTagList((androidx.lifecycle.MutableLiveData<java.util.List<com.calmevik.magic_voice.bean.ContentBean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List<com.calmevik.magic_voice.bean.ContentBean>> VmCommonList, int fieldId) {
        // Any value change of the observed LiveData arrives as BR._all, which marks bit 0x1 and
        // returns true so the base class schedules a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTagList(androidx.lifecycle.MutableLiveData<java.util.List<com.calmevik.magic_voice.bean.ContentBean>> VmTagList, int fieldId) {
        // The same rule applies to the tag list: any value change marks bit 0x2.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Taking and zeroing the bits under the lock lets setters running during binding mark
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.LayoutManager tagLayoutManager = mTagLayoutManager;
        com.calmevik.magic_voice.ui.importaudio.view_model.ManageStyleViewModel vm = mVm;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.chad.library.adapter.base.BaseQuickAdapter tagAdapter = mTagAdapter;
        java.util.List<com.calmevik.magic_voice.bean.ContentBean> vmCommonListGetValue = null;
        java.util.List<com.calmevik.magic_voice.bean.ContentBean> vmTagListGetValue = null;
        // 0xdb is every bit except the two layout-manager bits (0x4 and 0x20), so the view model
        // and its lists are read only when some list data or adapter may need updating.
        long dirtyFlagsOr = dirtyFlags & 0xdbL;
        androidx.lifecycle.MutableLiveData<java.util.List<com.calmevik.magic_voice.bean.ContentBean>> vmCommonList = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.calmevik.magic_voice.bean.ContentBean>> vmTagList = null;

        if (dirtyFlagsOr != 0) {


                // read vm != null
                boolean vmJavaLangObjectNull = false;
                // read vm != null ? vm.tagList : null
                androidx.lifecycle.MutableLiveData<java.util.List<com.calmevik.magic_voice.bean.ContentBean>> vmTagListJavaLangObjectNullVmTagListVmNull1 = null;
                // read vm != null ? vm.commonList : null
                androidx.lifecycle.MutableLiveData<java.util.List<com.calmevik.magic_voice.bean.ContentBean>> vmCommonListJavaLangObjectNullVmCommonListVmNull = null;
                // read vm != null ? vm.commonList.getValue() : null
                java.util.List<com.calmevik.magic_voice.bean.ContentBean> vmCommonListJavaLangObjectNullVmCommonListGetValueVmCommonListVmNull = null;
                // read vm != null ? vm.tagList.getValue() : null
                java.util.List<com.calmevik.magic_voice.bean.ContentBean> vmTagListJavaLangObjectNullVmTagListGetValueVmTagListVmNull = null;


                // read vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // read vm != null ? vm.tagList : null
                vmTagListJavaLangObjectNullVmTagListVmNull1 = ((vmJavaLangObjectNull) ? (vm.getTagList()) : (null));
                // read vm != null ? vm.commonList : null
                vmCommonListJavaLangObjectNullVmCommonListVmNull = ((vmJavaLangObjectNull) ? (vm.getCommonList()) : (null));


                // 0xca is invalidate, tag adapter, view model or tag list; example: a tag-list
                // value change gives bits 0x2, and 0x2 & 0xca is nonzero, so the current tag list
                // is read.
                if ((dirtyFlags & 0xcaL) != 0) {

                        if (vmTagListJavaLangObjectNullVmTagListVmNull1 != null) {
                            // read vm.tagList.getValue()
                            vmTagListJavaLangObjectNullVmTagListGetValueVmTagListVmNull = vmTagListJavaLangObjectNullVmTagListVmNull1.getValue();
                        }
                }
                // 0x99 is invalidate, adapter, view model or common list; a change to the tag list
                // alone (0x2) skips this read.
                if ((dirtyFlags & 0x99L) != 0) {

                        if (vmCommonListJavaLangObjectNullVmCommonListVmNull != null) {
                            // read vm.commonList.getValue()
                            vmCommonListJavaLangObjectNullVmCommonListGetValueVmCommonListVmNull = vmCommonListJavaLangObjectNullVmCommonListVmNull.getValue();
                        }
                }
            // When the view model is null these stay null, which later unregisters both observers
            // and passes null data to the adapters.
            vmCommonList = vmCommonListJavaLangObjectNullVmCommonListVmNull;
            vmCommonListGetValue = vmCommonListJavaLangObjectNullVmCommonListGetValueVmCommonListVmNull;
            vmTagList = vmTagListJavaLangObjectNullVmTagListVmNull1;
            vmTagListGetValue = vmTagListJavaLangObjectNullVmTagListGetValueVmTagListVmNull;
        }
        if ((dirtyFlags & 0x99L) != 0) {
            // Re-registering slot 0 moves the observer to the current common-list LiveData;
            // passing null drops the old observer.
            updateLiveDataRegistration(0, vmCommonList);
        }
        if ((dirtyFlags & 0xcaL) != 0) {
            updateLiveDataRegistration(1, vmTagList);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // The adapter is attached first, so when it also changed, the setNewData call below
            // feeds it the current list.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rvList, adapter);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // The main layout manager is reapplied only when it changed or on a full bind.
            this.rvList.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x99L) != 0) {
            // Example: a common-list value change sets only 0x1, so this is the only rvList update
            // in that pass, and rvTag is left alone.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.rvList, adapter, vmCommonListGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The tag adapter is reapplied under 0xc0, that is, when it changed or on a full bind.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rvTag, tagAdapter);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // 0x84 is invalidate or tag layout manager, so changing the view model does not reset
            // it.
            this.rvTag.setLayoutManager(tagLayoutManager);
        }
        if ((dirtyFlags & 0xcaL) != 0) {
            // Refills the tag list from the value read above; this runs on the same mask as the
            // tag-list registration.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.rvTag, tagAdapter, vmTagListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.commonList
        flag 1 (0x2L): vm.tagList
        flag 2 (0x4L): tagLayoutManager
        flag 3 (0x8L): vm
        flag 4 (0x10L): adapter
        flag 5 (0x20L): layoutManager
        flag 6 (0x40L): tagAdapter
        flag 7 (0x80L): null
    flag mapping end*/
}
