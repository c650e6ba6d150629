/*
 * Binds the calling-recording screen's views to a view model, four list adapters, four layout
 * managers and one click listener. Each setter stores its value, sets one bit in mDirtyFlags and
 * asks for a rebind. The two LiveData lists on the view model set their bits through onFieldChange
 * when their value changes. executeBindings later takes and clears the flags under the lock, then
 * updates only the views whose inputs have bits set. The first list feeds rvCallingRecord and
 * rvCallingRecordPic, the translate list feeds the other two RecyclerViews, and the click listener
 * goes on one image and three text views.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivityCallingRecordingBindingImpl extends ActivityCallingRecordingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so this binding manages no child bindings and
        // hasPendingBindings only needs its own flags.
        sIncludes = null;
        // Maps view IDs to slots 9 to 17 of the bindings array; these are views that have an ID
        // but no binding expression, and the private constructor casts them by exactly these
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_root_pip, 9);
        sViewsWithIds.put(R.id.ll_root, 10);
        sViewsWithIds.put(R.id.layout_constraint, 11);
        sViewsWithIds.put(R.id.ll_recording, 12);
        sViewsWithIds.put(R.id.tv_title, 13);
        sViewsWithIds.put(R.id.tv_timer, 14);
        sViewsWithIds.put(R.id.layout_audio_wave, 15);
        sViewsWithIds.put(R.id.waveView, 16);
        sViewsWithIds.put(R.id.layout_frame, 17);
    }
    /**
     * Slot 0 of the bindings array, the layout root, is kept here instead of being passed to the
     * superclass constructor.
     */
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    /**
     * Walks the inflated tree once with mapBindings into an 18-slot array, slots 0 to 17, then
     * hands it to the private constructor.
     */
    public ActivityCallingRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCallingRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching localFieldId 0 and 1 in
        // onFieldChange and updateLiveDataRegistration. The remaining arguments are slots cast to
        // view types, so a view of another type at a slot fails here with ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (com.calmevik.magic_voice.widget.WaveView) bindings[16]
            );
        // Slots 0 to 8 are the views with binding expressions; clearing their tags removes the
        // markers mapBindings used to find them, so this must come after the array is built.
        this.ivStartRecording.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.rvCallingRecord.setTag(null);
        this.rvCallingRecordPic.setTag(null);
        this.rvTranslateCallingRecord.setTag(null);
        this.rvTranslateCallingRecordPic.setTag(null);
        this.tvPicInPic.setTag(null);
        this.tvSpeakingLanguage.setTag(null);
        this.tvTranslateLanguage.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x1000 appears in every mask in executeBindings, so
                // this single bit forces every view update and makes other bits redundant,
                // including the all-ones initial value.
                mDirtyFlags = 0x1000L;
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
        // Routes each binding variable id to its setter. An unknown id returns false and changes
        // nothing, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setAdapter1((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.recorder.CallingRecordingViewModel) variable);
        }
        else if (5 == variableId) {
            setAdapter4((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (32 == variableId) {
            setLayoutManager4((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (30 == variableId) {
            setLayoutManager2((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (3 == variableId) {
            setAdapter2((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (4 == variableId) {
            setAdapter3((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (38 == variableId) {
            setOnClick((com.calmevik.common.base.OnClickEvent) variable);
        }
        else if (31 == variableId) {
            setLayoutManager3((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (29 == variableId) {
            setLayoutManager1((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the adapter, then marks 0x4 under the lock so executeBindings sees it.
     * notifyPropertyChanged(2) reports the same id setVariable uses. requestRebind schedules
     * executeBindings rather than running it now, so several setters in a row produce one pass.
     * Every setter below follows this pattern with its own bit: vm 0x8, adapter4 0x10,
     * layoutManager4 0x20, layoutManager2 0x40, adapter2 0x80, adapter3 0x100, onClick 0x200,
     * layoutManager3 0x400, layoutManager1 0x800.
     */
    @Override
    public void setAdapter1(@Nullable com.chad.library.adapter.base.BaseQuickAdapter adapter1) {
        this.mAdapter1 = adapter1;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x8 reaches both LiveData re-registrations and all four setNewData calls, but no
     * adapter, layout manager or click update.
     */
    @Override
    public void setVm(@Nullable com.fenmelor.calmevik.ui.recorder.CallingRecordingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setAdapter4(@Nullable com.chad.library.adapter.base.BaseQuickAdapter adapter4) {
        this.mAdapter4 = adapter4;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager4(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager4) {
        this.mLayoutManager4 = layoutManager4;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager2(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager2) {
        this.mLayoutManager2 = layoutManager2;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setAdapter2(@Nullable com.chad.library.adapter.base.BaseQuickAdapter adapter2) {
        this.mAdapter2 = adapter2;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setAdapter3(@Nullable com.chad.library.adapter.base.BaseQuickAdapter adapter3) {
        this.mAdapter3 = adapter3;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager3(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager3) {
        this.mLayoutManager3 = layoutManager3;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager1(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager1) {
        this.mLayoutManager1 = layoutManager1;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for
        // callRecordContentListDTOMutableLiveData, 1 for the translate one. Any other slot is not
        // observed here and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCallRecordContentListDTOMutableLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.network.request.InsertRecorderContentRequest.CallRecordContentListDTO>>) object, fieldId);
            case 1 :
                return onChangeVmCallRecordTranslateContentListDTOMutableLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.network.request.InsertRecorderContentRequest.CallRecordContentListDTO>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCallRecordContentListDTOMutableLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.network.request.InsertRecorderContentRequest.CallRecordContentListDTO>> VmCallRecordContentListDTOMutableLiveData, int fieldId) {
        // fieldId 0 means the observed object changed as a whole, which is how a LiveData value
        // change is reported. Bit 0x1 sits in the masks for the rvCallingRecord and
        // rvCallingRecordPic data, and returning true lets the framework request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCallRecordTranslateContentListDTOMutableLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.network.request.InsertRecorderContentRequest.CallRecordContentListDTO>> VmCallRecordTranslateContentListDTOMutableLiveData, int fieldId) {
        // Same as slot 0, but bit 0x2 only reaches the two translate lists.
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
        // Copies and clears the flags inside the lock, so a setter or LiveData change that lands
        // during this bind sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so every view in this pass sees the same values even
        // if a setter runs meanwhile.
        com.chad.library.adapter.base.BaseQuickAdapter adapter1 = mAdapter1;
        com.fenmelor.calmevik.ui.recorder.CallingRecordingViewModel vm = mVm;
        com.chad.library.adapter.base.BaseQuickAdapter adapter4 = mAdapter4;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager4 = mLayoutManager4;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager2 = mLayoutManager2;
        com.chad.library.adapter.base.BaseQuickAdapter adapter2 = mAdapter2;
        com.chad.library.adapter.base.BaseQuickAdapter adapter3 = mAdapter3;
        java.util.List<com.fenmelor.calmevik.network.request.InsertRecorderContentRequest.CallRecordContentListDTO> callRecordDataCallRecordContentListDTOFromVmCallRecordContentListDTOMutableLiveData = null;
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager3 = mLayoutManager3;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager1 = mLayoutManager1;
        java.util.List<com.fenmelor.calmevik.network.request.InsertRecorderContentRequest.CallRecordContentListDTO> callRecordTranslateDataCallRecordContentListDTOFromVmCallRecordTranslateContentListDTOMutableLiveData = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.network.request.InsertRecorderContentRequest.CallRecordContentListDTO>> vmCallRecordContentListDTOMutableLiveData = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.network.request.InsertRecorderContentRequest.CallRecordContentListDTO>> vmCallRecordTranslateContentListDTOMutableLiveData = null;

        // 0x119f is the union of every bit that can affect a list's data: both LiveData bits, vm,
        // the four adapters and 0x1000. A change to only a layout manager or the click listener
        // skips the LiveData reads.
        if ((dirtyFlags & 0x119fL) != 0L) {

            // Example: if only setAdapter3 ran, dirtyFlags is 0x100. 0x110d matches, so the
            // content list is re-read; 0x109a does not, so the translate list stays null, and its
            // setNewData calls are skipped too because their masks lack 0x100.
            if ((dirtyFlags & 0x110dL) != 0) {

                    if (vm != null) {
                        // read vm.callRecordContentListDTOMutableLiveData
                        vmCallRecordContentListDTOMutableLiveData = vm.callRecordContentListDTOMutableLiveData;
                    }
                    // Points slot 0 at the current vm's LiveData, replacing the earlier
                    // registration. With vm null the argument is null and the list handed to
                    // setNewData stays null.
                    updateLiveDataRegistration(0, vmCallRecordContentListDTOMutableLiveData);

                    if (vmCallRecordContentListDTOMutableLiveData != null) {
                        // read vm.callRecordContentListDTOMutableLiveData.getValue()
                        callRecordDataCallRecordContentListDTOFromVmCallRecordContentListDTOMutableLiveData = vmCallRecordContentListDTOMutableLiveData.getValue();
                    }
            }
            // 0x109a collects the bits feeding the two translate lists: slot 1 LiveData, vm,
            // adapter2, adapter4 and 0x1000.
            if ((dirtyFlags & 0x109aL) != 0) {

                    if (vm != null) {
                        // read vm.callRecordTranslateContentListDTOMutableLiveData
                        vmCallRecordTranslateContentListDTOMutableLiveData = vm.callRecordTranslateContentListDTOMutableLiveData;
                    }
                    // Same as slot 0 for the translate list; bit 0x2 from onFieldChange leads back
                    // here.
                    updateLiveDataRegistration(1, vmCallRecordTranslateContentListDTOMutableLiveData);

                    if (vmCallRecordTranslateContentListDTOMutableLiveData != null) {
                        // read vm.callRecordTranslateContentListDTOMutableLiveData.getValue()
                        callRecordTranslateDataCallRecordContentListDTOFromVmCallRecordTranslateContentListDTOMutableLiveData = vmCallRecordTranslateContentListDTOMutableLiveData.getValue();
                    }
            }
        }
        // One listener object is set on four views on a click change or a full rebind; a null
        // onClick is passed through as null.
        if ((dirtyFlags & 0x1200L) != 0) {

            this.ivStartRecording.setOnClickListener(onClick);
            this.tvPicInPic.setOnClickListener(onClick);
            this.tvSpeakingLanguage.setOnClickListener(onClick);
            this.tvTranslateLanguage.setOnClickListener(onClick);
        }
        // Within one pass each RecyclerView gets its adapter, then its layout manager, then its
        // data, because the blocks run in this order.
        if ((dirtyFlags & 0x1004L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rvCallingRecord, adapter1);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            this.rvCallingRecord.setLayoutManager(layoutManager1);
        }
        if ((dirtyFlags & 0x100dL) != 0) {

            // Runs when vm, adapter1, the slot 0 LiveData or 0x1000 changed.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.rvCallingRecord, adapter1, callRecordDataCallRecordContentListDTOFromVmCallRecordContentListDTOMutableLiveData);
        }
        if ((dirtyFlags & 0x1100L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rvCallingRecordPic, adapter3);
        }
        if ((dirtyFlags & 0x1400L) != 0) {

            this.rvCallingRecordPic.setLayoutManager(layoutManager3);
        }
        if ((dirtyFlags & 0x1109L) != 0) {

            // rvCallingRecordPic shows the same content list as rvCallingRecord, but through
            // adapter3.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.rvCallingRecordPic, adapter3, callRecordDataCallRecordContentListDTOFromVmCallRecordContentListDTOMutableLiveData);
        }
        if ((dirtyFlags & 0x1080L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rvTranslateCallingRecord, adapter2);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            this.rvTranslateCallingRecord.setLayoutManager(layoutManager2);
        }
        if ((dirtyFlags & 0x108aL) != 0) {

            // The translate list goes to rvTranslateCallingRecord through adapter2, on vm,
            // adapter2, slot 1 LiveData or 0x1000.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.rvTranslateCallingRecord, adapter2, callRecordTranslateDataCallRecordContentListDTOFromVmCallRecordTranslateContentListDTOMutableLiveData);
        }
        if ((dirtyFlags & 0x1010L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rvTranslateCallingRecordPic, adapter4);
        }
        if ((dirtyFlags & 0x1020L) != 0) {

            this.rvTranslateCallingRecordPic.setLayoutManager(layoutManager4);
        }
        if ((dirtyFlags & 0x101aL) != 0) {

            // The translate list also goes to rvTranslateCallingRecordPic through adapter4, on
            // bits 0x101a.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.rvTranslateCallingRecordPic, adapter4, callRecordTranslateDataCallRecordContentListDTOFromVmCallRecordTranslateContentListDTOMutableLiveData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
