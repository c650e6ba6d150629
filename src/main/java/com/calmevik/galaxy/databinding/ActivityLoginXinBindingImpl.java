/*
 * Implements the login binding for a layout with 25 slots. Tagged views keep their binding_N slot,
 * ten more are found by id, and the constructor casts eleven slots into the base fields. setVm and
 * setOnClick each store their value, set a bit and request a rebind. executeBindings gives the
 * OnClickLongTimeEvent to six views when onClick or a full rebind is pending.
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;

/**
 * The layout is shared with the app login binding, so the tagged views keep the slots of their binding_N tags; the others are found by id.
 */
public class ActivityLoginXinBindingImpl extends ActivityLoginXinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without a binding_N tag are found by id at these slots.
        sViewsWithIds = new SparseIntArray();
        // et_input_phone takes slot 19, which the constructor reads as an EditText; iv_back and
        // tv_read_text likewise land in slots 24 and 23.
        sViewsWithIds.put(R.id.et_input_phone, 19);
        sViewsWithIds.put(R.id.iv_back, 24);
        sViewsWithIds.put(R.id.tv_read_text, 23);
        sViewsWithIds.put(R.id.tv_login_welcome, 15);
        sViewsWithIds.put(R.id.iv_login_logo, 16);
        sViewsWithIds.put(R.id.fl_input_label, 17);
        sViewsWithIds.put(R.id.fl_account_input, 18);
        sViewsWithIds.put(R.id.tv_auth_code_label, 20);
        sViewsWithIds.put(R.id.ll_auth_code_input, 21);
        sViewsWithIds.put(R.id.login_ll_new, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginXinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 25 covers slots 0 to 24. sViewsWithIds fills slots 15 to 24, and binding_N
        // tags fill lower slots such as 4 to 10 and 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityLoginXinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base field expects, so a view of another type in a
        // slot makes this cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's marker tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; vm uses 0x1 and onClick uses 0x2.
                mDirtyFlags = 0x4L;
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
        // vm is checked before onClick, and unmatched ids return false.
        if (BR.vm == variableId) {
            setVm((com.calmevik.galaxy.ui.login.LoginXinViewModel) variable);
        }
        else if (BR.onClick == variableId) {
            // The variable is cast to OnClickLongTimeEvent, so a listener of any other class fails
            // this cast.
            setOnClick((com.calmevik.common.base.OnClickLongTimeEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calmevik.galaxy.ui.login.LoginXinViewModel Vm) {
        // Stores the model and flags bit 0x1 before asking for a rebind.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickLongTimeEvent OnClick) {
        // The value is set first, then bit 0x2, so the next executeBindings reads this listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calmevik.galaxy.ui.login.LoginXinViewModel vm = mVm;
        com.calmevik.common.base.OnClickLongTimeEvent onClick = mOnClick;
        // Mask 0x6 is onClick 0x2 plus full rebind 0x4. After only a setVm call the flags are 0x1,
        // and 0x1 & 0x6 is 0, so no listener is reassigned; after setOnClick, 0x2 passes.
        if ((dirtyFlags & 0x6L) != 0) {
            // setOnClickListener takes a View.OnClickListener, so OnClickLongTimeEvent is one;
            // this single object receives the clicked View from all six views.
            this.btnLogin.setOnClickListener(onClick);
            this.ivBack.setOnClickListener(onClick);
            this.ivSwitchLoginModel.setOnClickListener(onClick);
            this.tvUnCode.setOnClickListener(onClick);
            this.txtGetEmailAuthCode.setOnClickListener(onClick);
            this.txtGetPhoneAuthCode.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
