/*
 * Binds the health chat screen's views to a view model, a layout manager, a refresh/load-more
 * listener, an adapter and a click handler. Each setter, and each change in a watched view-model
 * field, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits under the object lock, re-reads only the values whose bits are set, and writes only
 * the views that depend on them. Seven view-model fields are watched under local field ids 0 to 6,
 * which onFieldChange maps back to bits 0x1 to 0x40. Bit 0x1000, set by invalidateAll, satisfies
 * every test and so refreshes everything.
 */
package com.calmevik.galaxy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;

public class ActivityHealthChatGptBindingImpl extends ActivityHealthChatGptBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives mapBindings the array slots, 14 to 21, for views that carry no binding expressions, so
     * they can be found by id; slots 0 to 13 are filled from views found by their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_top_content_container, 14);
        sViewsWithIds.put(R.id.layout_title, 15);
        sViewsWithIds.put(R.id.layout_suggestions, 16);
        sViewsWithIds.put(R.id.layout_suggestion_container, 17);
        sViewsWithIds.put(R.id.fl_container, 18);
        sViewsWithIds.put(R.id.footer, 19);
        sViewsWithIds.put(R.id.et_send_message, 20);
        sViewsWithIds.put(R.id.txt_selected_message, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ActivityHealthChatGptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 22-slot array, indices 0 to 21, so 22 must stay one above the
        // highest slot used here or in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityHealthChatGptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of local observable fields, matching ids 0 to 6 in onFieldChange; each
        // cast must match the view type placed at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (android.widget.FrameLayout) bindings[18]
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.lihang.ShadowLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (com.lihang.ShadowLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            );
        // Clears the tags that mapBindings used to locate these bound views, once they are held in
        // fields.
        this.btnShare.setTag(null);
        this.constraintShare.setTag(null);
        this.ivBack.setTag(null);
        this.ivRefresh.setTag(null);
        this.ivScrollBottom.setTag(null);
        this.ivSend.setTag(null);
        this.layoutInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.txtAskQuestionNum.setTag(null);
        this.txtCancelShare.setTag(null);
        // Ties this binding to root so that looking up the binding for the same view returns this
        // instance.
        setRootTag(root);
        // Schedules the first full pass, so every view is filled before any variable is set;
        // values read from a null view model come out as null, 0 or false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops earlier bits, including the all-ones starting value, and
                // loses nothing, because 0x1000 alone passes every mask test in executeBindings.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a setter, a field change or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so callers can tell the variable is not part of this layout; a
        // known id with an object of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.calmevik.galaxy.ui.chat.view_model.HealthChatGptXinViewModel) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.onRefreshLoadMoreListener == variableId) {
            setOnRefreshLoadMoreListener((com.calmevik.common.base.OnDidoRefreshLoadMoreListener) variable);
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

    /**
     * Bit 0x80 appears in all seven view-model masks, for example 0x1081 and 0x10c0, so a new view
     * model makes executeBindings re-read and re-register every watched field from the new object.
     */
    public void setVm(@Nullable com.calmevik.galaxy.ui.chat.view_model.HealthChatGptXinViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * The setters for the other four variables each set one bit of their own (0x100, 0x200, 0x400,
     * 0x800), and that bit reaches only the view calls using that variable.
     */
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.onRefreshLoadMoreListener);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration or updateLiveDataRegistration in
        // executeBindings; returning true tells the base class a rebind is needed, and unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRefreshStatus((androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus>) object, fieldId);
            case 1 :
                return onChangeVmAskQuestionTotalNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmAskQuestionVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmAskQuestionNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmInputVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmSendVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeVmIsNoMoreData((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRefreshStatus(androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> VmRefreshStatus, int fieldId) {
        // Only a whole-value change, reported as BR._all, marks the field dirty;
        // ObservableField.set reports changes that way, and any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAskQuestionTotalNum(androidx.databinding.ObservableField<java.lang.String> VmAskQuestionTotalNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAskQuestionVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmAskQuestionVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAskQuestionNum(androidx.databinding.ObservableField<java.lang.String> VmAskQuestionNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInputVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmInputVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSendVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmSendVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsNoMoreData(androidx.databinding.ObservableField<java.lang.Boolean> VmIsNoMoreData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing inside the lock means a change that arrives while views are being
        // written sets a fresh bit and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.refreshStatus
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        // vm.refreshStatus.getValue()
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusValue = null;
        // vm
        com.calmevik.galaxy.ui.chat.view_model.HealthChatGptXinViewModel vm = mVm;
        // vm.askQuestionTotalNum
        androidx.databinding.ObservableField<java.lang.String> vmAskQuestionTotalNum = null;
        // layoutManager
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        // onRefreshLoadMoreListener
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        // vm.askQuestionVisibility
        androidx.databinding.ObservableField<java.lang.Integer> vmAskQuestionVisibility = null;
        // vm.askQuestionNum
        androidx.databinding.ObservableField<java.lang.String> vmAskQuestionNum = null;
        // adapter
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        // vm.inputVisibility
        androidx.databinding.ObservableField<java.lang.Integer> vmInputVisibility = null;
        // int value
        int vmAskQuestionVisibilityValue = 0;
        // vm.sendVisibility
        androidx.databinding.ObservableField<java.lang.Integer> vmSendVisibility = null;
        // vm.askQuestionVisibility.get()
        java.lang.Integer vmAskQuestionVisibilityBoxed = null;
        // vm.askQuestionTotalNum.get()
        java.lang.String vmAskQuestionTotalNumGet = null;
        // onClick
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        // vm.isNoMoreData
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
        // vm.askQuestionNum.get()
        java.lang.String vmAskQuestionNumGet = null;
        // boolean value
        boolean vmIsNoMoreDataGet = false;
        // int value
        int vmInputVisibilityValue = 0;
        // vm.inputVisibility.get()
        java.lang.Integer vmInputVisibilityBoxed = null;
        // int value
        int vmSendVisibilityValue = 0;
        // vm.sendVisibility.get()
        java.lang.Integer vmSendVisibilityBoxed = null;

        // 0x10ff covers bits 0 to 7 plus 0x1000. Each inner mask is one field bit OR'd with 0x80
        // and 0x1000: 0x1081 fires on a refreshStatus change, a new view model or a full
        // invalidate.
        if ((dirtyFlags & 0x10ffL) != 0) {


            if (((dirtyFlags & 0x1081L) != 0)) {

                    if (vm != null) {
                        // read vm.refreshStatus
                        vmRefreshStatus = vm.refreshStatus;
                    }
                    // Registering here means later changes to this LiveData return through
                    // onFieldChange as id 0; vmRefreshStatusValue stays null when vm or the
                    // LiveData is null.
                    updateLiveDataRegistration(0, vmRefreshStatus);


                    if (vmRefreshStatus != null) {
                        // read vm.refreshStatus.getValue()
                        vmRefreshStatusValue = vmRefreshStatus.getValue();
                    }
            }
            if (((dirtyFlags & 0x1082L) != 0)) {

                    if (vm != null) {
                        // read vm.askQuestionTotalNum
                        vmAskQuestionTotalNum = vm.askQuestionTotalNum;
                    }
                    updateRegistration(1, vmAskQuestionTotalNum);


                    if (vmAskQuestionTotalNum != null) {
                        // read vm.askQuestionTotalNum.get()
                        vmAskQuestionTotalNumGet = vmAskQuestionTotalNum.get();
                    }
            }
            if (((dirtyFlags & 0x1084L) != 0)) {

                    if (vm != null) {
                        // read vm.askQuestionVisibility
                        vmAskQuestionVisibility = vm.askQuestionVisibility;
                    }
                    // safeUnbox turns a null Integer into 0, so a missing view model or an empty
                    // field gives visibility 0, which is View.VISIBLE, not GONE.
                    updateRegistration(2, vmAskQuestionVisibility);


                    // read vm.askQuestionVisibility.get()
                    vmAskQuestionVisibilityBoxed = (vmAskQuestionVisibility != null) ? vmAskQuestionVisibility.get() : null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.askQuestionVisibility.get())
                vmAskQuestionVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(vmAskQuestionVisibilityBoxed);
            }
            if (((dirtyFlags & 0x1088L) != 0)) {

                    if (vm != null) {
                        // read vm.askQuestionNum
                        vmAskQuestionNum = vm.askQuestionNum;
                    }
                    updateRegistration(3, vmAskQuestionNum);


                    if (vmAskQuestionNum != null) {
                        // read vm.askQuestionNum.get()
                        vmAskQuestionNumGet = vmAskQuestionNum.get();
                    }
            }
            if (((dirtyFlags & 0x1090L) != 0)) {

                    if (vm != null) {
                        // read vm.inputVisibility
                        vmInputVisibility = vm.inputVisibility;
                    }
                    updateRegistration(4, vmInputVisibility);


                    // read vm.inputVisibility.get()
                    vmInputVisibilityBoxed = (vmInputVisibility != null) ? vmInputVisibility.get() : null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.inputVisibility.get())
                vmInputVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(vmInputVisibilityBoxed);
            }
            if (((dirtyFlags & 0x10a0L) != 0)) {

                    if (vm != null) {
                        // read vm.sendVisibility
                        vmSendVisibility = vm.sendVisibility;
                    }
                    updateRegistration(5, vmSendVisibility);


                    // read vm.sendVisibility.get()
                    vmSendVisibilityBoxed = (vmSendVisibility != null) ? vmSendVisibility.get() : null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.sendVisibility.get())
                vmSendVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(vmSendVisibilityBoxed);
            }
            if (((dirtyFlags & 0x10c0L) != 0)) {

                    if (vm != null) {
                        // read vm.isNoMoreData
                        vmIsNoMoreData = vm.isNoMoreData;
                    }
                    // A null field or null Boolean unboxes to false, so the refresh layout is told
                    // more data exists.
                    updateRegistration(6, vmIsNoMoreData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isNoMoreData.get())
                    vmIsNoMoreDataGet = androidx.databinding.ViewDataBinding.safeUnbox((vmIsNoMoreData != null) ? vmIsNoMoreData.get() : null);
            }
        }
        // 0x1800 is the onClick bit 0x800 or a full invalidate; the same listener instance is
        // attached to all seven clickable views.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.btnShare.setOnClickListener(onClick);
            this.constraintShare.setOnClickListener(onClick);
            this.ivBack.setOnClickListener(onClick);
            this.ivRefresh.setOnClickListener(onClick);
            this.ivScrollBottom.setOnClickListener(onClick);
            this.ivSend.setOnClickListener(onClick);
            this.txtCancelShare.setOnClickListener(onClick);
        }
        // Each write uses the same mask as the read that computed its value, so a view is never
        // overwritten with a local's default (0, null or false) when its source did not change.
        if ((dirtyFlags & 0x10a0L) != 0) {

            this.ivSend.setVisibility(vmSendVisibilityValue);
        }
        if ((dirtyFlags & 0x1090L) != 0) {

            this.layoutInput.setVisibility(vmInputVisibilityValue);
        }
        if ((dirtyFlags & 0x1084L) != 0) {

            this.mboundView6.setVisibility(vmAskQuestionVisibilityValue);
        }
        if ((dirtyFlags & 0x1082L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmAskQuestionTotalNumGet);
        }
        // The adapter and layout manager are applied in separate blocks with separate bits (0x400,
        // 0x100), so replacing one does not re-apply the other.
        if ((dirtyFlags & 0x1400L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x1100L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x10c0L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.refreshLayout, vmIsNoMoreDataGet);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            // The status is passed as read and can be null when the view model or its current
            // LiveData value is missing.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.refreshLayout, vmRefreshStatusValue);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.refreshLayout, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x1088L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAskQuestionNum, vmAskQuestionNumGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.refreshStatus
        flag 1 (0x2L): vm.askQuestionTotalNum
        flag 2 (0x4L): vm.askQuestionVisibility
        flag 3 (0x8L): vm.askQuestionNum
        flag 4 (0x10L): vm.inputVisibility
        flag 5 (0x20L): vm.sendVisibility
        flag 6 (0x40L): vm.isNoMoreData
        flag 7 (0x80L): vm
        flag 8 (0x100L): layoutManager
        flag 9 (0x200L): onRefreshLoadMoreListener
        flag 10 (0x400L): adapter
        flag 11 (0x800L): onClick
        flag 12 (0x1000L): null
    flag mapping end*/
}
