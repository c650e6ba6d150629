/*
 * Concrete translate-dialog binding that maps the layout's views into an array by index and keeps
 * a bit mask of which variables changed since the last pass. setAdapter and setLayoutManager store
 * the value, set their bit and request a rebind. executeBindings takes and clears the mask under
 * the lock, then applies only the parts whose bits are set: the adapter through
 * CommonBindingAdapter.adapter and the layout manager through RecyclerView.setLayoutManager. No
 * observable fields are tracked, so the recycler view changes only when a setter or invalidateAll
 * runs.
 */
package com.calmevik.magic_voice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.magic_voice.BR;
import com.calmevik.magic_voice.R;

public class DialogTranslateBindingImpl extends DialogTranslateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only blurView is located by id, into slot 2 of the bindings array; the root fills slot 0
        // and the recycler view slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blurView, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogTranslateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size, covering slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogTranslateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (eightbitlab.com.blurview.BlurView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root so a later bind call on the same view can find it.
        setRootTag(root);
        // Sets the all bit so that the first pass applies both the adapter and the layout manager,
        // even while they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all bit; both masks tested in executeBindings include it.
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
        // Unknown variable ids change nothing and return false; a value of the wrong type fails at
        // the cast.
        if (BR.adapter == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0 marks the adapter as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.layoutManager);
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
            // The mask is read and reset in one locked step, so a setter called during this pass
            // sets new bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        // 0x5 is the adapter bit plus the all bit; for example, after only setAdapter the flags
        // are 0x1, 0x1 & 0x5 is 1 so the adapter is applied, and 0x1 & 0x6 is 0 so the layout
        // manager is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): layoutManager
        flag 2 (0x4L): all
    flag mapping end*/
}
