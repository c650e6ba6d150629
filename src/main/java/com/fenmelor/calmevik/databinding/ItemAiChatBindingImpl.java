/*
 * Concrete binding for item_ai_chat that copies the classify entry's name and selected flag onto
 * txtTitle. setData stores the entry, marks a dirty bit and requests a rebind. executeBindings
 * later reads the bits and pushes the values through the binding adapters. The dirty bits are the
 * only state that the setters and the binding pass share, and every access to them synchronizes on
 * this.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemAiChatBindingImpl extends ItemAiChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ItemAiChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses two slots: index 0 holds the root LinearLayoutCompat and index 1 holds the title.
        // No id map or includes are needed because both views are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAiChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so the views are filled even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all flag. It replaces the all-ones start value.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the same id that setData reports through notifyPropertyChanged. Any other id
        // returns false, so callers can tell the variable does not belong to this layout.
        if (18 == variableId) {
            setData((com.fenmelor.calmevik.network.result.GetChatGptClassifyListResult.DataDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenmelor.calmevik.network.result.GetChatGptClassifyListResult.DataDTO Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            // The flags are copied and cleared under the lock. A setter called during this pass
            // then queues a fresh pass instead of having its bit wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataSelected = false;
        com.fenmelor.calmevik.network.result.GetChatGptClassifyListResult.DataDTO data = mData;
        java.lang.String dataClassifyName = null;

        // Mask 0x3 means the data changed or everything was invalidated. With null data, the
        // adapters receive null text and false for selected.
        if ((dirtyFlags & 0x3L) != 0) {


                if (data != null) {
                    // read data.selected
                    dataSelected = data.isSelected();
                    // read data.classifyName
                    dataClassifyName = data.getClassifyName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, dataClassifyName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.txtTitle, dataSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
