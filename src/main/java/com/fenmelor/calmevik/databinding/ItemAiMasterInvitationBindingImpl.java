/*
 * Shows the phone number of one invite record in the item's single text view. setData stores the
 * record, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the flags under the lock. If either bit was set, it reads the
 * phone from the record, leaving it null when the record is null, and passes it to
 * CommonBindingAdapter.setText. No views are registered by id, so the two views come from the
 * mapped array by slot: 0 is the FrameLayout root and 1 is the text view.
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

import com.fenmelor.calmevik.network.result.GetInviteRecordListResult;
import com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter;

public class ItemAiMasterInvitationBindingImpl extends ItemAiMasterInvitationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;

    public ItemAiMasterInvitationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped, matching the two bound views read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAiMasterInvitationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Calling invalidateAll here makes the first pass run even before setData, binding a null
        // phone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing a pending 0x1 bit. 0x2 still falls inside the
                // 0x3 mask, so executeBindings re-reads the current mData either way.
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
        // Only id 18 is accepted, and the value is cast, so an object of another type throws
        // ClassCastException. Any other id returns false.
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
        // The field write happens outside the lock; only the flag update is synchronized.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 18 are notified before the rebind is scheduled.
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
            // Copying and zeroing inside one lock means a setData arriving mid-pass sets a fresh
            // bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GetInviteRecordListResult.DataDTO data = mData;
        String dataPhone = null;

        // The 0x3 mask covers both bits. For example, after setData alone the flags are 0x1, and
        // 0x1 & 0x3 = 1, so the phone is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.phone
                    dataPhone = data.getPhone();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null record reaches this call as a null phone.
            CommonBindingAdapter.setText(this.mboundView1, dataPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
