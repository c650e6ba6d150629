/*
 * Concrete binding for the table-top layout. Its constructor maps the root and three id-tagged
 * views into an array, passes them to the abstract base, then clears the root's layout tag and
 * records itself on the root. Dirty flags follow the ViewDataBinding cycle, but with no variables
 * a rebind only resets them.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.AudioWaveView;

public class ItemTableTopBindingImpl extends ItemTableTopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, starting at 1 because slot 0 holds
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_def_icon, 1);
        sViewsWithIds.put(R.id.iv_def_top, 2);
        sViewsWithIds.put(R.id.tv_def_mode, 3);
    }

    public ItemTableTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTableTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // layoutDef comes from slot 0, so it is the root ConstraintLayout rather than a child
        // found by id.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (AudioWaveView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            );
        this.layoutDef.setTag(null);
        // setRootTag records this binding on the root view after the mapping tag is cleared on the
        // line above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones initializer has already run, so this sets the flags to the single
                // bit a layout without variables needs before requestRebind schedules
                // executeBindings.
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
        // Nothing is stored here; true is returned for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind, since the layout binds no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit set at first; invalidateAll in the constructor sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
