/*
 * Binds one TranslationContentResult.DataDao to the record row. setData stores it, marks a dirty
 * bit and requests a rebind; executeBindings later copies the data's content and create time into
 * two text views. The constructor maps the layout's views into a seven-slot array, passes the
 * id-carrying ones to the parent class and keeps the root and one text view privately. A long of
 * dirty bits, guarded by synchronizing on this, carries pending work between the setters and the
 * binding pass.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ItemTranslateRecordBindingImpl extends ItemTranslateRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slots 3 to 6 come from these ids, and
        // slots 0 to 2 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.text_ch, 4);
        sViewsWithIds.put(R.id.right, 5);
        sViewsWithIds.put(R.id.iv_delete, 6);
    }
    // views
    @NonNull
    private final com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemTranslateRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the slot count: indices 0 through 6, one per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTranslateRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // always returns false. Slot 1 becomes tvTime, and slot 2 is kept as the private text
        // view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout) bindings[0];
        // Tags on these three views are cleared once the views have been mapped into the array.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so both texts are set even if no data has been supplied
        // yet; with no data they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing: bit 0x2 alone is enough, because executeBindings
                // treats either low bit as a reason to refresh both texts.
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
        // Only variable id 18 is accepted and routed to setData; any other id returns false,
        // telling the caller this layout has no such variable.
        if (18 == variableId) {
            setData((com.fenmelor.calmevik.network.result.TranslationContentResult.DataDao) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenmelor.calmevik.network.result.TranslationContentResult.DataDao Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is set under the lock, so a binding pass on another thread either sees it or
            // leaves it for the next pass.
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
            // The flags are copied and then cleared under the lock, so bits set after this point
            // start another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSS = null;
        com.fenmelor.calmevik.network.result.TranslationContentResult.DataDao data = mData;
        java.lang.String dataCreateTime = null;

        // Example: after setData the flags are 0x1, 0x1 & 0x3 is 1, and content and create time
        // are read. With flags of 0 nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null DataDao leaves both strings null, so both text views are then given null
                // text.
                if (data != null) {
                    // read data.content
                    dataSS = data.getContent();
                    // read data.createTime
                    dataCreateTime = data.getCreateTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataSS);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataCreateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
