/*
 * Connects R.layout.dialog_search_earphone to a click listener and a SearchEarphoneFrgViewModel.
 * The constructor collects the root and five id-tagged views into a six-slot array, passes slots 1
 * to 5 to the parent class and sets the refresh bit 0x4. setOnClick raises 0x1 and setVm raises
 * 0x2, and each notifies observers and requests a rebind. executeBindings drains the flags and
 * reattaches the listener to three containers only when 0x1 or 0x4 is set. The view model is
 * stored but not read during binding.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.dialog_search_earphone: the root is slot 0 and each view the binding exposes
 * follows it in declaration order.
 * Variables only set listeners and adapters; the layout has no expressions.
 */
public class DialogSearchEarphoneBindingImpl extends DialogSearchEarphoneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the bindings[] indices and casts in the private constructor. For
        // example, slot 3 is ll_play, cast to LinearLayoutCompat.
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_play_status, 1);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_left, 2);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_play, 3);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_right, 4);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_play_status, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end dirty flags

    public DialogSearchEarphoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in slot 0 and five views in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogSearchEarphoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Because it is part of the 0x5 mask in
                // executeBindings, it forces the listeners to be applied after construction.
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
        // Id 38 expects a View.OnClickListener and id 63 a SearchEarphoneFrgViewModel. A value of
        // the wrong type throws ClassCastException, and any other id returns false without
        // changes.
        if (38 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.search.SearchEarphoneFrgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The field is written before its bit, so the next executeBindings reads this listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.fenmelor.calmevik.ui.search.SearchEarphoneFrgViewModel Vm) {
        // Raises bit 0x2, which the 0x5 mask in executeBindings leaves out. Setting only the view
        // model therefore starts a pass that changes no view.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock. A setter called during the pass
            // raises its bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // The mask 0x5 combines 0x1 from setOnClick and 0x4 from invalidateAll. For example, flags
        // 0x2 from setVm alone give 0x2 & 0x5 = 0, so the listeners are skipped. A null listener
        // removes the existing ones. ivPlayStatus and tvPlayStatus are never given the listener.
        if ((dirtyFlags & 0x5L) != 0) {

            this.llLeft.setOnClickListener(onClick);
            this.llPlay.setOnClickListener(onClick);
            this.llRight.setOnClickListener(onClick);
        }
    }
}
