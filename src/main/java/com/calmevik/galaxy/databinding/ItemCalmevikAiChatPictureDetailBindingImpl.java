/*
 * Builds the picture-detail binding by mapping the inflated view tree into a three-slot array and
 * passing the photo view, back icon and root into the base constructor. A single long of dirty
 * bits, guarded by synchronized(this), records whether a binding pass is pending. The data
 * variable is stored when set, but executeBindings writes nothing to the views and only clears the
 * bits.
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.network.result.GetChatGptUserList;

public class ItemCalmevikAiChatPictureDetailBindingImpl extends ItemCalmevikAiChatPictureDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Sends view ids to slots in the bindings array: photoView to slot 1 and iv_back to slot 2,
     * while the root always takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photoView, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
    }

    public ItemCalmevikAiChatPictureDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a three-slot array using sIncludes and sViewsWithIds,
        // then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCalmevikAiChatPictureDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked; the slot indices in the
        // casts must match sViewsWithIds.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (PhotoView) bindings[1]
            );
        // Clears the layout tag on the root after mapping, before setRootTag sets the binding tag.
        this.clBg.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the full-invalidation bit in the mapping below; flag 0 (0x1L)
                // belongs to data.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; any other id returns false so the caller knows the variable
        // was not set.
        if (BR.data == variableId) {
            setData((GetChatGptUserList.DataDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(GetChatGptUserList.DataDTO Data) {
        // Only stores the reference: no dirty bit is set and no rebind is requested here.
        this.mData = Data;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending bits under the lock; there are no expressions to push to the
            // views.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no observed field change needs a rebind, which holds
        // because no fields are observed.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
