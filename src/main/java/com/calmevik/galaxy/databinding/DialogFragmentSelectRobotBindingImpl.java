/*
 * Concrete binding for the layout declared by DialogFragmentSelectRobotBinding, with no variables
 * and no observed fields. The constructor maps the view tree into a five-slot array, passes the
 * slots to the superclass fields and marks everything dirty. executeBindings then only clears the
 * dirty flags.
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.R;

public class DialogFragmentSelectRobotBindingImpl extends DialogFragmentSelectRobotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child ID to its slot in the array that mapBindings fills: banner 1, iv_close
        // 2, my_progress 3, tv_progress_text 4. Slot 0 has no entry here and supplies flBg.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.my_progress, 3);
        sViewsWithIds.put(R.id.tv_progress_text, 4);
    }

    /**
     * Starts with all bits set, so the binding counts as pending from construction; after that it
     * is only read or written under the instance lock.
     */
    private long mDirtyFlags = -1L;

    public DialogFragmentSelectRobotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover slot 0 plus the four ID entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogFragmentSelectRobotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.to.aboomy.pager2banner.Banner) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.flBg.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, which leads to executeBindings clearing it
        // again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; the method reports true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
