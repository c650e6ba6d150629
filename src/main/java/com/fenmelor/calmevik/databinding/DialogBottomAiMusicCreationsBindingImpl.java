/*
 * Concrete data binding for the AI music creations bottom dialog. A static table gives each of 23
 * view ids an index from 1 to 23. The public constructor asks mapBindings for a 24-slot array, and
 * the private constructor casts slots 1 to 23 into the parent's typed view fields while keeping
 * slot 0 as the root LinearLayout. No variables or observable fields are bound, so after
 * construction the only state is the single dirty bit, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.dialog_bottom_ai_music_creations: the root is slot 0 and each view the binding exposes
 * follows it in declaration order.
 * The layout has no variables, so only one dirty bit is tracked.
 */
public class DialogBottomAiMusicCreationsBindingImpl extends DialogBottomAiMusicCreationsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each index here must match the position of its cast in the private constructor; moving
        // an entry without moving its cast puts the wrong view in a field or fails the cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_delete, 1);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_download, 2);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_edit, 3);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_relarge, 4);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_report, 5);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_reuse_image, 6);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_share, 7);
        // Slot 8 is cast to RoundImageView in the constructor, unlike the AppCompatImageView casts
        // in slots 1 to 7.
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_thumbnail, 8);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_action_list, 9);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_delete, 10);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_download, 11);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_item_header, 12);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_relarge, 13);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_report, 14);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_reuse_image, 15);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_share, 16);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_delete, 17);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_download, 18);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_relarge, 19);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_report, 20);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_reuse_image, 21);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_share, 22);
        // Index 23 is the highest in the table, which is why mapBindings is asked for 24 slots.
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tvTitle, 23);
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

    public DialogBottomAiMusicCreationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 covers root slot 0 plus the 23 indices from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DialogBottomAiMusicCreationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are watched, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.calmevik.common.widget.RoundImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so invalidating sets just that bit; this replaces the
                // all-ones start value when the constructor calls it.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pending rebind rather than binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock used by invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId, since the layout declares no variables that could be
        // rejected.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields are registered, so every field change
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock makes hasPendingBindings report false after this
            // pass.
            mDirtyFlags = 0;
        }
    }
}
