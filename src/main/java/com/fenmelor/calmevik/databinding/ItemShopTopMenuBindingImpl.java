/*
 * Carries out the item_shop_top_menu binding. It maps the four views of the layout into an array,
 * keeps the two that the base class does not expose, and redraws them from a TopMenuBean. setData
 * stores the bean, marks a dirty bit and requests a rebind. executeBindings later clears the bits
 * under a lock and pushes icon, description and unread count into the views. Dirty bits are the
 * only shared state between setters and the binding pass.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemShopTopMenuBindingImpl extends ItemShopTopMenuBinding {

    /**
     * Both are null: the layout has no included layouts and no extra views located purely by id
     * for mapBindings.
     */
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ItemShopTopMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 views, indexes 0 to 3, which the private constructor
        // then unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemShopTopMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the ImageView and index 3 the text view exposed by the base class. A local
        // field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Tags are cleared on every mapped view after they have been used to locate it, so the
        // views hold no leftover binding tags.
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtDes.setTag(null);
        // Links the root view to this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // Marks the initial state dirty so the first binding pass runs even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 ensures the 0x3 test in executeBindings passes, so all views are
                // redrawn from the current mData, even when it is null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit means a binding pass has not yet consumed the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is recognised, the same id setData reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (18 == variableId) {
            setData((com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.TopMenuBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.TopMenuBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 records that data changed. It is OR-ed in so that a pending 0x2 from
            // invalidateAll is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding before the rebind is scheduled.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable local fields are registered, so there is never a
        // field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and reset in one locked step, so a setData arriving during this
            // pass sets fresh bits and triggers another pass.
            mDirtyFlags = 0;
        }
        com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.TopMenuBean data = mData;
        int dataUnReadCount = 0;
        boolean dataUnReadCountNotMorePEnd0 = false;
        int dataIcon = 0;
        java.lang.String dataUnReadCountMorePEnd0StringValueOfDataUnReadCount = null;
        java.lang.String dataDes = null;

        // Either bit, 0x1 or 0x2, forces the values to be recomputed from mData.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, the defaults stay: count 0, icon 0 and a null description. The
                // flag below then becomes true and the count text becomes "0".
                if (data != null) {
                    // read data.unReadCount
                    dataUnReadCount = data.unReadCount;
                    // read data.des
                    dataDes = data.des;
                    // read data.icon
                    dataIcon = data.icon;
                }


                // read data.unReadCount <= 0
                dataUnReadCountNotMorePEnd0 = (dataUnReadCount) <= (0);
                // read String.valueOf(data.unReadCount)
                dataUnReadCountMorePEnd0StringValueOfDataUnReadCount = java.lang.String.valueOf(dataUnReadCount);
        }
        // Views are updated only when the same bits were dirty, so a pass with no pending bits
        // touches nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon is passed as an int to setImageRes in CommonBindingAdapter.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setImageRes(this.ivIcon, dataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataDes);
            // txtDes gets true when the count is zero or less and false otherwise. For example,
            // unReadCount 3 gives false and text "3", while unReadCount 0 gives true and text "0".
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setGone(this.txtDes, dataUnReadCountNotMorePEnd0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDes, dataUnReadCountMorePEnd0StringValueOfDataUnReadCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
