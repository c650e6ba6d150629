/*
 * Implements the sleep-clock music list binding: it collects the views, stores the view model and
 * click listener, and applies the listener to the close icon when bindings run. Setting the
 * listener marks bit 0x2 and invalidateAll marks bit 0x4, both under a lock on the binding.
 * executeBindings takes and clears the flags in one synchronized step, then reapplies the listener
 * if either bit was set. Setting the view model marks no bit.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class DialogSleepClockMusicListBindingImpl extends DialogSleepClockMusicListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 and 1 are absent from this map. The constructor takes them as the FrameLayout
        // root and the close icon, the two views whose tags it clears.
        sViewsWithIds.put(R.id.blurView, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.tab_txt2img, 4);
        sViewsWithIds.put(R.id.tab_img2img, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.viewPage2, 7);
    }

    /**
     * All bits are set at the start, so the first executeBindings passes the 0x6 test and applies
     * whatever listener is present, possibly null.
     */
    private long mDirtyFlags = -1L;
    public DialogSleepClockMusicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogSleepClockMusicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (eightbitlab.com.blurview.BlurView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (com.google.android.material.tabs.TabItem) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.google.android.material.tabs.TabItem) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // clContent and ivClose have their tags cleared before setRootTag links the binding to the
        // root.
        this.clContent.setTag(null);
        this.ivClose.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone makes executeBindings reapply the listener, since 0x4 & 0x6 is
                // nonzero.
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
        // Id 63 routes to setVm and id 38 to setOnClick; 38 is also the property id that
        // setOnClick notifies. A wrong object type throws ClassCastException.
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.sleephelp.vm.SleepClockMusicPlayVM) variable);
        }
        else if (38 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model; no dirty bit is set and no rebind is requested.
     */
    public void setVm(@Nullable com.fenmelor.calmevik.ui.sleephelp.vm.SleepClockMusicPlayVM Vm) {
        this.mVm = Vm;
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        // The flag is set before notifying and requesting the rebind, so executeBindings sees the
        // change when it runs.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Copying and zeroing the flags in one synchronized block means a setOnClick that arrives
        // during the bind sets a fresh bit and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // Example: after only setOnClick the flags are 0x2, and 0x2 & 0x6 = 0x2, so the listener
        // is set. A null listener clears the close icon's listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivClose.setOnClickListener(onClick);
        }
    }
}
