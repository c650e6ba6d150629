/*
 * Concrete binding for the table-style item. It maps the inflated views into an array and hands
 * them to the abstract base, then takes part in the dirty-flag cycle that ViewDataBinding drives.
 * There are no variables or expressions, so executeBindings only clears the flag and a rebind
 * changes no view.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.AudioWaveView;
import com.calmevik.common.widget.RoundImageView;

public class ItemTableStyleBindingImpl extends ItemTableStyleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The value stored for each id is its slot in the bindings array. Slot 0 is kept for the
        // root view, so the four ids fill slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_style_icon, 1);
        sViewsWithIds.put(R.id.tv_style_name, 2);
        sViewsWithIds.put(R.id.item_view, 3);
        sViewsWithIds.put(R.id.iv_def, 4);
    }

    public ItemTableStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTableStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, so llStyleItem is the root FrameLayout itself and not a separate
        // child.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (AudioWaveView) bindings[4]
            , (RoundImageView) bindings[1]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Removes the layout tag the library reads while mapping views, then setRootTag records
        // this binding on the root view.
        this.llStyleItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no variables. The all-ones field
                // initializer has already run by this point in the constructor, and this call
                // replaces it with 0x1.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, clearing the flags is all a rebind does; after it,
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
