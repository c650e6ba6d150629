/*
 * Implements the hot song item binding with no variables, so it only collects the views and keeps
 * a one-bit dirty mask. All six child views are located by resource id into slots 1 to 6 of the
 * bindings array, with the root in slot 0, and handed to the base constructor. A rebind changes no
 * view content; it only clears the mask, so hasPendingBindings reports false once executeBindings
 * has run.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ItemHotSongBindingImpl extends ItemHotSongBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_song_num, 1);
        sViewsWithIds.put(R.id.iv_song_icon, 2);
        sViewsWithIds.put(R.id.tv_song_name, 3);
        sViewsWithIds.put(R.id.tv_song_style, 4);
        sViewsWithIds.put(R.id.iv_playing_tag, 5);
        sViewsWithIds.put(R.id.tv_song_time, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHotSongBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses seven slots, the root plus six id-mapped views. A changed index in sViewsWithIds
        // must be matched by the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHotSongBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fenmelor.calmevik.newui.aiMusic.musicPlay.AudioWaveView) bindings[5]
            , (com.calmevik.common.widget.RoundImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared here, before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 is the invalidate bit; it stays set until the next
                // executeBindings clears it.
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
            // Stores nothing and returns true for any variable id it is given.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass, since no data is bound into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
