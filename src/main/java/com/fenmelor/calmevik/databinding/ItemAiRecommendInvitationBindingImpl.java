/*
 * Copies the phone value of the bound data into a text view. Changes are tracked as bits in a
 * dirty-flag mask guarded by the object's monitor. setData and invalidateAll set bits and request
 * a rebind. executeBindings later takes and clears the mask in one step and touches the view only
 * when a relevant bit is set. Only the data variable is handled, and no observable fields are
 * watched.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.GetInviteRecordListResult;
import com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter;

public class ItemAiRecommendInvitationBindingImpl extends ItemAiRecommendInvitationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the one view found by ID into slot 2 of the bindings array; slot 0 holds the root
        // and slot 1 holds the text view that receives the phone.
        sViewsWithIds.put(R.id.txt_consumption, 2);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;

    public ItemAiRecommendInvitationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of three slots, matching indexes
        // 0 to 2 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAiRecommendInvitationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the text view is written even before any data arrives; with
        // mData still null, a null phone is passed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1; since 0x2 & 0x3 is non-zero, the next executeBindings still
                // rewrites the text.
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
        // 18 is the id that this method routes to setData; any other id returns false, which tells
        // the caller the variable does not belong to this layout.
        if (18 == variableId) {
            setData((GetInviteRecordListResult.DataDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable GetInviteRecordListResult.DataDTO Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 18 before requesting the rebind, so listeners hear of the change
        // even though the view update is deferred.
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
            // Reading and clearing under the lock means a setData arriving during the rest of this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GetInviteRecordListResult.DataDTO data = mData;
        String phone = null;

        // Mask 0x3 covers both the data flag and the invalidate flag. For example, after setData
        // alone dirtyFlags is 0x1, 0x1 & 0x3 = 0x1, so the phone is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.phone
                    phone = data.getPhone();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With null data, phone stays null and is handed as is to the shared text adapter.
            CommonBindingAdapter.setText(this.mboundView1, phone);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
