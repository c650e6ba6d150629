/*
 * Builds the concrete binding for fragment_ai_box_music. The public constructor has mapBindings
 * walk the inflated tree into a 14-slot array. The private constructor casts each slot to its view
 * type for the base class, tags the root and schedules a first pass through invalidateAll.
 * mDirtyFlags is the only mutable state and is guarded by synchronized(this): invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it. With no variables or observed
 * fields, each binding pass only resets that flag.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.fragment_ai_box_music: the root is slot 0 and each view the binding exposes
 * follows it in declaration order.
 * The layout has no variables, so only one dirty bit is tracked.
 */
public class FragmentAiBoxMusicBindingImpl extends FragmentAiBoxMusicBinding  {

    /**
     * Null because this layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Each index must match the slot the
        // private constructor casts; for example, R.id.recy_theme goes to slot 4 and reaches the
        // base class as recyTheme.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.recy_recommended_playlist, 1);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.recy_recommended_songs, 2);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.recy_top_songs, 3);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.recy_theme, 4);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_day_recommend, 5);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_new_song, 6);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_guess_your_like, 7);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_song_menu, 8);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_search, 9);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_more_recommended_playlist, 10);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_more_recommended_songs, 11);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_more_top_songs, 12);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_more_theme, 13);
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

    public FragmentAiBoxMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is the root in slot 0 plus the 13 ids in sViewsWithIds. Adding a view to the
        // binding means giving it the next index and raising this count to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAiBoxMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing in this layout is observed, then hands over slots
        // 1 through 13 in the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root. setRootTag then stores this
        // binding on the root view so that later bind calls on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the one flag this binding defines, replacing the all-ones
                // starting value. requestRebind then schedules executeBindings rather than running
                // it inline.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still owed. This binding has no child bindings, so
            // the flag alone decides the result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and keeps nothing, because there is no variable to assign.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 local fields, so no observer was ever registered and no
        // localFieldId can match. A field change therefore never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so an invalidateAll from another thread
        // lands after the reset and leaves a new pass pending. With no expressions, no view is
        // written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
