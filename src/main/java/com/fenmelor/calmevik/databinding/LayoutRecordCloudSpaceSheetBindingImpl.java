/*
 * Fills the sheet's abstract binding by mapping the inflated tree into a seventeen-slot array
 * once. Slot 0 holds the FrameLayout root, and slots 1 to 16 hold the views listed in
 * sViewsWithIds. The constructor passes those slots to the superclass fields and then marks the
 * binding dirty. Rebinding clears the single dirty flag without setting any view, since the layout
 * binds no variables or observable fields.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class LayoutRecordCloudSpaceSheetBindingImpl extends LayoutRecordCloudSpaceSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are slot indexes in the bindings array, not view ids; a new id-bearing view
        // needs the next free slot and a larger slot count below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_cloud_space_card1, 1);
        sViewsWithIds.put(R.id.tv_cloud_space_size_1, 2);
        sViewsWithIds.put(R.id.tv_cloud_space_price_1, 3);
        sViewsWithIds.put(R.id.layout_cloud_space_card2, 4);
        sViewsWithIds.put(R.id.tv_cloud_space_size_2, 5);
        sViewsWithIds.put(R.id.tv_cloud_space_price_2, 6);
        sViewsWithIds.put(R.id.layout_cloud_space_card3, 7);
        sViewsWithIds.put(R.id.tv_cloud_space_size_3, 8);
        sViewsWithIds.put(R.id.tv_cloud_space_price_3, 9);
        sViewsWithIds.put(R.id.layout_cloud_space_card4, 10);
        sViewsWithIds.put(R.id.tv_cloud_space_size_4, 11);
        sViewsWithIds.put(R.id.tv_cloud_space_price_4, 12);
        sViewsWithIds.put(R.id.tv_cloud_old_price, 13);
        sViewsWithIds.put(R.id.tv_cloud_buy_action, 14);
        sViewsWithIds.put(R.id.tv_cloud_buy_price, 15);
        sViewsWithIds.put(R.id.tv_cloud_agreement, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutRecordCloudSpaceSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots are the root at index 0 plus the sixteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutRecordCloudSpaceSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: for example
        // tvCloudAgreement is the sixth argument but comes from slot 16, which sViewsWithIds ties
        // to R.id.tv_cloud_agreement.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 is the root, so the layout's root must be a FrameLayout or this cast throws
        // ClassCastException.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later bind call on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's all-ones start value with bit 1, so hasPendingBindings
                // reports true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind rather than running executeBindings immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use when
            // writing it, so a check from another thread sees a complete update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Clearing the flag is the whole rebind; no view in this layout depends on a variable
            // or an observable field.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
