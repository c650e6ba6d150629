/*
 * Concrete binding for the assistant row: it maps a LinearLayout root and four id-tagged children
 * into a five-slot array. It passes the divider to the base class and keeps the image view and the
 * two text views as private fields. setData stores the value and sets dirty bit 0x1, invalidateAll
 * sets bit 0x2, and each requests a rebind. executeBindings takes and clears the bits under lock
 * and, when either bit is set, sends the data's image string to CommonBindingAdapter.loadImg and
 * its name and content to the two text views.
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;

public class ItemCalmevikAiChatTabBindingImpl extends ItemCalmevikAiChatTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view but the root is found by id; the numbers are its slot in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_divider, 1);
        sViewsWithIds.put(R.id.img_content, 2);
        sViewsWithIds.put(R.id.txt_name, 3);
        sViewsWithIds.put(R.id.txt_content, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView imgContent;
    @NonNull
    private final android.widget.TextView txtName;
    @NonNull
    private final android.widget.TextView txtContent;

    public ItemCalmevikAiChatTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: slot 0 is the root and slots 1 to 4 follow the id table, so a
        // new id needs both a table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCalmevikAiChatTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag after mapping.
        this.mboundView0.setTag(null);
        // These three fields are set only here and read only in executeBindings, which fills them
        // from the data.
        this.imgContent = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.txtName = (android.widget.TextView) bindings[3];
        this.txtContent = (android.widget.TextView) bindings[4];
        setRootTag(root);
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
        // Any other id returns false without changing the stored data.
        if (BR.data == variableId) {
            setData((com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult.DataDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult.DataDTO Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
            mDirtyFlags = 0;
        }
        com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult.DataDTO data = mData;
        // For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so all
        // three views refresh even while data is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            // With null data every value is null, so the text views get null text and loadImg gets
            // a null string.
            java.lang.String dataImg = data != null ? data.getImg() : null;
            java.lang.String dataName = data != null ? data.getName() : null;
            java.lang.String dataContent = data != null ? data.getContent() : null;
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.loadImg(this.imgContent, dataImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContent, dataContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
