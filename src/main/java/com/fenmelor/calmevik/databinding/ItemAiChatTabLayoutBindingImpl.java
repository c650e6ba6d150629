/*
 * Sets a tab's title text and selected state from one classify-list DataDTO. The root view is the
 * TextView itself, so the binding array holds a single slot and no IDs need mapping. setData marks
 * bit 0x1 and requests a rebind. executeBindings later copies and clears the bits under the lock,
 * and if bit 0x1 or the all bit 0x2 is set, it writes both values.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAiChatTabLayoutBindingImpl extends ItemAiChatTabLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an ID-only slot, so null tells mapBindings to collect only the tagged
        // views.
        sViewsWithIds = null;
    }

    public ItemAiChatTabLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 sizes the array for the root TextView alone, which then becomes txtTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemAiChatTabLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Sets the all bit 0x2, so the first pass writes the title and selection even before any
        // setData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 18 is accepted; any other id returns false and leaves the binding unchanged.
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
        // Bit 0x1 falls inside mask 0x3 in executeBindings, so every setData call leads to both
        // views being rewritten.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets a concurrent setData set a fresh bit rather than be
            // lost.
            mDirtyFlags = 0;
        }
        com.fenmelor.calmevik.network.result.GetChatGptClassifyListResult.DataDTO data = mData;
        boolean dataIsSelected = false;
        java.lang.String dataClassifyName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the title text is set to null and the tab is set unselected.
                if (data != null) {
                    // read data.isSelected
                    dataIsSelected = data.isSelected();
                    // read data.classifyName
                    dataClassifyName = data.getClassifyName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, dataClassifyName);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.txtTitle, dataIsSelected);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can report a change.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
