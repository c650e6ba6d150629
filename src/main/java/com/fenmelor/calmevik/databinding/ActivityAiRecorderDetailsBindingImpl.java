/*
 * Drives the AI recorder details views from a view model, an adapter, a layout manager and a click
 * handler, and also observes a live list on the view model. Each setter records a dirty bit and
 * requests a rebind, and a change in the view model's commonList LiveData sets bit 0x1 through
 * onFieldChange. executeBindings takes and clears the flags, re-reads vm.commonList, registers it
 * again as observed field 0, and then hands the adapter, layout manager, listener and list to the
 * views. The list push runs on any change to the list, the view model or the adapter, so swapping
 * adapters also refills the new one with the current data.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;

public class ActivityAiRecorderDetailsBindingImpl extends ActivityAiRecorderDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 7 to 19 hold views that are only exposed as fields; slots 0 to 6 are the root and
        // the views that receive values or listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_toolbar, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.ll_title_right, 9);
        sViewsWithIds.put(R.id.iv_title_right_1, 10);
        sViewsWithIds.put(R.id.ll_tag, 11);
        sViewsWithIds.put(R.id.iv_tips, 12);
        sViewsWithIds.put(R.id.consecutive_view, 13);
        sViewsWithIds.put(R.id.tv_content_title, 14);
        sViewsWithIds.put(R.id.tv_abstract, 15);
        sViewsWithIds.put(R.id.ll_loading, 16);
        sViewsWithIds.put(R.id.lottie_animation_view, 17);
        sViewsWithIds.put(R.id.ll_error, 18);
        sViewsWithIds.put(R.id.tv_error_message, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;


    public ActivityAiRecorderDetailsBindingImpl(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 20 slots cover indexes 0 through 19, the highest index used by the constructor and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityAiRecorderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which holds vm.commonList.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.btnBottom.setTag(null);
        this.ivBack.setTag(null);
        this.ivTitleRight2.setTag(null);
        // bindings[0] is the layout's root LinearLayout. It is kept privately, because no field in
        // the base class names it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyTodoContent.setTag(null);
        this.tvType1.setTag(null);
        this.tvType2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask tested in executeBindings, so this one bit forces
                // every group to run on the next pass.
                mDirtyFlags = 0x20L;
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
        // Dispatches on the variable id: 63 goes to setVm, 28 to setLayoutManager, 1 to setAdapter
        // and 38 to setOnClick; any other id returns false.
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.recorder.AiRecorderDetailsViewModel) variable);
        }
        else if (28 == variableId) {
            setLayoutManager((RecyclerView.LayoutManager) variable);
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
    public void setVm(@Nullable com.fenmelor.calmevik.ui.recorder.AiRecorderDetailsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // A new view model marks 0x2, so the next pass reads commonList from that view model
            // and moves the observation to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the commonList LiveData, is observed; any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCommonList((androidx.lifecycle.MutableLiveData<java.util.List>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true tells the base class that the binding
        // needs another pass.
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
        // Snapshot and reset in one locked step, as in the other bindings, so bits set during the
        // pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmelor.calmevik.ui.recorder.AiRecorderDetailsViewModel vm = mVm;
        // These locals start as null, so a null view model or an unset LiveData ends up as a null
        // list handed to setNewData.
        androidx.lifecycle.MutableLiveData vmCommonListGetValue = null;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        java.util.List commonList = null;
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        if ((dirtyFlags & 0x2bL) != 0) {


            if ((dirtyFlags & 0x2bL) != 0) {
                    // read vm == null
                    boolean vmNull = (vm) == (null);
                    // read vm != null
                    boolean vmNotNull = !vmNull;




                if((dirtyFlags & 0x2bL) != 0) {
                    // When vm is null, vmCommonListGetValue stays null and slot 0 is registered
                    // with null, so no list is observed.
                    if(vmNotNull) {
                            // read vm.commonList
                        vmCommonListGetValue = vm.commonList;
                    }
                }

                // Registering on every qualifying pass keeps slot 0 pointed at the current view
                // model's LiveData; a later value change on it then reaches onChangeVmCommonList
                // and sets 0x1.
                updateLiveDataRegistration(0, vmCommonListGetValue);


                // getValue may still be null before the LiveData is first set; in that case
                // commonList stays null.
                if(vmCommonListGetValue != null) {
                        // read vm.commonList.getValue()
                    commonList = (java.util.List) vmCommonListGetValue.getValue();
                }
            }
        }
        // Mask 0x28 is adapter (0x8) or full refresh (0x20). It runs before setNewData further
        // down, so a new adapter is in place before data is pushed into it.
        if ((dirtyFlags & 0x28L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyTodoContent, adapter);
        }
        // Mask 0x30 is onClick or full refresh. All five views share one listener, which has to
        // tell them apart by view.
        if ((dirtyFlags & 0x30L) != 0) {
            this.btnBottom.setOnClickListener(onClick);
            this.ivBack.setOnClickListener(onClick);
            this.ivTitleRight2.setOnClickListener(onClick);
            this.tvType1.setOnClickListener(onClick);
            this.tvType2.setOnClickListener(onClick);
        }
        // Mask 0x24 is layoutManager or full refresh.
        if ((dirtyFlags & 0x24L) != 0) {
            this.recyTodoContent.setLayoutManager(layoutManager);
        }
        // Mask 0x2b covers the list, the view model, the adapter and full refresh. For example,
        // after setAdapter alone dirtyFlags is 0x8, and 0x8 & 0x2b is 0x8, so the list is pushed;
        // after setOnClick alone, 0x10 & 0x2b is 0 and the list is left alone.
        if ((dirtyFlags & 0x2bL) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recyTodoContent, adapter, commonList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.commonList
        flag 1 (0x2L): vm
        flag 2 (0x4L): layoutManager
        flag 3 (0x8L): adapter
        flag 4 (0x10L): onClick
        flag 5 (0x20L): null
    flag mapping end*/
}
