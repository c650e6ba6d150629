/*
 * Connects the search-earphone screen's views to its two variables, onClick and vm, and applies
 * them when a rebind runs. The constructor maps the inflated tree into ten slots and hands slots
 * 1–9 to the parent's view fields. It then marks the binding dirty. Each setter stores its value,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings takes and clears the flags
 * under the lock and reapplies only what those bits cover, which here is just attaching onClick to
 * clPlay.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.activity_search_earphone_new: the root is slot 0 and each view the binding exposes
 * follows it in declaration order.
 * Variables only set listeners and adapters; the layout has no expressions.
 */
public class ActivitySearchEarphoneNewBindingImpl extends ActivitySearchEarphoneNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array; the root takes slot 0, so these
        // nine ids fill slots 1–9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.mapView, 1);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tvTitle, 2);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tvTime, 3);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_distance, 4);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ivPlay, 5);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_play, 6);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_status, 7);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_check, 8);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.cl_play, 9);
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

    public ActivitySearchEarphoneNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root at 0 plus the nine ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySearchEarphoneNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.baidu.mapapi.map.MapView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        // The root's tag only matters while the tree is mapped, so it is cleared here; setRootTag
        // then stores this binding on the root so it can be found from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value becomes just 0x4. That
                // bit means "rebind everything", and executeBindings tests it together with the
                // onClick bit, so any dropped 0x1 is still covered.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and stays so until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38 and 63 are the ids that setOnClick and setVm announce through notifyPropertyChanged.
        // Any other id changes nothing and returns false.
        if (38 == variableId) {
            // The cast throws ClassCastException for a value of the wrong type; null passes
            // through and is stored.
            setOnClick((com.calmevik.common.base.OnClickEvent) variable);
        }
        else if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.search.SearchEarphoneActViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        // The field is written before the bit is set, so the rebind this requests reads the new
        // listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.fenmelor.calmevik.ui.search.SearchEarphoneActViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count passed to super is 0), so no change is
        // ever handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step, so a setter running during this
            // rebind sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        // 0x5 is the onClick bit 0x1 plus the invalidate-all bit 0x4. After construction (0x4) or
        // after setOnClick (0x1) the test is nonzero; a vm-only change gives 0x2 & 0x5 = 0, so
        // clPlay is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null onClick removes any click listener clPlay had.
            this.clPlay.setOnClickListener(onClick);
        }
    }
}
