/*
 * Applies the withdrawal screen's one variable, onClick, as the click listener of five views. The
 * constructor maps ten slots: the root, five views with ids handed to the parent, and four plain
 * Views kept here. setOnClick stores the value, sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears mDirtyFlags under the lock, then, if the onClick bit or the
 * invalidate-all bit 0x2 is set, gives the same listener to flBindAlipay and the four plain Views.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.activity_withdrawal: the root is slot 0 and each view the binding exposes
 * follows it in declaration order.
 * Variables only set listeners and adapters; the layout has no expressions.
 */
public class ActivityWithdrawalBindingImpl extends ActivityWithdrawalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 1–5 have ids; slots 6–9 are filled without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.et_withdrawal_money, 1);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.txt_withdrawal_money, 2);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.txt_withdrawal_num, 3);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.fl_bind_alipay, 4);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.txt_alipay_name, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 6–9 are not in sViewsWithIds, so mapBindings can reach them only through the layout's
     * binding tags. This class's fields are the only handle on them, and executeBindings uses them
     * for the click listener.
     */
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.view.View mboundView9;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
    //end dirty flags

    public ActivityWithdrawalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, five ids, and the four untagged-by-id Views at 6–9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each mapped view's binding tag is cleared once the array is built, as for the root.
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Assigning it replaces the all-ones start, and
                // executeBindings still acts because its mask includes 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or any setOnClick until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38 is the id setOnClick announces; any other id is refused with false.
        if (38 == variableId) {
            setOnClick((com.calmevik.common.base.OnClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        // Stored before the bit is set so the requested rebind sees the new value.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so nothing is handled and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock means a setOnClick during the rebind leaves a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        // 0x3 is the onClick bit 0x1 plus the invalidate-all bit 0x2. Either a first bind (0x2) or
        // a new onClick (0x1) passes; after the flags are cleared to 0 nothing is reapplied.
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener, or null to remove it, goes to all five views together.
            this.flBindAlipay.setOnClickListener(onClick);
            this.mboundView6.setOnClickListener(onClick);
            this.mboundView7.setOnClickListener(onClick);
            this.mboundView8.setOnClickListener(onClick);
            this.mboundView9.setOnClickListener(onClick);
        }
    }
}
