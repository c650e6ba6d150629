/*
 * Builds the concrete binding for fragment_me_copy by walking the inflated tree once, collecting
 * the root and nineteen id-bearing views into an array and handing them to the base class
 * constructor. Nothing is observed, so the flag word only records whether a first pass is still
 * pending. invalidateAll sets that word and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view. The constructor ends with invalidateAll,
 * which replaces the all-ones starting value with a single bit.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.fragment_me_copy: the root is slot 0 and each view the binding exposes
 * follows it in declaration order.
 * The layout has no variables, so only one dirty bit is tracked.
 */
public class FragmentMeCopyBindingImpl extends FragmentMeCopyBinding  {

    /**
     * Null: mapBindings receives no included layouts that need bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and mapBindings places a view found
        // under that id at that slot. The slot numbers must match the indices the private
        // constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_me_integral, 1);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_me_shop, 2);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_in_progress_tips, 3);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_un_pay_tips, 4);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ivBack, 5);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_address, 6);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_phone, 7);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_all_order, 8);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_me_un_pay, 9);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_me_in_progress, 10);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_finish, 11);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_cancel_order, 12);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_warehouse, 13);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_open_record, 14);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_cooperation, 15);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_customer, 16);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_feedback, 17);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_me_integral, 18);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_me_integral, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end dirty flags

    public FragmentMeCopyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: slot 0 for the root plus the nineteen ids numbered 1 to 19 in
        // sViewsWithIds. The count must stay one more than the highest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the widget type the base expects. A view of another class under one of
     * these ids makes its cast throw ClassCastException, and an id absent from the inflated tree
     * leaves its slot null. The 0 local field count agrees with the empty onFieldChange.
     */
    private FragmentMeCopyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once the mapping has been done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the library can find it from the view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
