/*
 * Concrete binding for item_ai_function that finds the layout's views and has no variables to
 * bind. The public constructor maps the root into a five-slot array, with slot 0 the root and
 * slots 1 to 4 taken from the ids registered in the static block. The private constructor then
 * passes those slots to the parent in its parameter order. The dirty flag only drives the binding
 * lifecycle: invalidateAll sets it, and executeBindings clears it without touching any view.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ItemAiFunctionBindingImpl extends ItemAiFunctionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers fix array positions in the private constructor: iv_logo lands at
        // bindings[1], tv_title at 2, tv_content at 3 and tv_vip_tip at 4.
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_vip_tip, 4);
    }

    public ItemAiFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAiFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, not the slot numbers: tvContent takes
        // bindings[3] while tvTitle takes bindings[2], and the root at slot 0 becomes
        // layoutFunction.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            );
        this.layoutFunction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag, so hasPendingBindings reports true until
                // executeBindings clears it.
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
        // Returns true for any id without storing the value, since no variable setter exists here.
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
            // Only clears the flag; there are no expressions to evaluate or views to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
