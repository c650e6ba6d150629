/*
 * Implements DialogEarModeBinding. It maps the dialog_ear_mode tree into eleven binding slots,
 * assigns them to the typed fields, and applies the click listener to the close, sleep-mode and
 * staurd-mode images. Its state is a dirty-flag mask guarded by synchronized(this): 0x1 marks a
 * new listener and 0x2 a full invalidation. setOnClick and invalidateAll set bits and request a
 * rebind. executeBindings later takes and clears the mask, then rewrites the listeners if either
 * bit was set.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class DialogEarModeBindingImpl extends DialogEarModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slot indices. Slots 0 to 3 are not listed, so mapBindings fills them
        // from the views' binding tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blurView, 4);
        sViewsWithIds.put(R.id.tv_1, 5);
        sViewsWithIds.put(R.id.tv_2, 6);
        sViewsWithIds.put(R.id.tv_3, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.tv_4, 9);
        sViewsWithIds.put(R.id.tv_5, 10);
    }
    // variables
    private long mDirtyFlags = -1L;

    public DialogEarModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogEarModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to ivSleepMode and slot 2 to ivStaurdMode. Each index must match the slot
        // where mapBindings stored that view.
        super(bindingComponent, root, 0,
                (eightbitlab.com.blurview.BlurView) bindings[4],
                (android.widget.FrameLayout) bindings[0], (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[2],
                (android.view.View) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[10]);
        this.clContent.setTag(null);
        this.ivClose.setTag(null);
        this.ivSleepMode.setTag(null);
        this.ivStaurdMode.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the current mOnClick is applied even if setOnClick is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 38 is the id that setOnClick passes to notifyPropertyChanged. Any other id is left
        // unhandled and reported by returning false.
        if (38 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The mask is cleared under the lock, so a setOnClick arriving during this pass sets
            // 0x1 again and triggers another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener mOnClick = this.mOnClick;

        // Example: after construction and one setOnClick, the mask is 0x2 | 0x1 = 0x3, which
        // passes this test. A later pass with no new flags sees 0 and leaves the listeners alone.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivClose.setOnClickListener(mOnClick);
            this.ivSleepMode.setOnClickListener(mOnClick);
            this.ivStaurdMode.setOnClickListener(mOnClick);
        }
    }
}
