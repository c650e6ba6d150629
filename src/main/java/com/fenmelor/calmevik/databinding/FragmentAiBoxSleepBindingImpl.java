/*
 * Builds the concrete binding for fragment_ai_box_sleep. mapBindings fills a 16-slot array from
 * the inflated tree, and the private constructor casts slots 1 through 15 to the base class's view
 * types. It then tags the root and calls invalidateAll so a first pass is scheduled. The long
 * mDirtyFlags is the only state that changes after construction, and every access to it happens
 * under synchronized(this). No variables or observed fields exist, so a binding pass only clears
 * that flag.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.fragment_ai_box_sleep: the root is slot 0 and each view the binding exposes
 * follows it in declaration order.
 * The layout has no variables, so only one dirty bit is tracked.
 */
public class FragmentAiBoxSleepBindingImpl extends FragmentAiBoxSleepBinding  {

    /**
     * Null because fragment_ai_box_sleep pulls in no included layouts, so no nested binding is
     * built.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry gives a view id the slot it fills in the array from mapBindings. For example,
        // R.id.rv_white_noise takes slot 9, which the private constructor casts to RecyclerView
        // and passes on as rvWhiteNoise. Changing an index here requires the same change in that
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.rv_music_exclusive, 1);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_music_control, 2);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_title_two, 3);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_subtitle_two, 4);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_title_three, 5);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_subtitle_three, 6);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_music_exclusive_type, 7);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_music_exclusive_type_sub, 8);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.rv_white_noise, 9);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.rv_sleep_plan, 10);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_device_name, 11);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.banner_dialog, 12);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_connect_dialog, 13);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.txt_more, 14);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.card_start_sleep, 15);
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

    public FragmentAiBoxSleepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one slot for the root at index 0 plus the 15 ids registered above. An id with an
        // index at or beyond this size would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAiBoxSleepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observer slots are reserved. The casts follow the base
        // constructor's parameter order, so slot 2 must hold a LinearLayout and slots 11 to 15
        // must hold TextViews.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that marked the root for mapBindings. setRootTag then records this
        // binding on the root, which is how a later bind on the same view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones initial value to bit 0, the single defined flag, so
                // hasPendingBindings stays true. requestRebind then defers executeBindings to a
                // scheduled pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll. No child bindings exist to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without storing anything, because this layout declares none.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, no observable ever reports here, so the empty switch
        // always falls through and returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset happen under one lock, so an invalidateAll on another thread is never
        // overwritten by the reset. Nothing is bound, so the pass ends once the flags are cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
