/*
 * Binds the chat fragment's layout to a ChatViewModel and a click handler. Two observable Boolean
 * fields of the view model drive the selected state of two text views, and one listener goes to
 * five clickable views. Setters and field-change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits under the object's lock and
 * updates only the views whose inputs changed. The constructor finds all views once through
 * mapBindings and ends with invalidateAll, so the first pass applies every value.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class FragmentChatBindingImpl extends FragmentChatBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id instead of by binding tag go into fixed slots 6 to 8 of the bindings
        // array, which mapBindings sizes at 9 in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_index, 6);
        sViewsWithIds.put(R.id.fl_container, 7);
        sViewsWithIds.put(R.id.txt_location, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of watched observable fields, matching local field ids 0 and 1 in
        // onFieldChange and updateRegistration; the casts fix which array slot feeds each view
        // argument.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.ivSubscribe.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.txtAiChat.setTag(null);
        this.txtAsk.setTag(null);
        this.txtMineDynamic.setTag(null);
        this.txtRecommendCourse.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing, because bit 0x10 alone dirties every group: each
                // mask tested in executeBindings (0x15, 0x16, 0x18) contains it.
                mDirtyFlags = 0x10L;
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
        // Only ids 63 and 38 are recognised, the same ids the two setters pass to
        // notifyPropertyChanged; any other id changes nothing and returns false, and a value of
        // the wrong type throws ClassCastException.
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.chat.view_model.ChatViewModel) variable);
        }
        else if (38 == variableId) {
            setOnClick((com.calmevik.common.base.OnClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenmelor.calmevik.ui.chat.view_model.ChatViewModel Vm) {
        // Bit 0x4 belongs to both selection masks, so a new view model re-reads and re-registers
        // both of its observable fields.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        // Bit 0x8 only reaches the 0x18 group, so a new handler rebinds the five listeners without
        // touching the selection states.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTxtMineDynamicSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmTxtAiChatSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTxtMineDynamicSelected(androidx.databinding.ObservableField<java.lang.Boolean> VmTxtMineDynamicSelected, int fieldId) {
        switch (fieldId) {
            // ObservableField reports value changes with BR._all; other property ids return false
            // and request no rebind.
            case com.fenmelor.calmevik.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmTxtAiChatSelected(androidx.databinding.ObservableField<java.lang.Boolean> VmTxtAiChatSelected, int fieldId) {
        switch (fieldId) {
            case com.fenmelor.calmevik.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the flags under the lock, so a change arriving while views are
        // updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmelor.calmevik.ui.chat.view_model.ChatViewModel vm = mVm;
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        java.lang.Boolean vmTxtMineDynamicSelectedGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmTxtAiChatSelected = null;
        boolean vmTxtAiChatSelectedBoolean = false;
        java.lang.Boolean vmTxtAiChatSelectedGet = null;
        boolean vmTxtMineDynamicSelectedBoolean = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmTxtMineDynamicSelected = null;

        // 0x17 is the union of the masks below: 0x15 is flags 0, 2 and 4, and 0x16 is flags 1, 2
        // and 4.
        if ((dirtyFlags & 0x17L) != 0) {



                if ((dirtyFlags & 0x15L) != 0) {
                        if (vm != null) {
                            // read vm.txtMineDynamicSelected
                            vmTxtMineDynamicSelected = vm.txtMineDynamicSelected;
                        }
                        // Re-registering on each read moves the listener off a replaced view
                        // model's field; a null field, as with a null vm, leaves nothing
                        // registered.
                        updateRegistration(0, vmTxtMineDynamicSelected);


                        // A null vm, field or value leaves the Boolean null, and safeUnbox turns
                        // that into false, so the view shows as not selected.
                        if (vmTxtMineDynamicSelected != null) {
                            // read vm.txtMineDynamicSelected.get()
                            vmTxtMineDynamicSelectedGet = vmTxtMineDynamicSelected.get();
                        }


                        // read safeUnbox(vm.txtMineDynamicSelected.get())
                        vmTxtMineDynamicSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmTxtMineDynamicSelectedGet);
                }
                if ((dirtyFlags & 0x16L) != 0) {

                        if (vm != null) {
                            // read vm.txtAiChatSelected
                            vmTxtAiChatSelected = vm.txtAiChatSelected;
                        }
                        updateRegistration(1, vmTxtAiChatSelected);


                        if (vmTxtAiChatSelected != null) {
                            // read vm.txtAiChatSelected.get()
                            vmTxtAiChatSelectedGet = vmTxtAiChatSelected.get();
                        }


                        // read safeUnbox(vm.txtAiChatSelected.get())
                        vmTxtAiChatSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmTxtAiChatSelectedGet);
                }
        }
        // A null onClick clears the listeners on all five views.
        if ((dirtyFlags & 0x18L) != 0) {

            this.ivSubscribe.setOnClickListener(onClick);
            this.txtAiChat.setOnClickListener(onClick);
            this.txtAsk.setOnClickListener(onClick);
            this.txtMineDynamic.setOnClickListener(onClick);
            this.txtRecommendCourse.setOnClickListener(onClick);
        }
        // A change to txtAiChatSelected alone (0x2) updates txtAiChat here and skips
        // txtMineDynamic below.
        if ((dirtyFlags & 0x16L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.txtAiChat, vmTxtAiChatSelectedBoolean);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.txtMineDynamic, vmTxtMineDynamicSelectedBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.txtMineDynamicSelected
        flag 1 (0x2L): vm.txtAiChatSelected
        flag 2 (0x4L): vm
        flag 3 (0x8L): onClick
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
