/*
 * Binds the login layout to a view model by pushing five of its observable fields into visibility,
 * selection and text, and by setting one click handler on six views. Changes are tracked as bits
 * in mDirtyFlags. The setters and the field callbacks OR in a bit and request a rebind.
 * executeBindings then takes and clears the bits under the lock and refreshes only the views whose
 * inputs are marked. Each read of a field calls updateRegistration with that field's slot, which
 * points the change listener at the current view model's field.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivityLoginXinBindingImpl extends ActivityLoginXinBinding  {

    /**
     * No included layouts are tracked, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids to the bindings-array slots 15 to 23 for views found by id; slots 0 to 14 are
        // views with binding tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_login_welcome, 15);
        sViewsWithIds.put(R.id.iv_login_logo, 16);
        sViewsWithIds.put(R.id.fl_input_label, 17);
        sViewsWithIds.put(R.id.fl_account_input, 18);
        sViewsWithIds.put(R.id.et_input_phone, 19);
        sViewsWithIds.put(R.id.tv_auth_code_label, 20);
        sViewsWithIds.put(R.id.ll_auth_code_input, 21);
        sViewsWithIds.put(R.id.login_ll_new, 22);
        sViewsWithIds.put(R.id.tv_read_text, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views bound here but not exposed in the base class: 0 is the root ConstraintLayout, and 1,
     * 2, 11 and 12 follow the email or phone visibility.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ActivityLoginXinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 24 slots, one for each index 0 to 23 used by the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityLoginXinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local field count, which matches the slots 0 to 4 handled in
        // onFieldChange; etInputPhone comes from slot 19, found through sViewsWithIds.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[7]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags the layout used to mark bound views, freeing setTag on these views for
        // other use.
        this.btnLogin.setTag(null);
        this.etInputEmail.setTag(null);
        this.etInputEmailAuthCode.setTag(null);
        this.etInputPhoneAuthCode.setTag(null);
        this.ivSwitchLoginModel.setTag(null);
        this.llLoginWechat.setTag(null);
        this.llPhoneInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvUnCode.setTag(null);
        this.txtGetEmailAuthCode.setTag(null);
        this.txtGetPhoneAuthCode.setTag(null);
        setRootTag(root);
        // Forces the first full bind, so views show the initial state before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x80 is flag 7, which every mask below
                // includes (for example 0xa1 = 0x80|0x20|0x01), so the next pass refreshes every
                // view.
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
        // Returns false for any other id, which tells the caller this layout has no such variable.
        boolean variableSet = true;
            // variable ids: 63 is vm, 38 is onClick
            if (63 == variableId) {
                setVm((com.fenmelor.calmevik.ui.login.LoginXinViewModel) variable);
            }
            else if (38 == variableId) {
                setOnClick((com.calmevik.common.base.OnClickLongTimeEvent) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Bit 0x20 is part of all five view-model masks (0xa1 to 0xb0), so replacing the view model
     * re-reads every field and moves each registration to the new fields.
     */
    public void setVm(@Nullable com.fenmelor.calmevik.ui.login.LoginXinViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is only in mask 0xc0, so a new handler rewires the six listeners and leaves
     * visibility and text alone.
     */
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickLongTimeEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSwitchSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmShowPhoneInput((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmTxtEmailAuthCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmShowEmailInput((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmTxtPhoneAuthCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSwitchSelected(androidx.databinding.ObservableField<java.lang.Boolean> VmSwitchSelected, int fieldId) {
        // Only a change reported as BR._all marks the field dirty; any other property id is
        // ignored and returns false.
        if (fieldId == com.fenmelor.calmevik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowPhoneInput(androidx.databinding.ObservableField<java.lang.Integer> VmShowPhoneInput, int fieldId) {
        if (fieldId == com.fenmelor.calmevik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTxtEmailAuthCode(androidx.databinding.ObservableField<java.lang.String> VmTxtEmailAuthCode, int fieldId) {
        if (fieldId == com.fenmelor.calmevik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowEmailInput(androidx.databinding.ObservableField<java.lang.Integer> VmShowEmailInput, int fieldId) {
        if (fieldId == com.fenmelor.calmevik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTxtPhoneAuthCode(androidx.databinding.ObservableField<java.lang.String> VmTxtPhoneAuthCode, int fieldId) {
        if (fieldId == com.fenmelor.calmevik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing the flags under the lock means a change that arrives during
        // this pass sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmelor.calmevik.ui.login.LoginXinViewModel vm = mVm;
        java.lang.String vmTxtEmailAuthCodeGet = null;
        com.calmevik.common.base.OnClickLongTimeEvent onClick = mOnClick;
        androidx.databinding.ObservableField<java.lang.Boolean> vmSwitchSelected = null;
        java.lang.String vmTxtPhoneAuthCodeGet = null;
        int vmShowPhoneInputGetValue = 0;
        int vmShowEmailInputGetValue = 0;
        androidx.databinding.ObservableField<java.lang.Integer> vmShowPhoneInput = null;
        boolean vmSwitchSelectedGetValue = false;
        java.lang.Boolean vmSwitchSelectedGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTxtEmailAuthCode = null;
        int vmShowEmailInputGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> vmShowEmailInput = null;
        java.lang.Integer vmShowPhoneInputGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTxtPhoneAuthCode = null;
        java.lang.Integer vmShowEmailInputGet1 = null;

        // 0xff covers all eight flags, so the field reads are skipped only when nothing is marked.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xa1 = flag 7 (full refresh) | flag 5 (view model replaced) | flag 0 (switchSelected
            // changed); any one of these re-reads the field.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (vm != null) {
                        // read vm.switchSelected
                        vmSwitchSelected = vm.switchSelected;
                    }
                    // When vm is null this registers null for slot 0, dropping the listener on the
                    // previous view model's field.
                    updateRegistration(0, vmSwitchSelected);


                    // With no view model or a null value, safeUnbox yields false, so the switch
                    // image ends up unselected.
                    if (vmSwitchSelected != null) {
                        // read vm.switchSelected.get()
                        vmSwitchSelectedGet = vmSwitchSelected.get();
                    }


                    // read vm.switchSelected.get().booleanValue()
                    vmSwitchSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmSwitchSelectedGet);
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (vm != null) {
                        // read vm.showPhoneInput
                        vmShowPhoneInput = vm.showPhoneInput;
                    }
                    updateRegistration(1, vmShowPhoneInput);


                    // A null here unboxes to 0, which is View.VISIBLE, so with no view model the
                    // phone views are shown.
                    if (vmShowPhoneInput != null) {
                        // read vm.showPhoneInput.get()
                        vmShowPhoneInputGet = vmShowPhoneInput.get();
                    }


                    // read vm.showPhoneInput.get().intValue()
                    vmShowPhoneInputGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShowPhoneInputGet);
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (vm != null) {
                        // read vm.txtEmailAuthCode
                        vmTxtEmailAuthCode = vm.txtEmailAuthCode;
                    }
                    updateRegistration(2, vmTxtEmailAuthCode);


                    // The text stays null when the view model or its value is missing.
                    if (vmTxtEmailAuthCode != null) {
                        // read vm.txtEmailAuthCode.get()
                        vmTxtEmailAuthCodeGet = vmTxtEmailAuthCode.get();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (vm != null) {
                        // read vm.showEmailInput
                        vmShowEmailInput = vm.showEmailInput;
                    }
                    updateRegistration(3, vmShowEmailInput);


                    // Here the boxed value is vmShowEmailInputGet1 and the unboxed int is
                    // vmShowEmailInputGet, the reverse of the phone naming; the int is the one
                    // applied below.
                    if (vmShowEmailInput != null) {
                        // read vm.showEmailInput.get()
                        vmShowEmailInputGet1 = vmShowEmailInput.get();
                    }


                    // read vm.showEmailInput.get().intValue()
                    vmShowEmailInputGet = androidx.databinding.ViewDataBinding.safeUnbox(vmShowEmailInputGet1);
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (vm != null) {
                        // read vm.txtPhoneAuthCode
                        vmTxtPhoneAuthCode = vm.txtPhoneAuthCode;
                    }
                    updateRegistration(4, vmTxtPhoneAuthCode);


                    if (vmTxtPhoneAuthCode != null) {
                        // read vm.txtPhoneAuthCode.get()
                        vmTxtPhoneAuthCodeGet = vmTxtPhoneAuthCode.get();
                    }
            }
        }
        // 0xc0 = full refresh | onClick replaced; all six views get the same handler instance, and
        // a null handler clears their listeners.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.btnLogin.setOnClickListener(onClick);
            this.ivSwitchLoginModel.setOnClickListener(onClick);
            this.llLoginWechat.setOnClickListener(onClick);
            this.tvUnCode.setOnClickListener(onClick);
            this.txtGetEmailAuthCode.setOnClickListener(onClick);
            this.txtGetPhoneAuthCode.setOnClickListener(onClick);
        }
        // The int goes straight to setVisibility, so showEmailInput must hold View.VISIBLE,
        // INVISIBLE or GONE.
        if ((dirtyFlags & 0xa8L) != 0) {

            this.etInputEmail.setVisibility(vmShowEmailInputGet);
            this.etInputEmailAuthCode.setVisibility(vmShowEmailInputGet);
            this.mboundView1.setVisibility(vmShowEmailInputGet);
            this.mboundView12.setVisibility(vmShowEmailInputGet);
            this.txtGetEmailAuthCode.setVisibility(vmShowEmailInputGet);
        }
        // The five phone-related views share one visibility value; llPhoneInput holds the phone
        // entry field.
        if ((dirtyFlags & 0xa2L) != 0) {

            this.etInputPhoneAuthCode.setVisibility(vmShowPhoneInputGetValue);
            this.llPhoneInput.setVisibility(vmShowPhoneInputGetValue);
            this.mboundView11.setVisibility(vmShowPhoneInputGetValue);
            this.mboundView2.setVisibility(vmShowPhoneInputGetValue);
            this.txtGetPhoneAuthCode.setVisibility(vmShowPhoneInputGetValue);
        }
        // Selection state is applied through the shared CommonBindingAdapter.setSelected.
        if ((dirtyFlags & 0xa1L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.ivSwitchLoginModel, vmSwitchSelectedGetValue);
        }
        // Text on the email code button tracks txtEmailAuthCode, changing whenever that field is
        // set.
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGetEmailAuthCode, vmTxtEmailAuthCodeGet);
        }
        // The phone code button's text tracks txtPhoneAuthCode the same way.
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGetPhoneAuthCode, vmTxtPhoneAuthCodeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.switchSelected
        flag 1 (0x2L): vm.showPhoneInput
        flag 2 (0x4L): vm.txtEmailAuthCode
        flag 3 (0x8L): vm.showEmailInput
        flag 4 (0x10L): vm.txtPhoneAuthCode
        flag 5 (0x20L): vm
        flag 6 (0x40L): onClick
        flag 7 (0x80L): null
    flag mapping end*/
}
