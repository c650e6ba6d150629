/*
 * Concrete binding for dialog_set_sleep_clock that locates seven views through mapBindings and
 * wires one click handler to three of them. The static id table gives each child id a slot from 1
 * to 6, with the root in slot 0, and the constructor casts those slots to the types the parent
 * class expects. setOnClick marks bit 0x1 dirty and schedules a rebind. executeBindings then reads
 * the handler once and, if bit 0x1 or 0x2 is set, makes it the click listener of the switch icon
 * and both text views.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.dialog_set_sleep_clock: the root is slot 0 and each view the binding exposes
 * follows it in declaration order.
 * Variables only set listeners and adapters; the layout has no expressions.
 */
public class DialogSetSleepClockBindingImpl extends DialogSetSleepClockBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must equal the bindings[] indexes cast in the constructor. The array
        // size 7 given to mapBindings is one more than the highest slot, 6.
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.blurView, 1);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.pickerView1, 2);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.pickerView2, 3);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_switch, 4);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_cancel, 5);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_recover, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
    //end dirty flags

    public DialogSetSleepClockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSetSleepClockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order. Both pickers share a
        // type, and so do both text views, so a swapped pair would not be caught at compile time.
        super(bindingComponent, root, 0
            , (eightbitlab.com.blurview.BlurView) bindings[1]
            , (com.calmevik.common.widget.EasyPickerView) bindings[2]
            , (com.calmevik.common.widget.EasyPickerView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The root LinearLayout is kept privately and is not exposed by the parent class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, but executeBindings tests 0x3, so a full invalidation
                // reapplies the current handler even when no new one was set.
                mDirtyFlags = 0x2L;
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
        // Id 38 matches notifyPropertyChanged(38) in setOnClick. The cast throws
        // ClassCastException for a value that is not an OnClickEvent, and any other id returns
        // false.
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
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x1 records a changed handler; the OR keeps a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once after the flags are cleared, so all three views get the same
        // handler. A setOnClick call during this pass sets a new bit and causes another pass.
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        // 0x3 covers the handler bit and the invalidate bit. For example, right after construction
        // the mask is 0x2, and 0x2 & 0x3 = 2, so the listeners are set on the first bind.
        if ((dirtyFlags & 0x3L) != 0) {

            // One handler serves all three views, so it has to tell the clicks apart from the View
            // it receives.
            this.ivSwitch.setOnClickListener(onClick);
            this.tvCancel.setOnClickListener(onClick);
            this.tvRecover.setOnClickListener(onClick);
        }
    }
}
